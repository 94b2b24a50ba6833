/*
 * Adapts QkrService.getNearbyMerchants into a function object for FeedModule.getNearbyMerchants,
 * which passes it to enqueue with the nearby-merchants request and callback. invoke only creates
 * the Retrofit Call; it neither executes nor enqueues it.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetNearbyMerchantsResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

// Function reference to QkrService.getNearbyMerchants
final class NearbyMerchantsFunction extends ServiceCallReference {
   @NotNull
   public final Call<GetNearbyMerchantsResponse> invoke(@NotNull RequestBody requestBody) {
      Intrinsics.checkParameterIsNotNull(requestBody, "p1");
      return ((QkrService)this.receiver).getNearbyMerchants(requestBody);
   }

   public final String getName() {
      return "getNearbyMerchants";
   }

   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(QkrService.class);
   }

   public final String getSignature() {
      // JVM descriptor of the target: one okhttp3.RequestBody parameter and a retrofit2.Call
      // result, with the generic response type erased.
      return "getNearbyMerchants(Lokhttp3/RequestBody;)Lretrofit2/Call;";
   }

   NearbyMerchantsFunction(QkrService service) {
      super(1, service);
   }
}
