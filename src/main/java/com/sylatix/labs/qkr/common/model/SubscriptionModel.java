/*
 * Subscription state for one merchant: the merchant id and name, a subscribed flag and a
 * SubscriptionType, with plain accessors.
 */
package com.sylatix.labs.qkr.common.model;

public final class SubscriptionModel extends SerializableModel {
    private String merchantId;
    private String merchantName;
    /**
     * Stays false when never set; it is read with isSubscribed and written with setSubscribed, in
     * bean-style boolean form.
     */
    private boolean isSubscribed;
    private SubscriptionType type;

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

    public final boolean isSubscribed() {
        return this.isSubscribed;
    }

    public final void setSubscribed(boolean subscribed) {
        this.isSubscribed = subscribed;
    }

    public final SubscriptionType getType() {
        return this.type;
    }

    public final void setType(SubscriptionType type) {
        this.type = type;
    }
}
