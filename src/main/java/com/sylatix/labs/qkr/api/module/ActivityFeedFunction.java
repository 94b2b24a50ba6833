/*
 * Wraps QkrService.getActivityFeed as a one-argument Kotlin function, so
 * FeedModule.getActivityFeed can pass it to enqueue along with the request and callback.
 * ICallExecutor.enqueue takes a function from RequestBody to Call. invoke forwards the body to the
 * service held as receiver and returns a Retrofit Call typed for GetActivityFeedResponse.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetActivityFeedResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

// Function reference to QkrService.getActivityFeed
final class ActivityFeedFunction extends ServiceCallReference {
   @NotNull
   public final Call<GetActivityFeedResponse> invoke(@NotNull RequestBody requestBody) {
      // A null body fails here, with an exception naming "p1", before the service is reached.
      Intrinsics.checkParameterIsNotNull(requestBody, "p1");
      return ((QkrService)this.receiver).getActivityFeed(requestBody);
   }

   public final String getName() {
      return "getActivityFeed";
   }

   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(QkrService.class);
   }

   public final String getSignature() {
      return "getActivityFeed(Lokhttp3/RequestBody;)Lretrofit2/Call;";
   }

   ActivityFeedFunction(QkrService service) {
      super(1, service);
   }
}
