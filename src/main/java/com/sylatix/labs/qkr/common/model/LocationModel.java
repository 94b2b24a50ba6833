/*
 * Holds one position reading as plain mutable fields, read and written through accessors with no
 * checks or conversion.
 */
package com.sylatix.labs.qkr.common.model;

public final class LocationModel extends SerializableModel {
    /**
     * Primitives default to 0, so an unset reading looks like one taken at time zero at latitude
     * and longitude zero.
     */
    private long time;
    private double latitude;
    private double longitude;

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
