/*
 * Holds a venue's data and derives the venue centre, search and POI lookups, routes and the user's
 * position from it. Beacon readings from processBeaconReadings or positions from
 * recordExternalPosition are used according to the algorithm constant in force. Either way they
 * pass through updatePosition, which stores the position, moves the position state and calls the
 * listeners. getNavigationSegments builds a route as two parallel lists: the segments, and one
 * position for each segment. The step methods then move an index along those positions and centre
 * every attached map on it. Runtime state is created lazily by initTransients, which entry points
 * call before touching listener or route lists.
 */
package com.dorvomex.sdk.maps.implementation;

import com.google.gson.JsonObject;
import com.dorvomex.sdk.configuration.Configuration;
import com.dorvomex.sdk.ibeacon.BeaconReading;
import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyObject;
import com.dorvomex.sdk.maps.model.Beacon;
import com.dorvomex.sdk.maps.model.BeaconRegion;
import com.dorvomex.sdk.maps.model.Building;
import com.dorvomex.sdk.maps.model.Floor;
import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.NavigationSegment;
import com.dorvomex.sdk.maps.model.POIDatabase;
import com.dorvomex.sdk.maps.model.PositioningSensorAlgorithm;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.Search;
import com.dorvomex.sdk.maps.model.UserPositionManager;
import com.dorvomex.sdk.maps.model.Venue;
import com.dorvomex.sdk.maps.model.Versions;
import com.dorvomex.sdk.maps.view.MapView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A venue as read from its data (buildings, floors, POIs, beacons). It answers searches and POI
 * lookups, works out routes, and turns beacon readings (or positions the app records) into the
 * user's position, which it reports to its listeners.
 */
public class DefaultVenue implements Venue {

    public static final String POSITION_STATE_LOCATED = "located";
    public static final String POSITION_STATE_NOT_LOCATED = "not-located";

    /**
     * Walking speed used for route times, in metres per second.
     */
    static final double WALKING_SPEED = 1.3;
    /**
     * Time to change floors with a connector (lift, stairs), in minutes per floor.
     */
    static final double MINUTES_PER_FLOOR = 0.5;

    /**
     * Any of these data lists may be null, so the getters below fall back to empty lists.
     */
    private String id;
    private String name;
    private String defaultBuildingId;
    private Position venueCenter;
    private List<DefaultBuilding> buildings = new ArrayList<DefaultBuilding>();
    private List<DefaultPOI> pois = new ArrayList<DefaultPOI>();
    private List<Beacon> beacons = new ArrayList<Beacon>();
    private List<BeaconRegion> beaconRegions = new ArrayList<BeaconRegion>();
    private String dataVersion;
    private String formatVersion;

    /**
     * Runtime state, marked transient so it stays out of serialization; initTransients fills it.
     */
    private transient Search search;
    private transient POIDatabase poiDatabase;
    private transient List<UserPositionManager.OnPositionChangedListener> onPositionChangedListeners;
    private transient List<UserPositionManager.OnPositionStateChangedListener> onPositionStateChangedListeners;
    private transient List<UserPositionManager.OnClosestBeaconChangedListener> onClosestBeaconChangedListeners;
    private transient String positioningSensorAlgorithmConstant;
    private transient String positionState;
    private transient Beacon closestBeacon;
    private transient Position position;
    private transient List<DefaultMap> maps;
    private transient List<NavigationSegment> navigationSegments;
    private transient List<Position> navigationSegmentPositions;
    private transient int navigationSegmentIndex;

    protected DefaultVenue() {
        initTransients();
    }

