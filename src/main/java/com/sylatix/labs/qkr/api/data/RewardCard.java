/*
 * Holds the look of a reward card as five raw attribute strings: a type, a background colour, a
 * text colour, a stamp circle colour and a stamp logo URL. Colours stay in whatever text form the
 * XML uses, and nothing here turns them into colour values. A caller must convert them and handle
 * a missing (null) or malformed value.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "RewardCard", strict = false)
public final class RewardCard implements Serializable {

    @Attribute(name = "BackgroundColour", required = false)
    private String backgroundColour;

    @Attribute(name = "StampCircleColour", required = false)
    private String stampCircleColour;

    @Attribute(name = "StampLogoUrl", required = false)
    private String stampLogoUrl;

    @Attribute(name = "TextColour", required = false)
    private String textColour;

    @Attribute(name = "Type", required = false)
    private String type;

    public final String getBackgroundColour() {
        return this.backgroundColour;
    }

    public final String getStampCircleColour() {
        return this.stampCircleColour;
    }

    public final String getStampLogoUrl() {
        return this.stampLogoUrl;
    }

    public final String getTextColour() {
        return this.textColour;
    }

    public final String getType() {
        return this.type;
    }
}
