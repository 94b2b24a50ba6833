/*
 * Drives the search bar overlay of a map view. It binds the search field, the results list and
 * three floating buttons found in the given container, and talks to the rest of the map through
 * the default EventBus: it posts mode, visibility, selection and directions events, and it
 * subscribes to clear, search-text, POI, selection and level-count events. Typed text goes through
 * the main-thread Handler to runSearch, which chains autocomplete, proximity and plain search
 * observables into the shared searchItems list behind the adapter. The constructor registers with
 * the bus, and release must be called to unregister.
 */
package com.dorvomex.sdk.internal.maps.events;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.maps.adapter.SearchResultsAdapter;
import com.dorvomex.sdk.internal.maps.models.ClearSearchRequestEvent;
import com.dorvomex.sdk.internal.maps.models.DirectionsRequestEvent;
import com.dorvomex.sdk.internal.maps.models.IndexMapHolder;
import com.dorvomex.sdk.internal.maps.models.Indexes;
import com.dorvomex.sdk.internal.maps.models.ModeChangeEvent;
import com.dorvomex.sdk.internal.maps.models.PoiClickEvent;
import com.dorvomex.sdk.internal.maps.models.SearchClearedEvent;
import com.dorvomex.sdk.internal.maps.models.SearchFinishedEvent;
import com.dorvomex.sdk.internal.maps.models.SearchVisibilityEvent;
import com.dorvomex.sdk.internal.maps.models.StateHolder;
import com.dorvomex.sdk.internal.maps.observables.SearchListener;
import com.dorvomex.sdk.internal.maps.observables.SearchObservables;
import com.dorvomex.sdk.internal.maps.searchresults.LabelSearchResult;
import com.dorvomex.sdk.internal.maps.searchresults.ModeHolder;
import com.dorvomex.sdk.internal.maps.searchresults.TermSearchResult;
import com.dorvomex.sdk.internal.maps.view.FadeOverlayController;
import com.dorvomex.sdk.internal.maps.view.LevelSheetHost;
import com.dorvomex.sdk.maps.implementation.DefaultVenue;
import com.dorvomex.sdk.maps.model.Building;
import com.dorvomex.sdk.maps.model.Floor;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.SearchResult;
import com.dorvomex.sdk.maps.model.SearchResults;
import com.dorvomex.sdk.maps.model.Venue;
import com.dorvomex.sdk.maps.model.Versions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;

public final class SearchOverlay implements SearchListener, LevelSheetHost {

    /**
     * Tag keys under which the floating buttons are stored in floatingButtons, so callers of
     * getFloatingButtons can look each one up.
     */
    public static final String LOCATION_BUTTON_TAG = "MyLocationButton";
    public static final String NAVIGATION_BUTTON_TAG = "NavigationButton";
    public static final String LEVELS_BUTTON_TAG = "LevelsButton";

    /**
     * Shown, in this order, under the popular-searches label whenever the list is reset to its
     * default content.
     */
    private static final String[] POPULAR_SEARCH_TERMS = { "coffee", "lounge", "restaurant", "atm", "baggage" };

    /**
     * Only stored here; it takes effect the next time closeSearch, hideSearchView,
     * showSearchResults or hideSearchResults sets the location button's visibility.
     */
    private boolean myLocationEnabled = false;

    private ViewGroup container;
    private DefaultVenue venue;

    private TextView searchTextView;
    private TextView levelStatusView;
    private TextView countLevelsView;
    private ImageButton clearTextButton;

    /**
     * True while the results list is in use; the focus listener checks it so that gaining focus
     * opens the list only once.
     */
    private boolean searchActive = false;
    /**
     * Subscription of the running search chain, kept so that a newer query can unsubscribe from it
     * before starting.
     */
    private Subscription searchSubscription;
    /**
     * Turns true on the first pick from the list and is never set back, so after that every reset
     * also adds the recent section.
     */
    private boolean hasRecentSearches;

    private RecyclerView searchResultsRecyclerView;
    private SearchResultsAdapter searchResultsAdapter;

    private Handler mainHandler;
    /**
     * The last search posted to mainHandler, kept so a newer keystroke can remove it before it
     * runs.
     */
    private Runnable pendingSearchRunnable;

    /**
     * The single list shown by the adapter; every method that changes it is expected to call
     * notifyDataSetChanged afterwards.
     */
    private List<SearchResult> searchItems;
    /**
     * Picks made from the list, in the order they were first picked, with no duplicates as judged
     * by contains.
     */
    private List<SearchResult> recentSearchItems;

