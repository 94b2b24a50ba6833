/*
 * Exposes QkrService.getFeaturedMerchants as a Function1 from RequestBody to Call, which is the
 * shape ICallExecutor.enqueue accepts. FeedModule.getFeaturedMerchants builds a fresh instance for
 * each request. getName, getOwner and getSignature describe the target method for Kotlin
 * reflection, so they must stay in line with it if that method is renamed or its parameters
 * change.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetFeaturedMerchantsResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

// Function reference to QkrService.getFeaturedMerchants
final class FeaturedMerchantsFunction extends ServiceCallReference {
   @NotNull
   public final Call<GetFeaturedMerchantsResponse> invoke(@NotNull RequestBody requestBody) {
      Intrinsics.checkParameterIsNotNull(requestBody, "p1");
      return ((QkrService)this.receiver).getFeaturedMerchants(requestBody);
   }

   public final String getName() {
      return "getFeaturedMerchants";
   }

   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(QkrService.class);
   }

   public final String getSignature() {
      return "getFeaturedMerchants(Lokhttp3/RequestBody;)Lretrofit2/Call;";
   }

   FeaturedMerchantsFunction(QkrService service) {
      // Arity 1 matches the single RequestBody parameter of invoke.
      super(1, service);
   }
}
