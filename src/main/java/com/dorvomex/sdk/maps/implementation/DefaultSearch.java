/*
 * Ranks a venue's POIs against text queries in memory. score trims and lower-cases the query and
 * the POI text, then returns a rank; key:value queries are checked against one field. search keeps
 * the matching POIs and orders them by rank, then by name. autocomplete suggests distinct names,
 * categories and tags. Proximity search keeps POIs that match any term, splits them by floor and
 * orders each group by distance. The listener methods call the package-private versions and hand
 * over the result before returning.
 */
package com.dorvomex.sdk.maps.implementation;

import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.Search;
import com.dorvomex.sdk.maps.model.SearchResult;
import com.dorvomex.sdk.maps.model.SearchResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Search over the POIs of one venue. Matching ignores case and surrounding blanks. Answers come at
 * once, on the caller's thread.
 */
public class DefaultSearch implements Search {

    /**
     * The largest int, so every real rank sorts ahead of it.
     */
    static final int NO_MATCH = Integer.MAX_VALUE;
    /**
     * autocomplete returns at most this many terms.
     */
    private static final int MAX_AUTOCOMPLETE_TERMS = 10;

    private final List<DefaultPOI> pois;

    public DefaultSearch(List<DefaultPOI> pois) {
        this.pois = pois;
    }

