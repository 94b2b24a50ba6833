/*
 * Visual settings for a reward card: background, stamp circle and text colours, a stamp logo URL
 * and a type, all held as Strings. No parsing or validation happens here, so the colour and URL
 * formats are whatever the caller sets.
 */
package com.sylatix.labs.qkr.common.model;

public final class RewardCardModel extends SerializableModel {
    private String backgroundColour;
    private String stampCircleColour;
    private String stampLogoUrl;
    private String textColour;
    /**
     * A plain String, not an enum, so any value is accepted.
     */
    private String type;

    public final String getBackgroundColour() {
        return this.backgroundColour;
    }

    public final void setBackgroundColour(String backgroundColour) {
        this.backgroundColour = backgroundColour;
    }

    public final String getStampCircleColour() {
        return this.stampCircleColour;
    }

    public final void setStampCircleColour(String stampCircleColour) {
        this.stampCircleColour = stampCircleColour;
    }

    public final String getStampLogoUrl() {
        return this.stampLogoUrl;
    }

    public final void setStampLogoUrl(String stampLogoUrl) {
        this.stampLogoUrl = stampLogoUrl;
    }

    public final String getTextColour() {
        return this.textColour;
    }

    public final void setTextColour(String textColour) {
        this.textColour = textColour;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
