/*
 * Wraps a search's query with two result lists and never hands out a null list.
 */
package com.dorvomex.sdk.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a search: the main results and, for proximity searches, the results elsewhere
 * (another floor).
 */
public class SearchResults {
    private final String query;
    private final List<SearchResult> results;
    private final List<SearchResult> otherResults;

    /**
     * A null list is replaced by a new empty one. A non-null list is kept as given, not copied, so
     * later changes to it show through the getters.
     */
    public SearchResults(String query, List<SearchResult> results, List<SearchResult> otherResults) {
        this.query = query;
        this.results = results == null ? new ArrayList<SearchResult>() : results;
        this.otherResults = otherResults == null ? new ArrayList<SearchResult>() : otherResults;
    }

    public String getQuery() {
        return query;
    }

    public List<SearchResult> getResults() {
        return results;
    }

    public List<SearchResult> getOtherResults() {
        return otherResults;
    }
}
