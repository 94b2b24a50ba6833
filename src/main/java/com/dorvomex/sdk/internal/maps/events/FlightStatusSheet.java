/*
 * Places a landing or takeoff pin on the map for each flight gate at the shown venue, and opens a
 * bottom sheet of flight details when a pin is tapped. The constructor starts a chain for each
 * flight: addFlightGates picks the gates at this venue, searchGate runs a venue search, and
 * loadGatePoi loads the first hit and builds a clickable marker. A marker click posts a
 * FlightStatus mode change on the default EventBus and calls showFlightSheet, which binds the
 * views, recenters the map and expands the sheet after a short delay. Hiding the sheet posts a
 * Normal mode change and zooms out, and the directions button posts a DirectionsEvent. sheetView
 * and sheetBehavior are reassigned on each pin click and shared with expandSheet.
 */
package com.dorvomex.sdk.internal.maps.events;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.maps.models.DirectionsEvent;
import com.dorvomex.sdk.internal.maps.models.ModeChangeEvent;
import com.dorvomex.sdk.internal.maps.searchresults.ModeHolder;
import com.dorvomex.sdk.internal.maps.view.MapController;
import com.dorvomex.sdk.maps.implementation.DefaultMap;
import com.dorvomex.sdk.maps.implementation.DefaultPOI;
import com.dorvomex.sdk.maps.implementation.DefaultVenue;
import com.dorvomex.sdk.maps.implementation.overlay.CoordinatingMarker;
import com.dorvomex.sdk.maps.model.Flight;
import com.dorvomex.sdk.maps.model.Floor;
import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.POIDatabase;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.Search;
import com.dorvomex.sdk.maps.model.SearchResults;
import com.dorvomex.sdk.maps.view.MapView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

/**
 * FlightStatusSheet adds gate markers for flights and shows their flight information
 *
 */
public class FlightStatusSheet {

    /**
     * Root of the sheet, looked up inside flightView on each pin click; expandSheet casts it to
     * NestedScrollView.
     */
    private View sheetView;
    /**
     * Container of the whole flight panel, found once in mapView; its visibility shows or hides
     * the panel.
     */
    private final View flightView;
    /**
     * Null until the first pin click; set in showFlightSheet and read by the delayed runnable in
     * expandSheet.
     */
    private BottomSheetBehavior sheetBehavior;
    private final DefaultMap map;
    private final MapView mapView;
    private final MapController mapControl;
    /**
     * Its id is compared, ignoring case, with each gate's airport code to decide which gates
     * belong here.
     */
    private final DefaultVenue venue;

    public FlightStatusSheet(DefaultVenue venue, DefaultMap map, MapView mapView,
                             MapController mapControl, Collection<Flight> flights) {
        this.map = map;
        this.mapView = mapView;
        this.mapControl = mapControl;
        this.venue = venue;
        // Assigned before the loop, so every click handler created by the gate searches finds it
        // set.
        flightView = mapView.findViewById(R.id.ll_flight_view);
        //loop through all flights and look up the gates of each
        for (Flight flight : flights) {
            addFlightGates(flight);
        }
    }

    /**
     * This method searches the venue for the arrival and departure gate assigned with the given flight
     *
     * @param flight
     */
    private void addFlightGates(final Flight flight) {
        // A gate counts only if its gate string is non-empty and its airport code equals the venue
        // id ignoring case, e.g. venue id "abc" matches code "ABC". Both flags can be true, which
        // gives one flight two pins.
        boolean arrival = !flight.getArrivalGate().getGate().isEmpty() && flight.getArrivalGate()
                .getAirportCode()
                .equalsIgnoreCase(venue.getId());
        boolean departure = !flight.getDepartureGate().getGate().isEmpty() && flight
                .getDepartureGate().getAirportCode().equalsIgnoreCase(venue.getId());

        if (arrival) {
            // The query is the gate string after a "gate:" prefix, e.g. gate B12 gives "gate:B12";
            // the flag picks the pin icon later.
            searchGate("gate:" + flight.getArrivalGate().getGate(), flight, true);
        }
        if (departure) {
            searchGate("gate:" + flight.getDepartureGate().getGate(), flight, false);
        }

    }

