/*
 * Holds one beacon filter fixed at construction; with no setters, a region never changes
 * afterwards.
 */
package com.dorvomex.sdk.maps.model;

/**
 * The beacons of a venue that positioning listens for: one proximity uuid and, optionally, one
 * major and minor id (null matches any).
 */
public class BeaconRegion {
    private String uuid;
    /**
     * Boxed Integer so that null, meaning any id, stays distinct from an id of 0.
     */
    private Integer majorId;
    private Integer minorId;

    public BeaconRegion(String uuid, Integer majorId, Integer minorId) {
        this.uuid = uuid;
        this.majorId = majorId;
        this.minorId = minorId;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getMajorId() {
        return majorId;
    }

    public Integer getMinorId() {
        return minorId;
    }
}
