/*
 * Adapts QkrService.checkSession to a callable that takes one argument. The constructor binds a
 * service, and getName, getOwner and getSignature describe checkSession. invoke rejects a null
 * body before forwarding it to produce a Call.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetSessionStatusResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Wraps checkSession of the given QkrService. invoke passes its request body unchanged and returns
 * the Call for GetSessionStatusResponse.
 */
final class CheckSessionReference extends ServiceCallReference {
    CheckSessionReference(QkrService qkrService) {
        // 1 is the arity, one RequestBody. It must agree with invoke and with the single type
        // inside the descriptor's parentheses.
        super(1, qkrService);
    }

    public final String getName() {
        return "checkSession";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        // Keep this descriptor matching checkSession's RequestBody parameter and retrofit2 Call
        // return type.
        return "checkSession(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<GetSessionStatusResponse> invoke(RequestBody requestBody) {
        // "p1" is the parameter name reported if the body is null, and the service is never
        // reached in that case.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).checkSession(requestBody);
    }
}
