/*
 * Turns QkrService.getUserOutletInfo into a Function1 that FeedModule.getUserOutletInfo passes to
 * enqueue with a GetUserOutletInfoListRequest and its callback. invoke checks the RequestBody,
 * then calls the service held as receiver and returns a Call typed for
 * GetUserOutletInfoListResponse.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetUserOutletInfoListResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

// Function reference to QkrService.getUserOutletInfo
final class UserOutletInfoFunction extends ServiceCallReference {
   @NotNull
   public final Call<GetUserOutletInfoListResponse> invoke(@NotNull RequestBody requestBody) {
      Intrinsics.checkParameterIsNotNull(requestBody, "p1");
      return ((QkrService)this.receiver).getUserOutletInfo(requestBody);
   }

   public final String getName() {
      return "getUserOutletInfo";
   }

   public final KDeclarationContainer getOwner() {
      // The owner is the Kotlin class of QkrService, so reflection over this reference resolves
      // the method on QkrService rather than on this wrapper.
      return Reflection.getOrCreateKotlinClass(QkrService.class);
   }

   public final String getSignature() {
      return "getUserOutletInfo(Lokhttp3/RequestBody;)Lretrofit2/Call;";
   }

   UserOutletInfoFunction(QkrService service) {
      super(1, service);
   }
}
