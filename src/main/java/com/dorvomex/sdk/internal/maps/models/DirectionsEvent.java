/*
 * Holds one ModeHolder fixed at construction. The holder is stored as given, and nothing checks it
 * for null.
 */
package com.dorvomex.sdk.internal.maps.models;

import com.dorvomex.sdk.internal.maps.searchresults.ModeHolder;

/**
 * Posted when a sheet asks for directions (the mode says which kind).
 */
public class DirectionsEvent {
    private final ModeHolder modeHolder;

    public DirectionsEvent(ModeHolder modeHolder) {
        this.modeHolder = modeHolder;
    }

    public ModeHolder getModeHolder() {
        return modeHolder;
    }
}
