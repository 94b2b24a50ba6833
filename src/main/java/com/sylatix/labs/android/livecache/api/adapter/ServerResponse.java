/*
 * Lets the live cache layer test a Retrofit answer and read its body through ApiResponse, without
 * Retrofit types.
 */
package com.sylatix.labs.android.livecache.api.adapter;

import com.sylatix.labs.android.livecache.api.ApiResponse;

import retrofit2.Response;

/**
 * Adapts the Retrofit response of a call executed synchronously to an {@link ApiResponse}.
 * A call that produced no response at all (null) counts as failed.
 *
 * @param <T> type of the body
 */
public class ServerResponse<T> extends ApiResponse<T> {

    private final Response<T> response;

    public ServerResponse(Response<T> response) {
        this.response = response;
    }

    @Override
    public boolean isSuccessful() {
        return response != null && response.isSuccessful();
    }

    @Override
    public T getBody() {
        // Retrofit's body() is null for non-2xx answers, whose content is in errorBody, so those
        // yield null here just as a missing response does.
        return response == null ? null : response.body();
    }
}
