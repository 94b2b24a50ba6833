package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.UpdateBeneficiaryResponse;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import okhttp3.RequestBody;

import retrofit2.Call;

@Metadata(
   d1 = {"\0\u0018\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u00012\u0015\u0010\u0003\u001a\u00110\u0004\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\u0007\u00a2\u0006\u0002\b\b"},
   d2 = {"<anonymous>", "Lretrofit2/Call;", "Lcom/sylatix/labs/qkr/api/response/UpdateBeneficiaryResponse;", "p1", "Lokhttp3/RequestBody;", "Lkotlin/ParameterName;", "name", "requestBody", "invoke"}
)
final class UpdateBeneficiaryFunction extends ServiceCallReference {
   @Override
   public final Call<UpdateBeneficiaryResponse> invoke(RequestBody requestBody) {
      Intrinsics.checkParameterIsNotNull(requestBody, "p1");
      return ((QkrService)this.receiver).updateBeneficiary(requestBody);
   }

   UpdateBeneficiaryFunction(QkrService service) {
      super(1, service);
   }

   @Override
   public final String getName() {
      return "updateBeneficiary";
   }

   @Override
   public final KClass getOwner() {
      return Reflection.getOrCreateKotlinClass(QkrService.class);
   }

   @Override
   public final String getSignature() {
      return "updateBeneficiary(Lokhttp3/RequestBody;)Lretrofit2/Call;";
   }
}
