/*
 * Holds the heading details of a coupon as plain mutable text: the merchant name, coupon name,
 * expiry date and image URL. Every field starts null and changes only through its setter, and
 * nothing here checks or converts the values.
 */
package com.sylatix.labs.qkr.common.model;

public final class CouponHeaderModel extends SerializableModel {
    private String merchantName;
    private String name;
    /**
     * The expiry is stored as display text, and this class does no date parsing or formatting.
     */
    private String expiryDateFormatted;
    private String imageURL;

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getExpiryDateFormatted() {
        return this.expiryDateFormatted;
    }

    public final void setExpiryDateFormatted(String expiryDateFormatted) {
        this.expiryDateFormatted = expiryDateFormatted;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
