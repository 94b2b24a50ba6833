/*
 * Adapts three callback-based Search operations, autocomplete, proximity search with terms and
 * plain search, into lazy RxJava Observables. Each factory builds a fresh listener per
 * subscription and then starts the request on the given Search. When the callback fires it emits
 * one value and completes, unless the subscriber has unsubscribed meanwhile. The query term that
 * each callback receives is ignored.
 */
package com.dorvomex.sdk.internal.maps.observables;

import com.dorvomex.sdk.maps.model.Search;
import com.dorvomex.sdk.maps.model.SearchResults;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class SearchObservables {
    public static Observable<List<String>> autocomplete(final Search search, final String text) {
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(final Subscriber<? super List<String>> subscriber) {
                Search.OnAutocompleteResultsListener onAutocompleteResultsListener = new Search.OnAutocompleteResultsListener() {
                    @Override
                    public void onAutocompleteResults(String queryTerm, String[] termOptions) {
                        // If the subscriber left before the results arrived, nothing is sent at
                        // all, not even completion, so a late callback cannot reach a disposed
                        // consumer.
                        if (!subscriber.isUnsubscribed()) {
                            // Arrays.asList gives a fixed-size list backed by termOptions, so
                            // adding or removing on the emitted list throws
                            // UnsupportedOperationException.
                            List<String> termOptionsAsList = Arrays.asList(termOptions);
                            subscriber.onNext(termOptionsAsList);
                            subscriber.onCompleted();
                        }
                    }
                };

                // The listener must exist before the request starts, since the Search reports back
                // only through it, and two subscribers trigger two autocomplete calls.
                search.autocomplete(text, onAutocompleteResultsListener);
            }
        });
    }

    /**
     * Terms, term and the boxed latitude and longitude are passed to the Search call unchanged, so
     * any null values reach it as they are.
     */
    public static Observable<SearchResults> proximitySearchWithTerms(final Search search, final List<String> terms, final String term, final Double latitude, final Double longitude) {
        return Observable.create(new Observable.OnSubscribe<SearchResults>() {
            @Override
            public void call(final Subscriber<? super SearchResults> subscriber) {
                Search.OnProximitySearchWithTermsResultsListener onSearchWithTermsResultsListener = new Search.OnProximitySearchWithTermsResultsListener() {
                    @Override
                    public void onProximitySearchWithTermsResults(SearchResults searchResults, String queryTerm) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(searchResults);
                            subscriber.onCompleted();
                        }
                    }
                };

                search.proximitySearchWithTerms(terms, term, latitude, longitude, onSearchWithTermsResultsListener);
            }
        });
    }

    /**
     * Follows the same pattern as the other factories, with a single query string and no location.
     */
    public static Observable<SearchResults> search(final Search search, final String query) {
        return Observable.create(new Observable.OnSubscribe<SearchResults>() {
            @Override
            public void call(final Subscriber<? super SearchResults> subscriber) {
                Search.OnSearchResultsListener onSearchResultsListener = new Search.OnSearchResultsListener() {
                    @Override
                    public void onSearchResults(SearchResults searchResults, String queryTerm) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(searchResults);
                            subscriber.onCompleted();
                        }
                    }
                };

                search.search(query, onSearchResultsListener);
            }
        });
    }
}
