/*
 * Binds QkrService.getPreviousMerchant so that FeedModule.getPreviousMerchant can queue a
 * GetPreviousTransactionMerchantRequest with its callback through enqueue. That call takes a
 * function from RequestBody to Call. The returned Call is typed for
 * GetPreviousTransactionMerchantResponse, and getName must match the service method's name
 * exactly.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetPreviousTransactionMerchantResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

// Function reference to QkrService.getPreviousMerchant
final class PreviousMerchantFunction extends ServiceCallReference {
   @NotNull
   public final Call<GetPreviousTransactionMerchantResponse> invoke(@NotNull RequestBody requestBody) {
      Intrinsics.checkParameterIsNotNull(requestBody, "p1");
      // The cast relies on the constructor having passed a QkrService as receiver.
      return ((QkrService)this.receiver).getPreviousMerchant(requestBody);
   }

   public final String getName() {
      return "getPreviousMerchant";
   }

   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(QkrService.class);
   }

   public final String getSignature() {
      return "getPreviousMerchant(Lokhttp3/RequestBody;)Lretrofit2/Call;";
   }

   PreviousMerchantFunction(QkrService service) {
      super(1, service);
   }
}
