/*
 * Adapts the service's getMasterPassCountries method into a one-argument function object that
 * CountryModule passes to enqueue for the callback form of the lookup. The name, owner and
 * signature getters describe the wrapped method, and invoke makes the call.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetMasterPassCountriesResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

// Bound function reference to QkrService.getMasterPassCountries.
final class GetMasterPassCountriesEnqueueFunction
extends ServiceCallReference {
    GetMasterPassCountriesEnqueueFunction(QkrService qkrService) {
        // 1 matches the single RequestBody parameter of invoke, and qkrService becomes the
        // receiver that invoke casts back.
        super(1, qkrService);
    }

    @Override
    public final String getName() {
        return "getMasterPassCountries";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    @Override
    public final String getSignature() {
        return "getMasterPassCountries(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    @Override
    public final retrofit2.Call<GetMasterPassCountriesResponse> invoke(RequestBody requestBody) {
        // Only builds the Retrofit Call; running it is left to the caller.
        return ((QkrService)this.receiver).getMasterPassCountries(requestBody);
    }
}
