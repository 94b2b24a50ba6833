/*
 * Adapts QkrService.closeAccount to a callable that takes one argument. The constructor binds a
 * service, the metadata methods describe closeAccount on QkrService, and invoke rejects a null
 * body and then returns the Call.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.CloseAccountResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

/**
 * Wraps closeAccount of the given QkrService. invoke passes the request body straight through and
 * returns a Call for CloseAccountResponse.
 */
final class CloseAccountReference extends ServiceCallReference {
    CloseAccountReference(QkrService qkrService) {
        // 1 is the arity, one RequestBody, matching invoke and the descriptor.
        super(1, qkrService);
    }

    public final String getName() {
        return "closeAccount";
    }

    public final KDeclarationContainer getOwner() {
        // The owner is QkrService's Kotlin class, not this wrapper, so reflection sees
        // closeAccount as a QkrService member.
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    public final String getSignature() {
        // Update this descriptor along with any change to closeAccount's signature.
        return "closeAccount(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

    public final retrofit2.Call<CloseAccountResponse> invoke(RequestBody requestBody) {
        Intrinsics.checkParameterIsNotNull(requestBody, "p1");
        return ((QkrService) this.receiver).closeAccount(requestBody);
    }
}
