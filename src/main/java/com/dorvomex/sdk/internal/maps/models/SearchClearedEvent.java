/*
 * Holds only its creation time in epoch milliseconds, taken at construction.
 */
package com.dorvomex.sdk.internal.maps.models;

/**
 * Posted when the result list of the search bar is to be closed.
 */
public class SearchClearedEvent {
    private final long time = System.currentTimeMillis();

    public long getTime() {
        return time;
    }
}
