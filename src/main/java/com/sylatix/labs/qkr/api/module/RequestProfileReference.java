/*
 * Binds QkrService.requestProfile as a Function1. The method name differs from its response type,
 * GetProfileResponse, so getName and the descriptor follow the method, not the response.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetProfileResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Wraps requestProfile of the given QkrService as a one-argument function.
 */
final class RequestProfileReference extends ServiceCallReference {
    RequestProfileReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "requestProfile";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        // The descriptor holds only erased types, so GetProfileResponse does not appear in it.
        return "requestProfile(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<GetProfileResponse> invoke(RequestBody requestBody) {
        // A null body stops here. Otherwise the body goes to requestProfile and its Call is
        // returned unstarted.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).requestProfile(requestBody);
    }
}
