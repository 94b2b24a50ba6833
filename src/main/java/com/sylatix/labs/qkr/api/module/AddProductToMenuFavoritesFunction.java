/*
 * Wraps one service endpoint as a one-argument function that MenuModule.addProductToMenuFavorites
 * hands to enqueue. invoke forwards a RequestBody to the service given at construction and returns
 * its Call without running it. The name, owner and signature overrides describe the target method.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.AddProductToMenuFavoritesResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import retrofit2.Call;

// Function reference to QkrService.addProductToMenuFavorites, bound to a service instance.
final class AddProductToMenuFavoritesFunction extends ServiceCallReference {
    @Override
    public final Call<AddProductToMenuFavoritesResponse> invoke(RequestBody requestBody) {
        return ((QkrService) this.receiver).addProductToMenuFavorites(requestBody);
    }

    AddProductToMenuFavoritesFunction(QkrService qkrService) {
        // The 1 is the arity and matches invoke's single RequestBody parameter; the service
        // becomes the receiver that invoke casts back to QkrService.
        super(1, qkrService);
    }

    @Override
    public final String getName() {
        return "addProductToMenuFavorites";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    @Override
    public final String getSignature() {
        return "addProductToMenuFavorites(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

}
