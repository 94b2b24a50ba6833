/*
 * Adapts QkrService.checkEmail to a callable that takes one argument. The constructor binds a
 * service, the name, owner and descriptor methods describe checkEmail, and invoke null-checks the
 * body before forwarding it.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.CheckEmailResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Exposes checkEmail of the supplied QkrService as a function from a request body to a Call
 * yielding CheckEmailResponse.
 */
final class CheckEmailReference extends ServiceCallReference {
    CheckEmailReference(QkrService qkrService) {
        // The 1 matches invoke's single RequestBody parameter. The service becomes the receiver
        // that invoke casts back to QkrService.
        super(1, qkrService);
    }

    public final String getName() {
        return "checkEmail";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        // Must stay a valid descriptor of checkEmail: a RequestBody in, a retrofit2 Call out.
        return "checkEmail(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<CheckEmailResponse> invoke(RequestBody requestBody) {
        // A null body fails here, reported as "p1", before anything is called on the service.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).checkEmail(requestBody);
    }
}
