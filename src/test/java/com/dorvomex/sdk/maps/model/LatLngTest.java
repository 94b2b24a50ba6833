/*
 * Checks LatLng's great-circle distance and how Position.Builder copies a Position.
 */
package com.dorvomex.sdk.maps.model;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

public class LatLngTest {

    @Test
    public void oneDegreeOfLatitudeIsAbout111Kilometres() {
        double distance = new LatLng(10.0, 20.0).distance(new LatLng(11.0, 20.0));
        // 111195 m is one degree of arc on a sphere of radius 6,371 km (6,371,000 × π / 180 ≈
        // 111,194.9), so distance returns metres; the tolerance is 1 m.
        assertEquals(111195.0, distance, 1.0);
    }

    @Test
    public void distanceIsSymmetricAndZeroToItself() {
        LatLng a = new LatLng(51.4700, -0.4543);
        LatLng b = new LatLng(51.4703, -0.4538);
        assertEquals(a.distance(b), b.distance(a), 1e-9);
        assertEquals(0.0, a.distance(a), 1e-9);
    }

    @Test
    public void builderCopiesAPositionAndChangesOnlyWhatIsSet() {
        Position original = new Position.Builder().venueId("demo").buildingId("main").floorId("main-1")
                .latLng(new LatLng(1.0, 2.0)).name("Gate").createPosition();
        Position moved = new Position.Builder(original).floorId("main-2").createPosition();
        assertNotSame(original, moved);
        assertEquals("main-2", moved.getFloorId());
        assertEquals("main-1", original.getFloorId());
        assertEquals("demo", moved.getVenueId());
        assertEquals("Gate", moved.getName());
        // The copy is shallow for latLng: both Positions hold the same LatLng instance, while
        // setting floorId on the copy leaves the original untouched.
        assertSame(original.getLatLng(), moved.getLatLng());
    }
}
