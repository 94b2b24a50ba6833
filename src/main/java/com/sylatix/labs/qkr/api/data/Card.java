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

    @Attribute(name = "Zip", required = false)
    private String zip;

    public final String getBgColour() {
        return this.bgColour;
    }

    public final String getCardHolder() {
        return this.cardHolder;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getCvc2() {
        return this.cvc2;
    }

    public final String getExpiry() {
        return this.expiry;
    }

    public final String getImage() {
        return this.image;
    }

    public final String isDefault() {
        return this.isDefault;
    }

    public final String isExpired() {
        return this.isExpired;
    }

    public final String isVerified() {
        return this.isVerified;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPan() {
        return this.pan;
    }

    public final String getType() {
        return this.type;
    }

    public final String getZip() {
        return this.zip;
    }
}
