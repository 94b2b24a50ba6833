/*
 * Adapts QkrService.updateNationalIdConsent into a bound one-argument function reference for
 * MerchantModule.updateNationalIdConsent; invoke passes the RequestBody to the service and returns
 * a Call typed with NationalIdConsentResponse, the response type that MerchantModule's callback
 * expects.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.NationalIdConsentResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import retrofit2.Call;

// Function reference bound to QkrService.updateNationalIdConsent.
final class UpdateNationalIdConsentReference extends ServiceCallReference {

   @Override
   public final Call<NationalIdConsentResponse> invoke(RequestBody requestBody) {
      return ((QkrService)this.receiver).updateNationalIdConsent(requestBody);
   }

   @Override
   public final String getName() {
      return "updateNationalIdConsent";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      // getOrCreateKotlinClass yields the KClass for QkrService, which marks the service type as
      // the declaration container of the target method.
      return Reflection.getOrCreateKotlinClass(QkrService.class);
   }

   @Override
   public final String getSignature() {
      return "updateNationalIdConsent(Lokhttp3/RequestBody;)Lretrofit2/Call;";
   }

   UpdateNationalIdConsentReference(QkrService service) {
      super(1, service);
   }
}