    private TextWatcher searchTextWatcher;
    /**
     * Filled once in bindViews with the levels, navigation and location buttons under the tag
     * constants.
     */
    private HashMap<String, FloatingActionButton> floatingButtons = new HashMap(3);
    private SearchOverlayListener listener;
    private View overlayBackgroundView;
    /**
     * Kept as a field because onLevelCountChanged re-tints it.
     */
    FloatingActionButton levelsButton;

    public SearchOverlay(ViewGroup container, DefaultVenue venue, SearchOverlayListener listener) {
        this.container = container;
        this.venue = venue;
        this.listener = listener;
        // Created before bindViews because the text watcher posts its runnables to this Handler.
        mainHandler = new Handler(Looper.getMainLooper());
        // Registration happens in the constructor, so every instance stays subscribed until
        // release is called.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        bindViews(container);
    }

    /**
     * Detaches the watcher while setting the text, so that showing a chosen term does not start a
     * new search.
     */
    public void setSearchText(String text) {
        searchTextView.removeTextChangedListener(searchTextWatcher);
        searchTextView.setText(text);
        searchTextView.addTextChangedListener(searchTextWatcher);
        clearTextButton.setVisibility(View.VISIBLE);
    }

    public void clearSearch() {
        listener.onSearchCleared();
        // An empty index map is posted so subscribers drop any indexes from the previous search.
        IndexMapHolder holder = new IndexMapHolder(new HashMap<>());
        org.greenrobot.eventbus.EventBus.getDefault().post(holder);

        // As in setSearchText, the watcher is detached so that emptying the field does not post a
        // runnable that would call clearSearch again.
        searchTextView.removeTextChangedListener(searchTextWatcher);
        searchTextView.setText("");
        searchTextView.addTextChangedListener(searchTextWatcher);
        resetSearchItems();
        clearTextButton.setVisibility(View.GONE);
    }

