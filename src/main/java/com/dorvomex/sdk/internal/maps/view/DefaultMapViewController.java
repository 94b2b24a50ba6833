/*
 * Hosts the map screen by moving a pooled WebView into the content layout and building four
 * overlay controllers (navigation, POI markers, search, levels) and a POI bottom-sheet presenter
 * around it. Taps on POIs, markers, sheet buttons and the location button become calls on the
 * JavaScript map and map view, and mode changes go out as events on the default EventBus, which
 * this controller also subscribes to. Floor changes come back from JavaScript through a listener
 * looked up by method name; they are cached and rebroadcast as NameHolder events. Positioning and
 * a beacon broadcast receiver are switched by setAirport, and close must come last because it
 * returns the environment to its pool, destroys the overlays and unregisters from the bus.
 */
package com.dorvomex.sdk.internal.maps.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Keep;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorvomex.sdk.R;
import com.dorvomex.sdk.configuration.DorvoMex;
import com.dorvomex.sdk.ibeacon.BeaconReading;
import com.dorvomex.sdk.internal.maps.events.FlightStatusSheet;
import com.dorvomex.sdk.internal.maps.events.LevelSheetController;
import com.dorvomex.sdk.internal.maps.events.NavigationOverlay;
import com.dorvomex.sdk.internal.maps.events.PoiMarkerController;
import com.dorvomex.sdk.internal.maps.events.SearchOverlay;
import com.dorvomex.sdk.internal.maps.models.DirectionsEvent;
import com.dorvomex.sdk.internal.maps.models.ModeChangeEvent;
import com.dorvomex.sdk.internal.maps.models.NameHolder;
import com.dorvomex.sdk.internal.maps.models.StateHolder;
import com.dorvomex.sdk.internal.maps.models.SupplyActivityEvent;
import com.dorvomex.sdk.internal.maps.searchresults.ModeHolder;
import com.dorvomex.sdk.internal.maps.searchresults.TermSearchResult;
import com.dorvomex.sdk.internal.maps.view.poi.PoiPresenter;
import com.dorvomex.sdk.internal.widget.LLBottomSheetBehavior;
import com.dorvomex.sdk.internal.widget.poi.PoiView;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironmentPool;
import com.dorvomex.sdk.maps.implementation.DefaultMap;
import com.dorvomex.sdk.maps.implementation.DefaultPOI;
import com.dorvomex.sdk.maps.implementation.DefaultVenue;
import com.dorvomex.sdk.maps.implementation.JavaScriptMap;
import com.dorvomex.sdk.maps.implementation.JavaScriptMapView;
import com.dorvomex.sdk.maps.model.Airport;
import com.dorvomex.sdk.maps.model.Circle;
import com.dorvomex.sdk.maps.model.Flight;
import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.Map;
import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.POIDatabase;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.UIConfiguration;
import com.dorvomex.sdk.maps.model.UserPositionManager;
import com.dorvomex.sdk.maps.view.MapView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 *
 * The default implementation of a {@link MapController} that uses
 * {@link JavaScriptEnvironment} to load the {@link JavaScriptMapView}
 * in order to show the map.
 *
 * @see JavaScriptMapView
 * @see JavaScriptEnvironment
 *
 */
