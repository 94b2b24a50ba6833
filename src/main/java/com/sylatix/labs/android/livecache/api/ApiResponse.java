package com.sylatix.labs.android.livecache.api;

/**
 * The answer of one call to a data source (an API, a DB ...).
 *
 * @param <T> type of the body
 */
public abstract class ApiResponse<T> {

    /**
     * @return true when the call went through and its body can be used
     */
    public abstract boolean isSuccessful();

    /**
     * @return the body of the answer, may be null
     */
    public abstract T getBody();
}
