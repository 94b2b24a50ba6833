/*
 * An immutable pair of pixel coordinates; both fields are final and set only by the constructor.
 */
package com.dorvomex.sdk.maps.model;

/**
 * A point in icon pixels, e.g. the anchor of a marker icon.
 */
public class Point {
    private final double x;
    private final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
