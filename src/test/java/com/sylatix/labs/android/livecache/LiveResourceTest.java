/*
 * Runs LiveResource end to end on one thread. Every executor runs tasks inline, the request is a
 * lambda returning a canned ApiResponse, and a ResponseHandler records each of its calls in
 * handled. run subscribes, drains the main looper and returns every Resource state seen, in order.
 */
package com.sylatix.labs.android.livecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Observer;
import android.os.Looper;

import com.sylatix.labs.android.livecache.api.ApiResponse;
import com.sylatix.labs.android.livecache.api.ResponseHandler;
import com.sylatix.labs.android.livecache.concurrent.IAppExecutors;
import com.sylatix.labs.android.livecache.utils.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** The network path of LiveCacheResource: loading, then success with the body, or the handler's error. */
@RunWith(RobolectricTestRunner.class)
public class LiveResourceTest {

    /**
     * Inline executors make disk, network and main-thread work synchronous, so the sequence of
     * states is deterministic.
     */
    private static final Executor DIRECT = Runnable::run;
    private static final IAppExecutors EXECUTORS = new IAppExecutors() {
        @NotNull @Override public Executor getDiskIO() { return DIRECT; }
        @NotNull @Override public Executor getNetworkIO() { return DIRECT; }
        @NotNull @Override public Executor getMainThread() { return DIRECT; }
    };

    /**
     * The handler always returns this one instance, so assertSame can prove that the resource
     * publishes the handler's own error object.
     */
    private final Resource.Error<String> handlerError = new Resource.Error<>(null);
    private final List<String> handled = new ArrayList<>();
    private final ResponseHandler<String, String> handler = new ResponseHandler<String, String>() {
        @Override public void onSuccess(ApiResponse<String> response) { handled.add("success " + response.getBody()); }
        @Override public Resource.Error<String> onFailure(Throwable throwable) { handled.add("failure"); return handlerError; }
        @Override public void onCacheSuccess(String data) { handled.add("cache " + data); }
    };

    private static ApiResponse<String> response(final boolean successful, final String body) {
        return new ApiResponse<String>() {
            @Override public boolean isSuccessful() { return successful; }
            @Override public String getBody() { return body; }
        };
    }

    private List<Resource<String>> run(LiveResource<String, String> resource) {
        final List<Resource<String>> states = new ArrayList<>();
        // observeForever needs no LifecycleOwner and keeps the observer attached for the rest of
        // the test. Values posted to the main thread arrive only when the looper runs, so the list
        // is complete only after the idle below.
        resource.asLiveData().observeForever(new Observer<Resource<String>>() {
            @Override public void onChanged(Resource<String> r) { states.add(r); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return states;
    }

    @Test
    public void successfulCallGivesLoadingThenTheBodyAndRunsTheResultBlocks() {
        final List<String> results = new ArrayList<>();
        // A Kotlin function returning Unit must return Unit.INSTANCE explicitly when written in
        // Java.
        LiveResource<String, String> resource = new LiveResource<>(EXECUTORS, false, false,
                () -> response(true, "menu"), String.class, handler)
                .onResult(r -> { results.add(r); return Unit.INSTANCE; });

        List<Resource<String>> states = run(resource);

        // Exactly two states are expected: loading, then success carrying the body. The result
        // block and onSuccess each run once, and onSuccess sees the same body.
        assertEquals(2, states.size());
        assertTrue(states.get(0) instanceof Resource.LoadingResource);
        assertTrue(states.get(1) instanceof Resource.SuccessResource);
        assertEquals("menu", states.get(1).getData());
        assertEquals(1, results.size());
        assertEquals("success menu", handled.get(0));
    }

    @Test
    public void failedCallPublishesTheHandlersError() {
        LiveResource<String, String> resource = new LiveResource<>(EXECUTORS, false, false,
                () -> response(false, null), String.class, handler);

        List<Resource<String>> states = run(resource);

        // On failure, the last state is the handler's own error, and handled shows onFailure
        // alone, so neither onSuccess nor onCacheSuccess ran.
        assertSame(handlerError, states.get(states.size() - 1));
        assertEquals("[failure]", handled.toString());
    }
}
