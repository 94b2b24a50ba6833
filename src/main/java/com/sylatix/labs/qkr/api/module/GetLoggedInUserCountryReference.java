/*
 * Lets the getLoggedInUserCountry endpoint of QkrService be passed around as a Function1. The
 * constructor makes the service the bound receiver, and invoke casts it back to QkrService and
 * forwards the body. The reflective getters report a method of that name on QkrService.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetUserCountryResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Wraps getLoggedInUserCountry of the given QkrService, turning a request body into a Call for
 * GetUserCountryResponse.
 */
final class GetLoggedInUserCountryReference extends ServiceCallReference {
    /**
     * Arity 1 matches the single RequestBody parameter that invoke takes.
     */
    GetLoggedInUserCountryReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        // The returned name and the descriptor below must both match the QkrService method.
        return "getLoggedInUserCountry";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        return "getLoggedInUserCountry(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<GetUserCountryResponse> invoke(RequestBody requestBody) {
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        // The cast holds because the constructor accepts only a QkrService as the receiver.
        return ((QkrService) this.receiver).getLoggedInUserCountry(requestBody);
    }
}
