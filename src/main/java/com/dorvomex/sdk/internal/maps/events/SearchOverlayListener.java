/*
 * Implementers give clearMarkers. onSearchCleared only forwards to it, so overriding
 * onSearchCleared skips that clearing.
 */
package com.dorvomex.sdk.internal.maps.events;

/**
 * Told by the search overlay when the user clears the search: the markers of the last search are
 * taken off the map.
 */
public interface SearchOverlayListener {

    void clearMarkers();

    default void onSearchCleared() {
        clearMarkers();
    }
}
