/*
 * Maps a Card XML element to thirteen optional string attributes covering holder, id, expiry, Pan,
 * Cvc2, display colour and image, status flags and zip. Every value, flags included, is kept as
 * the raw attribute text and is null when absent; nothing is validated or parsed. Getters and
 * setters read and write the fields directly, so a parsed card can be edited in place.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Card", strict = false)
public final class Card implements Serializable {

    @Attribute(name = "BgColour", required = false)
    private String bgColour;

    @Attribute(name = "CardHolder", required = false)
    private String cardHolder;

    @Attribute(name = "CardId", required = false)
    private String cardId;

    @Attribute(name = "Cvc2", required = false)
    private String cvc2;

    @Attribute(name = "Expiry", required = false)
    private String expiry;

    @Attribute(name = "Image", required = false)
    private String image;

    /**
     * Holds the flag as text rather than a boolean, so an absent attribute gives null instead of
     * false.
     */
    @Attribute(name = "IsDefault", required = false)
    private String isDefault;

    @Attribute(name = "IsExpired", required = false)
    private String isExpired;

    @Attribute(name = "IsVerified", required = false)
    private String isVerified;

    @Attribute(name = "Label", required = false)
    private String label;

    @Attribute(name = "Pan", required = false)
    private String pan;

    @Attribute(name = "Type", required = false)
    private String type;

    /**
     * Optional like every other attribute; the class applies no format checks, so any text the
     * server sends is kept as is.
     */
    @Attribute(name = "Zip", required = false)
    private String zip;

    public final String getBgColour() {
        return this.bgColour;
    }

    public final void setBgColour(String bgColour) {
        this.bgColour = bgColour;
    }

    public final String getCardHolder() {
        return this.cardHolder;
    }

    public final void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public final String getCvc2() {
        return this.cvc2;
    }

    public final void setCvc2(String cvc2) {
        this.cvc2 = cvc2;
    }

    public final String getExpiry() {
        return this.expiry;
    }

    public final void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    /**
     * Despite the is prefix this returns the String field, not a boolean; compare its text and
     * allow for null.
     */
    public final String isDefault() {
        return this.isDefault;
    }

    /**
     * Setter names drop the is prefix, so setDefault, setExpired and setVerified pair with
     * isDefault, isExpired and isVerified.
     */
    public final void setDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public final String isExpired() {
        return this.isExpired;
    }

    public final void setExpired(String expired) {
        this.isExpired = expired;
    }

    public final String isVerified() {
        return this.isVerified;
    }

    public final void setVerified(String verified) {
        this.isVerified = verified;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getPan() {
        return this.pan;
    }

    public final void setPan(String pan) {
        this.pan = pan;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getZip() {
        return this.zip;
    }

    public final void setZip(String zip) {
        this.zip = zip;
    }
}
