/*
 * Adapts a LiveCacheResource to a remote call, a response class and a ResponseHandler, overriding
 * its steps so the call, the response check, failures and cache hits go to those parts. Its disk
 * and network executors are wrapped by one StartGate before the base constructor runs, so any task
 * submitted to them is queued until asLiveData opens the gate and only then handed to the real
 * executors. Results go to every block registered with onResult, each posted to the main-thread
 * executor, which is left unwrapped.
 */
package com.sylatix.labs.android.livecache;

import android.arch.lifecycle.LiveData;

import com.sylatix.labs.android.livecache.api.ApiResponse;
import com.sylatix.labs.android.livecache.api.ResponseHandler;
import com.sylatix.labs.android.livecache.concurrent.AppExecutors2;
import com.sylatix.labs.android.livecache.concurrent.IAppExecutors;
import com.sylatix.labs.android.livecache.core.LiveCacheResource;
import com.sylatix.labs.android.livecache.utils.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A {@link LiveCacheResource} built from its parts: the remote call, the class of its response and a handler of
 * what happens to the calls. Configure it (onResult), then call {@link #asLiveData()}: the work on the disk and
 * network executors starts only then, so every part given here, and every block added, takes part in it.
 *
 * @param <T> type of the API response
 * @param <M> type of the resource data
 */
public class LiveResource<T, M> extends LiveCacheResource<M, T> {

    private final StartGate gate;
    private final Function0<? extends ApiResponse<T>> remoteCall;
    private final Class<T> responseClass;
    private final ResponseHandler<T, M> responseHandler;
    private final Executor mainThread;
    /**
     * A copy-on-write list lets onResult add blocks while processResult iterates on another
     * thread; an iteration already running sees the list as it was when it began, so a block added
     * mid-dispatch misses that result.
     */
    private final List<Function1<? super M, Unit>> resultBlocks = new CopyOnWriteArrayList<>();

    public LiveResource(IAppExecutors appExecutors, boolean isStorable, boolean preload,
                        Function0<? extends ApiResponse<T>> remoteCall, Class<T> responseClass,
                        ResponseHandler<T, M> responseHandler) {
        // Java forbids touching fields before super(), so the gate is created here and passed to
        // the private constructor as an argument; that way the executors built in the super call
        // and the gate field are the same object.
        this(new StartGate(), appExecutors, isStorable, preload, remoteCall, responseClass, responseHandler);
    }

    private LiveResource(StartGate gate, IAppExecutors appExecutors, boolean isStorable, boolean preload,
                         Function0<? extends ApiResponse<T>> remoteCall, Class<T> responseClass,
                         ResponseHandler<T, M> responseHandler) {
        // Only disk and network work is held; the main-thread executor reaches the base class
        // unwrapped, so what is posted there is not delayed by the gate.
        super(new AppExecutors2(gate.hold(appExecutors.getDiskIO()), gate.hold(appExecutors.getNetworkIO()),
                appExecutors.getMainThread()), isStorable, preload);
        this.gate = gate;
        this.remoteCall = remoteCall;
        this.responseClass = responseClass;
        this.responseHandler = responseHandler;
        this.mainThread = appExecutors.getMainThread();
    }

    /**
     * Adds a block run on the main thread with each result fetched.
     */
    public LiveResource<T, M> onResult(Function1<? super M, Unit> block) {
        resultBlocks.add(block);
        return this;
    }

    /**
     * Starts the work held so far and returns the states of the resource.
     */
    @Override
    public LiveData<Resource<M>> asLiveData() {
        // Opening twice releases nothing the second time, because the gate is already open; the
        // base asLiveData is still called on every call.
        gate.open();
        return super.asLiveData();
    }

    @Override
    public ApiResponse<T> createCall() {
        return remoteCall.invoke();
    }

    @Override
    public M convertResponse(ApiResponse<T> call) {
        // a body of another class than the one expected fails the fetch here rather than later where it is used
        responseClass.cast(call.getBody());
        // Class.cast accepts null, so a null body passes the check above; the conversion itself is
        // left to the base class.
        return super.convertResponse(call);
    }

    @Override
    public void handleResponse(ApiResponse<T> response) {
        responseHandler.onSuccess(response);
    }

    @Override
    public void processResult(final M result) {
        // Each block gets its own main-thread task carrying the same result object; with no blocks
        // registered nothing is posted.
        for (final Function1<? super M, Unit> block : resultBlocks) {
            mainThread.execute(new Runnable() {
                @Override
                public void run() {
                    block.invoke(result);
                }
            });
        }
    }

    @Override
    public Resource.Error<M> processFailure(Throwable e) {
        Resource.Error<M> error = responseHandler.onFailure(e);
        // A null from the handler means it supplies no error of its own, so the base class builds
        // the error for the same throwable.
        return error != null ? error : super.processFailure(e);
    }

    @Override
    public void handleCacheResponse(M data) {
        responseHandler.onCacheSuccess(data);
    }

    /**
     * Holds the tasks given to its executors until it is opened, then runs them in order on their executors.
     */
    private static final class StartGate {
        /**
         * Forwarding tasks queued while the gate is closed; read and written only under the gate's
         * monitor.
         */
        private final List<Runnable> held = new ArrayList<>();
        /**
         * Once set it is never cleared, so a gate opens at most once.
         */
        private boolean open;

        Executor hold(final Executor target) {
            return new Executor() {
                @Override
                public void execute(final Runnable command) {
                    // The check and the add share one lock with open(), so a task is either queued
                    // before open copies the list or sees open set and goes straight through; none
                    // can be left behind in held.
                    synchronized (StartGate.this) {
                        if (!open) {
                            held.add(new Runnable() {
                                @Override
                                public void run() {
                                    target.execute(command);
                                }
                            });
                            return;
                        }
                    }
                    // Runs outside the lock so a target that runs tasks inline or blocks does not
                    // hold up other submitters or open().
                    target.execute(command);
                }
            };
        }

        void open() {
            List<Runnable> release;
            synchronized (this) {
                if (open) {
                    return;
                }
                open = true;
                // Copy and clear under the lock, then hand over outside it, so held tasks are not
                // run while the monitor is held.
                release = new ArrayList<>(held);
                held.clear();
            }
            // Tasks go out in submission order across both executors: a disk task A queued before
            // a network task B is given to the disk executor first, then both run on their own
            // executors. A task submitted after open is set goes straight through, even while this
            // loop is still releasing older ones.
            for (Runnable task : release) {
                task.run();
            }
        }
    }
}
