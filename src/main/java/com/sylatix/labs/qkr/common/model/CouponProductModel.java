/*
 * Describes one product a coupon applies to, by id and name, with its discounted price kept as
 * text rather than a number. All three fields are mutable and null until set.
 */
package com.sylatix.labs.qkr.common.model;

public final class CouponProductModel extends SerializableModel {
    private String productId;
    private String name;
    private String discountedPrice;

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDiscountedPrice() {
        return this.discountedPrice;
    }

    public final void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }
}
