/*
 * Binds acceptTerms of one QkrService so it can be passed around as a one-argument function
 * object. invoke forwards a request body to that service and returns its retrofit2 Call without
 * running it.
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
 * Same binding as AcceptTermsEnqueueReference: acceptTerms of the QkrService passed in, taking one
 * request body.
 */
final class AcceptTermsExecuteReference extends ServiceCallReference {
    AcceptTermsExecuteReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "acceptTerms";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        return "acceptTerms(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    /**
     * A null body throws here, before the service is asked for a Call. Executing or enqueueing the
     * returned Call is left to the caller of invoke.
     */
    public final retrofit2.Call<OrbiscomResponse> invoke(RequestBody requestBody) {
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        // The cast holds because the constructor hands a QkrService to super.
        return ((QkrService) this.receiver).acceptTerms(requestBody);
    }
}
