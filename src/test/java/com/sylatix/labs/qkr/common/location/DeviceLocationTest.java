/*
 * Checks which fix DeviceLocation hands back from the last known locations of the GPS and network
 * providers. setUp initialises the preferences, turns location on there, grants fine location
 * permission, enables both providers and gives them fixes 31 and 5 minutes old. askForLocation
 * calls getCurrentLocation with an owner that is already resumed and a Kotlin callback that
 * records the location and counts calls. Each test can then check that exactly one answer arrived
 * and what it was.
 */
package com.sylatix.labs.qkr.common.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.sylatix.labs.qkr.common.prefs.QkrPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location the app works with (LocationLiveData's choice among the known fixes). */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocationTest {

    private Application app;
    /**
     * A single-slot array lets the lambda store the answer; answers counts deliveries, so a second
     * callback would fail the count assertions.
     */
    private final Location[] answer = new Location[1];
    private int answers;
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);
        {
            // Moving the registry to RESUMED in the initializer makes the owner read as active
            // before getCurrentLocation first sees it.
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        QkrPreferences.INSTANCE.init(app);
        QkrPreferences.INSTANCE.setLocationServices(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 31));
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 5));
    }

    private static Location fix(String provider, int minutesOld) {
        Location location = new Location(provider);
        // Age is taken from now in milliseconds: 31 minutes is 1,860,000 ms back and 5 minutes is
        // 300,000 ms back.
        location.setTime(System.currentTimeMillis() - minutesOld * 60_000L);
        return location;
    }

    private void askForLocation() {
        DeviceLocation.INSTANCE.getCurrentLocation(app, owner, location -> {
            answer[0] = location;
            answers++;
            // The callback is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
    }

    @Test
    public void aGpsFixOlderThanHalfAnHourLosesToACurrentNetworkFix() {
        askForLocation();

        // The 31-minute GPS fix is past the half hour, so the 5-minute network fix wins, and the
        // same fix is kept as the last location.
        assertEquals(1, answers);
        assertEquals(LocationManager.NETWORK_PROVIDER, answer[0].getProvider());
        assertEquals(LocationManager.NETWORK_PROVIDER, DeviceLocation.INSTANCE.getLastLocation().getProvider());
    }

    @Test
    public void withLocationTurnedOffInTheSettingsTheAnswerIsNoLocation() {
        // Only the app's own setting is turned off; permission and providers stay enabled, so the
        // null answer comes from the preference alone.
        QkrPreferences.INSTANCE.setLocationServices(false);

        askForLocation();

        assertEquals(1, answers);
        assertNull(answer[0]);
    }
}
