/*
 * Offers QkrService.checkTerms as a callable that takes one argument. The metadata methods name
 * checkTerms on QkrService, and invoke checks the body for null and forwards it unchanged.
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
 * Identical binding to CheckTermsEnqueueReference. Both target checkTerms of the QkrService handed to
 * the constructor.
 */
final class CheckTermsExecuteReference extends ServiceCallReference {
    CheckTermsExecuteReference(QkrService qkrService) {
        // 1 matches invoke's single RequestBody parameter.
        super(1, qkrService);
    }

    public final String getName() {
        return "checkTerms";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        // Generics are erased in a JVM descriptor, so DoTermsNeedReconfirmResponse never appears
        // in it. The string is identical to the one in CheckTermsEnqueueReference, and for another
        // method only the part before the parenthesis would differ.
        return "checkTerms(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<DoTermsNeedReconfirmResponse> invoke(RequestBody requestBody) {
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        // The cast assumes the receiver is the QkrService given to the constructor.
        return ((QkrService) this.receiver).checkTerms(requestBody);
    }
}
