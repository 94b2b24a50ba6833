/*
 * A search result whose name is a term, and getName and getTerm both return the string given to
 * the constructor.
 */
package com.dorvomex.sdk.internal.maps.searchresults;

import com.dorvomex.sdk.maps.model.SearchResult;

public class TermSearchResult extends SearchResult {
    private String term;

    public TermSearchResult(String name) {
        this.term = name;
    }

    @Override
    public String getName() {
        return term;
    }

    public String getTerm() {
        return term;
    }
}
