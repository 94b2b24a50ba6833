/*
 * Describes a venue's structure (its buildings, floors and beacon regions) and gives access to its
 * search, POI database, versions and routes. The versions and route steps arrive through
 * listeners, not as return values.
 */
package com.dorvomex.sdk.maps.model;

import com.dorvomex.sdk.maps.view.MapView;

import java.util.List;

/**
 * A venue: its buildings and floors, its points of interest, its beacons and the services over
 * them (search, POI database, routes).
 */
public interface Venue {

    /**
     * Receives the SDK and venue data versions.
     */
    interface OnGetVersionsListener {
        void onGetVersions(Versions versions);
    }

    /**
     * Receives the steps of a computed route.
     */
    interface OnGetNavigationSegmentsListener {
        void onGetNavigationSegments(NavigationSegment[] navigationSegments);
    }

    String getId();

    String getName();

    List<Building> getBuildings();

    /**
     * The building with that id, or null.
     */
    Building getBuilding(String buildingId);

    String getDefaultBuildingId();

    /**
     * Where the map opens: the venue centre on the default floor.
     */
    Position getVenueCenter();

    List<BeaconRegion> getBeaconRegions();

    /**
     * The ordinal of the floor with that id in any building, or null.
     */
    Integer getOrdinalForFloorId(String floorId);

    Search search();

    POIDatabase poiDatabase();

    void getVersions(OnGetVersionsListener onGetVersionsListener);

    /**
     * Works out the route from one position to another, shows it in the map view (when given)
     * and hands its steps to the listener.
     */
    void getNavigationSegments(MapView mapView, Position from, Position to, OnGetNavigationSegmentsListener onGetNavigationSegmentsListener);
}
