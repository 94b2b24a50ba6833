/*
 * Ties a positioning source to one venue: each subclass passes its venue and a fixed constant,
 * BEACONS or EXTERNAL, to the shared constructor. The venue is kept as a DefaultVenue, which lets
 * External send recorded readings straight to it.
 */
package com.dorvomex.sdk.maps.model;

import com.dorvomex.sdk.maps.implementation.DefaultVenue;

/**
 * Where the position inside a venue comes from. Registering an algorithm for its venue (through a
 * UserPositionManager) switches the venue to it: {@link Beacons} computes the position from the
 * beacon readings, {@link External} takes the positions the app records.
 */
public abstract class PositioningSensorAlgorithm {

    /**
     * The values getPositioningSensorAlgorithmConstant returns for Beacons and External.
     */
    public static final String BEACONS = "beacons";
    public static final String EXTERNAL = "external";

    final DefaultVenue venue;
    final String positioningSensorAlgorithmConstant;

    /**
     * Package-private, so only classes in this package can extend it. A null venue throws
     * IllegalArgumentException, and a venue that is not a DefaultVenue throws ClassCastException
     * at the cast.
     */
    PositioningSensorAlgorithm(Venue venue, String positioningSensorAlgorithmConstant) {
        if (venue == null) {
            throw new IllegalArgumentException("A positioning algorithm needs a venue");
        }
        this.venue = (DefaultVenue) venue;
        this.positioningSensorAlgorithmConstant = positioningSensorAlgorithmConstant;
    }

    public Venue getVenue() {
        return venue;
    }

    public String getPositioningSensorAlgorithmConstant() {
        return positioningSensorAlgorithmConstant;
    }

    public static class Beacons extends PositioningSensorAlgorithm {
        public Beacons(Venue venue) {
            super(venue, BEACONS);
        }
    }

    public static class External extends PositioningSensorAlgorithm {
        public External(Venue venue) {
            super(venue, EXTERNAL);
        }

        /**
         * Records where an outside sensor (or the user) puts the device; the venue reports it as
         * the current position.
         *
         * @param latLng      where the device is
         * @param errorRadius how far off that may be, in metres
         * @param floorId     the floor it is on (null: the venue centre's floor)
         * @param heading     direction of travel in degrees from north
         */
        public void recordPositionSensorReading(LatLng latLng, double errorRadius, String floorId, double heading) {
            // Forwards all four values unchanged; no range or null check is made here.
            venue.recordExternalPosition(latLng, errorRadius, floorId, heading);
        }
    }
}
