/*
 * Holds a merchant's terms and privacy addresses and the AskUserToShareEmail flag from a
 * MerchantTermsAndPrivacy element, all as strings that are null when absent.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MerchantTermsAndPrivacy", strict = false)
public final class MerchantTermsAndPrivacy implements Serializable {

    @Attribute(name = "AskUserToShareEmail", required = false)
    private String askUserToShareEmail;

    @Attribute(name = "MerchantPrivacyUrl", required = false)
    private String merchantPrivacyUrl;

    @Attribute(name = "MerchantTermsUrl", required = false)
    private String merchantTermsUrl;

    public final String getAskUserToShareEmail() {
        return this.askUserToShareEmail;
    }

    /**
     * Only the email flag can be overwritten after parsing; the two addresses stay as the XML
     * supplied them.
     */
    public final void setAskUserToShareEmail(String askUserToShareEmail) {
        this.askUserToShareEmail = askUserToShareEmail;
    }

    public final String getMerchantPrivacyUrl() {
        return this.merchantPrivacyUrl;
    }

    public final String getMerchantTermsUrl() {
        return this.merchantTermsUrl;
    }
}
