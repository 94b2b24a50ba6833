/*
 * Holds the searched text, fixed at construction. It may be null, since nothing checks it.
 */
package com.dorvomex.sdk.internal.maps.models;

/**
 * Posted when the results of a search are on the map; carries the searched text.
 */
public class SearchFinishedEvent {
    private final String text;

    public SearchFinishedEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