    /**
     * Safe to call repeatedly: after the first call the guard skips everything, so registered
     * listeners and the current route are kept. Testing one field is enough because all of them
     * are set together. The starting algorithm is BEACONS and the starting state is not located.
     */
    private void initTransients() {
        if (onPositionChangedListeners == null) {
            onPositionChangedListeners = new ArrayList<UserPositionManager.OnPositionChangedListener>();
            onPositionStateChangedListeners = new ArrayList<UserPositionManager.OnPositionStateChangedListener>();
            onClosestBeaconChangedListeners = new ArrayList<UserPositionManager.OnClosestBeaconChangedListener>();
            maps = new ArrayList<DefaultMap>();
            navigationSegments = new ArrayList<NavigationSegment>();
            navigationSegmentPositions = new ArrayList<Position>();
            positioningSensorAlgorithmConstant = PositioningSensorAlgorithm.BEACONS;
            positionState = POSITION_STATE_NOT_LOCATED;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Building> getBuildings() {
        // Returns a copy, so callers can change the list without touching the venue's buildings.
        return new ArrayList<Building>(buildings == null ? new ArrayList<DefaultBuilding>() : buildings);
    }

    @Override
    public Building getBuilding(String buildingId) {
        // Linear search by id. A null id or a missing list gives null, and with duplicate ids the
        // first building wins.
        if (buildings != null && buildingId != null) {
            for (DefaultBuilding building : buildings) {
                if (buildingId.equals(building.getId())) {
                    return building;
                }
            }
        }
        return null;
    }

    @Override
    public String getDefaultBuildingId() {
        // Falls back to the first building when the data names no default, and to null when there
        // are no buildings.
        if (defaultBuildingId != null) {
            return defaultBuildingId;
        }
        return buildings == null || buildings.isEmpty() ? null : buildings.get(0).getId();
    }

    /**
     * The venue centre from the data; without one, the middle of all POIs on the default floor.
     */
    @Override
    public Position getVenueCenter() {
        if (venueCenter != null) {
            return venueCenter;
        }
        // The fallback average takes every POI that has a lat/lng, on any floor; the default
        // building and floor only label the result. Example: POIs at (10, 20) and (12, 24) give
        // (11, 22), and with no usable POI the centre is (0, 0). Nothing is cached, so the value
        // is recomputed on each call.
        String buildingId = getDefaultBuildingId();
        Building building = getBuilding(buildingId);
        String floorId = building == null ? null : building.getDefaultFloorId();
        double lat = 0;
        double lng = 0;
        int count = 0;
        for (DefaultPOI poi : pois) {
            if (poi.getPosition() != null && poi.getPosition().getLatLng() != null) {
                lat += poi.getPosition().getLatLng().getLat();
                lng += poi.getPosition().getLatLng().getLng();
                count++;
            }
        }
        LatLng center = count == 0 ? new LatLng(0.0, 0.0) : new LatLng(lat / count, lng / count);
        return new Position.Builder().venueId(id).buildingId(buildingId).floorId(floorId)
                .floorOrdinal(getOrdinalForFloorId(floorId)).latLng(center).createPosition();
    }

    @Override
    public List<BeaconRegion> getBeaconRegions() {
        // Returns the stored list itself when present, so changes made by the caller reach the
        // venue.
        return beaconRegions == null ? new ArrayList<BeaconRegion>() : beaconRegions;
    }

    public List<Beacon> getBeacons() {
        return beacons == null ? new ArrayList<Beacon>() : beacons;
    }

    @Override
    public Integer getOrdinalForFloorId(String floorId) {
        // Null when no building has a floor with this id.
        Floor floor = findFloor(floorId);
        return floor == null ? null : floor.getOrdinal();
    }

    /**
     * Searches the buildings in order and returns the first floor with that id.
     */
    Floor findFloor(String floorId) {
        if (floorId == null || buildings == null) {
            return null;
        }
        for (DefaultBuilding building : buildings) {
            Floor floor = building.getFloor(floorId);
            if (floor != null) {
                return floor;
            }
        }
        return null;
    }

    /**
     * Finds the building that owns the floor, in the same way as findFloor; null when no building
     * has it.
     */
    String findBuildingIdOfFloor(String floorId) {
        if (floorId != null && buildings != null) {
            for (DefaultBuilding building : buildings) {
                if (building.getFloor(floorId) != null) {
                    return building.getId();
                }
            }
        }
        return null;
    }

    /**
     * Built once on the first call from the POI list. Synchronized so that concurrent first calls
     * cannot create two instances.
     */
    @Override
    public synchronized Search search() {
        if (search == null) {
            search = new DefaultSearch(pois == null ? new ArrayList<DefaultPOI>() : pois);
        }
        return search;
    }

    @Override
    public synchronized POIDatabase poiDatabase() {
        if (poiDatabase == null) {
            poiDatabase = new DefaultPOIDatabase(pois == null ? new ArrayList<DefaultPOI>() : pois);
        }
        return poiDatabase;
    }

    @Override
    public void getVersions(OnGetVersionsListener onGetVersionsListener) {
        // Answers synchronously on the calling thread; the listener must not be null.
        onGetVersionsListener.onGetVersions(new Versions(Configuration.shared.getSdkVersion(), dataVersion, dataVersion, formatVersion));
    }

    // Positioning ///////////////////////////////////////////////////////////////////////////////

    public void registerOnPositionChangedListener(UserPositionManager.OnPositionChangedListener listener) {
        // Duplicates are ignored, so a listener is called at most once per change however often it
        // registers.
        initTransients();
        if (!onPositionChangedListeners.contains(listener)) {
            onPositionChangedListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never registered has no effect.
     */
    public void removeOnPositionChangedListener(UserPositionManager.OnPositionChangedListener listener) {
        initTransients();
        onPositionChangedListeners.remove(listener);
    }

    public void registerOnPositionStateChangedListener(UserPositionManager.OnPositionStateChangedListener listener) {
        initTransients();
        if (!onPositionStateChangedListeners.contains(listener)) {
            onPositionStateChangedListeners.add(listener);
        }
    }

    public void registerOnClosestBeaconChangedListener(UserPositionManager.OnClosestBeaconChangedListener listener) {
        initTransients();
        if (!onClosestBeaconChangedListeners.contains(listener)) {
            onClosestBeaconChangedListeners.add(listener);
        }
    }

    public void removeOnPositionStateChangedListener(UserPositionManager.OnPositionStateChangedListener listener) {
        initTransients();
        onPositionStateChangedListeners.remove(listener);
    }

    public void removeOnClosestBeaconChangedListener(UserPositionManager.OnClosestBeaconChangedListener listener) {
        initTransients();
        onClosestBeaconChangedListeners.remove(listener);
    }

    /**
     * Decides which input moves the position: processBeaconReadings computes one only under
     * BEACONS, and recordExternalPosition accepts one only under EXTERNAL.
     */
    public void setPositioningSensorAlgorithmConstant(String positioningSensorAlgorithmConstant) {
        initTransients();
        this.positioningSensorAlgorithmConstant = positioningSensorAlgorithmConstant;
    }

    public String getPositioningSensorAlgorithmConstant() {
        initTransients();
        return positioningSensorAlgorithmConstant;
    }

    /**
     * The last position passed to updatePosition; null until one is computed or recorded.
     */
    public Position getPosition() {
        return position;
    }

    /**
     * Beacon readings of one scan. Readings of beacons this venue does not hold are ignored. The
     * nearest known beacon is reported when it changes; with the beacon algorithm in force the
     * position is the centroid of the known beacons on the nearest beacon's floor, each weighted
     * by 1/distance², with the distance to the nearest beacon as error radius.
     */
    public void processBeaconReadings(BeaconReading[] beaconReadings) {
        // A reading is kept only when it matches a known beacon, reports a non-negative distance
        // and its beacon has a position. seen and distances stay index-aligned for the weighting
        // below.
        initTransients();
        if (beaconReadings == null) {
            return;
        }
        List<Beacon> seen = new ArrayList<Beacon>();
        List<Double> distances = new ArrayList<Double>();
        Beacon nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (BeaconReading reading : beaconReadings) {
            Beacon beacon = findBeacon(reading);
            double distance = reading.getDistance();
            if (beacon == null || distance < 0 || beacon.getPosition() == null) {
                continue;
            }
            seen.add(beacon);
            distances.add(distance);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = beacon;
            }
        }
        // With no usable reading, neither the closest beacon nor the position changes.
        if (nearest == null) {
            return;
        }
        // Compared by identity; findBeacon returns objects from this venue's own list, so the same
        // beacon is the same object. Listeners are iterated over a copy, so they may unregister
        // themselves while being called.
        if (closestBeacon != nearest) {
            closestBeacon = nearest;
            for (UserPositionManager.OnClosestBeaconChangedListener listener : new ArrayList<UserPositionManager.OnClosestBeaconChangedListener>(onClosestBeaconChangedListeners)) {
                listener.onClosestBeaconChanged(nearest);
            }
        }
        // The closest beacon is reported under any algorithm; only the position update needs
        // BEACONS.
        if (!PositioningSensorAlgorithm.BEACONS.equals(positioningSensorAlgorithmConstant)) {
            return;
        }
        // Only beacons on the nearest beacon's floor count, and the nearest one always does, so
        // weightSum is never zero. Example: distances of 1 m and 2 m give weights 1 and 0.25, so
        // the nearer beacon pulls four times as hard.
        double weightSum = 0;
        double lat = 0;
        double lng = 0;
        for (int i = 0; i < seen.size(); i++) {
            Beacon beacon = seen.get(i);
            if (!sameText(beacon.getFloorId(), nearest.getFloorId())) {
                continue;
            }
            // Distances under 0.1 m are raised to 0.1, so a zero reading cannot divide by zero;
            // the largest possible weight is therefore 100.
            double distance = Math.max(distances.get(i), 0.1);
            double weight = 1.0 / (distance * distance);
            lat += beacon.getPosition().getLat() * weight;
            lng += beacon.getPosition().getLng() * weight;
            weightSum += weight;
        }
        // The beacon's own building id wins; otherwise the building is found through the beacon's
        // floor.
        String buildingId = nearest.getBuildingId() != null ? nearest.getBuildingId() : findBuildingIdOfFloor(nearest.getFloorId());
        updatePosition(new Position.Builder()
                .venueId(id)
                .buildingId(buildingId)
                .floorId(nearest.getFloorId())
                .floorOrdinal(getOrdinalForFloorId(nearest.getFloorId()))
                .latLng(new LatLng(lat / weightSum, lng / weightSum))
                .errorRadius(nearestDistance)
                .createPosition());
    }

    /**
     * UUIDs match ignoring case, and majors and minors are compared as ints. The first matching
     * beacon wins, and an unknown reading gives null.
     */
    private Beacon findBeacon(BeaconReading reading) {
        for (Beacon beacon : getBeacons()) {
            if (beacon.getUuid() != null && beacon.getUuid().equalsIgnoreCase(reading.getUuid())
                    && (int) beacon.getMajorId() == reading.getMajor()
                    && (int) beacon.getMinorId() == reading.getMinor()) {
                return beacon;
            }
        }
        return null;
    }

    /**
     * Equality that treats two nulls as equal, used for floor ids that may be missing.
     */
    private static boolean sameText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * A position from outside (the app, another sensor). Taken only while the external algorithm
     * is registered for this venue; a missing floor means the venue centre's floor.
     */
    public void recordExternalPosition(LatLng latLng, double errorRadius, String floorId, double heading) {
        // Nothing changes unless EXTERNAL is in force and both coordinates are present.
        initTransients();
        if (!PositioningSensorAlgorithm.EXTERNAL.equals(positioningSensorAlgorithmConstant) || latLng == null
                || latLng.getLat() == null || latLng.getLng() == null) {
            return;
        }
        // Without a floor id the venue centre's floor is used, which may itself be null when there
        // is no default building or floor.
        String floor = floorId != null ? floorId : getVenueCenter().getFloorId();
        updatePosition(new Position.Builder()
                .venueId(id)
                .buildingId(findBuildingIdOfFloor(floor))
                .floorId(floor)
                .floorOrdinal(getOrdinalForFloorId(floor))
                .latLng(latLng)
                .errorRadius(errorRadius)
                .heading(heading)
                .createPosition());
    }

    /**
     * Stores the position first, then updates the state, then calls the position listeners. State
     * listeners therefore run before position listeners, and getPosition already returns the new
     * value during their callbacks.
     */
    private void updatePosition(Position newPosition) {
        position = newPosition;
        setPositionState(newPosition == null ? POSITION_STATE_NOT_LOCATED : POSITION_STATE_LOCATED);
        for (UserPositionManager.OnPositionChangedListener listener : new ArrayList<UserPositionManager.OnPositionChangedListener>(onPositionChangedListeners)) {
            listener.onPositionChanged(newPosition);
        }
    }

    /**
     * Listeners are called only on a real change, so a run of positions fires the state listeners
     * once.
     */
    private void setPositionState(String state) {
        if (!state.equals(positionState)) {
            positionState = state;
            for (UserPositionManager.OnPositionStateChangedListener listener : new ArrayList<UserPositionManager.OnPositionStateChangedListener>(onPositionStateChangedListeners)) {
                listener.onPositionStateChanged(state);
            }
        }
    }

    // Routes ////////////////////////////////////////////////////////////////////////////////////

    void attachMap(DefaultMap map) {
        // Attached maps are the ones that route display, centring and cancelling act on; each map
        // is kept once.
        initTransients();
        if (!maps.contains(map)) {
            maps.add(map);
        }
    }

    /**
     * The route: a start step, a walk to the floor connector nearest the start (a POI tagged or
     * categorised "elevator"; the start itself when the floor has none) and a ride of the floor
     * difference when the floors differ, a walk to the destination and an end step. Walking time
     * is distance / 1.3 m/s, a floor change takes half a minute per floor; times are in minutes.
     */
    @Override
    public void getNavigationSegments(MapView mapView, Position from, Position to, OnGetNavigationSegmentsListener listener) {
        // segments and positions grow in step, one position per segment; showNavigationSegmentAt
        // later centres on the position at a segment's index.
        initTransients();
        List<Position> positions = new ArrayList<Position>();
        List<NavigationSegment> segments = new ArrayList<NavigationSegment>();
        segments.add(segment("start", 0, 0.0, 0.0, nameOf(from, "Start"), "Start"));
        positions.add(from);
        // A floor change is planned only when both ordinals are known and differ; otherwise the
        // route is a single walk.
        Integer fromOrdinal = ordinalOf(from);
        Integer toOrdinal = ordinalOf(to);
        Position walkStart = from;
        if (fromOrdinal != null && toOrdinal != null && !fromOrdinal.equals(toOrdinal)) {
            Position connector = nearestConnector(from);
            double toConnector = distance(from, connector);
            // When the floor has no connector, nearestConnector returns the start itself, so the
            // distance is 0 and this walk step is left out.
            if (toConnector > 0) {
                segments.add(segment("walk", 0, minutes(toConnector), toConnector, "Walk to " + nameOf(connector, "the elevator"), metres(toConnector)));
                positions.add(connector);
            }
            // Example: going from ordinal 3 to ordinal 1 gives -2, so the text reads down and 2
            // floors, and the time is 1.0 minute.
            int difference = toOrdinal - fromOrdinal;
            Floor destinationFloor = findFloor(to.getFloorId());
            segments.add(segment("elevator", difference, Math.abs(difference) * MINUTES_PER_FLOOR, 0.0,
                    "Take the elevator " + (difference > 0 ? "up" : "down") + " to " + (destinationFloor == null ? "the destination floor" : destinationFloor.getName()),
                    Math.abs(difference) + (Math.abs(difference) == 1 ? " floor" : " floors")));
            // The walk after the ride starts at the connector's coordinates, placed on the
            // destination floor and building.
            walkStart = new Position.Builder(connector).floorId(to.getFloorId()).buildingId(to.getBuildingId())
                    .floorOrdinal(toOrdinal).createPosition();
            positions.add(walkStart);
        }
        // Example: 130 m gives 130 / 1.3 / 60 ≈ 1.67 minutes and the text "130 m".
        double walk = distance(walkStart, to);
        segments.add(segment("walk", 0, minutes(walk), walk, "Walk to " + nameOf(to, "your destination"), metres(walk)));
        positions.add(to);
        segments.add(segment("end", 0, 0.0, 0.0, nameOf(to, "Destination"), "Arrive"));
        positions.add(to);

        // Replaces any earlier route and restarts at its first step.
        navigationSegments = segments;
        navigationSegmentPositions = positions;
        navigationSegmentIndex = 0;
        // Only one map draws the route; see mapFor for how it is chosen.
        DefaultMap map = mapFor(mapView);
        if (map != null) {
            map.getJavaScriptMapView().showNavigation(from, to);
        }
        // A null listener just means the segments are stored without being delivered.
        if (listener != null) {
            listener.onGetNavigationSegments(segments.toArray(new NavigationSegment[segments.size()]));
        }
    }

    /**
     * With a null view the first attached map is chosen. Null when no map is attached or no
     * attached map holds the view.
     */
    private DefaultMap mapFor(MapView mapView) {
        for (DefaultMap map : maps) {
            if (mapView == null || map.getMapViews().contains(mapView)) {
                return map;
            }
        }
        return null;
    }

    private Integer ordinalOf(Position position) {
        // The ordinal from this venue's floors wins over the one the position carries. A
        // NullPointerException from getFloorOrdinal is read as no ordinal.
        Integer ordinal = getOrdinalForFloorId(position.getFloorId());
        if (ordinal != null) {
            return ordinal;
        }
        try {
            return position.getFloorOrdinal();
        } catch (NullPointerException noOrdinal) {
            return null;
        }
    }

    /**
     * Candidates are POIs with a position on the start's floor; those whose DefaultSearch.score
     * for "elevator" is above 5 are skipped. The closest remaining one is returned with its name,
     * so the route texts can show it.
     */
    private Position nearestConnector(Position from) {
        DefaultPOI nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (DefaultPOI poi : pois) {
            if (poi.getPosition() == null || !sameText(poi.getPosition().getFloorId(), from.getFloorId())
                    || DefaultSearch.score(poi, "elevator") > 5) {
                continue;
            }
            double distance = distance(from, poi.getPosition());
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = poi;
            }
        }
        if (nearest == null) {
            return from;
        }
        return new Position.Builder(nearest.getPosition()).name(nearest.getName()).createPosition();
    }

    private static double distance(Position a, Position b) {
        // Missing positions or coordinates count as 0 m, so such steps show 0 minutes.
        if (a == null || b == null || a.getLatLng() == null || b.getLatLng() == null) {
            return 0.0;
        }
        return a.getLatLng().distance(b.getLatLng());
    }

    /**
     * Converts metres to minutes at WALKING_SPEED.
     */
    private static double minutes(double metres) {
        return metres / WALKING_SPEED / 60.0;
    }

    private static String metres(double metres) {
        // Rounds to whole metres, e.g. 12.6 gives "13 m"; the US locale keeps the digits from
        // being localised.
        return String.format(Locale.US, "%d m", Math.round(metres));
    }

    private static String nameOf(Position position, String fallback) {
        return position != null && position.getName() != null ? position.getName() : fallback;
    }

    /**
     * levelDifference is signed, distance is in metres and estimatedTime is in minutes. The values
     * are nested under __mvcobject before conversion through JavaScriptProxyObject.dataGson().
     */
    private static NavigationSegment segment(String type, int levelDifference, double estimatedTime, double distance,
                                             String primaryText, String secondaryText) {
        JsonObject values = new JsonObject();
        values.addProperty("type", type);
        values.addProperty("levelDifference", levelDifference);
        values.addProperty("estimatedTime", estimatedTime);
        values.addProperty("distance", distance);
        values.addProperty("primaryText", primaryText);
        values.addProperty("secondaryText", secondaryText);
        JsonObject wrapper = new JsonObject();
        wrapper.add("__mvcobject", values);
        return JavaScriptProxyObject.dataGson().fromJson(wrapper, NavigationSegment.class);
    }

    /**
     * Returns a copy, so callers cannot change the stored route.
     */
    public List<NavigationSegment> getCurrentNavigationSegments() {
        initTransients();
        return new ArrayList<NavigationSegment>(navigationSegments);
    }

    public int getNavigationSegmentIndex() {
        return navigationSegmentIndex;
    }

    /**
     * Clears the route and cancels navigation on every attached map, not only the one that showed
     * it.
     */
    public void removeNavigationLine() {
        initTransients();
        navigationSegments = new ArrayList<NavigationSegment>();
        navigationSegmentPositions = new ArrayList<Position>();
        navigationSegmentIndex = 0;
        for (DefaultMap map : maps) {
            map.getJavaScriptMapView().cancelUserNavigation();
        }
    }

    /**
     * Relies on the clamp in showNavigationSegmentAt, so stepping past either end stays on the
     * last or first step.
     */
    public void showNextNavigationSegment() {
        showNavigationSegmentAt(navigationSegmentIndex + 1);
    }

    public void showPreviousNavigationSegment() {
        showNavigationSegmentAt(navigationSegmentIndex - 1);
    }

    /**
     * Moves to a step of the current route (kept within the route) and centres the maps on it.
     */
    public void showNavigationSegmentAt(int index) {
        initTransients();
        // With no route, the index is left as it is.
        if (navigationSegmentPositions.isEmpty()) {
            return;
        }
        // Example: with 5 positions, 7 becomes 4 and -1 becomes 0.
        navigationSegmentIndex = Math.max(0, Math.min(index, navigationSegmentPositions.size() - 1));
        Position position = navigationSegmentPositions.get(navigationSegmentIndex);
        for (DefaultMap map : maps) {
            map.setCenterPosition(position);
        }
    }
}
