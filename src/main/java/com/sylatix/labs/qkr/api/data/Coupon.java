/*
 * Maps a Coupon XML element onto a serializable bean. Amount, identity, display text, expiry and
 * spend conditions come from attributes, while discount details and the issuing merchant come from
 * nested elements. There are no setters, so nothing in this class changes a value after the XML is
 * read. All attributes stay as text and are null when absent.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Coupon", strict = false)
public final class Coupon implements Serializable {

    /**
     * Amount off is text that callers must parse; nothing here ties it to the potential amount in
     * CouponDiscountInfo.
     */
    @Attribute(name = "AmountOffMinorUnits", required = false)
    private String amountOffMinorUnits;

    @Attribute(name = "CartId", required = false)
    private String cartId;

    /**
     * Nested discount details; null when the CouponDiscountInfo child is absent.
     */
    @Element(name = "CouponDiscountInfo", required = false)
    private CouponDiscountInfo couponDiscountInfo;

    @Attribute(name = "CouponId", required = false)
    private String couponId;

    @Attribute(name = "CouponOriginatorId", required = false)
    private String couponOriginatorId;

    @Attribute(name = "Currency", required = false)
    private String currency;

    @Attribute(name = "Description", required = false)
    private String description;

    /**
     * Expiry is held as unparsed text; no date format is assumed here.
     */
    @Attribute(name = "Expiry", required = false)
    private String expiry;

    @Attribute(name = "ImageURL", required = false)
    private String imageURL;

    @Attribute(name = "IsReward", required = false)
    private String isReward;

    /**
     * Nested Merchant element; null when absent, so guard before reading merchant fields.
     */
    @Element(name = "Merchant", required = false)
    private Merchant merchant;

    @Attribute(name = "MerchantHasMultipleDepartments", required = false)
    private String merchantHasMultipleDepartments;

    /**
     * The minimum-spend difference and the not-met flag are separate attributes; nothing here
     * derives one from the other.
     */
    @Attribute(name = "MinimumSpendDifference", required = false)
    private String minimumSpendDifference;

    @Attribute(name = "MinimumSpendNotMet", required = false)
    private String minimumSpendNotMet;

    @Attribute(name = "Name", required = false)
    private String name;

    @Attribute(name = "ThumbnailUrl", required = false)
    private String thumbnailUrl;

    public final String getAmountOffMinorUnits() {
        return this.amountOffMinorUnits;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final CouponDiscountInfo getCouponDiscountInfo() {
        return this.couponDiscountInfo;
    }

    public final String getCouponId() {
        return this.couponId;
    }

    public final String getCouponOriginatorId() {
        return this.couponOriginatorId;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getExpiry() {
        return this.expiry;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    /**
     * Returns the raw IsReward text rather than a boolean, so callers must interpret it and handle
     * null.
     */
    public final String isReward() {
        return this.isReward;
    }

    public final Merchant getMerchant() {
        return this.merchant;
    }

    public final String getMerchantHasMultipleDepartments() {
        return this.merchantHasMultipleDepartments;
    }

    public final String getMinimumSpendDifference() {
        return this.minimumSpendDifference;
    }

    public final String getMinimumSpendNotMet() {
        return this.minimumSpendNotMet;
    }

    public final String getName() {
        return this.name;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }
}
