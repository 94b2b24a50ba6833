/*
 * Binds QkrService.login as a one-argument function. Apart from the class, it matches
 * LoginEnqueueReference line for line: same name, owner, descriptor and forwarding.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.LoginResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Wraps login of the given QkrService as a one-argument function, for the returning (execute) form.
 */
final class LoginExecuteReference extends ServiceCallReference {
    LoginExecuteReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "login";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        return "login(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<LoginResponse> invoke(RequestBody requestBody) {
        // Only a non-null body gets past here. The login Call is then returned unexecuted, so
        // running it is left to the caller.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).login(requestBody);
    }
}
