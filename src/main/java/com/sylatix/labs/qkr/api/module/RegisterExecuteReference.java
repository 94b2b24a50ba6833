/*
 * Wraps QkrService.register exactly as RegisterEnqueueReference does: same receiver, name,
 * descriptor and forwarding. The two differ only in class, and so in where each is created.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.RegisterUserResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Wraps register of the given QkrService as a one-argument function, for the returning (execute) form.
 */
final class RegisterExecuteReference extends ServiceCallReference {
    RegisterExecuteReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "register";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        return "register(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<RegisterUserResponse> invoke(RequestBody requestBody) {
        // A null body throws here, so register only ever receives a non-null request.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).register(requestBody);
    }
}
