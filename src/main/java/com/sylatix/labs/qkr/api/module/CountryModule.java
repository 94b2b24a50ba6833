/*
 * Offers the master-pass countries lookup in a callback form and a blocking form; both wrap the
 * service method in a function object and hand it, with the request, to the base class.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.GetMasterPassCountriesRequest;
import com.sylatix.labs.qkr.api.response.GetMasterPassCountriesResponse;

import retrofit2.Callback;
import retrofit2.Response;

public final class CountryModule extends BaseModule {
    public CountryModule(QkrService qkrService, ICallExecutor callExecutor) {
        super(qkrService, callExecutor);
    }

    /**
     * The result reaches the caller only through callback.
     */
    public final void getMasterPassCountries(GetMasterPassCountriesRequest request, Callback<GetMasterPassCountriesResponse> callback) {
        enqueue(request, callback, new GetMasterPassCountriesEnqueueFunction(getQkrService()));
    }

    /**
     * Returns the Response directly instead of using a callback.
     */
    public final Response<GetMasterPassCountriesResponse> getMasterPassCountries(GetMasterPassCountriesRequest request) {
        return execute(request, new GetMasterPassCountriesExecuteFunction(getQkrService()));
    }
}
