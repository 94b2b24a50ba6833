/*
 * Reads the CharityEnabled, ShareTaxId and SocialSecurityDisplayName attributes of a CharityInfo
 * element into read-only strings.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "CharityInfo", strict = false)
public final class CharityInfo implements Serializable {

    /**
     * The flag stays raw text and is not converted to a boolean; it is null when the attribute is
     * absent.
     */
    @Attribute(name = "CharityEnabled", required = false)
    private String charityEnabled;

    @Attribute(name = "ShareTaxId", required = false)
    private String shareTaxId;

    @Attribute(name = "SocialSecurityDisplayName", required = false)
    private String socialSecurityDisplayName;

    public final String getCharityEnabled() {
        return this.charityEnabled;
    }

    public final String getShareTaxId() {
        return this.shareTaxId;
    }

    public final String getSocialSecurityDisplayName() {
        return this.socialSecurityDisplayName;
    }
}
