/*
 * Reads two attributes of the root element, CouponOriginatorId and Terms, as plain strings.
 */
package com.sylatix.labs.qkr.api.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetCouponTermsResponse extends OrbiscomResponse {

    /**
     * These are attributes, not child elements. Each stays null if the root lacks it, and nothing
     * beyond the raw text is parsed.
     */
    @Attribute(name = "CouponOriginatorId", required = false)
    private String couponOriginatorId;

    @Attribute(name = "Terms", required = false)
    private String terms;

    public final String getCouponOriginatorId() {
        return this.couponOriginatorId;
    }

    public final String getTerms() {
        return this.terms;
    }
}
