/*
 * Drives the in-map directions UI inside one root view: a search panel with start and end fields,
 * a step-by-step route panel, a route summary list and a level-picker bottom sheet. Typing in
 * either field is debounced into autocomplete and full searches, whose results fill a list shared
 * with a RecyclerView adapter. Once results are picked for both fields, the directions button
 * requests segments from NavigationObservable, and those segments drive the route and summary
 * panels. Panel changes are announced to the rest of the map as ModeChangeEvent posts on the
 * default EventBus, and the instance itself subscribes to level, directions-request and reset
 * events. Back presses and the cancel button unwind the panels in a fixed order, and a position
 * listener restarts routing when a route that began at the current location drifts too far.
 */
package com.dorvomex.sdk.internal.maps.events;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.internal.maps.adapter.LevelListAdapter;
import com.dorvomex.sdk.internal.maps.adapter.RouteListAdapter;
import com.dorvomex.sdk.internal.maps.adapter.SearchResultsAdapter;
import com.dorvomex.sdk.internal.maps.search.PlaceSearchResult;
import com.dorvomex.sdk.internal.maps.models.ClearSearchRequestEvent;
import com.dorvomex.sdk.internal.maps.models.DirectionsRequestEvent;
import com.dorvomex.sdk.internal.maps.models.Indexes;
import com.dorvomex.sdk.internal.maps.models.LevelChangedEvent;
import com.dorvomex.sdk.internal.maps.models.ModeChangeEvent;
import com.dorvomex.sdk.internal.maps.data.models.NavigationResetEvent;
import com.dorvomex.sdk.internal.maps.models.SearchVisibilityEvent;
import com.dorvomex.sdk.internal.maps.searchresults.LabelSearchResult;
import com.dorvomex.sdk.internal.maps.searchresults.ModeHolder;
import com.dorvomex.sdk.internal.maps.searchresults.TermSearchResult;
import com.dorvomex.sdk.internal.maps.observables.NavigationObservable;
import com.dorvomex.sdk.internal.maps.observables.SearchObservables;
import com.dorvomex.sdk.internal.maps.view.DefaultMapViewController;
import com.dorvomex.sdk.internal.maps.view.FadeOverlayController;
import com.dorvomex.sdk.internal.maps.view.LevelSheetHost;
import com.dorvomex.sdk.internal.maps.view.MapController;
import com.dorvomex.sdk.maps.implementation.DefaultVenue;
import com.dorvomex.sdk.maps.model.Floor;
import com.dorvomex.sdk.maps.model.NavigationSegment;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.POIDatabase;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.SearchResult;
import com.dorvomex.sdk.maps.model.SearchResults;
import com.dorvomex.sdk.maps.model.UserPositionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public final class NavigationOverlay implements LevelSheetHost {

    /**
     * Main-looper handler used only by the text watcher to debounce searches; other delayed work
     * creates its own handler or posts on a view.
     */
    private Handler handler;
    private ViewGroup routeOverlay;
    private ViewGroup searchOverlay;
    private ViewGroup unusedOverlay;
    private ViewGroup summaryOverlay;
    private ViewGroup rootView;
    private ImageView typeImageView;
    private TextView stepDescriptionView;
    private TextView typeView;
    private ViewGroup levelsOverlay;
    private BottomSheetBehavior bottomSheetBehavior;
    private TextView levelStatusView;
    private RecyclerView searchResultsView;
    private RecyclerView levelRecyclerView;
    private RecyclerView summaryRecyclerView;
    private TextView totalEstimateTimeView;
    private TextView summaryEstimateTimeView;
    /**
     * Backs summaryAdapter as the same list instance, so it is refilled in place with clear and
     * addAll rather than reassigned. It holds the segments of the route loaded last.
     */
    private List<NavigationSegment> segmentList = new ArrayList<>();
    /**
     * Index into segmentList of the step shown in the route panel. It is -1 until a route has
     * loaded, and the previous and next buttons do nothing while it is -1.
     */
    private int currentSegmentIndex = -1;
    private RouteListAdapter summaryAdapter;
    /**
     * The start or end field that a picked search result is written to. It is set when a field is
     * clicked or gains focus.
     */
    private TextView currentEditText;
    private boolean searchInProgress = false;
    private Subscription searchSubscription;
    private SearchResultsAdapter searchAdapter;
    /**
     * Shared with searchAdapter as its backing list, so every change mutates it in place and then
     * calls notifyDataSetChanged. It mixes term, label and place results.
     */
    private List<SearchResult> searchItems = new ArrayList<>();
    /**
     * Raw array from the last route load. updateSegmentInfo sums its estimated times, so it must
     * be set before that method runs.
     */
    private NavigationSegment[] navigationSegments;
    private View levelSheetLayout;
    /**
     * When false, text changes made by code (writing a picked name, clearing, swapping) still
     * cancel a pending search, but they neither toggle the clear button nor schedule a new search.
     */
    private boolean textWatcherEnabled = true;
    private TextView startPointView;
    private TextView endPointView;
    /**
     * Chosen endpoints. Navigation starts only when both are non-null, and the directions button
     * is recolored once both are set.
     */
    private SearchResult startResult;
    private SearchResult endResult;
    /**
     * The clear button of the field last clicked or focused. The text watcher shows it for
     * non-empty text and hides it for empty text.
     */
    private View clearButton;
    private ImageButton clearStartButton;
    private ImageButton clearEndButton;
    private Button showDirectionsButton;
    private LevelListAdapter levelAdapter;
    private List<Floor> floors = new ArrayList<>();
    /**
     * Filled by setupLevelSelector, keyed by each floor's ordinal.
     */
    private SparseArray<Floor> floorsByOrdinal = new SparseArray<>();
    private Map<Integer,Integer> floorIndexByOrdinal = new HashMap<>();
    /**
     * Places listed under the relevant label in the default list: those loaded by
     * loadRelevantPois, plus a current-location item inserted at index 0 the first time a position
     * is known.
     */
    private List<PlaceSearchResult> relevantPois = new ArrayList<>();
    private DefaultVenue venue;
    private Collection<String> poiIds;
    /**
     * This flag and hasRelevant decide whether their labeled sections are appended each time the
     * default list is rebuilt.
     */
    private boolean hasRecentlyViewed = false;
    private boolean hasRelevant = false;
    private List<SearchResult> recentlyViewed = new ArrayList<>();
    /**
     * Threshold for the reroute listener in startNavigation. It is compared with the distance
     * between the current position and the position recorded when the route started.
     */
    private static final int REROUTE_DISTANCE_METERS = 25;
    /**
     * Used as both the name and the id of the current-location item. A start whose name matches
     * it, ignoring case, marks a route as beginning at the user's position; only such routes
     * reroute, and only they release the controller on completion.
     */
    private static final String CURRENT_LOCATION_LABEL = "Current Location";
    private Position currentPosition = null;
    /**
     * The point that route drift is measured from. It is set on each startNavigation call and
     * again after each reroute.
     */
    private Position routeStartPosition = null;
    private PlaceSearchResult currentLocationItem = null;
    MapController mapController = null;
    HashMap<String, String> poiNames = new HashMap<String, String>(3);

    /**
     * Reroute listener of the current route. startNavigation removes the old one before
     * registering a new one, and clearNavigation removes it, so at most one is registered from
     * here.
     */
    private UserPositionManager.OnPositionChangedListener userPositionListener = null;

    /**
     * venue and mapController are assigned before bindViews because binding reads both, through
     * the level selector and the location listeners.
     */
    public NavigationOverlay(ViewGroup rootView, MapController mapController, DefaultVenue venue) {
        this.rootView = rootView;
        this.venue = venue;
        this.mapController = mapController;
        handler = new Handler(Looper.getMainLooper());
        // Subscribes the @Subscribe methods below to the default bus; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindViews(rootView);
    }

    public void onReady() {
    }

    @Override
    public boolean onBackPressed() {
        Log.d("BACK PRESSED", "NVC - onBackPressed");
        if (bottomSheetBehavior != null && (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ||
                bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING)) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        } else if (summaryOverlay.getVisibility() == View.VISIBLE) {
            final ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.Navigation);
            final ModeChangeEvent event = new ModeChangeEvent(modeHolder);
            EventBus.getDefault().post(event);
            routeOverlay.setVisibility(View.VISIBLE);
            summaryOverlay.setVisibility(View.INVISIBLE);
            searchOverlay.setVisibility(View.INVISIBLE);
            return true;
        } else if (routeOverlay.getVisibility() == View.VISIBLE) {
            final ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.Directions);
            final ModeChangeEvent event = new ModeChangeEvent(modeHolder);
            EventBus.getDefault().post(event);
            venue.removeNavigationLine();
            routeOverlay.setVisibility(View.INVISIBLE);
            summaryOverlay.setVisibility(View.INVISIBLE);
            searchOverlay.setVisibility(View.VISIBLE);
            return true;
        } else if (searchOverlay.getVisibility() == View.VISIBLE) {
            showNormalMode();
            mapController.zoomOut();
            routeOverlay.setVisibility(View.INVISIBLE);
            summaryOverlay.setVisibility(View.INVISIBLE);
            searchOverlay.setVisibility(View.INVISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Runs once from the constructor. It looks up every view under rootView, wires all listeners
     * and builds the level selector. Each overlay starts GONE, so nothing shows until an event or
     * a method makes it visible.
     */
    private void bindViews(ViewGroup rootView) {
        searchOverlay = (ViewGroup) rootView.findViewById(R.id.ll_map_view_navigation_overlay_search);
        searchOverlay.setVisibility(View.GONE);
        routeOverlay = (ViewGroup) rootView.findViewById(R.id.ll_map_view_navigation_overlay_route);
        routeOverlay.setVisibility(View.GONE);
        summaryOverlay = (ViewGroup) rootView.findViewById(R.id.ll_map_view_navigation_overlay_summary);
        summaryOverlay.setVisibility(View.GONE);
        levelsOverlay = (ViewGroup) rootView.findViewById(R.id.ll_map_view_navigation_levels_overlay);
        levelsOverlay.setVisibility(View.GONE);
        levelStatusView = (TextView) rootView.findViewById(R.id.levelStatus);
        showDirectionsButton = (Button) rootView.findViewById(R.id.showDirectionsButton);
        // The touch listener feeds every touch to a GestureDetector, which turns taps into
        // NavigateOnTapListener calls. Returning true consumes the touch, so the button's own
        // click handling never runs.
        final GestureDetector gestureDetector = new GestureDetector(showDirectionsButton.getContext(), new NavigateOnTapListener());
        showDirectionsButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        // Both fields share one watcher, one click listener and one focus listener, which tell the
        // fields apart by comparing the view with startPointView.
        startPointView = (TextView) rootView.findViewById(R.id.startPointEditText);
        startPointView.addTextChangedListener(searchTextWatcher);
        startPointView.setOnClickListener(editTextClickListener);
        startPointView.setOnFocusChangeListener(focusChangeListener);
        endPointView = (TextView) rootView.findViewById(R.id.endPointEditText);
        endPointView.addTextChangedListener(searchTextWatcher);
        endPointView.setOnClickListener(editTextClickListener);
        endPointView.setOnFocusChangeListener(focusChangeListener);
        clearStartButton = (ImageButton) rootView.findViewById(R.id.clearStartButton);
        clearStartButton.setOnClickListener(clearClickListener);
        clearEndButton = (ImageButton) rootView.findViewById(R.id.clearEndButton);
        clearEndButton.setOnClickListener(clearClickListener);

        searchAdapter = new SearchResultsAdapter(searchItems);
        searchAdapter.setClickListener(new SearchResultsAdapter.SearchResultClickListener() {
            @Override
            public void onResultClick(final int position) {
                // A term result starts a full search for that term instead of choosing an
                // endpoint.
                if (searchItems.get(position) instanceof TermSearchResult) {
                    searchSearchResults(searchItems.get(position).getName());
                } else {
                    // The result goes to whichever field is current. Removing its key listener
                    // stops further typing until the clear button or a focus change restores one.
                    if(currentEditText == startPointView){
                        startResult = (SearchResult) searchItems.get(position);
                        clearStartButton.setVisibility(View.VISIBLE);
                        startPointView.setKeyListener(null);
                    }else {
                        endResult = (SearchResult) searchItems.get(position);
                        clearEndButton.setVisibility(View.VISIBLE);
                        endPointView.setKeyListener(null);
                    }
                    // The directions button is recolored only when both endpoints are set;
                    // clearing either endpoint resets only the text color.
                    if(startResult != null && endResult != null){
                        showDirectionsButton.setTextColor(Color.parseColor("#ffffff"));
                        showDirectionsButton.setBackgroundColor(Color.parseColor("#2d91b2"));
                    }
                    // The watcher is held off while the field text is set to the result name, so
                    // choosing a result does not trigger another search.
                    textWatcherEnabled = false;
                    currentEditText.setText(searchItems.get(position).getName());
                    // After 200 ms the default list (relevant section, then recently viewed) is
                    // restored and the watcher is turned back on. Typing inside that window does
                    // not search.
                    currentEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchItems.clear();
                            if (hasRelevant) {
                                LabelSearchResult label = new LabelSearchResult(summaryRecyclerView.getResources().getString(R.string.ll_relevants_poiids));
                                searchItems.add(label);
                                searchItems.addAll(relevantPois);
                            }
                            if (hasRecentlyViewed) {
                                LabelSearchResult label = new LabelSearchResult(summaryRecyclerView.getResources().getString(R.string.ll_recently_viewved));
                                searchItems.add(label);
                                searchItems.addAll(recentlyViewed);
                            }
                            searchAdapter.notifyDataSetChanged();
                            textWatcherEnabled = true;
                        }
                    }, 200);
                }
            }
        });

        // Swapping works with no endpoint, one endpoint or both; an empty side just clears the
        // other field.
        rootView.findViewById(R.id.changeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapEndpoints();
            }
        });

        searchResultsView = (RecyclerView) rootView.findViewById(R.id.searchResultsRecyclerView);
        // The half-margin dimension, truncated to whole pixels, sets the section spacing of the
        // results decoration.
        int marginHalfPixels = (int) searchResultsView.getContext().getResources().getDimension(R.dimen.ll_margin_half_vertical);
        searchResultsView.addItemDecoration(new SearchResultsAdapter.SearchSectionDecoration(marginHalfPixels));
        searchResultsView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        searchResultsView.setAdapter(searchAdapter);

        summaryRecyclerView = (RecyclerView) rootView.findViewById(R.id.summaryRecyclerView);
        summaryRecyclerView.addItemDecoration(new RouteListAdapter.RouteDividerDecoration(summaryRecyclerView.getContext()));
        summaryRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        // summaryAdapter reads segmentList directly, which is why onSegmentsLoaded refills that
        // list rather than replacing it.
        summaryAdapter = new RouteListAdapter(segmentList);
        summaryRecyclerView.setAdapter(summaryAdapter);

        typeImageView = (ImageView) rootView.findViewById(R.id.typeImageView);
        stepDescriptionView = (TextView) rootView.findViewById(R.id.stepDescriptionTextView);
        stepDescriptionView.setText("");
        typeView = (TextView) rootView.findViewById(R.id.typeTextView);
        typeView.setText("");
        totalEstimateTimeView = (TextView) rootView.findViewById(R.id.totalEstimateTimeTextView);
        totalEstimateTimeView.setText("");
        // Looked up under summaryOverlay, so it can resolve to a different view than the rootView
        // lookup just above, which uses the same id.
        summaryEstimateTimeView = (TextView) summaryOverlay.findViewById(R.id.totalEstimateTimeTextView);
        summaryEstimateTimeView.setText("");

        // Must run after levelStatusView is bound, because setupLevelSelector writes the starting
        // floor name into it.
        setupLevelSelector();

        rootView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearNavigation();
            }
        });

        rootView.findViewById(R.id.previous_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of -1 means no route is loaded. The index stops at 0, but the panel is
                // still refreshed and the venue is still asked for the previous segment.
                if (currentSegmentIndex != -1) {
                    if (currentSegmentIndex > 0) {
                        currentSegmentIndex--;
                    }
                    updateSegmentInfo(null);
                    venue.showPreviousNavigationSegment();
                }
            }
        });
        rootView.findViewById(R.id.next_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index stops at the last segment, but the panel is still refreshed and the
                // venue is still asked for the next segment.
                if (currentSegmentIndex != -1) {
                    if (currentSegmentIndex < segmentList.size() - 1) {
                        currentSegmentIndex++;
                    }
                    updateSegmentInfo(null);
                    venue.showNextNavigationSegment();
                }
            }
        });

        ((DefaultMapViewController)this.mapController).attachLocationButton(rootView.findViewById(R.id.location_btn));
        // The location button stays hidden until the position listener below reports a position.
        rootView.findViewById(R.id.location_btn).setVisibility(View.INVISIBLE);
        // Keeps currentPosition, the location button and the current-location search item in step
        // with the user's position. The reroute listener in startNavigation reads currentPosition
        // from here.
        venue.registerOnPositionChangedListener(new UserPositionManager.OnPositionChangedListener() {
            View menuNavigationView = rootView.findViewById(R.id.layout_menu_navigation);
            @Override
            public void onPositionChanged(Position position) {
                // With no position, the location button is removed, the menu row weight drops to
                // 0.8, and the current-location item leaves the relevant list.
                if(position == null){
                    rootView.findViewById(R.id.location_btn).setVisibility(View.GONE);
                    if(menuNavigationView!=null) {
                        menuNavigationView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f));
                    }
                    if(currentLocationItem != null) {
                        relevantPois.remove(currentLocationItem);
                    }
                } else{
                    // Stores a copy of the position renamed with the label, so routes that start
                    // from it can be recognized by name.
                    currentPosition = new Position.Builder(position).name(CURRENT_LOCATION_LABEL).createPosition();
                    rootView.findViewById(R.id.location_btn).setVisibility(View.VISIBLE);
                    if(menuNavigationView!=null) {
                        menuNavigationView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                    }
                    // The item is created and put first in the relevant list only while the field
                    // is null. After that, later positions only update its stored position.
                    if(currentLocationItem == null) {
                        currentLocationItem = new PlaceSearchResult();
                        currentLocationItem.setName(CURRENT_LOCATION_LABEL);
                        currentLocationItem.setDescription("");
                        currentLocationItem.setId(CURRENT_LOCATION_LABEL);
                        relevantPois.add(0, currentLocationItem);
                        hasRelevant = true;
                    }
                    currentLocationItem.setPosition(currentPosition);
                }
            }
        });

        // The summary opens over the route panel, which stays visible; onBackPressed relies on
        // this layering.
        rootView.findViewById(R.id.summary_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.NavigationSummary);
                ModeChangeEvent event = new ModeChangeEvent(modeHolder);
                EventBus.getDefault().post(event);
                summaryOverlay.setVisibility(View.VISIBLE);
            }
        });

        // Only posts the LevelSelector mode and a SearchVisibilityEvent. Nothing in this class
        // makes levelsOverlay visible.
        rootView.findViewById(R.id.levels_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.LevelSelector);
                ModeChangeEvent event = new ModeChangeEvent(modeHolder);
                EventBus.getDefault().post(event);
                SearchVisibilityEvent modeEvent = new SearchVisibilityEvent(0x01);
                EventBus.getDefault().post(modeEvent);
            }
        });

        // Tapping a summary row moves both the route panel and the venue's drawn segment to that
        // step, then closes the summary.
        summaryAdapter.setSelectionListener(new RouteListAdapter.RouteSelectionListener() {
            @Override
            public void onRouteSelected(int index) {
                final ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.Navigation);
                ModeChangeEvent event = new ModeChangeEvent(modeHolder);
                EventBus.getDefault().post(event);
                currentSegmentIndex = index;
                updateSegmentInfo(null);
                venue.showNavigationSegmentAt(index);
                summaryOverlay.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Refreshes the route panel for currentSegmentIndex, the total-time line in both the route and
     * summary panels, and the summary row highlight. It requires a loaded route:
     * currentSegmentIndex must be a valid index into segmentList and navigationSegments must be
     * non-null. The destination name comes from position when it has a name, else from endResult,
     * else the literal "destination".
     */
    public void updateSegmentInfo(Position position) {
        NavigationSegment segment = segmentList.get(currentSegmentIndex);

        // Null or unknown type strings resolve to DEFAULT, whose icon resource is 0.
        SegmentType type = SegmentType.fromKey(segment.getType());

        typeImageView.setImageResource(type.getIconRes());

        stepDescriptionView.setText(segment.getSecondaryText());
        typeView.setText(segment.getPrimaryText());

        // The total covers every segment of the route, not just those from the current step
        // onward.
        Double sum = 0.0;
        for (int i = 0; i < navigationSegments.length; i++) {
            sum = (sum + navigationSegments[i].getEstimatedTime());
        }

        // Formatting by example: a sum of 0.4 gives "< 1 ", 3.5 gives "~ 3" (truncated, not
        // rounded), and 4.0 gives "4". The minutes string is appended directly after.
        String est_time = "";
        Double d = sum;
        if (d < 1) {  // if sum is less than a minute....
            est_time = "< 1 ";
        } else if (d % 1 != 0) { // if sum has a fractional part
            int x = d.intValue();
            est_time = "~ " + (int) x;
        } else {
            int y = d.intValue();
            est_time = "" + (int) y;
        }
        String destination = "destination";
        if (position != null && position.getName() != null) {
            destination = position.getName();
        } else if (endResult != null) {
            destination = endResult.getName();
        }
        totalEstimateTimeView.setText(totalEstimateTimeView.getResources().getString(R.string.ll_route_to) + " " + destination + " / " + est_time + totalEstimateTimeView.getResources().getString(R.string.ll_minutes));

        summaryEstimateTimeView.setText(totalEstimateTimeView.getResources().getString(R.string.ll_route_to) + " " + destination + " / " + est_time + totalEstimateTimeView.getResources().getString(R.string.ll_minutes));

        // The old row and the new row are both redrawn so the highlight moves. When they are the
        // same row, it is notified twice.
        int prevPosition = summaryAdapter.getSelectedPosition();
        summaryAdapter.setSelectedPosition(currentSegmentIndex);
        summaryAdapter.notifyItemChanged(prevPosition);
        summaryAdapter.notifyItemChanged(currentSegmentIndex);
    }

    /**
     * Builds the level bottom sheet from the first building's floors. It preselects the floor
     * whose id matches the venue center's floor id, ignoring case, or index 0 when none matches.
     * Collapsing the sheet hides the overlay, and picking a level recenters the map on that floor.
     */
    private void setupLevelSelector() {

        levelsOverlay.setVisibility(View.GONE);
        final GestureDetector gestureDetector = new GestureDetector(levelsOverlay.getContext(), new BackOnTapListener());
        // A confirmed single tap on the overlay runs onBackPressed, which collapses the sheet when
        // it is expanded or settling. All touches are consumed.
        levelsOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        levelRecyclerView = (RecyclerView) levelsOverlay.findViewById(R.id.levelRecyclerView);
        levelRecyclerView.getContext().getResources().getDimension(R.dimen.ll_margin_half_vertical);

        levelRecyclerView.setLayoutManager(new LinearLayoutManager(levelsOverlay.getContext()));
        floors.clear();
        floorsByOrdinal.clear();

        // Reads only the first building, and indexes into its floor list later, so that list must
        // not be empty.
        List<Floor> allFloors = venue.getBuildings().get(0).getFloors();
        int numOfLevels = allFloors.size();
        int index = 0;
        for (int i = 0; i < allFloors.size(); i++) {
            floors.add(allFloors.get(i));
            floorsByOrdinal.put(allFloors.get(i).getOrdinal(), allFloors.get(i));
            if (this.venue.getVenueCenter().getFloorId().equalsIgnoreCase(allFloors.get(i).getId())) {
                index = i;
            }
        }

        levelSheetLayout = levelsOverlay.findViewById(R.id.levelSheetLayout);

        // The sheet is one item height per floor plus one more, capped at the parent's height at
        // this moment. For example, 4 floors with a 48 px item give 240, and a 200 px parent caps
        // that to 200.
        int visible = (numOfLevels + 1) * (int) levelRecyclerView.getContext().getResources().getDimension(R.dimen.ll_list_item);

        int parentHeight = ((View) levelsOverlay.getParent()).getHeight();

        int levelSheetMaxHeight = visible <= parentHeight ? visible : parentHeight;

        ViewGroup.LayoutParams layoutParams = levelSheetLayout.getLayoutParams();
        layoutParams.height = levelSheetMaxHeight;

        // BottomSheetBehavior.from throws if levelSheetLayout's layout params do not carry a
        // BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(levelSheetLayout);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Once the sheet reports collapsed, the whole overlay is hidden 200 ms later.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            levelsOverlay.setVisibility(View.GONE);
                        }
                    }, 200);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        TextView selectALevelLabel = (TextView) levelsOverlay.findViewById(R.id.label_levels);
        // The header is the venue id in upper case followed by the levels string.
        selectALevelLabel.setText(venue.getId().toUpperCase() + " " + levelRecyclerView.getResources().getString(R.string.ll_levels));
        levelStatusView.setText(allFloors.get(index).getName() + " - " + allFloors.get(index).getDetails());
        levelAdapter = new LevelListAdapter(floors, floorIndexByOrdinal);
        levelAdapter.setSelectedPosition(index);
        levelAdapter.setSelectionListener(new LevelListAdapter.LevelSelectionListener() {
            @Override
            public void onLevelSelected(LevelListAdapter.LevelViewHolder holder, int index) {
                // The new center keeps the venue center's coordinates and swaps in the chosen
                // floor id, with a fixed radius of 400.
                Position floorPosition = new Position.Builder(venue.getVenueCenter()).floorId(floors.get(index).getId()).createPosition();
                mapController.getMap().setCenterPosition(floorPosition);
                mapController.getMap().setRadius(400.0);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                levelStatusView.setText(floors.get(index).getName() + " - " + floors.get(index).getDetails());
            }
        });

        levelRecyclerView.setLayoutManager(new LinearLayoutManager(levelRecyclerView.getContext()));
        levelRecyclerView.setAdapter(levelAdapter);

    }

    @Subscribe
    public void onLevelStatusEvent(LevelChangedEvent levelInfo) {
        // Replaces the name-and-details text set by the level picker with the plain level name
        // carried by the event.
        levelStatusView.setText(levelInfo.getLevelName());
    }


    /**
     * Debounces typing: each change cancels the pending search and schedules a new one 900 ms
     * later. For example, typing "caf" quickly and then pausing runs one search for "caf".
     */
    TextWatcher searchTextWatcher = new TextWatcher() {

        Runnable pendingSearch;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            // Cancelling happens before the enabled check, so a text change made by code also
            // drops any search still pending from earlier typing.
            if (pendingSearch != null) {
                handler.removeCallbacks(pendingSearch);
            }
            // The runnable captures the CharSequence and converts it to a string only when it
            // runs.
            pendingSearch = new Runnable() {
                @Override
                public void run() {
                    searchPois(s.toString());
                }
            };
            if (textWatcherEnabled == false) {
                return;
            }
            if (s != null && s.length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.INVISIBLE);
            }
            handler.postDelayed(pendingSearch, 900);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Records which field receives picked results and which clear button the watcher controls.
     */
    View.OnClickListener editTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            currentEditText = (EditText) view;
            if (view == startPointView) {
                clearButton = clearStartButton;
            } else {
                clearButton = clearEndButton;
            }
        }
    };

    /**
     * Makes a field typeable again if a picked result had locked it, then empties the field
     * without triggering a search. It also grays the directions button text, refocuses the field
     * and forgets that endpoint. Refocusing can fire focusChangeListener, which rebuilds the
     * default list.
     */
    View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == clearStartButton) {
                if (startPointView.getKeyListener() == null) {
                    startPointView.setKeyListener(android.text.method.TextKeyListener.getInstance());
                }
                textWatcherEnabled = false;
                startPointView.setText("");
                showDirectionsButton.setTextColor(Color.parseColor("#A5A5A5"));
                startPointView.requestFocus();
                startResult = null;
                view.setVisibility(View.INVISIBLE);

            } else {
                if (endPointView.getKeyListener() == null) {
                    endPointView.setKeyListener(android.text.method.TextKeyListener.getInstance());
                }
                textWatcherEnabled = false;
                endPointView.setText("");
                showDirectionsButton.setTextColor(Color.parseColor("#A5A5A5"));
                endPointView.requestFocus();
                endResult = null;
                view.setVisibility(View.INVISIBLE);
            }
            textWatcherEnabled = true;
        }
    };

    /**
     * On gaining focus, both fields become typeable again, the focused field becomes current and
     * the list resets to the default sections. Losing focus does nothing.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                if (startPointView.getKeyListener() == null) {
                    startPointView.setKeyListener(android.text.method.TextKeyListener.getInstance());
                }
                if (endPointView.getKeyListener() == null) {
                    endPointView.setKeyListener(android.text.method.TextKeyListener.getInstance());
                }
                searchItems.clear();
                currentEditText = (EditText) view;
                if (hasRelevant) {
                    LabelSearchResult label = new LabelSearchResult(summaryRecyclerView.getResources().getString(R.string.ll_relevants_poiids));
                    searchItems.add(label);
                    searchItems.addAll(relevantPois);
                }
                if (hasRecentlyViewed) {
                    LabelSearchResult label = new LabelSearchResult(summaryRecyclerView.getResources().getString(R.string.ll_recently_viewved));
                    searchItems.add(label);
                    searchItems.addAll(recentlyViewed);
                }
                searchAdapter.notifyDataSetChanged();
                if (view == startPointView) {
                    clearButton = clearStartButton;
                } else {
                    clearButton = clearEndButton;
                }
            }
        }
    };

    // show the search overlay when directions are requested
    @Subscribe
    public void onShowSearchEvent(final DirectionsRequestEvent.Details searchInput) {
        // Work is posted to the main looper because EventBus delivers on the posting thread by
        // default and this body touches views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                rootView.setVisibility(View.VISIBLE);
                rootView.invalidate();
                searchOverlay.setVisibility(View.VISIBLE);
                searchOverlay.invalidate();
                startPointView.requestFocus();
                InputMethodManager imm = (InputMethodManager) startPointView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(startPointView, 0);
                // A POI in the request prefills only the destination and leaves that field
                // typeable. The start field takes focus with the keyboard shown.
                if (searchInput.poi != null) {
                    PlaceSearchResult placeSearchResult = new PlaceSearchResult();
                    placeSearchResult.setPosition(searchInput.poi.getPosition());
                    placeSearchResult.setName(searchInput.poi.getName());
                    endResult = placeSearchResult;
                    endPointView.setText(searchInput.poi.getName());
                }
            }
        });
    }

    /**
     * Treats a confirmed single tap as a back press and declines double taps.
     */
    private class BackOnTapListener extends GestureDetector.SimpleOnGestureListener {
        public boolean onSingleTapConfirmed(MotionEvent event) {
            onBackPressed();
            return true;
        }
        public boolean onDoubleTap (MotionEvent event){
            return false;
        }
    }

    /**
     * A double tap is sent down the single-tap path, so a single tap and a double tap each start
     * navigation once.
     */
    private class NavigateOnTapListener extends GestureDetector.SimpleOnGestureListener {

        public boolean onDoubleTap(MotionEvent event) {
            onSingleTapConfirmed(event);
            return true;
        }

        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Navigation is blocked until both a start and an end result have been chosen.
            if(startResult == null || endResult == null){
               // do nothing...
            } else {
                // The button is disabled until the route request completes or fails, which blocks
                // a second request in the meantime.
                showDirectionsButton.setFocusableInTouchMode(false);
                showDirectionsButton.setClickable(false);
                showDirectionsButton.setEnabled(false);

                InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                // Both endpoints are appended to the visible list and to recentlyViewed; entries
                // already in recentlyViewed, by equals, are not added there again. The section
                // label is added to the visible list only the first time.
                if (!hasRecentlyViewed) {
                    LabelSearchResult label = new LabelSearchResult(summaryRecyclerView.getResources().getString(R.string.ll_recently_viewved));
                    searchItems.add(label);
                    searchItems.add(startResult);
                    searchItems.add(endResult);
                    if (!recentlyViewed.contains(startResult)) {
                        recentlyViewed.add(startResult);
                    }
                    if (!recentlyViewed.contains(endResult)) {
                        recentlyViewed.add(endResult);
                    }
                    hasRecentlyViewed = true;
                } else {
                    searchItems.add(startResult);
                    searchItems.add(endResult);
                    if (!recentlyViewed.contains(startResult)) {
                        recentlyViewed.add(startResult);
                    }
                    if (!recentlyViewed.contains(endResult)) {
                        recentlyViewed.add(endResult);
                    }
                }
                final ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.Navigation);

                final ModeChangeEvent event2 = new ModeChangeEvent(modeHolder);
                EventBus.getDefault().post(event2);
                EventBus.getDefault().post(new ClearSearchRequestEvent());
                // Both results must carry positions, because startNavigation does nothing when
                // either position is null.
                startNavigation(startResult.getPosition(), endResult.getPosition());
                searchAdapter.notifyDataSetChanged();
            }
            return true;
        }
    }


    @Subscribe
    public void onNavigationResetEvent(NavigationResetEvent reset) {
        // An external reset takes the same teardown path as the cancel button.
        clearNavigation();
    }

    /**
     * Requests segments from start to end and, when they arrive, shows the route panel at step 0.
     * It does nothing if either position is null. It also replaces the reroute listener, measuring
     * drift from currentPosition as it is at call time.
     */
    public void startNavigation(final Position start, final Position end) {
        if (start != null && end != null) {
            NavigationObservable.navigationSegments(venue, this.mapController.getMapView(), start, end).subscribe(new Subscriber<NavigationSegment[]>() {
                @Override
                public void onNext(NavigationSegment[] segments) {
                    onSegmentsLoaded(segments);
                }

                @Override
                public void onCompleted() {
                    // Routes that start at the user's position release the map controller when the
                    // request completes.
                    if (start.getName() != null && start.getName().equalsIgnoreCase(CURRENT_LOCATION_LABEL)) {
                        ((DefaultMapViewController)mapController).release();
                    }
                    rootView.setVisibility(View.VISIBLE);
                    routeOverlay.setVisibility(View.VISIBLE);
                    searchOverlay.setVisibility(View.INVISIBLE);
                    summaryOverlay.setVisibility(View.INVISIBLE);
                    // Re-enables the directions button that NavigateOnTapListener disabled before
                    // the request.
                    showDirectionsButton.setFocusableInTouchMode(false);
                    showDirectionsButton.setClickable(true);
                    showDirectionsButton.setEnabled(true);
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    showDirectionsButton.setClickable(true);
                    showDirectionsButton.setEnabled(true);
                }

                // Runs before onCompleted under the Rx contract, so the route panel text is filled
                // before the panel becomes visible.
                private void onSegmentsLoaded(final NavigationSegment[] segments) {
                    navigationSegments = segments;
                    currentSegmentIndex = 0;
                    segmentList.clear();
                    segmentList.addAll(Arrays.asList(navigationSegments));
                    summaryAdapter.notifyDataSetChanged();
                    updateSegmentInfo(end);
                }
            });

            // Removing the previous listener keeps reroute listeners from piling up across
            // repeated routes.
            if (userPositionListener != null) {
                venue.removeOnPositionChangedListener(userPositionListener);
            }

            routeStartPosition = currentPosition;
            userPositionListener = new UserPositionManager.OnPositionChangedListener() {
                public void onPositionChanged(Position newPosition) {
                    // Drift is the distance between currentPosition, which the listener in
                    // bindViews keeps updated, and routeStartPosition. For example, a distance of
                    // 30 exceeds 25 and triggers a new route to the same end, but only when the
                    // original start was the current location.
                    if (routeStartPosition != null && newPosition != null) {
                        if (currentPosition.getLatLng().distance(routeStartPosition.getLatLng()) > REROUTE_DISTANCE_METERS) {
                            if (start.getName() != null && start.getName().equalsIgnoreCase(CURRENT_LOCATION_LABEL)) {
                                venue.removeNavigationLine();
                                // The recursive call removes this listener, registers a fresh one
                                // and records currentPosition. The assignment after it then sets
                                // routeStartPosition to newPosition.
                                startNavigation(currentPosition, end);
                                routeStartPosition = newPosition;
                            }
                        }
                    }
                }
            };

            venue.registerOnPositionChangedListener(userPositionListener);

        }
    }

    /**
     * The list is emptied at once; when terms arrive they come first, then relevant places, then
     * recently viewed. Errors leave the list empty. A newer search drops the answer still due to
     * the one before it.
     */
    private void searchPois(String query) {
        // Fades an overlay over the results list before the list is emptied.
        showSearchProgress();
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchItems.clear();
        searchAdapter.notifyDataSetChanged();
        // Autocomplete yields plain term strings. Each becomes a TermSearchResult, and clicking
        // one runs searchSearchResults for that term.
        searchSubscription = SearchObservables.autocomplete(venue.search(), query).subscribe(new Subscriber<List<String>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(List<String> terms) {
                onTermsLoaded(terms);
            }

            private void onTermsLoaded(List<String> terms) {
                for (String term : terms) {
                    TermSearchResult searchResult = new TermSearchResult(term);
                    searchItems.add(searchResult);
                }
                if (hasRelevant) {
                    LabelSearchResult label = new LabelSearchResult(summaryRecyclerView.getResources().getString(R.string.ll_relevants_poiids));
                    searchItems.add(label);
                    searchItems.addAll(relevantPois);
                }
                if (hasRecentlyViewed) {
                    LabelSearchResult label = new LabelSearchResult(summaryRecyclerView.getResources().getString(R.string.ll_recently_viewved));
                    searchItems.add(label);
                    searchItems.addAll(recentlyViewed);
                }

                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces the list with the full results for a term picked from autocomplete. Unlike
     * searchPois, it appends no relevant or recently viewed sections, and an error leaves the list
     * empty. It shares searchSubscription with searchPois, so either kind of search cancels the
     * other's pending answer.
     */
    private void searchSearchResults(String query) {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchItems.clear();
        searchAdapter.notifyDataSetChanged();
        searchSubscription = SearchObservables.search(venue.search(), query).subscribe(new Subscriber<SearchResults>() {
            @Override
            public void onNext(SearchResults searchResults) {
                onResultsLoaded(searchResults);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            public void onResultsLoaded(SearchResults searchResults) {
                searchItems.addAll(searchResults.getResults());
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showSearchProgress() {
        searchInProgress = true;
        // The second argument, 500, is passed to FadeOverlayController unchanged.
        FadeOverlayController overlayController = new FadeOverlayController(searchResultsView, 500);
        overlayController.show();
    }


    /**
     * Swaps the chosen endpoints and their field texts with the watcher held off, so no search
     * runs. Both fields lose their key listener even when one is empty.
     */
    private void swapEndpoints() {
        startPointView.setKeyListener(null);
        endPointView.setKeyListener(null);
        SearchResult temp = startResult;
        startResult = endResult;
        endResult = temp;

        textWatcherEnabled = false;
        if (startResult != null) {
            startPointView.setText(startResult.getName());
        } else {
            startPointView.setText("");
        }
        if (endResult != null) {
            endPointView.setText(endResult.getName());
        } else {
            endPointView.setText("");
        }
        textWatcherEnabled = true;
    }

    /**
     * Tears down a route from any panel. It posts a Selection with -1 on the bus, removes the
     * route line, returns to Normal mode (which hides the root view), hides every panel and stops
     * rerouting. The chosen endpoints and field texts are kept.
     */
    public void clearNavigation() {
        Indexes.Selection clear = new Indexes.Selection(-1);
        EventBus.getDefault().post(clear);
        venue.removeNavigationLine();
        showNormalMode();
        routeOverlay.setVisibility(View.INVISIBLE);
        summaryOverlay.setVisibility(View.INVISIBLE);
        searchOverlay.setVisibility(View.INVISIBLE);
        if (userPositionListener != null) {
            venue.removeOnPositionChangedListener(userPositionListener);
            userPositionListener = null;
        }
    }

    /**
     * Announces Normal mode and hides the entire root view. Its callers in this class hide the
     * individual panels as well.
     */
    public void showNormalMode() {
        final ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.Normal);
        ModeChangeEvent event = new ModeChangeEvent(modeHolder);
        EventBus.getDefault().post(event);
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Guarded so that calling it twice, or before registration, does not attempt a second
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Loads each id through the venue's POI database and appends every POI found to relevantPois,
     * in whatever order the callbacks arrive. An empty collection loads nothing. hasRelevant turns
     * on only when at least one POI loads.
     */
    public void loadRelevantPois(Collection<String> poiIds) {
        this.poiIds = poiIds;
        if (!poiIds.isEmpty()) {
            POIDatabase database = venue.poiDatabase();
            for (final String poiId : poiIds) {
                database.loadPOI(poiId, new POIDatabase.OnLoadPoiListener() {
                    @Override
                    public void onLoadPoi(POI poi) {
                        Logger.debug(String.valueOf(poi));
                        // Null results are skipped, so ids that fail to load add nothing.
                        if (poi != null) {
                            PlaceSearchResult searchResult = new PlaceSearchResult();
                            searchResult.setName(poi.getName());
                            // The description is looked up by the requested id when the POI loads.
                            // Names supplied later through setPoiNames do not change entries
                            // already built.
                            if (poiNames.get(poiId) != null) {
                                searchResult.setDescription(poiNames.get(poiId));
                            } else {
                                searchResult.setDescription("");
                            }
                            searchResult.setId(poi.getId());
                            searchResult.setPosition(poi.getPosition());
                            relevantPois.add(searchResult);
                            hasRelevant = true;
                        }
                    }
                });
            }
        }
    }

    /**
     * Replaces the id-to-description map read by loadRelevantPois callbacks.
     */
    public void setPoiNames(HashMap<String, String> poiNames) {
        this.poiNames = poiNames;
    }

    /**
     * Maps a segment's type string to icons and a label. Only getIconRes is read in this file.
     */
    public enum SegmentType {
        WALK("walk", "Walk", R.drawable.nav_icon_levels, R.drawable.nav_icon_levels, R.drawable.nav_icon_levels),
        TRAIN("train", "Train", R.drawable.nav_icon_train, R.drawable.nav_icon_train_down, R.drawable.nav_icon_train_up),
        STAIRS("stairs", "Stairs", R.drawable.nav_icon_stairs, R.drawable.nav_icon_stairs_down, R.drawable.nav_icon_stairs_up),
        ELEVATOR("elevator", "Elevator", R.drawable.nav_icon_elevator, R.drawable.nav_icon_elevator_down, R.drawable.nav_icon_elevator_up),
        ESCALATOR("escalator", "Escalator", R.drawable.nav_icon_escalator, R.drawable.nav_icon_escalator_down, R.drawable.nav_icon_escalator_up),
        RAMP("ramp", "Ramp", R.drawable.nav_icon_ramp, R.drawable.nav_icon_ramp_down, R.drawable.nav_icon_ramp_up),
        BUS("bus", "Bus", R.drawable.nav_icon_bus, R.drawable.nav_icon_bus_down, R.drawable.nav_icon_bus_up),
        /**
         * This key contains a space, so the type string must match it exactly apart from case.
         */
        SECURITY("security checkpoint", "Security Checkpoint", R.drawable.nav_icon_security, R.drawable.nav_icon_security, R.drawable.nav_icon_security),
        STARTING("start", "Start", R.drawable.nav_icon_start, R.drawable.nav_icon_start, R.drawable.nav_icon_start),
        ENDING("end", "End", R.drawable.nav_icon_finish, R.drawable.nav_icon_finish, R.drawable.nav_icon_finish),
        DEFAULT("", "", 0, 0, 0);

        /**
         * Filled in the static block below, which runs after every constant has been constructed.
         */
        static Map<String, SegmentType> BY_KEY = new HashMap<>();

        static {
            BY_KEY.put(WALK.getKey(), WALK);
            BY_KEY.put(TRAIN.getKey(), TRAIN);
            BY_KEY.put(STAIRS.getKey(), STAIRS);
            BY_KEY.put(ELEVATOR.getKey(), ELEVATOR);
            BY_KEY.put(ESCALATOR.getKey(), ESCALATOR);
            BY_KEY.put(RAMP.getKey(), RAMP);
            BY_KEY.put(BUS.getKey(), BUS);
            BY_KEY.put(SECURITY.getKey(), SECURITY);
            BY_KEY.put(STARTING.getKey(), STARTING);
            BY_KEY.put(ENDING.getKey(), ENDING);
            BY_KEY.put(DEFAULT.getKey(), DEFAULT);

        }

        private int unusedRes;
        private String key;
        private String label;
        private int iconRes;
        private int iconDownRes;
        private int iconUpRes;

        private SegmentType(String key, String label, int iconRes, int iconDown, int iconUp) {
            this.key = key;
            this.label = label;
            this.iconRes = iconRes;
            this.iconDownRes = iconDown;
            this.iconUpRes = iconUp;
        }

        public String getKey() {
            return key;
        }

        public int getIconDownRes() {
            return iconDownRes;
        }

        public int getIconUpRes() {
            return iconUpRes;
        }

        public String getLabel() {
            return label;
        }

        public int getIconRes() {
            return iconRes;
        }

        /**
         * Lowercases the key before the lookup, so "Stairs" and "STAIRS" both give STAIRS. A null
         * key or one not in the map gives DEFAULT, never null.
         */
        public static SegmentType fromKey(String key) {
            SegmentType type = BY_KEY.get(key != null ? key.toLowerCase() : "");
            if (type == null) {
                type = DEFAULT;
            }
            return type;
        }
    }

}
