/*
 * Wraps QkrService.getMenu as a one-argument function bound to one service instance. Its name,
 * owner, signature and forwarding are identical to GetMenuEnqueueFunction, and only the class
 * differs. The returned Call is left unstarted for the caller.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import retrofit2.Call;

// Function reference to QkrService.getMenu, bound to a service instance.
final class GetMenuExecuteFunction extends ServiceCallReference {
    @Override
    public final Call<GetMenuResponse> invoke(RequestBody requestBody) {
        // The receiver is only ever the QkrService from the constructor.
        return ((QkrService) this.receiver).getMenu(requestBody);
    }

    GetMenuExecuteFunction(QkrService qkrService) {
        // Arity 1 is for the single RequestBody argument, and the service is stored as the bound
        // receiver.
        super(1, qkrService);
    }

    @Override
    public final String getName() {
        // This is the same name GetMenuEnqueueFunction returns. Renaming QkrService.getMenu means
        // updating both classes and both descriptors.
        return "getMenu";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    @Override
    public final String getSignature() {
        // The name and descriptor must keep matching QkrService.getMenu for reflection on this
        // reference.
        return "getMenu(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

}
