/*
 * Packages QkrService.getUserMenuFavorites as a one-parameter function for
 * MenuModule.getUserMenuFavorites to pass to enqueue. invoke calls the method on the service
 * captured by the constructor, and getName, getOwner and getSignature identify that method.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetUserMenuFavoritesResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import retrofit2.Call;

// Function reference to QkrService.getUserMenuFavorites, bound to a service instance.
final class GetUserMenuFavoritesFunction extends ServiceCallReference {
    @Override
    public final Call<GetUserMenuFavoritesResponse> invoke(RequestBody requestBody) {
        // Only builds the Call; nothing is sent until the caller enqueues or executes it.
        return ((QkrService) this.receiver).getUserMenuFavorites(requestBody);
    }

    GetUserMenuFavoritesFunction(QkrService qkrService) {
        super(1, qkrService);
    }

    @Override
    public final String getName() {
        return "getUserMenuFavorites";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    @Override
    public final String getSignature() {
        return "getUserMenuFavorites(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

}
