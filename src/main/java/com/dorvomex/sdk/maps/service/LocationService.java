/*
 * Keeps one shared position manager for the app, built from the context of DorvoMex.shared. It
 * extends algorithm registration so that the algorithm's venue is registered too.
 */
package com.dorvomex.sdk.maps.service;

import com.dorvomex.sdk.configuration.DorvoMex;
import com.dorvomex.sdk.maps.model.PositioningSensorAlgorithm;
import com.dorvomex.sdk.maps.model.UserPositionManager;

/**
 * The app-wide position manager. Registering a positioning algorithm for a venue also registers
 * the venue here, so this service's listeners hear that venue's positions and beacons.
 * Needs DorvoMex.initialize first.
 */
public class LocationService extends UserPositionManager {

    /**
     * Built when the class is first used. If DorvoMex is not initialised then, the
     * IllegalStateException surfaces as ExceptionInInitializerError and the class stays unusable.
     */
    public static final LocationService shared = new LocationService();

    private LocationService() {
        super(requireInitialized().context);
    }

    private static DorvoMex requireInitialized() {
        if (DorvoMex.shared == null) {
            throw new IllegalStateException("DorvoMex.initialize must be called before LocationService is used");
        }
        return DorvoMex.shared;
    }

    @Override
    public void registerPositioningSensorAlgorithmForVenue(PositioningSensorAlgorithm positioningSensorAlgorithm) {
        // The inherited registration runs first. getVenue is never null here, because the
        // algorithm constructor rejects a null venue.
        super.registerPositioningSensorAlgorithmForVenue(positioningSensorAlgorithm);
        registerVenue(positioningSensorAlgorithm.getVenue());
    }
}
