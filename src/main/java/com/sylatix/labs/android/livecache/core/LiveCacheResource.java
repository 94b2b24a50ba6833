/*
 * Exposes one LiveData of Resource states for a value that can come from a database source, the
 * network, or both. The constructor starts with a loading state and, when storable, watches the
 * database first: valid cache is served directly, stale cache is shown while one network fetch
 * runs (preload), and otherwise only the network is asked. Each network fetch runs createCall on
 * the network executor and posts a CallResult into a fresh MutableLiveData, which addResultSource
 * turns into a success (stored on the disk executor when storable) or a failure. Every source is
 * attached to the shared result mediator, which must be touched from the main thread.
 */
package com.sylatix.labs.android.livecache.core;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.sylatix.labs.android.livecache.api.ApiResponse;
import com.sylatix.labs.android.livecache.concurrent.AppExecutors2;
import com.sylatix.labs.android.livecache.resource.LiveResource;
import com.sylatix.labs.android.livecache.lifecycle.AbsentLiveData;
import com.sylatix.labs.android.livecache.utils.Resource;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A generic class that can provide a resource backed by the database and the network.
 */
@SuppressLint("NoLoggedException")
public abstract class LiveCacheResource<ResultType, ApiResultType> implements LiveResource<ResultType, ApiResultType>, LiveResource.IStorable<ResultType> {

    /**
     * Single output seen by observers; every branch either sets it on the main thread or posts to
     * it from a background executor.
     */
    private final MediatorLiveData<Resource<ResultType>> result;
    private final AppExecutors2 appExecutors;
    private final boolean isStorable;
    private final boolean preload;
    /**
     * Ensures that in preload mode only the first database emission starts a network fetch; later
     * emissions just refresh the cached value.
     */
    private AtomicBoolean preloaded;

    /**
     * These overrides each forward unchanged to the default method of LiveResource or IStorable.
     */
    @Override
    public Resource.Error<ResultType> processFailure(Throwable e) {
        return LiveResource.super.processFailure(e);
    }

    @Override
    public void storeData(ResultType data) {
        LiveResource.IStorable.super.storeData(data);
    }

    @Override
    public LiveData<ResultType> loadFromDb() {
        return LiveResource.IStorable.super.loadFromDb();
    }

    @Override
    public ResultType convertResponse(ApiResponse<ApiResultType> call) {
        return LiveResource.super.convertResponse(call);
    }

    @Override
    public boolean isCacheValid(ResultType data) {
        return LiveResource.IStorable.super.isCacheValid(data);
    }

    @Override
    public void handleCacheResponse(ResultType item) {
        LiveResource.super.handleCacheResponse(item);
    }

    @Override
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    /**
     * Calls setValue and addSource directly, so construction has to happen on the main thread.
     */
    public LiveCacheResource(AppExecutors2 appExecutors, boolean isStorable, boolean preload) {
        preloaded = new AtomicBoolean(false);

        this.appExecutors = appExecutors;
        this.result = new MediatorLiveData<Resource<ResultType>>();
        this.isStorable = isStorable;
        this.preload = preload;
        this.result.setValue(new Resource.LoadingResource<ResultType>(null));

        if(isStorable) {
            // Fall back to an empty source when the database can't be read
            LiveData<ResultType> dbSource;
            // A throw from loadFromDb is replaced by an empty source, so construction continues
            // instead of failing.
            try {
                dbSource = loadFromDb();
            } catch (Throwable t) {
                dbSource = AbsentLiveData.Companion.create();
            }
            LiveData<ResultType> source = dbSource;
            result.addSource(source, data -> {
                // The first emission is used only to choose a branch; the source is re-added below
                // so that later database changes keep flowing.
                result.removeSource(source);
                if (isCacheValid(data)) {
                    result.addSource(source, newData -> {
                        // The cache hook runs on the disk executor while the success or failure
                        // state is set at once, so the two are not ordered.
                        appExecutors.getDiskIO().execute(() -> {
                            handleCacheResponse(newData);
                        });
                        result.setValue(newData != null
                            ? new Resource.SuccessResource<ResultType>(newData)
                            : processFailure(null));
                    });
                } else if(preload) {
                    // Show the cached data, then fetch from the network once
                    result.addSource(source, newData -> {
                        if(newData != null) {
                            result.setValue(new Resource.CachedResource<ResultType>(newData));
                        }
                        // Without this flag every database update, including the one caused by
                        // storeData after the fetch, would start a new fetch.
                        if(preloaded.compareAndSet(false, true)) {
                            fetchData();
                        }
                    });
                } else {
                    fetchData();
                }
            });

        } else {
            fetchData();
        }
    }

    /**
     * Attaches a new single-use source per fetch, so a repeated fetch never receives an earlier
     * fetch's result.
     */
    private void fetchData() {
        MutableLiveData<CallResult> source = new MutableLiveData<>();
        fetchFromNetwork(source);
        addResultSource(source);
    }

    private void fetchFromNetwork(MutableLiveData<CallResult> source) {
        appExecutors.getNetworkIO().execute(() -> {
            try {
                ApiResponse<ApiResultType> response = createCall();
                if(!response.isSuccessful()) {
                    // This failure goes straight to result, so the source from fetchData gets no
                    // value and stays attached.
                    result.postValue(processFailure(null));
                } else {
                    ResultType item = convertResponse(response);
                    if(item != null) {
                        processResult(item);
                    }
                    // A null item posts nothing when preloading, so result keeps the cached value
                    // already shown.
                    if(item != null) {
                        source.postValue(new CallResult(item, null));
                    } else if(!preload) {
                        source.postValue(null); // preloads should not call this.
                    }
                    handleResponse(response);
                }
            } catch (Throwable t) {
                // Errors from createCall, conversion or processResult end up as a CallResult
                // carrying only the throwable.
                source.postValue(new CallResult(null, t));
            }
        });
    }

    private void addResultSource(MutableLiveData<CallResult> source) {
        result.addSource(source, response -> {
            // Removed on the first value, since each source carries the outcome of exactly one
            // call.
            result.removeSource(source);
            if(response != null && response.getResult() != null) {
                if(isStorable) {
                    // Storing happens off the main thread, so success is posted only after
                    // storeData returns.
                    appExecutors.getDiskIO().execute(() -> {
                        storeData(response.getResult());
                        result.postValue(new Resource.SuccessResource<ResultType>(response.getResult()));
                    });
                } else {
                    result.setValue(new Resource.SuccessResource<ResultType>(response.getResult()));
                }
            } else {
                // A null response (empty conversion) becomes processFailure(null); a thrown error
                // passes its throwable.
                result.setValue(processFailure(response == null ? null : response.getThrowable()));
            }
        });
    }

    /**
     * Holds either a converted result or the throwable that prevented one, to be unpacked in
     * addResultSource.
     */
    private final class CallResult {
        private final ResultType result;
        private final Throwable throwable;

        public CallResult(ResultType result, Throwable throwable) {
            this.result = result;
            this.throwable = throwable;
        }

        public ResultType getResult() {
            return result;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
