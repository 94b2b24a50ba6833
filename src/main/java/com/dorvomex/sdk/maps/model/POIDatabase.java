/*
 * Looks up a venue's points of interest by id and hands the result, which may be null, to a
 * listener.
 */
package com.dorvomex.sdk.maps.model;

/**
 * The points of interest of a venue, by id.
 */
public interface POIDatabase {

    interface OnLoadPoiListener {
        /**
         * @param poi the POI, or null when the venue has none with that id
         */
        void onLoadPoi(POI poi);
    }

    void loadPOI(String poiId, OnLoadPoiListener onLoadPoiListener);
}
