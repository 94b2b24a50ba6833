/*
 * Adapts the service's getMasterPassCountries method into a one-argument function object that
 * CountryModule passes to execute for the blocking form of the lookup. The getters describe the
 * wrapped method by name, owning class and JVM descriptor, and invoke makes the call.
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
final class GetMasterPassCountriesExecuteFunction
extends ServiceCallReference {
    GetMasterPassCountriesExecuteFunction(QkrService qkrService) {
        // The 1 equals invoke's parameter count, and the service passed here is the receiver that
        // invoke casts to QkrService.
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
        // Returns the Call without running it, so the caller decides how it is executed.
        return ((QkrService)this.receiver).getMasterPassCountries(requestBody);
    }
}
