/*
 * Adapts QkrService.forgotPassword to the Function1 shape of ServiceCallReference. The constructor
 * binds the service as receiver. A call through the base class's untyped invoke is cast and lands
 * in the typed invoke here. The name, owner and signature getters describe that target for Kotlin
 * reflection.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.ForgotPasswordResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Exposes forgotPassword of the supplied QkrService as a one-argument function returning a Call of
 * ForgotPasswordResponse.
 */
final class ForgotPasswordReference extends ServiceCallReference {
    ForgotPasswordReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        // This name must equal the QkrService method name, which the descriptor below also
        // repeats.
        return "forgotPassword";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        // This is the JVM descriptor form: one okhttp3.RequestBody parameter and a retrofit2.Call
        // return. The generic ForgotPasswordResponse is erased, so it never appears here.
        return "forgotPassword(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<ForgotPasswordResponse> invoke(RequestBody requestBody) {
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).forgotPassword(requestBody);
    }
}
