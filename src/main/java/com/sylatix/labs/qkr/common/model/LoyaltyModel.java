/*
 * Carries a named loyalty balance with its display data: an int points count against an int
 * threshold, plus an icon URL and two colour strings. Each field is set and read on its own, and
 * nothing here compares points with threshold.
 */
package com.sylatix.labs.qkr.common.model;

public final class LoyaltyModel extends SerializableModel {
    private String name;
    /**
     * Both ints default to 0 when never set, so an empty model has points equal to threshold.
     */
    private int points;
    private int threshold;
    private String iconURL;
    private String color1;
    private String color2;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getPoints() {
        return this.points;
    }

    public final void setPoints(int points) {
        this.points = points;
    }

    public final int getThreshold() {
        return this.threshold;
    }

    public final void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public final String getIconURL() {
        return this.iconURL;
    }

    public final void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public final String getColor1() {
        return this.color1;
    }

    public final void setColor1(String color1) {
        this.color1 = color1;
    }

    public final String getColor2() {
        return this.color2;
    }

    public final void setColor2(String color2) {
        this.color2 = color2;
    }
}
