/*
 * A search result whose display name is a plain label, and getName and getLabel both return the
 * constructor's string.
 */
package com.dorvomex.sdk.internal.maps.searchresults;

import com.dorvomex.sdk.maps.model.SearchResult;

public class LabelSearchResult extends SearchResult {
    private String label;

    public LabelSearchResult(String name) {
        this.label = name;
    }

    @Override
    public String getName() {
        return label;
    }

    public String getLabel() {
        return label;
    }
}
