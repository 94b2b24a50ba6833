/*
 * Binds QkrService.sendMobileValidationCode as a one-argument function returning a Call of
 * SendMobileValidationCodeResponse. It does not run the Call, so enqueueing it is left to the
 * caller.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.SendMobileValidationCodeResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Wraps sendMobileValidationCode of the given QkrService as a one-argument function, for the callback (enqueue) form.
 */
final class SendMobileValidationCodeEnqueueReference extends ServiceCallReference {
    SendMobileValidationCodeEnqueueReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "sendMobileValidationCode";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        // The descriptor lists one RequestBody parameter, matching the arity of 1 passed to the
        // base constructor.
        return "sendMobileValidationCode(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<SendMobileValidationCodeResponse> invoke(RequestBody requestBody) {
        // A null body throws here. Callers going through the base class's untyped invoke get the
        // same check after the cast.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).sendMobileValidationCode(requestBody);
    }
}