    /**
     * Must run before any listener or event handler fires, since all of them use the views and
     * lists set here.
     */
    private void bindViews(ViewGroup parentView) {
        overlayBackgroundView = container.findViewById(R.id.overlayBackgroundView);
        overlayBackgroundView.setVisibility(View.GONE);
        levelStatusView = (TextView) parentView.findViewById(R.id.levelStatus);

        List<Building> buildings = venue.getBuildings();
        // Looks for the floor whose id matches the venue center's floor id, ignoring case, in the
        // first building only; with no match the status text is left as the layout set it, and a
        // venue with no buildings throws here.
        for(Floor floor: buildings.get(0).getFloors()) {
            if(venue.getVenueCenter().getFloorId().equalsIgnoreCase(floor.getId()))
                levelStatusView.setText(levelStatusView.getResources().getString(R.string.ll_levels_item_$s_$s, floor.getName(), floor.getDetails()));
        }

        countLevelsView = (TextView) parentView.findViewById(R.id.countLevels);

        clearTextButton = (ImageButton) parentView.findViewById(R.id.clearTextButton);
        clearTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearch();
            }
        });

        searchTextView = (TextView) parentView.findViewById(R.id.searchTextView);
        searchTextView.setHint(searchTextView.getResources().getString(R.string.ll_search_particular_venue, venue.getId().toUpperCase()));
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int count, int after) {
                // The text "About:" (any case) is not searched; afterTextChanged handles it
                // instead.
                if (!text.toString().equalsIgnoreCase("About:")) {
                    // A newer change removes the runnable not yet run, so changes made before the
                    // main thread gets to it collapse into one search on the latest text.
                    if (pendingSearchRunnable != null)
                        mainHandler.removeCallbacks(pendingSearchRunnable);

                    pendingSearchRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Empty text, for example after deleting the last character, resets to
                            // the default list through clearSearch instead of searching.
                            if (text.length() > 0) {
                                clearTextButton.setVisibility(View.VISIBLE);
                                runSearch(text.toString());
                            } else {
                                clearSearch();
                            }
                        }
                    };
                    mainHandler.post(pendingSearchRunnable);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the SDK, local, server and format versions in a long toast once the venue
                // answers, then drops any queued search and closes the search UI.
                if (editable.toString().equalsIgnoreCase("About:")) {
                    venue.getVersions(new Venue.OnGetVersionsListener() {
                        @Override
                        public void onGetVersions(Versions versions) {
                            String message = "";
                            message += "SDK   Version : " + versions.getSdkVersion()+"\n";
                            message += "Local Version : " + versions.getLocalVersion()+"\n";
                            message += "Server Version : " + versions.getServerVersion()+"\n";
                            message += "Format Version : " + versions.getFormatVersion()+"\n";
                            Toast.makeText(container.getContext(), message, Toast.LENGTH_LONG).show();
                        }
                    });

                    mainHandler.removeCallbacks(pendingSearchRunnable);
                    // hideSearchView and then closeSearch leaves the keyboard hidden, the
                    // container and buttons visible again, the results list gone and searchActive
                    // false.
                    hideSearchView();
                    closeSearch();
                }
            }
        };

        searchTextView.addTextChangedListener(searchTextWatcher);
        searchTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus while search is inactive switches the map to Search mode;
                // losing focus does nothing.
                if (b && !searchActive) {
                    ModeHolder pendingMode = new ModeHolder(ModeHolder.Mode.Search);
                    ModeChangeEvent modeChangeEvent = new ModeChangeEvent(pendingMode);
                    org.greenrobot.eventbus.EventBus.getDefault().post(modeChangeEvent);

                    SearchVisibilityEvent visibilityEvent = new SearchVisibilityEvent(0);
                    org.greenrobot.eventbus.EventBus.getDefault().post(visibilityEvent);
                    showSearchResults();
                }
            }
        });
        // Unlike the focus listener, a click always reopens the list, but it posts no mode change.
        searchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchActive = true;
                SearchVisibilityEvent visibilityEvent = new SearchVisibilityEvent(0);
                org.greenrobot.eventbus.EventBus.getDefault().post(visibilityEvent);
                showSearchResults();
            }
        });

        searchResultsRecyclerView = (RecyclerView) parentView.findViewById(R.id.searchResultsRecyclerView);

        // The half vertical margin dimension, read in pixels, sets the spacing used by the section
        // decoration.
        int marginInPx = (int) searchResultsRecyclerView.getContext()
                .getResources().getDimension(R.dimen.ll_margin_half_vertical);
        searchResultsRecyclerView.addItemDecoration(new SearchResultsAdapter.SearchSectionDecoration(marginInPx));
        searchResultsRecyclerView.addItemDecoration(new SearchResultsAdapter.SearchHeaderDecoration(searchResultsRecyclerView.getContext()));

        searchResultsRecyclerView.setLayoutManager(new LinearLayoutManager(parentView.getContext()));

        searchItems = new ArrayList<>();
        recentSearchItems = new ArrayList<>();

        // Fills the list before the adapter is created, so the first draw shows the popular terms.
        addPopularSearches();

        searchResultsAdapter = new SearchResultsAdapter(searchItems);
        searchResultsAdapter.setClickListener(new SearchResultsAdapter.SearchResultClickListener() {
            @Override
            public void onResultClick(int index) {
                // The keyboard is hidden first for both kinds of result.
                InputMethodManager imm = (InputMethodManager)clearTextButton.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(clearTextButton.getWindowToken(), 0);
                // A term pick returns the map to Normal mode, records the term as recent, posts it
                // as a StateHolder and shows it in the field without searching again.
                if (searchItems.get(index) instanceof TermSearchResult) {
                    ModeHolder pendingMode = new ModeHolder(ModeHolder.Mode.Normal);
                    ModeChangeEvent modeChangeEvent = new ModeChangeEvent(pendingMode);
                    org.greenrobot.eventbus.EventBus.getDefault().post(modeChangeEvent);

                    TermSearchResult result = (TermSearchResult) searchItems.get(index);
                    if (!recentSearchItems.contains(result)) {
                        recentSearchItems.add(result);
                        if (!hasRecentSearches)
                            hasRecentSearches = true;
                    }

                    StateHolder stateHolder = new StateHolder(result);
                    org.greenrobot.eventbus.EventBus.getDefault().post(stateHolder);

                    setSearchText(result.getTerm());
                } else {
                    // Any other result is recorded as recent and posted as a PoiClickEvent; this
                    // class also receives that event in onPoiSelected, which hides the results.
                    if (!recentSearchItems.contains(searchItems.get(index))) {
                        recentSearchItems.add(searchItems.get(index));
                        if (!hasRecentSearches)
                            hasRecentSearches = true;
                    }
                    PoiClickEvent clickEvent = new PoiClickEvent(searchItems.get(index));
                    org.greenrobot.eventbus.EventBus.getDefault().post(clickEvent);
                }
            }
        });
        searchResultsRecyclerView.setAdapter(searchResultsAdapter);

        levelsButton = parentView.findViewById(R.id.levelsFloatingButton);
        levelsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trigger level selector
                ModeHolder pendingMode = new ModeHolder(ModeHolder.Mode.LevelSelector);
                ModeChangeEvent modeChangeEvent = new ModeChangeEvent(pendingMode);
                org.greenrobot.eventbus.EventBus.getDefault().post(modeChangeEvent);

                // Visibility -1 is posted here and by nothing else in this class; the search
                // field's handlers post 0.
                SearchVisibilityEvent visibilityEvent = new SearchVisibilityEvent(-1);
                org.greenrobot.eventbus.EventBus.getDefault().post(visibilityEvent);
            }
        });
        floatingButtons.put(LEVELS_BUTTON_TAG, levelsButton);

        FloatingActionButton navigationButton = parentView.findViewById(R.id.navigationFloatingButton);
        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNavigation();
            }
        });
        floatingButtons.put(NAVIGATION_BUTTON_TAG, navigationButton);

        FloatingActionButton myLocationButton = parentView.findViewById(R.id.locationFloatingButton);
        // Starts hidden; closeSearch and hideSearchResults show it only when myLocationEnabled is
        // true.
        myLocationButton.setVisibility(View.INVISIBLE);
        floatingButtons.put(LOCATION_BUTTON_TAG, myLocationButton);
    }

    /**
     * Directions with no destination; the request then carries only the -1 passed to its
     * constructor.
     */
    public void startNavigation() {
        startDirections(null);
    }

    /**
     * Switches to Directions mode and hides the search UI before posting the request, so
     * subscribers see the mode change first.
     */
    public void startDirections(POI destination) {
        ModeHolder pendingMode = new ModeHolder(ModeHolder.Mode.Directions);
        ModeChangeEvent modeChangeEvent = new ModeChangeEvent(pendingMode);
        org.greenrobot.eventbus.EventBus.getDefault().post(modeChangeEvent);

        hideSearchView();

        DirectionsRequestEvent.Request request = new DirectionsRequestEvent.Request(-1);

        if (destination != null) {
            request.poi = destination;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(request);
    }

    /**
     * Returns the live map, so changes made by callers affect this overlay's buttons.
     */
    public HashMap<String, FloatingActionButton> getFloatingButtons() {
        return floatingButtons;
    }

    public void setMyLocationEnabled(boolean isEnabled) {
        myLocationEnabled = isEnabled;
    }

    /**
     * Undoes hideSearchView: shows the container, search bar and buttons, and fades the search
     * field back in. The level status fades out only while the level-count layout is showing, so
     * the two texts do not overlap.
     */
    public void closeSearch() {
        searchActive = false;
        container.setVisibility(View.VISIBLE);

        container.findViewById(R.id.searchContainerLayout).setVisibility(View.VISIBLE);
        overlayBackgroundView.setVisibility(View.GONE);

        ((FloatingActionButton) container.findViewById(R.id.levelsFloatingButton)).show();
        ((FloatingActionButton) container.findViewById(R.id.navigationFloatingButton)).show();
        FloatingActionButton myLocationFAB = container.findViewById(R.id.locationFloatingButton);
        if (myLocationEnabled)
            myLocationFAB.setVisibility(View.VISIBLE);
        else
            myLocationFAB.setVisibility(View.INVISIBLE);

        new FadeOverlayController(searchTextView, 500).fadeIn();
        searchTextView.setVisibility(View.VISIBLE);
        if (container.findViewById(R.id.countLevelsLayout).getVisibility() == View.VISIBLE)
            new FadeOverlayController(levelStatusView, 500).fadeOut();
        searchTextView.clearFocus();
    }

    /**
     * Hides the keyboard, the whole container, the results and the buttons. searchActive is set to
     * true, so focus arriving before closeSearch runs does not post a Search mode event.
     */
    public void hideSearchView() {
        InputMethodManager imm = (InputMethodManager)clearTextButton.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(clearTextButton.getWindowToken(), 0);

        searchActive = true;
        container.setVisibility(View.GONE);

        container.findViewById(R.id.searchContainerLayout).setVisibility(View.INVISIBLE);
        overlayBackgroundView.setVisibility(View.GONE);
        searchResultsRecyclerView.setVisibility(View.GONE);

        ((FloatingActionButton) container.findViewById(R.id.levelsFloatingButton)).hide();
        ((FloatingActionButton) container.findViewById(R.id.navigationFloatingButton)).hide();
        FloatingActionButton myLocationFAB = container.findViewById(R.id.locationFloatingButton);
        if (myLocationEnabled)
            myLocationFAB.setVisibility(View.INVISIBLE);
        new FadeOverlayController(searchTextView, 500).fadeIn();
        new FadeOverlayController(levelStatusView, 500).fadeIn();
        searchTextView.setVisibility(View.GONE);
    }

    /**
     * Always starts from the default content, popular terms and then recent picks, whatever was
     * last searched.
     */
    private void showSearchResults() {
        resetSearchItems();

        searchActive = true;

        overlayBackgroundView.setVisibility(View.VISIBLE);
        searchResultsRecyclerView.setVisibility(View.VISIBLE);
        new FadeOverlayController(levelStatusView, 500).fadeOut();

        ((FloatingActionButton) container.findViewById(R.id.levelsFloatingButton)).hide();
        ((FloatingActionButton) container.findViewById(R.id.navigationFloatingButton)).hide();
        FloatingActionButton myLocationFAB = container.findViewById(R.id.locationFloatingButton);
        if (myLocationEnabled)
            myLocationFAB.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the items without notifying the adapter while the list is hidden. The level status
     * fades back in only when no level count is shown, which is the case onLevelCountChanged marks
     * with GONE.
     */
    private void hideSearchResults() {
        searchItems.clear();

        searchActive = false;

        container.findViewById(R.id.overlayBackgroundView).setVisibility(View.GONE);
        searchResultsRecyclerView.setVisibility(View.GONE);
        if (container.findViewById(R.id.countLevelsLayout).getVisibility() == View.GONE)
            new FadeOverlayController(levelStatusView, 500).fadeIn();

        ((FloatingActionButton) container.findViewById(R.id.levelsFloatingButton)).show();
        ((FloatingActionButton) container.findViewById(R.id.navigationFloatingButton)).show();
        FloatingActionButton myLocationFAB = container.findViewById(R.id.locationFloatingButton);
        if (myLocationEnabled)
            myLocationFAB.setVisibility(View.VISIBLE);
        else
            myLocationFAB.setVisibility(View.INVISIBLE);
        searchTextView.clearFocus();
    }

    /**
     * Rebuilds the default list; for example, with two recent picks it holds 1 label, 5 terms, 1
     * label and 2 picks, which is 9 items.
     */
    private void resetSearchItems() {
        searchItems.clear();
        addPopularSearches();
        addRecentSearches();

        searchResultsAdapter.notifyDataSetChanged();
    }

    private void addPopularSearches() {
        // Both callers reach this with an empty list, so inserting at index 0 puts the label
        // first.
        this.searchItems.add(0, new LabelSearchResult(searchResultsRecyclerView.getResources().getString(R.string.ll_popular_searches)));
        for (String term : POPULAR_SEARCH_TERMS) {
            searchItems.add(new TermSearchResult(term));
        }
    }

    private void addRecentSearches() {
        if (hasRecentSearches) {
            LabelSearchResult labelResult = new LabelSearchResult(searchResultsRecyclerView.getResources().getString(R.string.ll_recent_searches));
            searchItems.add(labelResult);
            searchItems.addAll(recentSearchItems);
        }
    }

    /**
     * searchItems is cleared at once and the adapter told; the results are shown in onCompleted. A
     * newer search drops the answers still due to the one before it.
     */
    public void runSearch(String query) {
        // Unsubscribing the previous chain stops its later results from being added to the list
        // rebuilt here.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchItems.clear();
        searchResultsAdapter.notifyDataSetChanged();
        searchActive = true;

        final Observable<List<String>> autoCompleteTermsObservable = SearchObservables.autocomplete(venue.search(), query);
        final Observable<SearchResults> proximityResultsObservable = SearchObservables.search(venue.search(), query);
        // The chain runs in three steps. The autocomplete terms are added, then proximity results
        // for those terms near the venue center are added under a nearby label, then the plain
        // query results are added under an other-locations label. For example, one term, two
        // nearby results and one other result give 1 + 1 + 2 + 1 + 1 = 6 items.
        searchSubscription = autoCompleteTermsObservable
        .flatMap(new Func1<List<String>, Observable<SearchResults>>() {
            @Override
            public Observable<SearchResults> call(List<String> terms) {
                for (String term : terms) {
                    TermSearchResult termResult = new TermSearchResult(term);
                    searchItems.add(termResult);
                }

                // flatMap subscribes to the returned observable once for each list of terms
                // emitted.
                return SearchObservables.proximitySearchWithTerms(venue.search(), terms, venue.getId(),
                        venue.getVenueCenter().getLatLng().getLat(), venue.getVenueCenter().getLatLng().getLng());
            }
        }).flatMap(new Func1<SearchResults, Observable<SearchResults>>() {
            @Override
            public Observable<SearchResults> call(SearchResults proximitySearchResults) {
                // The label is added only when at least one of the two lists is non-empty; the
                // other results are then added before the main results.
                if (proximitySearchResults.getOtherResults().size() > 0 || proximitySearchResults.getResults().size() > 0) {
                    LabelSearchResult nearbyLabel = new LabelSearchResult(searchResultsRecyclerView.getResources().getString(R.string.ll_location_nearby));
                    searchItems.add(nearbyLabel);
                }

                searchItems.addAll(proximitySearchResults.getOtherResults());
                searchItems.addAll(proximitySearchResults.getResults());

                // The plain search built at the start is returned here, so it is subscribed after
                // each proximity emission and not in parallel with autocomplete.
                return proximityResultsObservable;
            }
        })
        .subscribe(new Subscriber<SearchResults>() {
            @Override
            public void onCompleted() {
                // Items added during the chain appear only now, when the whole chain has finished.
                searchResultsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(SearchResults searchResults) {
                addResults(searchResults);
            }

            private void addResults(SearchResults searchResults) {
                // Same rule as the nearby section: a label only when there is something to put
                // under it, and the other results first.
                if (searchResults.getOtherResults().size() > 0 || searchResults.getResults().size() > 0) {
                    LabelSearchResult otherLocationsLabel = new LabelSearchResult(searchResultsRecyclerView.getResources().getString(R.string.ll_other_locations));
                    searchItems.add(otherLocationsLabel);
                }

                searchItems.addAll(searchResults.getOtherResults());
                searchItems.addAll(searchResults.getResults());
            }
        });
    }

    @Override
    public boolean handleBackPressed() {
        // Back is consumed only while the container and the dimming background are both visible,
        // that is, while the results list is open. Otherwise false lets the host handle it.
        int show = container.getVisibility();

        if (show == View.VISIBLE) {
            if (overlayBackgroundView.getVisibility() == View.VISIBLE) {
                ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.Normal);
                ModeChangeEvent modeChangeEvent = new ModeChangeEvent(modeHolder);
                org.greenrobot.eventbus.EventBus.getDefault().post(modeChangeEvent);

                hideSearchResults();
                return true;
            }
        }

        return false;
    }

    @Override
    public void release() {
        // The check makes a repeated release do nothing.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onClearRequested(ClearSearchRequestEvent event) {
        clearSearch();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSearchTextEvent(SearchFinishedEvent event) {
        setSearchText(event.getText());
    }

    @org.greenrobot.eventbus.Subscribe
    public void onPoiSelected(PoiClickEvent event) {
        hideSearchResults();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSearchOpened(Indexes.Selection event) {
        container.setVisibility(View.VISIBLE);
        searchActive = true;
        searchTextView.clearFocus();
        closeSearch();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSearchDismissed(SearchClearedEvent event) {
        hideSearchResults();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onLevelCountChanged(Indexes.Counter event) {
        // A positive count re-tints the levels button, shows the count text and hides the level
        // status while keeping its space. Zero or less restores the other tint, removes the count
        // layout and shows the status again.
        if (event.getCount() > 0) {
            levelsButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c84700")));
            container.findViewById(R.id.countLevelsLayout).setVisibility(View.VISIBLE);
            countLevelsView.setText(countLevelsView.getResources().getString(R.string.ll_levels_count_$d, event.getCount()));
            levelStatusView.setVisibility(View.INVISIBLE);
        } else {
            levelsButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#333333")));
            container.findViewById(R.id.countLevelsLayout).setVisibility(View.GONE);
            levelStatusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLevelStatus(String status) {
        levelStatusView.setText(status);
    }

    @Override
    public void setCountLevelsText(String text) {
        countLevelsView.setText(text);
    }
}
