/*
 * Makes QkrService.resendOTP usable as a bound one-argument function. invoke null-checks the
 * request body, forwards it to the service and returns a Call of ResendOtpResponse.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.ResendOtpResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Wraps resendOTP of the given QkrService as a one-argument function.
 */
final class ResendOTPReference extends ServiceCallReference {
    ResendOTPReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        // This keeps the method's exact spelling, resendOTP, even though the response type is
        // spelled ResendOtpResponse.
        return "resendOTP";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        return "resendOTP(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<ResendOtpResponse> invoke(RequestBody requestBody) {
        // A null body throws here before resendOTP is reached.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).resendOTP(requestBody);
    }
}
