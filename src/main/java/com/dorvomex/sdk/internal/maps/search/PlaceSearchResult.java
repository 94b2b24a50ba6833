/*
 * Builds a route-field entry through setters. setId also fills the inherited poiId, and
 * getCategory falls back to the description.
 */
package com.dorvomex.sdk.internal.maps.search;

import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.SearchResult;

/**
 * A place offered in the route fields (a relevant POI, the current location, a recent choice).
 */
public class PlaceSearchResult extends SearchResult {
    private String id;
    private String description;
    private String category;

    public String getId() {
        return id;
    }

    /**
     * Writes both fields so the inherited poiId always matches id. A null id clears both.
     */
    public void setId(String id) {
        this.id = id;
        this.poiId = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Shown in brackets under the name; the description serves when no category is set.
     */
    public String getCategory() {
        // For example, with no category and description "Terminal 2", the bracket shows "Terminal
        // 2". When both are null, the result is null.
        return category != null ? category : description;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
