/*
 * Turns venue searches into POI markers and reacts to map events posted on the default EventBus.
 * The constructor registers the instance as a subscriber and release unregisters it, so handlers
 * run only between those calls. A StateHolder event starts a search, and each result batch
 * replaces the tracked markers, posts per-floor counts and the cleared and finished events, then
 * fits the map to the results. ModeChangeEvents, including the ones this class and the flight
 * sheet post, are forwarded to the map controller, and navigation requests fit the map to source
 * and destination. markers and markerPoiIds are filled and cleared together.
 */
package com.dorvomex.sdk.internal.maps.events;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorvomex.sdk.internal.maps.observables.SearchObservables;
import com.dorvomex.sdk.internal.maps.models.IndexMapHolder;
import com.dorvomex.sdk.internal.maps.models.ModeChangeEvent;
import com.dorvomex.sdk.internal.maps.models.NavigationRequestEvent;
import com.dorvomex.sdk.internal.maps.models.PoiClickEvent;
import com.dorvomex.sdk.internal.maps.models.SearchClearedEvent;
import com.dorvomex.sdk.internal.maps.models.SearchFinishedEvent;
import com.dorvomex.sdk.internal.maps.models.StateHolder;
import com.dorvomex.sdk.internal.maps.searchresults.ModeHolder;
import com.dorvomex.sdk.internal.maps.view.DefaultMapViewController;
import com.dorvomex.sdk.internal.maps.view.LevelSheetHost;
import com.dorvomex.sdk.internal.maps.view.MapController;
import com.dorvomex.sdk.maps.implementation.DefaultVenue;
import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.Map;
import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.SearchResult;
import com.dorvomex.sdk.maps.model.SearchResults;
import com.dorvomex.sdk.maps.view.MapView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PoiMarkerController implements LevelSheetHost {
    private DefaultVenue venue;
    private MapController mapControl;
    /**
     * Maps each tracked marker to its POI id; filled alongside markers.
     */
    private HashMap<Marker, String> markerPoiIds = new HashMap<>();
    ArrayList<Marker> markers = new ArrayList<>();
    private Map map;
    private MapView mapView;

    public PoiMarkerController(MapController mapControl, DefaultVenue venue, MapView mapView) {
        this.mapControl = mapControl;
        this.venue = venue;
        this.mapView = mapView;
        // Registering here means handlers can fire as soon as construction ends; release undoes
        // it.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onPoiSelected(ModeChangeEvent poiSelectedMessage) {
        // Every ModeChangeEvent on the bus lands here, whatever its source, and only its mode is
        // passed on.
        mapControl.onModeChanged(poiSelectedMessage.getModeHolder().getMode());
    }

    @Subscribe
    public void onPoiClicked(PoiClickEvent poiClickedMessage) {
        ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.POI);
        ModeChangeEvent modeChanged = new ModeChangeEvent(modeHolder);
        // This post reaches onPoiSelected in this same instance while it is registered, so the
        // controller switches to POI mode before the id is set.
        EventBus.getDefault().post(modeChanged);
        mapControl.setVenueId(poiClickedMessage.getResult().getPoiId());
    }

    @Subscribe
    public void onSearchRequested(final StateHolder state) {
        // The raw subscriber ignores completion and errors, so a failed search leaves the current
        // markers as they are.
        SearchObservables.search(venue.search(), state.getValue().getTerm()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object searchResult) {
                onSearchResults((SearchResults) searchResult);
            }

            private void onSearchResults(SearchResults searchResults) {
                // A finished state resets the map and zooms out before the new markers go on.
                if (state.isDone()) {
                    mapControl.reset();
                    mapControl.zoomOut();
                }
                // Markers from the previous search are removed first, so only this batch stays
                // tracked.
                clearMarkers();
                HashMap<String, Integer> data = new HashMap<>();
                ArrayList<Position> positions = new ArrayList<>(searchResults.getResults().size());
                for (int i = 0; i < searchResults.getResults().size(); i++) {
                    SearchResult searchResult = searchResults.getResults().get(i);
                    Position position = searchResult.getPosition();
                    positions.add(position);
                    String floorId = position.getFloorId();
                    // Counts results per floor id, e.g. floors F1, F1, F2 give {F1=2, F2=1}; a
                    // null floor id is counted under the null key.
                    Integer count = data.get(floorId);
                    if (count == null) {
                        data.put(floorId, 1);
                    } else {
                        data.put(floorId, count + 1);
                    }

                    Marker.Options markerOptions = new Marker.Options();
                    markerOptions.position(position);
                    markerOptions.clickable(true);
                    markerOptions.icon("images/map-icon-poi-selected.svg");
                    // Each marker is added through the controller's map and tracked in both
                    // collections, so clearMarkers can remove it.
                    Marker marker = mapControl.getMap().addMarker(markerOptions);
                    markerPoiIds.put(marker, searchResult.getPoiId());
                    markers.add(marker);
                }
                Log.i("INFO", "Data: " + data);
                // Events are posted in this order before zooming: per-floor counts, search
                // cleared, then search finished with the term.
                IndexMapHolder indexMapHolder = new IndexMapHolder(data);
                EventBus.getDefault().post(indexMapHolder);

                SearchClearedEvent searchClearedEvent = new SearchClearedEvent();
                EventBus.getDefault().post(searchClearedEvent);

                SearchFinishedEvent searchFinishedEvent = new SearchFinishedEvent(state.getValue().getTerm());
                EventBus.getDefault().post(searchFinishedEvent);
                zoomToPositions(positions);
            }
        });
    }

    @Subscribe
    public void onNavigationRequested(final NavigationRequestEvent requestEvent) {
        // The work moves onto the main looper, since EventBus by default calls this handler on the
        // posting thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.Navigation);
                ModeChangeEvent mode = new ModeChangeEvent(modeHolder);
                EventBus.getDefault().post(mode);
                // Each endpoint's position is copied through the builder, with its name carried
                // over explicitly.
                Position sourcePosition = new Position.Builder(requestEvent.getSource().getPosition()).name(requestEvent.getSource().getPosition().getName()).createPosition();
                Position destinationPosition = new Position.Builder(requestEvent.getDestination().getPosition()).name(requestEvent.getDestination().getPosition().getName()).createPosition();

                // Both endpoints are fitted first, then the map zooms in from that fit.
                mapControl.fitBounds(sourcePosition, destinationPosition);
                mapControl.zoomIn();
            }
        });
    }

    public void clearMarkers() {
        // With no tracked markers there is nothing to remove.
        if (markers.size() <= 0) {
            return;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        markerPoiIds.clear();
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect what clearMarkers
     * removes.
     */
    public ArrayList<Marker> getMarkers() {
        return markers;
    }

    public HashMap<Marker, String> getMarkerPoiIds() {
        return markerPoiIds;
    }

    /**
     * Tracks a marker created elsewhere, so the next clearMarkers call or search batch removes it
     * too.
     */
    public void registerMarker(Marker marker, String poiId) {
        markerPoiIds.put(marker, poiId);
        markers.add(marker);
    }

    @Override
    public void release() {
        // The check keeps repeated release calls from unregistering a subscriber that is no longer
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Centers the map on the given positions that lie on the current floor and sets
     * the radius so that all of them are shown.
     */
    private void zoomToPositions(ArrayList<Position> results) {
        // mapControl must be a DefaultMapViewController; with no current floor, the default floor
        // of the default building is used.
        String mapCenterFloorId = ((DefaultMapViewController) mapControl).getFloorId();
        if (mapCenterFloorId == null) {
            mapCenterFloorId = venue.getBuilding(venue.getDefaultBuildingId()).getDefaultFloorId();
        }

        Integer mapCenterFloorOrdinal = venue.getOrdinalForFloorId(mapCenterFloorId);
        if (results.isEmpty()) {
            Log.w("EventMapViewController", "An ArrayList with 0 Positions was provided. No " +
                    "operation has been performed as a result.");
            return;
        } else if (results.size() == 1) {
            Position position = results.get(0);
            mapControl.centerOn(position);
            mapControl.setRadius(35D);
            return;
        } else {
            ArrayList<Position> filteredResults = new ArrayList<>(10);
            for (Position position : results) {
                Integer resultFloorOrdinal = venue.getOrdinalForFloorId(position.getFloorId());
                // Keeps only results on the same floor ordinal as the map center; a null ordinal
                // on either side drops the result.
                if (resultFloorOrdinal != null && mapCenterFloorOrdinal != null && resultFloorOrdinal.intValue() == mapCenterFloorOrdinal.intValue()) {
                    filteredResults.add(position);
                }
            }
            if (filteredResults.isEmpty()) {
                // No results on the same level so show entire system.
                filteredResults.addAll(results);
            }

            // Start values lie outside every valid latitude and longitude, so the first position
            // replaces all four.
            double latMin = 360D;
            double latMax = -360D;
            double lngMin = 360D;
            double lngMax = -360D;
            for (int i = 0; i < filteredResults.size(); i++) {
                Position position = filteredResults.get(i);
                double lat = position.getLatLng().getLat();
                double lng = position.getLatLng().getLng();
                if (lat > latMax) {
                    latMax = lat;
                }
                if (lat < latMin) {
                    latMin = lat;
                }
                if (lng > lngMax) {
                    lngMax = lng;
                }
                if (lng < lngMin) {
                    lngMin = lng;
                }
            }
            LatLng resultsTopRight = new LatLng(latMax, lngMax);
            LatLng resultsBottomLeft = new LatLng(latMin, lngMin);

            // Now compute a single Position for center of all filtered results
            Double latCenter = (latMax + latMin) / 2D;
            // Midpoint of the bounding box, e.g. longitudes 20.000 and 20.004 give 20.002.
            Double lngCenter = (lngMax + lngMin) / 2D;
            LatLng centerLatLng = new LatLng(latCenter, lngCenter);
            // The center position carries the venue id and the center floor id; its other fields
            // are null.
            Position centerPosition = new Position(
                    null, venue.getId(), null, mapCenterFloorId, null, null, centerLatLng, null, null);
            mapControl.centerOn(centerPosition);

            // Check distance of resultsTopRight to resultsBottomLeft and set Map View radius to a bit more than half that in order to show all results.
            Double distanceBetweenLatLngs = resultsTopRight.distance(resultsBottomLeft);
            // Half the box diagonal plus 10, e.g. a diagonal of 60 gives a radius of 40.
            double radius = (distanceBetweenLatLngs / 2D) + 10D;
            mapControl.setRadius(radius);
        }
    }

    @Override
    public boolean isCameraLocked() {
        // Always reports the camera as unlocked.
        return false;
    }
}
