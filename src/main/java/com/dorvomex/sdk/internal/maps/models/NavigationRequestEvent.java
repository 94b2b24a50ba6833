/*
 * Holds the start and end of the requested route, both fixed at construction. Neither is checked
 * for null.
 */
package com.dorvomex.sdk.internal.maps.models;

import com.dorvomex.sdk.maps.model.SearchResult;

/**
 * Asks for a route from one chosen place to another.
 */
public class NavigationRequestEvent {
    private final SearchResult source;
    private final SearchResult destination;

    public NavigationRequestEvent(SearchResult source, SearchResult destination) {
        this.source = source;
        this.destination = destination;
    }

    public SearchResult getSource() {
        return source;
    }

    public SearchResult getDestination() {
        return destination;
    }
}
