/*
 * Holds the chosen result, fixed at construction and stored as given without a null check.
 */
package com.dorvomex.sdk.internal.maps.models;

import com.dorvomex.sdk.maps.model.SearchResult;

/**
 * Posted when the user picks a POI from the results.
 */
public class PoiClickEvent {
    private final SearchResult result;

    public PoiClickEvent(SearchResult result) {
        this.result = result;
    }

    public SearchResult getResult() {
        return result;
    }
}
