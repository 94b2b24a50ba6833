/*
 * Turns QkrService.getProduct into a callable object for MenuModule.getProduct: enqueue receives
 * it, invoke passes the RequestBody on to the bound service, and the resulting Call is returned
 * unexecuted.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetProductResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import retrofit2.Call;

// Function reference to QkrService.getProduct, bound to a service instance.
final class GetProductFunction extends ServiceCallReference {
    @Override
    public final Call<GetProductResponse> invoke(RequestBody requestBody) {
        return ((QkrService) this.receiver).getProduct(requestBody);
    }

    GetProductFunction(QkrService qkrService) {
        super(1, qkrService);
    }

    @Override
    public final String getName() {
        // Must equal the QkrService method name exactly and stay in step with the name inside
        // getSignature below.
        return "getProduct";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    @Override
    public final String getSignature() {
        return "getProduct(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

}
