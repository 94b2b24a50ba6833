/*
 * Holds only its creation time in epoch milliseconds, taken at construction.
 */
package com.dorvomex.sdk.internal.maps.models;

/**
 * Asks the search bar to clear its text and results.
 */
public class ClearSearchRequestEvent {
    private final long time = System.currentTimeMillis();

    public long getTime() {
        return time;
    }
}
