/*
 * Indexes one venue's POIs by id when constructed. loadPOI is a map lookup that calls the listener
 * before it returns.
 */
package com.dorvomex.sdk.maps.implementation;

import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.POIDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The POIs of one venue by id. Lookups answer at once, on the caller's thread.
 */
public class DefaultPOIDatabase implements POIDatabase {
    private final Map<String, POI> poisById = new LinkedHashMap<String, POI>();

    public DefaultPOIDatabase(List<? extends POI> pois) {
        for (POI poi : pois) {
            // A later POI with the same id replaces the earlier one, while keeping the first one's
            // position in iteration order.
            poisById.put(poi.getId(), poi);
        }
    }

    @Override
    public void loadPOI(String poiId, OnLoadPoiListener onLoadPoiListener) {
        // A null or unknown id still calls the listener, with null.
        onLoadPoiListener.onLoadPoi(poiId == null ? null : poisById.get(poiId));
    }
}
