/*
 * Runs each SearchObservables query against the demo venue's search index, blocks for the single
 * emission, then checks result order and contents. Each test reloads the venue in setUp.
 */
package com.dorvomex.sdk.internal.maps.observables;

import com.dorvomex.sdk.DemoVenue;
import com.dorvomex.sdk.maps.implementation.DefaultAirport;
import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.SearchResult;
import com.dorvomex.sdk.maps.model.SearchResults;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchObservablesTest {

    private DefaultAirport venue;

    @Before
    public void setUp() throws Exception {
        venue = DemoVenue.load();
    }

    @Test
    public void searchFindsPoisByNameAndCategoryBestMatchFirst() {
        SearchResults results = SearchObservables.search(venue.search(), "coffee").toBlocking().single();
        // Two hits come back in a fixed order, Coffee Corner before Coffee To Go. A query that
        // matches nothing yields an empty list, not an error.
        assertEquals(2, results.getResults().size());
        assertEquals("Coffee Corner", results.getResults().get(0).getName());
        assertEquals("Coffee To Go", results.getResults().get(1).getName());
        assertTrue(SearchObservables.search(venue.search(), "nothing like this").toBlocking().single().getResults().isEmpty());
    }

    @Test
    public void gateQueryFindsExactlyThatGate() {
        // The gate: prefix narrows the results to one POI, id 201, which NavigationObservableTest
        // also uses as the gate.
        List<SearchResult> results = SearchObservables.search(venue.search(), "gate:12").toBlocking().single().getResults();
        assertEquals(1, results.size());
        assertEquals("201", results.get(0).getPoiId());
    }

    @Test
    public void proximitySearchOrdersByDistanceAndSplitsByFloor() {
        // Searching from Table 2's own coordinates puts it first. Results on main-1 are ranked by
        // increasing distance, while a match on another floor, Table 21, goes to getOtherResults.
        LatLng table2 = new LatLng(51.47012, -0.45455);
        SearchResults results = SearchObservables.proximitySearchWithTerms(venue.search(), Arrays.asList("seat"), "main-1",
                table2.getLat(), table2.getLng()).toBlocking().single();
        assertEquals(Arrays.asList("Table 2", "Table 1"), Arrays.asList(results.getResults().get(0).getName(), results.getResults().get(1).getName()));
        for (SearchResult result : results.getResults()) {
            assertEquals("main-1", result.getPosition().getFloorId());
        }
        assertEquals(1, results.getOtherResults().size());
        assertEquals("Table 21", results.getOtherResults().get(0).getName());
        assertTrue(results.getResults().get(0).getDistance() < results.getResults().get(1).getDistance());
    }

    @Test
    public void autocompleteOffersPrefixesBeforeContainedTerms() {
        List<String> terms = SearchObservables.autocomplete(venue.search(), "co").toBlocking().single();
        // The first term is compared in lower case, so its capitalisation can vary. Gate 12 is
        // absent because it does not contain co, and a blank query gives an empty list.
        assertEquals("coffee", terms.get(0).toLowerCase());
        assertTrue(terms.contains("Coffee Corner"));
        assertFalse(terms.contains("Gate 12"));
        assertTrue(SearchObservables.autocomplete(venue.search(), " ").toBlocking().single().isEmpty());
    }
}
