package com.sylatix.labs.android.livecache.resource;

import android.arch.lifecycle.LiveData;

import com.sylatix.labs.android.livecache.api.ApiResponse;
import com.sylatix.labs.android.livecache.lifecycle.AbsentLiveData;
import com.sylatix.labs.android.livecache.utils.Resource;

/**
 * This interface handles processing of the data obtained from the network and how the data should be stored
 *
 * @param <RESULT>      type of the resource data
 * @param <REQUEST_CALL> type of the API response
 */
public interface LiveResource<RESULT, REQUEST_CALL> {

    //region callbacks

    /**
     * Optional hook for data returned from the cache; does nothing by default.
     */
    default void handleCacheResponse(RESULT data) {
    }


    /**
     * Called with the response returned from the API.
     */
    void handleResponse(ApiResponse<REQUEST_CALL> response);


    /**
     * Called with the result to process.
     */
    void processResult(RESULT result);

    //endregion

    /**
     * Creates the call that fetches the data from a data source like an API or a DB.
     *
     * @return the response of the call
     */
    ApiResponse<REQUEST_CALL> createCall();


    /**
     * @return the states of the resource: loading, cached, success or error
     */
    LiveData<Resource<RESULT>> asLiveData();


    /**
     * Converts the API response into the RESULT type.
     * By default the body of the response is returned as it is.
     *
     * @return the converted result
     */
    default RESULT convertResponse(ApiResponse<REQUEST_CALL> call) {
        // Unchecked cast: it only holds when REQUEST_CALL and RESULT are the same type, otherwise
        // a ClassCastException appears later where the result is used.
        return (RESULT) call.getBody();
    }

    /**
     * Builds the error result when the fetch fails.
     * Override this method to provide additional error info.
     *
     * @param e the cause of the failure, may be null
     * @return the error resource
     */
    default Resource.Error<RESULT> processFailure(Throwable e) {
        // A null cause still yields an error resource.
        return new Resource.Error<>(e);
    }


    /**
     * Optional storage handlers for the resource data.
     */
    interface IStorable<RESULT> {

        /**
         * Saves the data; does nothing by default.
         *
         * @param data the value to be saved
         */
        default void storeData(RESULT data) {
        }


        /**
         * Tells whether the stored data is still valid; returns false by default.
         */
        default boolean isCacheValid(RESULT data) {
            // With this default, stored data is never treated as valid unless overridden.
            return false;
        }


        /**
         * Loads the stored data.
         *
         * @return Livedata object; an instance of {@link AbsentLiveData} by default
         * */
        default LiveData<RESULT> loadFromDb() {
            // A fresh instance each call; observers receive a single null instead of never being
            // notified.
            return AbsentLiveData.Companion.create();
        }
    }

}
