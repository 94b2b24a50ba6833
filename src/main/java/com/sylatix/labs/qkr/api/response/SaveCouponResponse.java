/*
 * Reads the id of the clipped coupon and whether it was already added, both root attributes.
 */
package com.sylatix.labs.qkr.api.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class SaveCouponResponse extends OrbiscomResponse {

    @Attribute(name = "ClippedCouponId", required = false)
    private String clippedCouponId;

    /**
     * Kept as the raw attribute text, not a boolean; compare the string, which is null when the
     * attribute is missing.
     */
    @Attribute(name = "WasAlreadyAdded", required = false)
    private String wasAlreadyAdded;

    public final String getClippedCouponId() {
        return this.clippedCouponId;
    }

    public final String getWasAlreadyAdded() {
        return this.wasAlreadyAdded;
    }
}
