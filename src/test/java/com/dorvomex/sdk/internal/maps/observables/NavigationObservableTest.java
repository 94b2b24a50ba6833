/*
 * Checks route building against the parsed demo venue. POIs are looked up by id and turned into
 * Positions, NavigationObservable turns a start and an end into an array of segments, and the
 * tests compare the segment types, level change, text and timings. setUp reloads the venue before
 * each test, so no test sees another's changes.
 */
package com.dorvomex.sdk.internal.maps.observables;

import com.dorvomex.sdk.DemoVenue;
import com.dorvomex.sdk.internal.maps.events.NavigationOverlay;
import com.dorvomex.sdk.maps.implementation.DefaultAirport;
import com.dorvomex.sdk.maps.model.NavigationSegment;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.POIDatabase;
import com.dorvomex.sdk.maps.model.Position;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class NavigationObservableTest {

    private DefaultAirport venue;

    @Before
    public void setUp() throws Exception {
        venue = DemoVenue.load();
    }

    /**
     * Relies on loadPOI invoking the listener before it returns; otherwise found is empty and
     * get(0) throws. The result copies the POI's position and adds its name.
     */
    private Position positionOf(String poiId) {
        final List<POI> found = new ArrayList<POI>();
        venue.poiDatabase().loadPOI(poiId, new POIDatabase.OnLoadPoiListener() {
            @Override
            public void onLoadPoi(POI poi) {
                found.add(poi);
            }
        });
        return new Position.Builder(found.get(0).getPosition()).name(found.get(0).getName()).createPosition();
    }

    private static List<String> types(NavigationSegment[] segments) {
        List<String> types = new ArrayList<String>();
        for (NavigationSegment segment : segments) {
            types.add(segment.getType());
        }
        return types;
    }

    @Test
    public void routeToAnotherFloorGoesUpByTheNearestElevator() {
        Position coffee = positionOf("101");
        Position gate = positionOf("201");
        // toBlocking().single() waits for the observable and throws unless it emits exactly one
        // array.
        NavigationSegment[] segments = NavigationObservable.navigationSegments(venue, null, coffee, gate).toBlocking().single();

        assertEquals(java.util.Arrays.asList("start", "walk", "elevator", "walk", "end"), types(segments));
        assertEquals(1, segments[2].getLevelDifference());
        assertEquals("Take the elevator up to Level 2", segments[2].getPrimaryText());
        assertEquals(NavigationOverlay.SegmentType.ELEVATOR, NavigationOverlay.SegmentType.fromKey(segments[2].getType()));

        // The test treats POI 105 as the elevator on this route. With distances in metres, as
        // LatLngTest checks, the walk is expected to take distance / 1.3 / 60, so 78 m gives 1.0.
        // The elevator ride is expected to take a flat 0.5.
        double toElevator = coffee.getLatLng().distance(positionOf("105").getLatLng());
        assertEquals(toElevator / 1.3 / 60.0, segments[1].getEstimatedTime(), 1e-9);
        assertEquals(0.5, segments[2].getEstimatedTime(), 1e-9);
    }

    @Test
    public void routeOnOneFloorIsAWalkAndGoingDownIsNegative() {
        NavigationSegment[] sameFloor = NavigationObservable.navigationSegments(venue, null, positionOf("101"), positionOf("102")).toBlocking().single();
        assertEquals(java.util.Arrays.asList("start", "walk", "end"), types(sameFloor));

        NavigationSegment[] down = NavigationObservable.navigationSegments(venue, null, positionOf("203"), positionOf("107")).toBlocking().single();
        // Level difference is signed: going down one floor gives -1 where going up gave 1.
        assertEquals(-1, down[2].getLevelDifference());
    }

    @Test
    public void segmentTypesMatchIgnoringCaseAndUnknownIsDefault() {
        assertEquals(NavigationOverlay.SegmentType.STAIRS, NavigationOverlay.SegmentType.fromKey("Stairs"));
        assertEquals(NavigationOverlay.SegmentType.DEFAULT, NavigationOverlay.SegmentType.fromKey("teleport"));
        assertEquals(NavigationOverlay.SegmentType.DEFAULT, NavigationOverlay.SegmentType.fromKey(null));
    }

    @Test
    public void floorOrdinalsComeFromAnyBuilding() {
        // main-2 has ordinal 1, and in UserPositionManagerTest main-1 has 0. An unknown floor id
        // gives null, not an exception.
        assertEquals(Integer.valueOf(1), venue.getOrdinalForFloorId("main-2"));
        assertEquals(null, venue.getOrdinalForFloorId("nowhere"));
    }
}
