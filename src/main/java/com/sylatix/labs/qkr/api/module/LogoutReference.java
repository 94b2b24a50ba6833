/*
 * Makes QkrService.logout callable as a bound Function1. invoke checks the body, casts the
 * receiver and returns the Call of LogoutResponse without starting it.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.LogoutResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Wraps logout of the given QkrService as a one-argument function.
 */
final class LogoutReference extends ServiceCallReference {
    LogoutReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "logout";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    /**
     * These must stay in step with the logout declaration: one RequestBody parameter and a
     * retrofit2.Call result.
     */
    public final String getSignature() {
        return "logout(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<LogoutResponse> invoke(RequestBody requestBody) {
        // A null body throws here and logout is never called.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).logout(requestBody);
    }
}
