/*
 * Exposes the search call asynchronously: doSearch null-checks its request and callback, then
 * passes both to the inherited enqueue together with a reference whose invoke forwards a
 * RequestBody to QkrService.doSearch and returns the resulting retrofit Call.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.SearchRequest;
import com.sylatix.labs.qkr.api.response.SearchResponse;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;

public final class SearchModule extends BaseModule {

    /**
     * The null checks run after the superclass constructor has already been given both arguments.
     */
    public SearchModule(@NotNull QkrService qkrService, @NotNull ICallExecutor callExecutor) {
        super(qkrService, callExecutor);
        Intrinsics.checkParameterIsNotNull(qkrService, "qkrService");
        Intrinsics.checkParameterIsNotNull(callExecutor, "callExecutor");
    }

    public final void doSearch(@NotNull SearchRequest request, @NotNull Callback<SearchResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The callback must accept SearchResponse, the type of the Call that the reference
        // produces.
        enqueue(request, callback, new DoSearchReference(getQkrService()));
    }

    /** Reference to QkrService#doSearch bound to the module's service. */
    private static final class DoSearchReference extends ServiceCallReference {

        DoSearchReference(QkrService service) {
            // The service becomes the receiver that invoke casts back to QkrService.
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "doSearch";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // JVM descriptor for one okhttp3.RequestBody parameter returning retrofit2.Call, to be
            // kept in step with QkrService.doSearch.
            return "doSearch(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<SearchResponse> invoke(RequestBody requestBody) {
            // A null body fails here, under the name p1, before the service is called.
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            return ((QkrService) this.receiver).doSearch(requestBody);
        }

    }

}
