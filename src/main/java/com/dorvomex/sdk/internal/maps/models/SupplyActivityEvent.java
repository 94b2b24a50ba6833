/*
 * Carries the listener, fixed at construction. PoiExtraButtonsSection subscribes to this event and
 * keeps the listener, so the last event posted decides which supplier it uses.
 */
package com.dorvomex.sdk.internal.maps.models;

import com.dorvomex.sdk.maps.view.MapView;

/**
 * Hands the app's current-activity supplier to the parts of the map view that start activities.
 */
public class SupplyActivityEvent {
    private final MapView.OnSupplyCurrentActivityListener listener;

    public SupplyActivityEvent(MapView.OnSupplyCurrentActivityListener listener) {
        this.listener = listener;
    }

    public MapView.OnSupplyCurrentActivityListener getListener() {
        return listener;
    }
}
