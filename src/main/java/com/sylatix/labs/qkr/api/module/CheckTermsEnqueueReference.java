/*
 * Turns QkrService.checkTerms into a callable that takes one argument. The constructor binds a
 * service, the name, owner and descriptor methods describe checkTerms, and invoke null-checks the
 * body and forwards it to yield a Call.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.DoTermsNeedReconfirmResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Binds checkTerms of the given QkrService as a one-argument function producing a Call of
 * DoTermsNeedReconfirmResponse.
 */
final class CheckTermsEnqueueReference extends ServiceCallReference {
    CheckTermsEnqueueReference(QkrService qkrService) {
        // 1 is the parameter count of invoke. The service is held as the receiver that invoke
        // casts back.
        super(1, qkrService);
    }

    public final String getName() {
        return "checkTerms";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        // The descriptor text must follow checkTerms if its parameter or return type changes.
        return "checkTerms(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<DoTermsNeedReconfirmResponse> invoke(RequestBody requestBody) {
        // A null body fails here, reported as "p1", before checkTerms is reached.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).checkTerms(requestBody);
    }
}
