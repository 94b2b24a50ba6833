/*
 * Holds one past order: transaction id, merchant ids and names, outlet, image, time and value
 * strings, a supplier address, visit and refund flags with a refund reason, and partner branding.
 * Every field is a plain mutable value with its own accessor. None is parsed or derived, so
 * timestamps and amounts keep whatever format they were set with.
 */
package com.sylatix.labs.qkr.common.model;

public final class OrderHistoryModel extends SerializableModel {
    private String transactionId;
    /**
     * The merchant is identified by three ids (merchantId, merchantLocId and outletId) plus
     * display names. They are independent strings, so a merchant lookup must choose which id to
     * use.
     */
    private String merchantId;
    private String merchantLocId;
    private String merchantName;
    private String merchantLocation;
    private String outletId;
    private String imageUrl;
    /**
     * A string, not a parsed time; sorting by it compares text, which gives time order only if
     * every value uses one fixed-width format.
     */
    private String orderTimeStamp;
    /**
     * A string held as given; this model stores no currency with it.
     */
    private String orderValue;
    private String supplierAddress;
    private boolean isAllowedVisitLocation;
    /**
     * isRefunded and refundReason are set separately. A refunded order may have a null reason, and
     * an order that was not refunded may still carry text, since nothing here ties them together.
     */
    private boolean isRefunded;
    private String refundReason;
    /**
     * partnerName and partnerLogoUrl match the pair of the same name on MerchantModel but are
     * separate fields, not a reference to it.
     */
    private String partnerName;
    private String partnerLogoUrl;

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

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

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getMerchantLocation() {
        return this.merchantLocation;
    }

    public final void setMerchantLocation(String merchantLocation) {
        this.merchantLocation = merchantLocation;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getOrderTimeStamp() {
        return this.orderTimeStamp;
    }

    public final void setOrderTimeStamp(String orderTimeStamp) {
        this.orderTimeStamp = orderTimeStamp;
    }

    public final String getOrderValue() {
        return this.orderValue;
    }

    public final void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public final String getSupplierAddress() {
        return this.supplierAddress;
    }

    public final void setSupplierAddress(String supplierAddress) {
        this.supplierAddress = supplierAddress;
    }

    public final boolean isAllowedVisitLocation() {
        return this.isAllowedVisitLocation;
    }

    public final void setAllowedVisitLocation(boolean allowedVisitLocation) {
        this.isAllowedVisitLocation = allowedVisitLocation;
    }

    public final boolean isRefunded() {
        return this.isRefunded;
    }

    public final void setRefunded(boolean refunded) {
        this.isRefunded = refunded;
    }

    public final String getRefundReason() {
        return this.refundReason;
    }

    public final void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public final String getPartnerName() {
        return this.partnerName;
    }

    public final void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public final String getPartnerLogoUrl() {
        return this.partnerLogoUrl;
    }

    public final void setPartnerLogoUrl(String partnerLogoUrl) {
        this.partnerLogoUrl = partnerLogoUrl;
    }
}
