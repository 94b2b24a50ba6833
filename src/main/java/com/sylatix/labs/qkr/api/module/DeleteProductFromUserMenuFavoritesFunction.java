/*
 * Lets MenuModule.deleteProductFromUserMenuFavorites pass the service method around as a value.
 * enqueue gets this object, and invoke calls the bound QkrService with the RequestBody, returning
 * the Retrofit Call without running it. getName, getOwner and getSignature report which method is
 * referenced.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.DeleteProductFromUserMenuFavoritesResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import retrofit2.Call;

// Function reference to QkrService.deleteProductFromUserMenuFavorites, bound to a service instance.
final class DeleteProductFromUserMenuFavoritesFunction extends ServiceCallReference {
    @Override
    public final Call<DeleteProductFromUserMenuFavoritesResponse> invoke(RequestBody requestBody) {
        return ((QkrService) this.receiver).deleteProductFromUserMenuFavorites(requestBody);
    }

    DeleteProductFromUserMenuFavoritesFunction(QkrService qkrService) {
        super(1, qkrService);
    }

    @Override
    public final String getName() {
        return "deleteProductFromUserMenuFavorites";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor form: one okhttp3.RequestBody parameter and a retrofit2.Call result, so
        // this text must change if the service method's parameter or return type changes.
        return "deleteProductFromUserMenuFavorites(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

}
