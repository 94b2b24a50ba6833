/*
 * Holds a coupon's discount type, minimum cart total and potential discount amount as raw
 * attribute text, read-only once parsed from a CouponDiscountInfo element.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "CouponDiscountInfo", strict = false)
public final class CouponDiscountInfo implements Serializable {

    /**
     * Discount type is text whose values are interpreted by callers; it is null when the attribute
     * is absent.
     */
    @Attribute(name = "DiscountType", required = false)
    private String discountType;

    @Attribute(name = "MinCartTotal", required = false)
    private String minCartTotal;

    @Attribute(name = "PotentialDiscountAmount", required = false)
    private String potentialDiscountAmount;

    public final String getDiscountType() {
        return this.discountType;
    }

    public final String getMinCartTotal() {
        return this.minCartTotal;
    }

    public final String getPotentialDiscountAmount() {
        return this.potentialDiscountAmount;
    }
}
