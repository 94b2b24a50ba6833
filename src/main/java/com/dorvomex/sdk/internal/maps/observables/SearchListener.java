/*
 * Implementers give both setters. setLevelLabel just routes to setLevelStatus, so the level label
 * and the level status share one place.
 */
package com.dorvomex.sdk.internal.maps.observables;

/**
 * The status line of the search bar: the current level and the count of results on other levels.
 */
public interface SearchListener {

    void setLevelStatus(String status);

    void setCountLevelsText(String text);

    /**
     * Shows the label of the level now on screen.
     */
    default void setLevelLabel(String label) {
        setLevelStatus(label);
    }
}
