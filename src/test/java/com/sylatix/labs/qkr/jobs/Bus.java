/*
 * Records every event posted on the app's event bus once a Bus is built, so a test can wait for an
 * answer of a given type. Build the Bus before starting the request, because await only scans what
 * onEvent has already stored.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.fail;

import com.sylatix.labs.qkr.util.BusProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowLooper;

/** Catches what the app posts on its event bus, so a job test can wait for the server's answer. */
public final class Bus {
    private final List<Object> events = new ArrayList<>();

    public Bus() {
        BusProvider.getEventBus().register(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /** Runs the main looper until an event of that type arrived (the stand-in answers over real HTTP). */
    public <T> T await(Class<T> type) {
        // This allows about 20 seconds in all (800 rounds of 25 ms). The earliest matching event
        // wins, even on a later await of the same type.
        for (int i = 0; i < 800; i++) {
            ShadowLooper.idleMainLooper();
            for (Object event : events) {
                if (type.isInstance(event)) {
                    return type.cast(event);
                }
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("no " + type.getSimpleName() + " arrived");
        return null;
    }
}
