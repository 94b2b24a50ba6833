/*
 * Stores the action code as given. Values other than -1, 1 and 0 are not rejected here.
 */
package com.dorvomex.sdk.internal.maps.models;

/**
 * Asks the level sheet to toggle (-1), open (1) or close (0) while search opens or closes.
 */
public class SearchVisibilityEvent {
    private final int action;

    public SearchVisibilityEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
