/*
 * Holds only its creation time in epoch milliseconds, taken when constructed.
 */
package com.dorvomex.sdk.internal.maps.data.models;

/**
 * Asks the navigation overlay to drop the current route.
 */
public class NavigationResetEvent {
    private final long time = System.currentTimeMillis();

    public long getTime() {
        return time;
    }
}
