/*
 * Holds one map screen mode from a fixed set of UI states, and getMode and getCurrentMode return
 * the same value.
 */
package com.dorvomex.sdk.internal.maps.searchresults;

public class ModeHolder {
    public enum Mode {
        Normal,
        POI,
        Navigation,
        FlightStatus,
        LevelSelector,
        Directions,
        NavigationSummary,
        Search
    }

    /**
     * The Normal default is always replaced by the constructor argument, which may be null.
     */
    private Mode mode = Mode.Normal;

    public ModeHolder(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return this.mode;
    }

    public Mode getCurrentMode() {
        return mode;
    }
}
