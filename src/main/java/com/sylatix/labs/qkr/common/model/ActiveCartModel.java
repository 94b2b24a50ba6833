/*
 * A mutable holder for one active cart: the merchant and outlet it belongs to, its cart id, how
 * many items it holds and its order value. Each field is plain state with no derivation between
 * them, so setting one never changes another.
 */
package com.sylatix.labs.qkr.common.model;

public final class ActiveCartModel extends SerializableModel {
    private String imageUrl;
    /**
     * The merchantId, storeOutletId, outletId and merchantLocId are separate strings; nothing here
     * keeps them consistent with each other.
     */
    private String merchantId;
    private String storeOutletId;
    private String merchantName;
    private String outletId;
    private String cartId;
    /**
     * A free string, not an enum, so any value is kept exactly as received.
     */
    private String featureType;
    private String merchantLocId;
    private String merchantLocation;
    /**
     * Zero until set, so a freshly built model reads as a cart with no items.
     */
    private int itemQuantity;
    /**
     * Kept as text; this class never parses or formats it.
     */
    private String orderValue;
    /**
     * It is read through isAllowedVisitLocation and written through setAllowedVisitLocation, so
     * Kotlin sees a single property, isAllowedVisitLocation, which stays false until set.
     */
    private boolean isAllowedVisitLocation;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getStoreOutletId() {
        return this.storeOutletId;
    }

    public final void setStoreOutletId(String storeOutletId) {
        this.storeOutletId = storeOutletId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final String getFeatureType() {
        return this.featureType;
    }

    public final void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public final String getMerchantLocId() {
        return this.merchantLocId;
    }

    public final void setMerchantLocId(String merchantLocId) {
        this.merchantLocId = merchantLocId;
    }

    public final String getMerchantLocation() {
        return this.merchantLocation;
    }

    public final void setMerchantLocation(String merchantLocation) {
        this.merchantLocation = merchantLocation;
    }

    public final int getItemQuantity() {
        return this.itemQuantity;
    }

    public final void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public final String getOrderValue() {
        return this.orderValue;
    }

    public final void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public final boolean isAllowedVisitLocation() {
        return this.isAllowedVisitLocation;
    }

    public final void setAllowedVisitLocation(boolean allowedVisitLocation) {
        this.isAllowedVisitLocation = allowedVisitLocation;
    }
}
