/*
 * Holds one merchant entry for a discovery list: its identifiers, display text, distance, open
 * state, and counts of the coupons and rewards on offer. Identifiers and distance are strings,
 * while the two counts are ints. A model whose counts were never set therefore reports zero
 * coupons and zero rewards rather than unknown. Nothing here checks that availableCouponName
 * agrees with availableCoupons.
 */
package com.sylatix.labs.qkr.common.model;

public final class DiscoverMerchantModel extends SerializableModel {
    /**
     * Three separate identifiers are kept, for the merchant, its location and its outlet. Each is
     * set independently and none is derived from another.
     */
    private String merchantId;
    private String merchantLocId;
    private String outletId;
    private String name;
    private String location;
    private String category;
    private String imageUrl;
    /**
     * Distance is stored as text, so comparing or sorting by it needs parsing first.
     */
    private String distance;
    /**
     * Defaults to false, so a merchant whose state was never set reads as open.
     */
    private boolean isClosed;
    private int availableCoupons;
    private String availableCouponName;
    /**
     * A primitive int that is 0 until set, like availableCoupons.
     */
    private int availableRewards;

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getMerchantLocId() {
        return this.merchantLocId;
    }

    public final void setMerchantLocId(String merchantLocId) {
        this.merchantLocId = merchantLocId;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final boolean isClosed() {
        return this.isClosed;
    }

    public final void setClosed(boolean closed) {
        this.isClosed = closed;
    }

    public final int getAvailableCoupons() {
        return this.availableCoupons;
    }

    public final void setAvailableCoupons(int availableCoupons) {
        this.availableCoupons = availableCoupons;
    }

    public final String getAvailableCouponName() {
        return this.availableCouponName;
    }

    public final void setAvailableCouponName(String availableCouponName) {
        this.availableCouponName = availableCouponName;
    }

    public final int getAvailableRewards() {
        return this.availableRewards;
    }

    public final void setAvailableRewards(int availableRewards) {
        this.availableRewards = availableRewards;
    }
}