    /**
     * How well a POI matches a query; lower is better, NO_MATCH for none. "key:value" matches
     * the field of that name (gate, terminal, category, id, tag) exactly. Otherwise: exact name 0,
     * name prefix 1, prefix of a word of the name 2, exact category or tag 3, name contains 4,
     * category or tag contains 5.
     */
    static int score(DefaultPOI poi, String rawQuery) {
        String query = normalize(rawQuery);
        if (query.isEmpty()) {
            return NO_MATCH;
        }
        int colon = query.indexOf(':');
        // A key is required before the colon, so ":x" is handled as a plain name query. "Terminal
        // : 2" normalizes to key terminal and value 2.
        if (colon > 0) {
            String key = query.substring(0, colon).trim();
            String value = query.substring(colon + 1).trim();
            return fieldMatches(poi, key, value) ? 0 : NO_MATCH;
        }
        String name = normalize(poi.getName());
        if (name.equals(query)) {
            return 0;
        }
        if (name.startsWith(query)) {
            return 1;
        }
        // Splits the name on runs that are neither letters nor digits. "Café Bar-Nord" gives the
        // words café, bar and nord, so the query "nord" ranks 2.
        for (String word : name.split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty() && word.startsWith(query)) {
                return 2;
            }
        }
        // The category and tags are checked after the name prefix and word checks. An exact label
        // (3) therefore ranks ahead of a name that merely contains the query (4).
        List<String> labels = labels(poi);
        for (String label : labels) {
            if (label.equals(query)) {
                return 3;
            }
        }
        if (name.contains(query)) {
            return 4;
        }
        for (String label : labels) {
            if (label.contains(query)) {
                return 5;
            }
        }
        return NO_MATCH;
    }

    /**
     * Compares against normalized field values because the query was lower-cased. An unknown key
     * matches nothing. An empty value, as in "gate:", matches POIs whose field is missing or
     * blank, since null normalizes to empty text.
     */
    private static boolean fieldMatches(DefaultPOI poi, String key, String value) {
        if (key.equals("gate")) {
            return value.equals(normalize(poi.getGate()));
        } else if (key.equals("terminal")) {
            return value.equals(normalize(poi.getTerminal()));
        } else if (key.equals("category")) {
            return value.equals(normalize(poi.getCategory()));
        } else if (key.equals("id")) {
            return value.equals(normalize(poi.getId()));
        } else if (key.equals("tag")) {
            // tag also matches the category, because labels includes it.
            return labels(poi).contains(value);
        }
        return false;
    }

    private static List<String> labels(DefaultPOI poi) {
        List<String> labels = new ArrayList<String>();
        if (poi.getCategory() != null) {
            labels.add(normalize(poi.getCategory()));
        }
        for (String tag : poi.getTags()) {
            labels.add(normalize(tag));
        }
        return labels;
    }

    static String normalize(String text) {
        // Locale.US makes lower-casing independent of the device locale, whose rules would
        // otherwise apply, such as Turkish dotless i.
        return text == null ? "" : text.trim().toLowerCase(Locale.US);
    }

    @Override
    public void search(String query, OnSearchResultsListener onSearchResultsListener) {
        onSearchResultsListener.onSearchResults(search(query), query);
    }

    /**
     * A null or blank query normalizes to empty text, which matches nothing, so the result list is
     * empty.
     */
    SearchResults search(final String query) {
        List<DefaultPOI> matches = new ArrayList<DefaultPOI>();
        for (DefaultPOI poi : pois) {
            if (score(poi, query) != NO_MATCH) {
                matches.add(poi);
            }
        }
        Collections.sort(matches, new Comparator<DefaultPOI>() {
            @Override
            public int compare(DefaultPOI a, DefaultPOI b) {
                // Each comparison scores both POIs again. Equal ranks are ordered by normalized
                // name.
                int byScore = compareInts(score(a, query), score(b, query));
                return byScore != 0 ? byScore : normalize(a.getName()).compareTo(normalize(b.getName()));
            }
        });
        List<SearchResult> results = new ArrayList<SearchResult>();
        for (DefaultPOI poi : matches) {
            // Text search has no origin, so the distance is null. The second result list is always
            // empty here.
            results.add(new SearchResult(poi, null));
        }
        return new SearchResults(query, results, new ArrayList<SearchResult>());
    }

    @Override
    public void autocomplete(String text, OnAutocompleteResultsListener onAutocompleteResultsListener) {
        List<String> terms = autocomplete(text);
        onAutocompleteResultsListener.onAutocompleteResults(text, terms.toArray(new String[terms.size()]));
    }

    List<String> autocomplete(String text) {
        String query = normalize(text);
        List<String> result = new ArrayList<String>();
        if (query.isEmpty()) {
            return result;
        }
        // Keyed by normalized text, so a term that differs only in case or surrounding blanks is
        // offered once. The first spelling seen, trimmed, is the one kept.
        Map<String, String> candidates = new LinkedHashMap<String, String>();
        for (DefaultPOI poi : pois) {
            addCandidate(candidates, poi.getName());
            addCandidate(candidates, poi.getCategory());
            for (String tag : poi.getTags()) {
                addCandidate(candidates, tag);
            }
        }
        List<String> prefixed = new ArrayList<String>();
        List<String> containing = new ArrayList<String>();
        for (Map.Entry<String, String> candidate : candidates.entrySet()) {
            // Terms that start with the query come before terms that only contain it, and each
            // group is alphabetical. For "ca", for example, "Cafe" comes before "Pizza Cart".
            if (candidate.getKey().startsWith(query)) {
                prefixed.add(candidate.getValue());
            } else if (candidate.getKey().contains(query)) {
                containing.add(candidate.getValue());
            }
        }
        Comparator<String> alphabetical = new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return normalize(a).compareTo(normalize(b));
            }
        };
        Collections.sort(prefixed, alphabetical);
        Collections.sort(containing, alphabetical);
        result.addAll(prefixed);
        result.addAll(containing);
        // Cut to the first ten. The copy keeps the result from being a view of the longer list.
        return result.size() > MAX_AUTOCOMPLETE_TERMS ? new ArrayList<String>(result.subList(0, MAX_AUTOCOMPLETE_TERMS)) : result;
    }

    private static void addCandidate(Map<String, String> candidates, String term) {
        String key = normalize(term);
        // Null and blank terms are skipped, so term is never null when trimmed.
        if (!key.isEmpty() && !candidates.containsKey(key)) {
            candidates.put(key, term.trim());
        }
    }

    @Override
    public void proximitySearchWithTerms(List<String> terms, String floorId, Double lat, Double lng,
                                         OnProximitySearchWithTermsResultsListener listener) {
        // The query text passed to the listener is the terms joined by single spaces; null terms
        // give empty text.
        String queryTerm = terms == null ? "" : join(terms);
        listener.onProximitySearchWithTermsResults(proximitySearchWithTerms(terms, floorId, lat, lng), queryTerm);
    }

    SearchResults proximitySearchWithTerms(List<String> terms, String floorId, Double lat, Double lng) {
        // A distance needs both coordinates. If either is missing, every result has a null
        // distance.
        final LatLng origin = lat == null || lng == null ? null : new LatLng(lat, lng);
        List<SearchResult> onFloor = new ArrayList<SearchResult>();
        List<SearchResult> elsewhere = new ArrayList<SearchResult>();
        for (DefaultPOI poi : pois) {
            if (!matchesAny(poi, terms)) {
                continue;
            }
            Double distance = origin == null || poi.getPosition() == null || poi.getPosition().getLatLng() == null
                    ? null : origin.distance(poi.getPosition().getLatLng());
            SearchResult result = new SearchResult(poi, distance);
            String poiFloor = poi.getPosition() == null ? null : poi.getPosition().getFloorId();
            // A null floorId puts every hit in the second list. So do POIs with no position or no
            // floor.
            if (floorId != null && floorId.equals(poiFloor)) {
                onFloor.add(result);
            } else {
                elsewhere.add(result);
            }
        }
        Comparator<SearchResult> nearestFirst = new Comparator<SearchResult>() {
            @Override
            public int compare(SearchResult a, SearchResult b) {
                // Results with a distance come first, nearest first. Results without one come
                // after, ordered by normalized name.
                if (a.getDistance() == null || b.getDistance() == null) {
                    return a.getDistance() == null ? (b.getDistance() == null ? normalize(a.getName()).compareTo(normalize(b.getName())) : 1) : -1;
                }
                return Double.compare(a.getDistance(), b.getDistance());
            }
        };
        Collections.sort(onFloor, nearestFirst);
        Collections.sort(elsewhere, nearestFirst);
        return new SearchResults(terms == null ? "" : join(terms), onFloor, elsewhere);
    }

    /**
     * A null or empty term list keeps every POI. Otherwise a POI has to match only one term, at
     * any rank.
     */
    private static boolean matchesAny(DefaultPOI poi, List<String> terms) {
        if (terms == null || terms.isEmpty()) {
            return true;
        }
        for (String term : terms) {
            if (score(poi, term) != NO_MATCH) {
                return true;
            }
        }
        return false;
    }

    private static String join(List<String> terms) {
        StringBuilder builder = new StringBuilder();
        for (String term : terms) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(term);
        }
        return builder.toString();
    }

    /**
     * Gives the same ordering as Integer.compare: -1, 0 or 1.
     */
    private static int compareInts(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
