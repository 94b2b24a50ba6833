/*
 * Turns QkrService.getContactUsDetails into a bound one-argument function. A RequestBody given to
 * invoke, directly or through the base class's untyped invoke, is null-checked and forwarded. The
 * resulting Call goes back to the caller without being executed or enqueued.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetContactUsDetailsResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Binds getContactUsDetails of the given QkrService. Even this lookup takes a request body, which
 * invoke passes on as is.
 */
final class GetContactUsDetailsReference extends ServiceCallReference {
    GetContactUsDetailsReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "getContactUsDetails";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        // Keep this in step with getContactUsDetails: a RequestBody in, a retrofit2 Call out.
        return "getContactUsDetails(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<GetContactUsDetailsResponse> invoke(RequestBody requestBody) {
        // A null body is rejected here, before QkrService sees it. The "p1" label in the failure
        // refers to this first and only parameter.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).getContactUsDetails(requestBody);
    }
}