public final class DefaultMapViewController extends MapController
        implements View.OnAttachStateChangeListener, Map.OnMarkerClickedListener {

    // Views //////////////////////////////////////////////////////////////////////////////////////
    private final MapView mapView;
    /**
     * Holds the WebView. Attaching or detaching this view to a window registers or unregisters
     * positioning while it is enabled.
     */
    private final ViewGroup contentLayout;
    private final CoordinatorLayout coordinator;
    /**
     * Whether this overlay is VISIBLE is the only test for "navigation in progress" used by the
     * sheet callback, the POI click listener and the back handling.
     */
    private final ViewGroup navigationOverlay;
    private final ViewGroup searchOverlay;
    private final ViewGroup levelsOverlay;
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private final JavaScriptEnvironment javaScriptEnvironment;
    private final DefaultMap map;
    private final JavaScriptMap javaScriptMap;
    private final JavaScriptMapView javaScriptMapView;
    private final DefaultVenue venue;
    private final PoiPresenter poiViewController;
    private final SearchOverlay searchBarController;
    private final LevelSheetController levelsController;
    private final NavigationOverlay navigationController;
    private final PoiMarkerController markerController;
    private final UserPositionManager userPositionManager;
    /**
     * The one highlighted marker for the selected POI, or null when nothing is selected. selectPoi
     * creates it on first use, and reset or hiding the sheet removes it.
     */
    private Marker poiMarker;

    private MapView.OnClickPoiListener clickPoiListener;
    private MapView.OnPoiPhoneClickedListener poiPhoneListener;
    private MapView.OnPoiUrlClickedListener poiUrlListener;
    private MapView.OnModeChangedListener modeChangedListener;

    /**
     * Set only by setAirport. The attach and detach handlers read it to decide whether to register
     * or unregister positioning.
     */
    private boolean positioningEnabled = false;
    /**
     * Set by close so that the detach callback fired during teardown does not unregister a second
     * time after close has already done so.
     */
    private boolean destroyed = false;
    private BroadcastReceiver beaconReceiver = null;

    /**
     * The last floor reported by the JavaScript map. It stays null until the first floorId_changed
     * event arrives.
     */
    private String floorId = null;

    /**
     * Order matters: back presses try these from last added to first, so levels, search, markers,
     * then navigation. close calls onDestroy on each in insertion order.
     */
    List<LevelSheetHost> overlays = new ArrayList<>();

    public String getFloorId() {
        return floorId;
    }

    /**
     * Called by name from the JavaScript map's floorId_changed listener, so the method name must
     * not change. It caches the id before posting so that subscribers calling getFloorId see the
     * new value.
     */
    @Keep // looked up by name through addChangeEventListener
    public void floorIdChanged(String floorId) {
        this.floorId = floorId;
        EventBus.getDefault().post(new NameHolder(floorId));
    }

    /**
     * The handler is not kept in a field. The click listener set on the button holds a reference
     * back to it.
     */
    public void attachLocationButton(View fab) {
        new LocationButtonHandler(this, fab);
    }

    /**
     * Connects a location button to follow-me mode. A click calls release(), which forwards a "my
     * location" click to the JavaScript view. The view reports followMe_changed back through
     * followMeModeChanged, which restyles the button.
     */
    class LocationButtonHandler {
        private View button = null;
        private DefaultMapViewController controller = null;
        public LocationButtonHandler(DefaultMapViewController controller, View fab) {
            button = fab;
            this.controller = controller;

            // handle onclick events
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationButtonHandler.this.controller.release();
                }
            });

            // The listener is found by method name on this handler, which is why
            // followMeModeChanged carries @Keep.
            controller.javaScriptMapView.addChangeEventListener("followMe_changed", this, "followMeModeChanged");
        }

        @Keep
        public void followMeModeChanged(Boolean followMe) {
            // When follow-me is on, the button gets the darker tint or the navigation icon. When
            // it is off, it gets the orange tint or the reposition icon.
            if (followMe) {
                // Two kinds of button are supported. A FloatingActionButton is recoloured through
                // its tint; any other view must contain an ImageView with id location_btn_image,
                // whose image is swapped.
                if (button instanceof FloatingActionButton) {
                    ((FloatingActionButton)button).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3B3B3B")));
                } else {
                    ((ImageView)button.findViewById(R.id.location_btn_image)).setImageResource(R.drawable.location_navigation);
                }
            } else {
                if (button instanceof FloatingActionButton) {
                    ((FloatingActionButton)button).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#C84E0A")));
                } else {
                    ((ImageView)button.findViewById(R.id.location_btn_image)).setImageResource(R.drawable.location_navigation_reposition);
                }
            }
        }
    }

    /**
     * Construction order carries dependencies. The search overlay needs the marker controller, and
     * the levels controller needs the search controller. The location button comes from the search
     * overlay. poiViewController must exist before initContent, which sets its callbacks.
     */
    DefaultMapViewController(MapView mapView, JavaScriptEnvironment javaScriptEnvironment, DefaultMap map, JavaScriptMap javaScriptMap, JavaScriptMapView javaScriptMapView, DefaultVenue venue) {
        super(mapView);
        // Registers for @Subscribe events such as DirectionsEvent. close balances this with an
        // unregister.
        EventBus.getDefault().register(this);
        this.javaScriptEnvironment = javaScriptEnvironment;
        this.map = map;
        this.mapView = mapView;
        this.javaScriptMap = javaScriptMap;
        this.javaScriptMapView = javaScriptMapView;
        this.venue = venue;
        // initialize infrastructure for positioning
        this.userPositionManager = new UserPositionManager(getContext());

        coordinator = (CoordinatorLayout) findViewById(R.id.ll_map_view_coordinator);
        contentLayout = (ViewGroup) findViewById(R.id.ll_map_view_content);

        // wrangle NavigationOverlay
        navigationOverlay = (ViewGroup) findViewById(R.id.ll_map_view_navigation_overlay);
        // The overlay starts hidden, so at startup the map is treated as not navigating.
        navigationOverlay.setVisibility(View.GONE);
        navigationController = new NavigationOverlay(navigationOverlay, this, this.venue);
        overlays.add(navigationController);

        // wrangle PoiMarkerOverlay
        markerController = new PoiMarkerController(this, this.venue, mapView);
        overlays.add(markerController);

        // wrangle SearchOverlay
        searchOverlay = (ViewGroup) findViewById(R.id.ll_map_view_search_overlay);
        searchBarController = new SearchOverlay(searchOverlay, this.venue, markerController);
        overlays.add(searchBarController);

        // The button is looked up under the key "MyLocationButton" in the search overlay's map of
        // floating buttons.
        attachLocationButton((View) searchBarController.getFloatingButtons().get("MyLocationButton"));

        // wrangle LevelControlsOverlay
        levelsOverlay = (ViewGroup) findViewById(R.id.ll_map_view_levels_overlay);
        levelsController = new LevelSheetController(levelsOverlay, this.venue, this, searchBarController);
        overlays.add(levelsController);

        // Builds the presenter around the PoiView from the layout. Its listeners are attached
        // later, in initContent.
        poiViewController = new PoiPresenter.PresenterBuilder()
                .setView((PoiView) findViewById(R.id.ll_poi_view))
                .build();


        initContent(contentLayout);

        // A null position means there is no user location. The MyLocation button is then made
        // INVISIBLE and my-location is disabled; any other position shows and enables both. This
        // cast requires the button to be a FloatingActionButton.
        this.venue.registerOnPositionChangedListener(new UserPositionManager.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(Position position) {
                if (position == null) {
                    ((FloatingActionButton) searchBarController.getFloatingButtons().get("MyLocationButton")).setVisibility(View.INVISIBLE);
                    searchBarController.setMyLocationEnabled(false);
                } else {
                    ((FloatingActionButton) searchBarController.getFloatingButtons().get("MyLocationButton")).setVisibility(View.VISIBLE);
                    searchBarController.setMyLocationEnabled(true);
                }
            }
        });
        // campus view
        javaScriptMap.setMapView(javaScriptMapView);
        // floorId_changed events from JavaScript are routed by name to floorIdChanged on this
        // controller.
        this.javaScriptMap.addChangeEventListener("floorId_changed", this, "floorIdChanged");
    }

    /**
     *
     * Add the MapController content view to the given {@link ViewGroup}.
     *
     * @param campusViewContentContainer the {@link ViewGroup} that will host the content view supplied
     * by JavaScriptEnvironment.
     */
    private void initContent(ViewGroup campusViewContentContainer) {
        // Clears the container so the WebView is its only child.
        campusViewContentContainer.removeAllViews();

        final WebView webView = javaScriptEnvironment.getWebView();

        // removing the WebView from its previous ViewGroup, if it has one
        final ViewGroup parent = (ViewGroup) webView.getParent();
        // A View can have only one parent, and addView throws IllegalStateException if the child
        // is still attached. A pooled WebView may still sit in an earlier container, so it is
        // detached first.
        if (null != parent) {
            parent.removeView(webView);
        }

        campusViewContentContainer.addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));


        // contentLayout is the container passed in here, so close can remove this same listener
        // from contentLayout.
        campusViewContentContainer.addOnAttachStateChangeListener(this);

        // Listener mapping: the sheet's close button toggles the sheet, the header starts
        // directions to the shown POI, the directions button goes to the phone listener, and the
        // share button goes to the URL listener.
        poiViewController.setSheetCallback(new SheetStateCallback());
        poiViewController.setCloseClickListener(new SheetToggleClickListener());
        poiViewController.setHeaderClickListener(new DismissPoiClickListener());

        // Both listeners read the clicked view's text, so these buttons must be TextViews.
        poiViewController.setDirectionsClickListener(new PoiPhoneClickListener());
        poiViewController.setShareClickListener(new PoiUrlClickListener());

        javaScriptMapView.setOnClickPoiListener(new PoiClickListener());

        // Marker clicks on the map come back to onMarkerClick.
        map.setOnMarkerClickedListener(this);

        // Set to the default floor of the default building
        String buildingId = venue.getDefaultBuildingId();
        // Starts on the default floor of the venue's default building, looked up through the
        // building returned for the default building id.
        String levelId = venue.getBuilding(buildingId).getDefaultFloorId();
        javaScriptMap.setFloorId(levelId);
    }

    @Override
    public Map getMap() {
        return map;
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    public void setVenueId(String poiId) {
        // With no venue there is no POI database, so the call does nothing.
        if (venue == null) {
            return;
        }

        POIDatabase poiDatabase = venue.poiDatabase();
        // When the POI loads, the mode switches to POI before the search view is hidden and the
        // POI is selected. Subscribers therefore see the mode change ahead of the selection.
        poiDatabase.loadPOI(poiId, new POIDatabase.OnLoadPoiListener() {
            @Override
            public void onLoadPoi(POI poi) {

                // update model with mode (did enter)
                ModeHolder newModeHolder = new ModeHolder(ModeHolder.Mode.POI);

                // create EventBus post
                ModeChangeEvent modeChangeEvent = new ModeChangeEvent(newModeHolder);

                // publish EventBus post
                EventBus.getDefault().post(modeChangeEvent);

                searchBarController.hideSearchView();
                selectPoi(poi);
            }
        });
    }

    /**
     * Reacts to the POI sheet. Hiding it ends the selection; expanding it hides the search view.
     */
    private class SheetStateCallback extends LLBottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                // if navigation isn't happening
                if (navigationOverlay.getVisibility() != View.VISIBLE) {
                    // update model with mode (did exit)

                    ModeHolder newModeHolder = new ModeHolder(ModeHolder.Mode.Normal);

                    // create EventBus post
                    ModeChangeEvent modeChangeEvent = new ModeChangeEvent(newModeHolder);

                    // publish EventBus post
                    EventBus.getDefault().post(modeChangeEvent);
                }

                // A non-null marker means a POI was selected. In that case the marker is dropped
                // and the search is closed, once per selection.
                if (poiMarker != null) {
                    poiMarker.remove();
                    poiMarker = null;
                    searchBarController.closeSearch();
                }
            } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                searchBarController.hideSearchView();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    }

    @Override
    public void selectPoi(POI poi) {
        // Fills the sheet, switches the map to the POI's floor, zooms and offsets the camera, then
        // places or moves the single selection marker.
        poiViewController.bind(venue, poi);
        final Position position = poi.getPosition();
        javaScriptMap.setFloorId(position.getFloorId());
        final LatLng latLng = position.getLatLng();
        // The radius is at least 20, and a larger DefaultPOI radius wins. For example, POI radius
        // 35 gives 35, POI radius 12 gives 20, and a POI that is not a DefaultPOI gives 20.
        double mapRadius = 20;
        if (poi instanceof DefaultPOI) {
            final double radius = ((DefaultPOI) poi).getRadius();
            if (radius > mapRadius) {
                mapRadius = radius;
            }
        }

        map.setRadius(mapRadius);

        // adjust camera offset so it focuses on POI in visible area
        map.setCenterPosition(new Position.Builder(position)
                .latLng(new LatLng(latLng.getLat() - 0.0002, latLng.getLng()))
                .createPosition());

        // The marker is created once and then only moved, so repeated selections do not pile up
        // markers.
        if (poiMarker == null) {
            final Marker.Options options = new Marker.Options()
                    .icon("images/map-icon-poi-selected.svg")
                    .position(position)
                    .visible(true)
                    .zIndex(300);
            poiMarker = map.addMarker(options);
        }

        poiMarker.setPosition(position);
    }

    @Override
    public void reset() {
        // Drops the selection marker, then resets the sheet.
        if (poiMarker != null) {
            poiMarker.remove();
            poiMarker = null;
        }
        poiViewController.reset();
    }

    @Override
    public boolean isMapReady() {
        // Used as the back-press handler; true means the press was consumed. While not navigating,
        // an open sheet (neither hidden nor settling) is closed along with the search.
        Log.d("BACK PRESSED", "DMVC - onBackPressed");

        if (navigationOverlay.getVisibility() != View.VISIBLE && poiViewController.getSheetState() != BottomSheetBehavior.STATE_HIDDEN && poiViewController.getSheetState() != BottomSheetBehavior.STATE_SETTLING) {
            reset();
            searchBarController.closeSearch();
            return true;
        }

        // Try each overlay (in reverse order from when they were added) and
        // allow them to consume the back button.
        for (int i = overlays.size() - 1; i >= 0; i--) {
            // Otherwise the first overlay, newest first, that consumes the press ends the loop. If
            // none does, false is returned so the caller can handle back itself.
            if (overlays.get(i).handleBackPressed()) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void setTagFilters(Collection<String> tagNames) {
        // Tag names are handed to the navigation overlay, which loads the matching POIs.
        navigationController.loadRelevantPois(tagNames);
    }

    @Override
    public void setStyleOverrides(HashMap<String, String> poiNames) {
        navigationController.setPoiNames(poiNames);
    }

    @Override
    public void onMarkerClick(Marker marker, MapView mapView) {
        // Looks up the clicked marker's POI id in the marker controller's map. The id is passed on
        // as-is to the popup of the mapView given with the event.
        String POIModel = (String) markerController.getMarkerPoiIds().get(marker);
        Log.e("OKOK", "POIModel :: " + POIModel);
        mapView.showPoiPopup(POIModel);
    }

    private class PoiClickListener implements MapView.OnClickPoiListener {

        /**
         * POI taps are ignored while navigating. Otherwise the POI is loaded and selected first,
         * then the external listener, if set, is told.
         */
        @Override
        public void onClickPoi(Position position, String poiId) {

            // if navigation isn't happening
            if (navigationOverlay.getVisibility() != View.VISIBLE) {
                setVenueId(poiId);

                if (clickPoiListener != null) {
                    clickPoiListener.onClickPoi(position, poiId);
                }
            }
        }
    }

    private class SheetToggleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // An expanded sheet is reset; a sheet in any other state is collapsed.
            if (poiViewController.getSheetState() == BottomSheetBehavior.STATE_EXPANDED) {
                poiViewController.reset();
            } else {
                poiViewController.collapse();
            }
        }
    }

    private class DismissPoiClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clears the selection, then asks the search overlay to start directions for the POI
            // the presenter reports.
            reset();
            searchBarController.startDirections(poiViewController.getPoi());
        }
    }

    @Override
    public void setOnClickPoiListener(MapView.OnClickPoiListener listener) {
        this.clickPoiListener = listener;
    }

    private class PoiPhoneClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (poiPhoneListener != null) {
                // Forwards the clicked view's text only when a phone listener is set.
                String phone = ((TextView) v).getText().toString();
                poiPhoneListener.onPoiPhoneClicked(phone);
            }
        }
    }

    @Override
    public void setOnPoiPhoneClickedListener(MapView.OnPoiPhoneClickedListener listener) {
        this.poiPhoneListener = listener;
    }

    private class PoiUrlClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (poiUrlListener != null) {
                // The URL is taken from the text of the clicked TextView.
                String url = ((TextView) v).getText().toString();
                poiUrlListener.onPoiUrlClicked(url);
            }
        }
    }

    @Override
    public void setOnPoiUrlClickedListener(MapView.OnPoiUrlClickedListener listener) {
        this.poiUrlListener = listener;
    }

    @Override
    public void setOnModeChangedListener(MapView.OnModeChangedListener listener) {
        modeChangedListener = listener;
    }

    @Override
    public void onModeChanged(ModeHolder.Mode mode) {
        if (modeChangedListener != null) {
            // Translates the internal mode into the public MapView.Mode before handing it to the
            // listener.
            modeChangedListener.onModeChanged(MapView.Mode.facadeFromUnderlying(mode));
        }
    }

    @Override
    public void setMenuButtonHandler(MapView.MenuButtonHandler menuButtonHandler) {
        poiViewController.setMenuButtonHandler(menuButtonHandler);
    }

    @Override
    public void setExtraButtonsHandler(MapView.ExtraButtonsForPoiPopupHandler extraButtonsHandler) {
        poiViewController.setExtraButtonsHandler(extraButtonsHandler);
    }

    @Override
    public void setOnMenuButtonClickedListener(MapView.OnMenuButtonClickedListener listener) {
        poiViewController.setMenuButtonClickListener(listener);

    }

    @Override
    public void setOnExtraButtonClickedListener(MapView.OnExtraButtonForPoiPopupClickedListener listener) {
        poiViewController.setExtraButtonClickListener(listener);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Restores positioning when the content view returns to a window, so registration follows
        // visibility.
        if (positioningEnabled) {
            registerPositioning();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // unregister if we have embedded positioning, but only if the view didn't get destroyed
        if (!destroyed && positioningEnabled) {
            unregisterPositioning();
        }
    }

    @Override
    public void setOnSupplyCurrentActivityListener(MapView.OnSupplyCurrentActivityListener listener) {
        // The listener is not stored here. It is wrapped in an event and posted on the bus for
        // whichever subscriber supplies the current activity.
        SupplyActivityEvent event = new SupplyActivityEvent(listener);

        // publish EventBus post
        EventBus.getDefault().post(event);
    }

    @Override
    public void zoomIn() {
        // Only hides the search view; the map zoom is not changed here.
        searchBarController.hideSearchView();
    }

    @Override
    public void zoomOut() {
        // Only closes the search.
        searchBarController.closeSearch();
    }

    @Override
    public void recenter() {
        // Shows the POI sheet.
        poiViewController.show();
    }

    @Override
    public void clearSelection() {
        // Hides the POI sheet.
        poiViewController.hide();
    }

    @Override
    public void refresh() {
        // update model with mode (did enter)
        ModeHolder newModeHolder = new ModeHolder(ModeHolder.Mode.Normal);

        // create EventBus post
        ModeChangeEvent event = new ModeChangeEvent(newModeHolder);

        // publish EventBus post
        EventBus.getDefault().post(event);

        // Posts Normal mode first, then clears any route from the navigation overlay.
        navigationController.clearNavigation();
    }

    @Override
    public void release() {
        // Also the location button's click action: forwards a "my location" click to the
        // JavaScript view, which may change follow-me mode.
        javaScriptMapView.userClickedMyLocation();
    }

    /**
     * Switches to Navigation mode, hides the search view, then has the navigation overlay route
     * from origin to destination.
     */
    @Override
    public void fitBounds(Position origin, Position destination) {
        // update model with mode (did enter)
        ModeHolder newModeHolder = new ModeHolder(ModeHolder.Mode.Navigation);

        // create EventBus post
        ModeChangeEvent event = new ModeChangeEvent(newModeHolder);

        // publish EventBus post
        EventBus.getDefault().post(event);
        searchBarController.hideSearchView();
        navigationController.startNavigation(origin, destination);
    }

    @Override
    public void setOnReadyListener(MapView.OnReadyListener listener) {
        // Besides passing the listener to the JavaScript view, this posts Normal mode, so setting
        // it resets subscribers to Normal.
        javaScriptMapView.setOnReadyListener(listener);
        ModeHolder newModeHolder = new ModeHolder(ModeHolder.Mode.Normal);

        // create EventBus post
        ModeChangeEvent event = new ModeChangeEvent(newModeHolder);

        // publish EventBus post
        EventBus.getDefault().post(event);
    }

    private void applyUIConfiguration(UIConfiguration uiConfig) {
        javaScriptMapView.setUIConfiguration(uiConfig);
    }

    @Override
    public void setOnClickAtPositionListener(MapView.OnClickAtPositionListener listener) {
        javaScriptMapView.setOnClickAtPositionListener(listener);
    }

    @Override
    public void setOnRadiusChangedListener(MapView.OnRadiusChangedListener listener) {
        javaScriptMapView.setOnRadiusChangedListener(listener);
    }

    @Override
    public void setOnCenterPositionChangedListener(MapView.OnCenterPositionChangedListener listener) {
        javaScriptMapView.setOnCenterPositionChangedListener(listener);
    }

    @Override
    public void setRadius(double radius) {
        javaScriptMap.setRadius(radius);
    }

    @Override
    public void centerOn(Position position) {
        javaScriptMap.setCenterPosition(position);
    }

    /**
     * The value is passed straight to the JavaScript map as a floor id.
     */
    @Override
    public void setLocale(String uuid) {
        javaScriptMap.setFloorId(uuid);
    }

    private void registerPositioning() {
        // Without a venue there is nothing to register, so positioning stays off.
        if (venue == null) {
            return;
        }

        // Adds the venue to the position manager, which drives position updates.
        userPositionManager.registerVenue(venue);
    }

    private void unregisterPositioning() {
        if (venue == null) {
            return;
        }

        // Removes the venue from the position manager; the null-venue guard mirrors
        // registerPositioning.
        userPositionManager.removeVenue(venue);
    }

    @Override
    public void setAirport(Airport airport, boolean positioningEnabled) {
        // Without Bluetooth permission the call returns at once: the flag, the registration and
        // the receiver stay as they were.
        if (!DorvoMex.shared.isBluetoothPermitted()) {
            return;
        }

        this.positioningEnabled = positioningEnabled;
        if (positioningEnabled) {
            registerPositioning();
        } else {
            unregisterPositioning();
        }

        javaScriptMapView.setPositioningEnabled(positioningEnabled);

        IntentFilter intentFilter = new IntentFilter("Found beacon readings");
        // Drops the previous receiver before registering a new one, so at most one registered
        // receiver is kept in the field across repeated calls.
        if (beaconReceiver != null) {
            DorvoMex.shared.context.unregisterReceiver(beaconReceiver);
        }
        beaconReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This reads the method parameter captured when the receiver was built, not the
                // field. Each receiver keeps the flag from the call that created it.
                if (positioningEnabled) {
                    String jstring = intent.getStringExtra("json for found beacons");
                    Gson gson = new Gson();
                    // The extra holds a JSON array that Gson parses into BeaconReading objects.
                    // These are passed to the JavaScript view as a list.
                    BeaconReading[] readings = gson.fromJson(jstring, BeaconReading[].class);
                    List<BeaconReading> beaconReadings = Arrays.asList(readings);
                    javaScriptMapView.beaconReadings(beaconReadings);
                }
            }
        };
        // Registered with the shared SDK context rather than this view's context, so close must
        // unregister it there.
        DorvoMex.shared.context.registerReceiver(beaconReceiver, intentFilter);
    }

    @Override
    public void close() {
        // when the map view gets destroyed, the view will be detached from the window.
        // to avoid an unbalanced unregister request we prevent this when destroying the view.
        destroyed = true;
        // release the javascript element
        JavaScriptEnvironmentPool.release(javaScriptEnvironment);

        // cleanup overlays
        for (LevelSheetHost overlay :
                overlays) {
            overlay.onDestroy();
        }

        // Unregisters only when positioning is on, matching what setAirport or the attach handler
        // registered.
        if (positioningEnabled) {
            unregisterPositioning();
        }

        contentLayout.removeOnAttachStateChangeListener(this);

        if (beaconReceiver != null) {
            DorvoMex.shared.context.unregisterReceiver(beaconReceiver);
            // Cleared so that a later unregister is not attempted on the same receiver.
            beaconReceiver = null;
        }
        map.close();

        // Unregistered last, so bus events can still reach this controller during the teardown
        // steps above.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getVenueId() {
        // The venue id is the JavaScript view's uuid; addMarker uses it to place markers in the
        // current venue.
        return javaScriptMapView.getUuid();
    }

    @Override
    public void setFloorId(String floorId) {
        // Does not set the floor on the map directly. The id is wrapped as a search result in a
        // StateHolder and posted for bus subscribers. setLocale sets the floor directly instead.
        TermSearchResult result = new TermSearchResult(floorId);
        StateHolder state = new StateHolder(result);
        EventBus.getDefault().post(state);
    }

    @Override
    public Circle addCircle(Circle.Options options, String uuid) {
        return javaScriptMap.addCircle(options, uuid);
    }

    @Override
    public Marker addMarker(Marker.Options options, String uuid) {
        // Ties the new marker to the current venue id as reported by getVenueId.
        return javaScriptMap.addMarker(options, uuid, getVenueId());
    }

    @Override
    public void showFlights(Collection<Flight> flights) {
        // The sheet is built and not stored; the work happens in its constructor.
        new FlightStatusSheet(venue, map, mapView, this, flights);
    }

    @Subscribe
    public void onDirectionsModeEvent(DirectionsEvent event) {
        // Only a DirectionsEvent in Directions mode starts directions, with a null POI, so the
        // search overlay starts without a preselected POI.
        if (event.getModeHolder().getMode() == ModeHolder.Mode.Directions) {
            searchBarController.startDirections((POI) null);
        }
    }
}
