/*
 * Turns the getUserInboxMessages endpoint into a bound Function1. invoke null-checks the body,
 * casts the stored receiver back to QkrService and returns its Call unstarted. The getters give
 * Kotlin reflection the method's name, declaring class and JVM descriptor.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetUserInboxMessagesResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Wraps getUserInboxMessages of the given QkrService as a one-argument function.
 */
final class GetUserInboxMessagesReference extends ServiceCallReference {
    GetUserInboxMessagesReference(QkrService qkrService) {
        super(1, qkrService);
    }

    public final String getName() {
        return "getUserInboxMessages";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        return "getUserInboxMessages(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<GetUserInboxMessagesResponse> invoke(RequestBody requestBody) {
        // This fails fast on a null body. A non-null body is passed through untouched, with no
        // copy or change.
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).getUserInboxMessages(requestBody);
    }
}
