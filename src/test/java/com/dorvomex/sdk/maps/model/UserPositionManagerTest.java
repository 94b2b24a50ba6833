/*
 * Drives UserPositionManager under Robolectric with the demo venue. setUp grants Bluetooth and
 * location permissions, initialises DorvoMex, registers two listeners that record every position
 * and closest beacon, and then registers the venue. Beacon scans are simulated by broadcasting
 * readings as JSON in the intent BeaconService sends. JUnit creates a new instance for each test,
 * so both lists start empty.
 */
package com.dorvomex.sdk.maps.model;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.dorvomex.sdk.DemoVenue;
import com.dorvomex.sdk.configuration.DorvoMex;
import com.dorvomex.sdk.ibeacon.BeaconReading;
import com.dorvomex.sdk.ibeacon.BeaconService;
import com.dorvomex.sdk.maps.implementation.DefaultAirport;
import com.radiusnetworks.ibeacon.IBeaconManager;
import com.radiusnetworks.ibeacon.Region;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserPositionManagerTest {

    private static final String UUID = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";

    private Application app;
    private DefaultAirport venue;
    private final List<Position> positions = new ArrayList<Position>();
    private final List<Beacon> closest = new ArrayList<Beacon>();
    private UserPositionManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, "android.permission.BLUETOOTH_SCAN",
                Manifest.permission.ACCESS_FINE_LOCATION);
        DorvoMex.initialize(app, "test-account");
        venue = DemoVenue.load();
        manager = new UserPositionManager(app);
        manager.registerOnPositionChangedListener(new UserPositionManager.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(Position position) {
                positions.add(position);
            }
        });
        manager.registerOnClosestBeaconChangedListener(new UserPositionManager.OnClosestBeaconChangedListener() {
            @Override
            public void onClosestBeaconChanged(Beacon beacon) {
                closest.add(beacon);
            }
        });
        // The listeners are registered before the venue, so anything reported during or after
        // registerVenue reaches the lists.
        manager.registerVenue(venue);
    }

    /**
     * Readings travel as a Gson JSON array in the extra. Robolectric delivers the broadcast on the
     * main looper, so idling it runs the receivers before this returns, and the tests can assert
     * at once.
     */
    private void broadcast(BeaconReading... readings) {
        Intent intent = new Intent(BeaconService.FOUND_BEACON_READINGS_BROADCAST_ACTION);
        intent.putExtra(BeaconService.FOUND_BEACON_READINGS_JSON, new Gson().toJson(readings));
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void registeringTheVenueRangesAndMonitorsItsBeaconRegion() {
        boolean found = false;
        for (Region region : IBeaconManager.getInstanceForApplication(app).getRangedRegions()) {
            // Only the tail of the region id is checked: the venue id demo, the venue's UUID, 1
            // and null.
            found |= region.getUniqueId().endsWith(":demo:" + UUID + ":1:null");
        }
        assertTrue(found);
        assertTrue(!IBeaconManager.getInstanceForApplication(app).getMonitoredRegions().isEmpty());
    }

    @Test
    public void beaconReadingsBecomeAPositionNearTheStrongestBeaconOnItsFloor() {
        // Three readings come from the venue's UUID. The fourth, strongest at -40, comes from
        // another UUID and is left out of the expected result, so the winner is minor 1 at -60.
        broadcast(new BeaconReading(UUID, 1, 1, -60, -59),
                new BeaconReading(UUID, 1, 2, -80, -59),
                new BeaconReading(UUID, 1, 4, -85, -59),
                new BeaconReading("00000000-0000-0000-0000-000000000000", 9, 9, -40, -59));

        assertEquals(1, positions.size());
        Position position = positions.get(0);
        assertEquals("main-1", position.getFloorId());
        assertEquals("main", position.getBuildingId());
        assertEquals(0, position.getFloorOrdinal());
        Beacon nearest = closest.get(0);
        assertEquals(1.0, nearest.getMinorId(), 0.0);
        assertTrue(position.getLatLng().distance(nearest.getPosition()) < 1.0);
        // The expected radius, 10^(1/20) ≈ 1.122, equals 10 raised to one twentieth of the gap
        // between the winning reading's -59 and -60.
        assertEquals(Math.pow(10, 1 / 20.0), position.getErrorRadius(), 1e-9);
    }

    @Test
    public void withTheExternalAlgorithmOnlyRecordedPositionsCount() {
        PositioningSensorAlgorithm.External external = new PositioningSensorAlgorithm.External(venue);
        manager.registerPositioningSensorAlgorithmForVenue(external);

        // With the External algorithm in place, a beacon reading still updates the closest beacon
        // but produces no position.
        broadcast(new BeaconReading(UUID, 1, 4, -60, -59));
        assertTrue(positions.isEmpty());
        assertEquals(1, closest.size());

        // Only this recorded reading yields a position. It keeps the floor main-2 (ordinal 1) and
        // the 3.0 exactly as its error radius; the last argument, 90.0, is not checked.
        external.recordPositionSensorReading(new LatLng(51.4703, -0.4541), 3.0, "main-2", 90.0);
        assertEquals(1, positions.size());
        assertEquals("main-2", positions.get(0).getFloorId());
        assertEquals(Integer.valueOf(1), Integer.valueOf(positions.get(0).getFloorOrdinal()));
        assertEquals(3.0, positions.get(0).getErrorRadius(), 0.0);
        assertNotNull(positions.get(0).getLatLng());
    }
}