    /**
     * Method searches for a gate given the search query
     *
     * @param query   gate search query
     * @param flight  the flight of the gate
     * @param arrival whether the gate is the arrival gate
     */
    private void searchGate(String query, final Flight flight, final boolean arrival) {
        // The result comes only through the listener; this method returns nothing itself.
        venue.search().search(query, new Search.OnSearchResultsListener() {
            @Override
            public void onSearchResults(SearchResults results, String searchTerm) {
                // Only the first result is used. An empty result list skips this gate.
                if (results.getResults().isEmpty()) {
                    return;
                }
                loadGatePoi(results.getResults().get(0).getPoiId(), flight, arrival);
            }
        });
    }

    /**
     * Method loads the arrival or departure gate poi and adds a plane marker for it
     *
     * @param poi     poi Id
     * @param flight  the flight of the gate
     * @param arrival whether the gate is the arrival gate
     */
    private void loadGatePoi(String poi, final Flight flight, final boolean arrival) {
        // The marker is built inside the load callback because it needs the loaded POI's position.
        venue.poiDatabase().loadPOI(poi, new POIDatabase.OnLoadPoiListener() {
            @Override
            public void onLoadPoi(final POI poi) {

                // Landing icon for an arrival gate, takeoff icon for a departure gate; zIndex 300
                // stacks the pin above markers with a lower zIndex.
                Marker.Options options = new Marker.Options()
                        .icon(arrival ? "images/pin-plane-landing.svg" : "images/pin-plane-takeoff.svg")
                        .position(poi.getPosition()).visible(true).zIndex(300);
                // The marker is tied only to this sheet's mapControl, passed as a one-element
                // mutable list.
                CoordinatingMarker marker = new CoordinatingMarker(options, new ArrayList<MapController>(Collections.singletonList(mapControl)));
                marker.setOnCoordinatingMarkerClickedListener(new CoordinatingMarker.OnCoordinatingMarkerClickedListener() {
                    @Override
                    public void onClick(MapView mapView) {
                        // The mode change is posted first; then the sheet is shown for the POI and
                        // flight captured by the enclosing callbacks.
                        ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.FlightStatus);
                        ModeChangeEvent modeChanged = new ModeChangeEvent(modeHolder);
                        EventBus.getDefault().post(modeChanged);
                        showFlightSheet(poi, flight);
                    }
                });
            }

        });
    }

    /**
     * Shows the flightSheet on a gate pin click on the map
     *
     * @param poi    the gate poi
     * @param flight the flight of the gate
     */
    private void showFlightSheet(POI poi, Flight flight) {
        // Looked up on every click and stored in the shared field, which bindFlightDetails and
        // expandSheet both read.
        sheetView = flightView.findViewById(R.id.flight_status_view_bottom_sheet);
        //bind the flight details to the view
        bindFlightDetails(poi, flight);

        //center the map slightly below the gate, with a radius of at least 20
        double radius = poi instanceof DefaultPOI ? ((DefaultPOI) poi).getRadius() : 20;
        // The negated comparison also sends a NaN radius to the fallback; e.g. 12 becomes 20,
        // while 35 stays 35.
        if (!(radius > 20))
            radius = 20;
        map.setRadius(radius);
        Position position = poi.getPosition();
        LatLng latLng = position.getLatLng();
        // Subtracting 0.0002 degrees of latitude, about 22 metres, moves the center south of the
        // gate; the builder keeps the building, floor and other fields of the POI's position.
        LatLng edit = new LatLng(latLng.getLat() - .0002, latLng.getLng());
        Position position1 = new Position.Builder(position).latLng(edit).createPosition();
        map.setCenterPosition(position1);

        // Made visible before expansion, so the sheet can be laid out before the delayed runnable
        // in expandSheet measures its child.
        flightView.setVisibility(View.VISIBLE);

        // Called before sheetBehavior is assigned below; its runnable reads the field only after
        // the 100 ms post, so that assignment must stay in this method.
        expandSheet();
        sheetBehavior = BottomSheetBehavior.from(sheetView);
        // Hideable, so a swipe down can reach STATE_HIDDEN, the only state that closes the panel
        // and restores Normal mode.
        sheetBehavior.setHideable(true);

        // Replaces any callback set on an earlier pin click, so only one set of handlers reacts to
        // state changes.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Found once, when the callback is created, and reused for every rotation.
            ImageView directionalArrow = (ImageView) sheetView
                    .findViewById(R.id.ll_flight_view_directional_arrow);

            @Override
            public void onStateChanged(View view, int newState) {
                // Each branch waits 100 ms on the main looper before acting; states other than
                // hidden, expanded and dragging change nothing.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.Normal);
                            ModeChangeEvent modeChanged = new ModeChangeEvent(modeHolder);
                            EventBus.getDefault().post(modeChanged);
                            // The panel is hidden and the map zoomed out after Normal mode is
                            // posted, undoing the FlightStatus mode and the zoomIn from opening
                            // the sheet.
                            flightView.setVisibility(View.GONE);
                            mapControl.zoomOut();
                        }
                    }, 100);


                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The arrow flips to 180 when fully open and goes back to 0 once
                            // dragging starts.
                            directionalArrow.setRotation(180);
                        }
                    }, 100);
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            directionalArrow.setRotation(0);
                        }
                    }, 100);

                }
            }

            @Override
            public void onSlide(View view, float v) {
            }
        });

    }

    /**
     * Runs 100 ms later on sheetView's thread: zooms in, sizes the sheet to its content, expands
     * it and wires the directions button.
     */
    private void expandSheet() {
        sheetView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mapControl.zoomIn();
                // sheetView must be a NestedScrollView; the height of its first child is taken as
                // the content height.
                final int childHeight = ((NestedScrollView) sheetView).getChildAt(0).getHeight();
                final int mapHeight = mapView.getHeight();
                // Content taller than the map is capped at the map's height, e.g. content of 900
                // px in a 700 px map gives 700, while content of 400 px gives 400.
                final int sheetHeight = (childHeight > mapHeight ? mapHeight : childHeight);
                sheetView.getLayoutParams().height = sheetHeight;
                // The peek height equals the full height, so the collapsed sheet shows as much as
                // the expanded one.
                sheetBehavior.setPeekHeight(sheetHeight);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                //When the directions button is clicked open directions menu
                flightView.findViewById(R.id.ll_flight_button_directions)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The panel is hidden directly, not through the behavior, so no
                                // STATE_HIDDEN callback posts Normal mode; the DirectionsEvent
                                // carries the Directions mode instead.
                                flightView.setVisibility(View.GONE);
                                ModeHolder modeHolder = new ModeHolder(ModeHolder.Mode.Directions);
                                DirectionsEvent event = new DirectionsEvent(modeHolder);
                                EventBus.getDefault().post(event);
                            }
                        });
            }
        }, 100);

    }

    /**
     * Initializes and sets flight information
     *
     * @param poi    the gate poi
     * @param flight the flight of the gate
     */
    private void bindFlightDetails(POI poi, Flight flight) {
        // Every view is looked up under sheetView, so showFlightSheet must assign that field
        // before calling this method.
        final ImageView planePinView = (ImageView) sheetView
                .findViewById(R.id.ll_flight_view_plane_pin);

        final TextView planePoiName = (TextView) sheetView
                .findViewById(R.id.ll_flight_view_gate_text);
        final TextView plainSectionName = (TextView) sheetView
                .findViewById(R.id.ll_flight_view_section_text);
        final TextView planeFloor = (TextView) sheetView
                .findViewById(R.id.ll_flight_view_floor_text);
        final TextView planeSecurity = (TextView) sheetView
                .findViewById(R.id.ll_flight_view_security_text);
        final TextView planeGateType = (TextView) sheetView
                .findViewById(R.id.ll_flight_view_gate_type_text);
        final TextView planeFlightNumText = (TextView) sheetView
                .findViewById(R.id.flight_status_view_flight_number_text);
        final TextView planeStartingVenueText = (TextView) sheetView
                .findViewById(R.id.flight_status_view_starting_venue_text);
        final TextView planeStartingTime = (TextView) sheetView
                .findViewById(R.id.flight_status_view_starting_time);
        final TextView planeStartingTimeEstimated = (TextView) sheetView
                .findViewById(R.id.flight_status_view_starting_time_estimated);
        final TextView planeStartingGate = (TextView) sheetView
                .findViewById(R.id.flight_status_view_current_gate_baggage_claim);
        final TextView planeEndingVenueText = (TextView) sheetView
                .findViewById(R.id.flight_status_view_ending_venue_text);
        final TextView planeEndingTime = (TextView) sheetView
                .findViewById(R.id.flight_status_view_ending_time);
        final TextView planeEndingTimeEstimated = (TextView) sheetView
                .findViewById(R.id.flight_status_view_ending_time_estimated);
        final TextView planeEndingGate = (TextView) sheetView
                .findViewById(R.id.flight_status_view_next_gate_baggage_claim);
        final TextView updatedInformation = (TextView) sheetView
                .findViewById(R.id.flight_status_view_updated_information);

        // The sheet's side comes from a name match, not from the flag that chose the icon:
        // departure gate "B12" matches a POI named "gate b12". If neither matches, both flags are
        // false and the texts use the arrival-first layout; if both match, the arrival side wins.
        boolean isArrivalGate = ("Gate " + flight.getArrivalGate().getGate())
                .equalsIgnoreCase(poi.getName());
        boolean isDepartureGate = ("Gate " + flight.getDepartureGate().getGate())
                .equalsIgnoreCase(poi.getName());

        //get the building,floor, & poi
        File airlineLogo = new File(flight.getOperatingFlightCode().getAirline().getSmallIconUrl());
        String building = poi.getPosition().getBuildingId();
        String floor = poi.getPosition().getFloorId();
        poi.getPosition().getSectionId();
        // The building and floor ids from the POI's position are looked up in the venue to get the
        // floor's display name.
        Floor floor1 = venue.getBuilding(building).getFloor(floor);

        String poiName = poi.getName();
        // Shown as name, a dash, then details, e.g. "Level 2 - Departures".
        String floorName = floor1.getName() + " - " + floor1.getDetails();
        // The before-security label stays unless the POI's position reports after security.
        String security = "Before Security";
        if (poi.getPosition().isAfterSecurity())
            security = "After Security";

        // Airport name followed by the upper-cased code in spaced parentheses, e.g. "Example Intl
        // ( ABC )".
        String arrivalVenueString = flight.getArrivalGate().getAirportName() + " ( " + flight
                .getArrivalGate().getAirportCode().toUpperCase() + " )";
        String departureVenueString = flight.getDepartureGate().getAirportName() + " ( " + flight
                .getDepartureGate().getAirportCode().toUpperCase() + " )";
        String flightNumberString = flight.getOperatingFlightCode()
                .getAirline().getName() + " Flight " + flight.getOperatingFlightCode().getNumber();

        // A null baggage claim becomes "Not Available"; an empty string is shown as it is.
        String arrivalBaggageString =
                flight.getArrivalGate().getBaggageClaim() != null ? flight.getArrivalGate()
                        .getBaggageClaim() : "Not Available";
        String departureBaggageString =
                flight.getDepartureGate().getBaggageClaim() != null ? flight.getDepartureGate()
                        .getBaggageClaim() : "Not Available";
        // These stay empty when the matching time is missing, so the bound text view shows
        // nothing.
        String startingTimeSchedule = "";
        String startingTimeEstimate = "";
        String endingTimeSchedule = "";
        String endingTimeEstimate = "";
        // Twelve-hour clock with the default locale's marker; the replacements below shorten AM
        // and PM to a and p, e.g. 2:05 PM gives "02:05p". Other markers are left as formatted.
        SimpleDateFormat format = new SimpleDateFormat("hh:mma", Locale.getDefault());

        if (flight.getArrivalTimes() != null && flight.getArrivalTimes().getScheduled() != null) {
            startingTimeSchedule = "Sched. Arrival - " + format
                    .format(flight.getArrivalTimes().getScheduled())
                    .replace("AM", "a").replace("PM", "p");
            // The starting row shows this gate's own side, so for an arrival gate the arrival time
            // goes there and otherwise it goes to the ending row.
            if (isArrivalGate) {
                planeStartingTime.setVisibility(View.VISIBLE);
                // Height is set to WRAP_CONTENT or 0 together with visibility, and setLayoutParams
                // is called again so the changed params take effect.
                planeStartingTime.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                planeStartingTime.setLayoutParams(planeStartingTime.getLayoutParams());
            } else {
                planeEndingTime.setVisibility(View.VISIBLE);
                planeEndingTime.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                planeEndingTime.setLayoutParams(planeEndingTime.getLayoutParams());
            }
        } else {
            if (isArrivalGate) {
                planeStartingTime.setVisibility(View.GONE);
                planeStartingTime.getLayoutParams().height = 0;
                planeStartingTime.setLayoutParams(planeStartingTime.getLayoutParams());
            } else {
                planeEndingTime.setVisibility(View.GONE);
                planeEndingTime.getLayoutParams().height = 0;
                planeEndingTime.setLayoutParams(planeEndingTime.getLayoutParams());
            }
        }
        if (flight.getArrivalTimes() != null && flight.getArrivalTimes().getEstimated() != null) {
            startingTimeEstimate = "Est. Arrival - " + format
                    .format(flight.getArrivalTimes().getEstimated())
                    .replace("AM", "a").replace("PM", "p");
            if (isArrivalGate) {
                planeStartingTimeEstimated.setVisibility(View.VISIBLE);
                planeStartingTimeEstimated.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                planeStartingTimeEstimated
                        .setLayoutParams(planeStartingTimeEstimated.getLayoutParams());
            } else {
                planeEndingTimeEstimated.setVisibility(View.VISIBLE);
                planeEndingTimeEstimated.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                planeEndingTimeEstimated.setLayoutParams(planeEndingTimeEstimated.getLayoutParams());
            }
        } else {
            if (isArrivalGate) {
                planeStartingTimeEstimated.setVisibility(View.GONE);
                planeStartingTimeEstimated.getLayoutParams().height = 0;
                planeStartingTimeEstimated
                        .setLayoutParams(planeStartingTimeEstimated.getLayoutParams());
            } else {
                planeEndingTimeEstimated.setVisibility(View.GONE);
                planeEndingTimeEstimated.getLayoutParams().height = 0;
                planeEndingTimeEstimated.setLayoutParams(planeEndingTimeEstimated.getLayoutParams());
            }
        }
        // The departure blocks run after the arrival blocks, so where both touch the same view,
        // the departure block's visibility choice is the one that stays.
        if (flight.getDepartureTimes() != null && flight.getDepartureTimes().getScheduled() != null) {
            endingTimeSchedule = "Sched. Departure - " + format
                    .format(flight.getDepartureTimes().getScheduled())
                    .replace("AM", "a").replace("PM", "p");
            // For a departure gate the departure time belongs in the starting row, mirroring the
            // arrival case above.
            if (isDepartureGate) {
                planeStartingTime.setVisibility(View.VISIBLE);
                planeStartingTime.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                planeStartingTime.setLayoutParams(planeStartingTime.getLayoutParams());
            } else {
                planeEndingTime.setVisibility(View.VISIBLE);
                planeEndingTime.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                planeEndingTime.setLayoutParams(planeEndingTime.getLayoutParams());
            }
        } else {
            if (isDepartureGate) {
                planeStartingTime.setVisibility(View.GONE);
                planeStartingTime.getLayoutParams().height = 0;
                planeStartingTime.setLayoutParams(planeStartingTime.getLayoutParams());
            } else {
                planeEndingTime.setVisibility(View.GONE);
                planeEndingTime.getLayoutParams().height = 0;
                planeEndingTime.setLayoutParams(planeEndingTime.getLayoutParams());
            }
        }
        if (flight.getDepartureTimes() != null && flight.getDepartureTimes().getEstimated() != null) {
            endingTimeEstimate = "Est. Departure - " + format
                    .format(flight.getDepartureTimes().getEstimated())
                    .replace("AM", "a").replace("PM", "p");

            if (isDepartureGate) {
                planeStartingTimeEstimated.setVisibility(View.VISIBLE);
                planeStartingTimeEstimated.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                planeStartingTimeEstimated
                        .setLayoutParams(planeStartingTimeEstimated.getLayoutParams());
            } else {
                planeEndingTimeEstimated.setVisibility(View.VISIBLE);
                planeEndingTimeEstimated.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                planeEndingTimeEstimated.setLayoutParams(planeEndingTimeEstimated.getLayoutParams());
            }
        } else {
            if (isDepartureGate) {
                planeStartingTimeEstimated.setVisibility(View.GONE);
                planeStartingTimeEstimated.getLayoutParams().height = 0;
                planeStartingTimeEstimated
                        .setLayoutParams(planeStartingTimeEstimated.getLayoutParams());
            } else {
                planeEndingTimeEstimated.setVisibility(View.GONE);
                planeEndingTimeEstimated.getLayoutParams().height = 0;
                planeEndingTimeEstimated.setLayoutParams(planeEndingTimeEstimated.getLayoutParams());
            }
        }

        // The pin image follows the name match, so a gate that matches neither name gets the
        // takeoff pin.
        int planePinResourceId = isArrivalGate ? R.drawable.pin_plane_landing
                : R.drawable.pin_plane_takeoff;
        planePinView.setImageResource(planePinResourceId);
        planePoiName.setText(poiName);
        plainSectionName.setText(poi.getTerminal());
        planeFloor.setText(floorName);
        planeSecurity.setText(security);
        // The airline's small icon URL is used as a local file path and shown only if that file
        // can be read; otherwise the image view keeps its previous image.
        if (airlineLogo.canRead()) {
            Uri uri = Uri.fromFile(airlineLogo);
            ImageView airlineLogoImage = (ImageView) sheetView
                    .findViewById(R.id.ll_flight_view_airline_logo);
            airlineLogoImage.setImageURI(uri);
        }
        // A gate that matches neither name gets an empty label.
        planeGateType.setText(
                isArrivalGate ? "My Arrival Gate" : (isDepartureGate ? "My Departure Gate" : ""));
        planeFlightNumText.setText(flightNumberString);
        // The starting column holds this gate's side: arrival data for an arrival gate, departure
        // data for a departure gate, and arrival data when neither matches; the ending column
        // below is the opposite.
        planeStartingVenueText.setText(isArrivalGate ? arrivalVenueString
                : (isDepartureGate ? departureVenueString : arrivalVenueString));
        planeStartingTime.setText(
                isArrivalGate ? startingTimeSchedule : (isDepartureGate ? endingTimeSchedule
                        : startingTimeSchedule));
        planeStartingTimeEstimated.setText(
                isArrivalGate ? startingTimeEstimate : (isDepartureGate ? endingTimeEstimate
                        : startingTimeEstimate));
        planeStartingGate.setText(
                isArrivalGate ? arrivalBaggageString : (isDepartureGate ? departureBaggageString
                        : arrivalBaggageString));

        planeEndingVenueText.setText(isArrivalGate ? departureVenueString
                : (isDepartureGate ? arrivalVenueString : departureVenueString));
        planeEndingTime.setText(
                isArrivalGate ? endingTimeSchedule : (isDepartureGate ? startingTimeSchedule
                        : endingTimeSchedule));
        planeEndingTimeEstimated.setText(
                isArrivalGate ? endingTimeEstimate : (isDepartureGate ? startingTimeEstimate
                        : endingTimeEstimate));
        planeEndingGate.setText(
                isArrivalGate ? departureBaggageString : (isDepartureGate ? arrivalBaggageString
                        : departureBaggageString));
        // Cleared on each bind, so no text from an earlier flight remains.
        updatedInformation.setText("");

    }

}
