/*
 * Holds one ModeHolder fixed at construction and stored as given. Nothing checks it for null.
 */
package com.dorvomex.sdk.internal.maps.models;

import com.dorvomex.sdk.internal.maps.searchresults.ModeHolder;

/**
 * Posted on the event bus when the map view enters another mode.
 */
public class ModeChangeEvent {
    private final ModeHolder modeHolder;

    public ModeChangeEvent(ModeHolder modeHolder) {
        this.modeHolder = modeHolder;
    }

    public ModeHolder getModeHolder() {
        return modeHolder;
    }
}
