/*
 * Carries one coupon's full details as a mutable set of fields, read and written only through
 * getters and setters. Most money values are strings, but amount alone is a double, so callers
 * must convert between them themselves. The nested Companion, reached through the static Companion
 * field, supplies the three discount-type names that discountType is meant to hold. No setter
 * validates or links fields: setting discountType, for example, changes neither discountAmount nor
 * amount.
 */
package com.sylatix.labs.qkr.common.model;

public final class CouponModel extends SerializableModel {
    private String couponId;
    private String couponOriginatorId;
    private String name;
    private String description;
    private String terms;
    /**
     * The expiry is stored twice, as a raw timestamp string and as formatted text. The two are set
     * separately and nothing keeps them in step.
     */
    private String expiryTimestamp;
    private String expiryDateFormatted;
    private String currency;
    /**
     * A minor-unit amount kept as text, unlike amount below, which is a double. Neither is derived
     * from the other here.
     */
    private String amountOffMinorUnits;
    /**
     * A primitive double, so it reads 0.0 until set rather than null.
     */
    private double amount;
    private String thumbnailImageUrl;
    private String imageUrl;
    private String cartId;
    /**
     * Boolean flags default to false, so a fresh coupon reads as not in use, not single-use and
     * with its minimum spend met.
     */
    private boolean isInUse;
    private boolean isSingleUseCoupon;
    private String merchantName;
    /**
     * A negated flag: true means the minimum spend has not been reached. Its companion
     * minimumSpendDifference is plain text and is not computed from minCartTotal here.
     */
    private boolean isMinimumSpendNotMet;
    private String minimumSpendDifference;
    private String discountAmount;
    /**
     * Expected to hold one of the Companion names, but the setter accepts any string without
     * checking.
     */
    private String discountType;
    private String minCartTotal;

    public final String getCouponId() {
        return this.couponId;
    }

    public final void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public final String getCouponOriginatorId() {
        return this.couponOriginatorId;
    }

    public final void setCouponOriginatorId(String couponOriginatorId) {
        this.couponOriginatorId = couponOriginatorId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getTerms() {
        return this.terms;
    }

    public final void setTerms(String terms) {
        this.terms = terms;
    }

    public final String getExpiryTimestamp() {
        return this.expiryTimestamp;
    }

    public final void setExpiryTimestamp(String expiryTimestamp) {
        this.expiryTimestamp = expiryTimestamp;
    }

    public final String getExpiryDateFormatted() {
        return this.expiryDateFormatted;
    }

    public final void setExpiryDateFormatted(String expiryDateFormatted) {
        this.expiryDateFormatted = expiryDateFormatted;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getAmountOffMinorUnits() {
        return this.amountOffMinorUnits;
    }

    public final void setAmountOffMinorUnits(String amountOffMinorUnits) {
        this.amountOffMinorUnits = amountOffMinorUnits;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final String getThumbnailImageUrl() {
        return this.thumbnailImageUrl;
    }

    public final void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final boolean isInUse() {
        return this.isInUse;
    }

    /**
     * The setter drops the is prefix: setInUse writes isInUse, and setSingleUseCoupon and
     * setMinimumSpendNotMet follow the same pattern.
     */
    public final void setInUse(boolean inUse) {
        this.isInUse = inUse;
    }

    public final boolean isSingleUseCoupon() {
        return this.isSingleUseCoupon;
    }

    public final void setSingleUseCoupon(boolean singleUseCoupon) {
        this.isSingleUseCoupon = singleUseCoupon;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final boolean isMinimumSpendNotMet() {
        return this.isMinimumSpendNotMet;
    }

    public final void setMinimumSpendNotMet(boolean minimumSpendNotMet) {
        this.isMinimumSpendNotMet = minimumSpendNotMet;
    }

    public final String getMinimumSpendDifference() {
        return this.minimumSpendDifference;
    }

    public final void setMinimumSpendDifference(String minimumSpendDifference) {
        this.minimumSpendDifference = minimumSpendDifference;
    }

    public final String getDiscountAmount() {
        return this.discountAmount;
    }

    public final void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public final String getDiscountType() {
        return this.discountType;
    }

    public final void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public final String getMinCartTotal() {
        return this.minCartTotal;
    }

    public final void setMinCartTotal(String minCartTotal) {
        this.minCartTotal = minCartTotal;
    }

    /**
     * The single shared instance through which the discount-type names are read; for example,
     * CouponModel.Companion.getDISCOUNT_TYPE_PERCENT() returns "PERCENT".
     */
    public static final Companion Companion = new Companion();

    /** The discount types a coupon's discountType names (compared ignoring case). */
    public static final class Companion {
        /**
         * The names are fixed private constants, readable only through the Companion getters
         * below.
         */
        private static final String DISCOUNT_TYPE_FIXED = "FIXED";
        private static final String DISCOUNT_TYPE_PERCENT = "PERCENT";
        private static final String DISCOUNT_TYPE_UPTO = "UPTO";

        /**
         * Private, so the static Companion field stays the only instance.
         */
        private Companion() {
        }

        public final String getDISCOUNT_TYPE_FIXED() {
            return DISCOUNT_TYPE_FIXED;
        }

        public final String getDISCOUNT_TYPE_PERCENT() {
            return DISCOUNT_TYPE_PERCENT;
        }

        public final String getDISCOUNT_TYPE_UPTO() {
            return DISCOUNT_TYPE_UPTO;
        }
    }
}
