/*
 * A mutable card record: identity, holder details, expiry, display image and colour, and status
 * flags. The flags are stored values set by the caller, nothing derives them, and the default flag
 * has two getters reading one field.
 */
package com.sylatix.labs.qkr.common.model;

public final class CardModel extends SerializableModel {
    private String cardId;
    private String cardAlias;
    private String cardHolderName;
    /**
     * The number, expiry, CVV and zip code are strings, which keeps leading zeros and any
     * separators exactly as given.
     */
    private String cardNumber;
    private String expirationDate;
    private String cvv;
    private String billingZipCode;
    /**
     * One field stands behind isDefault, getDefault and setDefault, so writing through setDefault
     * changes what both getters return.
     */
    private boolean isDefault;
    private String cardType;
    /**
     * The isVerified and isExpired fields are plain flags, and isExpired is not worked out from
     * expirationDate here.
     */
    private boolean isVerified;
    private boolean isExpired;
    private String cardImage;
    /**
     * The cardImage and bgColour are kept as strings; this class never checks their format.
     */
    private String bgColour;

    public final String getCardId() {
        return this.cardId;
    }

    public final void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public final String getCardAlias() {
        return this.cardAlias;
    }

    public final void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public final String getCardHolderName() {
        return this.cardHolderName;
    }

    public final void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final String getExpirationDate() {
        return this.expirationDate;
    }

    public final void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public final String getCvv() {
        return this.cvv;
    }

    public final void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public final String getBillingZipCode() {
        return this.billingZipCode;
    }

    public final void setBillingZipCode(String billingZipCode) {
        this.billingZipCode = billingZipCode;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public final boolean isVerified() {
        return this.isVerified;
    }

    public final void setVerified(boolean verified) {
        this.isVerified = verified;
    }

    public final boolean isExpired() {
        return this.isExpired;
    }

    public final void setExpired(boolean expired) {
        this.isExpired = expired;
    }

    public final String getCardImage() {
        return this.cardImage;
    }

    public final void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public final String getBgColour() {
        return this.bgColour;
    }

    public final void setBgColour(String bgColour) {
        this.bgColour = bgColour;
    }

    /** The same flag as {@link #isDefault()}, as Kotlin callers read and write it ({@code card.default}). */
    public final boolean getDefault() {
        return this.isDefault;
    }
}
