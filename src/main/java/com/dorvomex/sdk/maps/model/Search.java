/*
 * Offers three kinds of query over a venue's POIs (full search, autocomplete and proximity
 * search), each handing its answer to a listener instead of returning it.
 */
package com.dorvomex.sdk.maps.model;

import java.util.List;

/**
 * Search over the points of interest of a venue.
 */
public interface Search {

    /**
     * Receives the results together with the query term they answer.
     */
    interface OnSearchResultsListener {
        void onSearchResults(SearchResults searchResults, String queryTerm);
    }

    /**
     * Receives the typed text and the matching term options.
     */
    interface OnAutocompleteResultsListener {
        void onAutocompleteResults(String queryTerm, String[] termOptions);
    }

    /**
     * Receives the same-floor and other-floor results in one SearchResults, with the query term.
     */
    interface OnProximitySearchWithTermsResultsListener {
        void onProximitySearchWithTermsResults(SearchResults searchResults, String queryTerm);
    }

    /**
     * POIs whose name, category or tags hold the query; "gate:12" finds gate 12. Results are in
     * getResults(), best match first.
     */
    void search(String query, OnSearchResultsListener onSearchResultsListener);

    /**
     * Names, categories and tags that start with (or else contain) the text.
     */
    void autocomplete(String text, OnAutocompleteResultsListener onAutocompleteResultsListener);

    /**
     * POIs matching any of the terms (all POIs for no terms), nearest to the point first: those on
     * the given floor in getResults(), the others in getOtherResults().
     */
    void proximitySearchWithTerms(List<String> terms, String floorId, Double lat, Double lng,
                                  OnProximitySearchWithTermsResultsListener onProximitySearchWithTermsResultsListener);
}
