/*
 * Describes one offer tied to a merchant and a product: text, expiry, image, type and scope,
 * product identifiers, three product price strings and a scan id. All fourteen fields are strings
 * with plain accessors. None is parsed, validated or derived from another, so dates and amounts
 * keep exactly the form they were set in.
 */
package com.sylatix.labs.qkr.common.model;

public final class OfferDataModel extends SerializableModel {
    private String description;
    /**
     * A raw string; comparing it with the current time means the caller must parse it, and its
     * format is not fixed here.
     */
    private String expiry;
    private String merchantId;
    private String merchantName;
    private String offerImageUrl;
    /**
     * The name is lower case after "offer", so its accessors are getOfferscope and setOfferscope,
     * unlike getOfferType beside them.
     */
    private String offerscope;
    private String offerType;
    /**
     * productAmount, productNow and productSaving are three separate strings; nothing here
     * computes a saving from the other two or keeps them consistent.
     */
    private String productAmount;
    /**
     * productGroupId and productId together point to a product; either may be null, and no check
     * ties the id to the group.
     */
    private String productGroupId;
    private String productId;
    private String productNow;
    private String productSaving;
    /**
     * An opaque string that matches the scanId field of MerchantModel by name only.
     */
    private String scanId;
    private String title;

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getExpiry() {
        return this.expiry;
    }

    public final void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getOfferImageUrl() {
        return this.offerImageUrl;
    }

    public final void setOfferImageUrl(String offerImageUrl) {
        this.offerImageUrl = offerImageUrl;
    }

    public final String getOfferscope() {
        return this.offerscope;
    }

    public final void setOfferscope(String offerscope) {
        this.offerscope = offerscope;
    }

    public final String getOfferType() {
        return this.offerType;
    }

    public final void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public final String getProductAmount() {
        return this.productAmount;
    }

    public final void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public final String getProductGroupId() {
        return this.productGroupId;
    }

    public final void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductNow() {
        return this.productNow;
    }

    public final void setProductNow(String productNow) {
        this.productNow = productNow;
    }

    public final String getProductSaving() {
        return this.productSaving;
    }

    public final void setProductSaving(String productSaving) {
        this.productSaving = productSaving;
    }

    public final String getScanId() {
        return this.scanId;
    }

    public final void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
