/*
 * Prepares the job tests' shared backend. device() clears state that the app and its libraries
 * keep across tests in statics, then gives the device an Android id. pointAppAtIt() calls
 * device(), starts the server once per JVM, and writes its address into the app's preferences and
 * into the live endpoint. A test calls pointAppAtIt() before it opens a screen, so that the app's
 * requests go to that server.
 */
package com.sylatix.labs.qkr.jobs;

import android.provider.Settings;

import com.sylatix.labs.qkr.api.QkrServer;
import com.sylatix.labs.qkr.common.prefs.QkrPreferences;
import com.sylatix.labs.qkr.util.BusProvider;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Job tests' backend: the stand-in server on a free port, with the app pointed at it as the server picker does. */
public final class StandIn {
    private StandIn() {
    }

    /** The application of the test that last set up the device. */
    private static Object application;

    /**
     * The host's part: a device has an Android id, which the app sends as its device id. Also lets views take clicks
     * again: ButterKnife blocks clicks until the main looper runs after one, and Robolectric drops that pending run
     * at the end of the test before. In a new test, the screens of the tests before (never destroyed) leave the
     * app's event bus, so they don't answer this test's events.
     */
    public static void device() {
        try {
            // The field is static, so setBoolean and getDeclaredField work on the class and take
            // null as the receiver.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Stale subscribers are only dropped when Robolectric has built a new application,
            // which is the first call in a new test. Later calls in the same test leave that
            // test's own screens registered.
            if (application != RuntimeEnvironment.getApplication()) {
                application = RuntimeEnvironment.getApplication();
                java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
                subscribers.setAccessible(true);
                // The key set is copied first because unregister removes entries from this same
                // map. Walking the live key set while removing would throw
                // ConcurrentModificationException.
                for (Object stale : new ArrayList<>(((Map<?, ?>) subscribers.get(BusProvider.getEventBus())).keySet())) {
                    BusProvider.getEventBus().unregister(stale);
                }
            }
        } catch (ReflectiveOperationException e) {
            // If a private field has been renamed or is missing, setup fails loudly instead of
            // leaving clicks blocked or old screens listening.
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f0c1a2b3d4e5f60");
    }

    /** Starts the server (once per test JVM) and saves its address as the app's server; returns the address. */
    public static String pointAppAtIt() {
        device();
        // The server outlives single tests. isRunning() guards start(), so later tests reuse the
        // running instance.
        if (!StandInServer.isRunning()) {
            StandInServer.start();
        }
        String url = StandInServer.url();
        // Both the stored preferences and the live endpoint get the address, so code that reads
        // either one sees the same server.
        QkrPreferences.INSTANCE.setServerIndex(-1);
        QkrPreferences.INSTANCE.setServerUrl(url);
        QkrServer.Companion.changeEndpoint(url);
        return url;
    }
}
