/*
 * Wraps the acceptTerms call of a QkrService as a function object that takes a RequestBody and
 * returns the retrofit2 Call. The name, owner and signature getters describe the wrapped method
 * for reflection. Calling invoke delegates to the receiver held by the superclass.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.OrbiscomResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Wraps acceptTerms of the given QkrService as a one-argument function. The 1 given to super
 * matches invoke's single parameter.
 */
final class AcceptTermsEnqueueReference extends ServiceCallReference {
    /**
     * The given service becomes the receiver that invoke calls through.
     */
    AcceptTermsEnqueueReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "acceptTerms";
    }

    /**
     * Reports QkrService as the class that declares the wrapped method.
     */
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        // JVM descriptor. Update it if acceptTerms' parameter or return type changes.
        return "acceptTerms(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<OrbiscomResponse> invoke(RequestBody requestBody) {
        // Rejects a null body before the service is touched. "p1" is the parameter name reported
        // in the failure.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        // Casts the stored receiver back to QkrService. It returns the Call without executing or
        // enqueuing it, so the caller decides when the request runs.
        return ((QkrService) this.receiver).acceptTerms(requestBody);
    }
}
