package com.sylatix.labs.android.livecache.api;

import com.sylatix.labs.android.livecache.utils.Resource;

/**
 * Receives what happens to the calls of a resource.
 *
 * @param <T> type of the API response
 * @param <M> type of the resource data
 */
public interface ResponseHandler<T, M> {

    /**
     * Called with every successful response of the API.
     */
    void onSuccess(ApiResponse<T> response);

    /**
     * Called when the fetch fails.
     *
     * @param throwable the cause, may be null
     * @return the error resource to publish, or null for the resource's own error
     */
    Resource.Error<M> onFailure(Throwable throwable);

    /**
     * Called with data returned from the cache.
     */
    void onCacheSuccess(M data);
}
