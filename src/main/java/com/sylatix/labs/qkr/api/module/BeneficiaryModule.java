package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.AddBeneficiaryRequest;
import com.sylatix.labs.qkr.api.request.DeleteBeneficiaryRequest;
import com.sylatix.labs.qkr.api.request.GetBeneficiaryCustomFieldsRequest;
import com.sylatix.labs.qkr.api.request.UpdateBeneficiaryRequest;
import com.sylatix.labs.qkr.api.response.AddBeneficiaryResponse;
import com.sylatix.labs.qkr.api.response.GetBeneficiaryCustomFieldsResponse;
import com.sylatix.labs.qkr.api.response.RemoveBeneficiaryResponse;
import com.sylatix.labs.qkr.api.response.UpdateBeneficiaryResponse;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Callback;

@Metadata(
   d1 = {"\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001c\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\fJ\u001c\u0010\u000e\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u000f2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00100\fJ\u001c\u0010\u0011\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00122\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00130\fJ\u001c\u0010\u0014\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00152\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00160\f\u00a8\u0006\u0017"},
   d2 = {"Lcom/sylatix/labs/qkr/api/module/BeneficiaryModule;", "Lcom/sylatix/labs/qkr/api/module/BaseModule;", "qkrService", "Lcom/sylatix/labs/qkr/api/QkrService;", "callExecutor", "Lcom/sylatix/labs/qkr/api/module/ICallExecutor;", "(Lcom/sylatix/labs/qkr/api/QkrService;Lcom/sylatix/labs/qkr/api/module/ICallExecutor;)V", "addBeneficiary", "", "request", "Lcom/sylatix/labs/qkr/api/request/AddBeneficiaryRequest;", "callback", "Lretrofit2/Callback;", "Lcom/sylatix/labs/qkr/api/response/AddBeneficiaryResponse;", "getBeneficiaryCustomFields", "Lcom/sylatix/labs/qkr/api/request/GetBeneficiaryCustomFieldsRequest;", "Lcom/sylatix/labs/qkr/api/response/GetBeneficiaryCustomFieldsResponse;", "removeBeneficiary", "Lcom/sylatix/labs/qkr/api/request/DeleteBeneficiaryRequest;", "Lcom/sylatix/labs/qkr/api/response/RemoveBeneficiaryResponse;", "updateBeneficiary", "Lcom/sylatix/labs/qkr/api/request/UpdateBeneficiaryRequest;", "Lcom/sylatix/labs/qkr/api/response/UpdateBeneficiaryResponse;", "api_prodRelease"}
)
public final class BeneficiaryModule extends BaseModule {
   public BeneficiaryModule(QkrService qkrService, ICallExecutor callExecutor) {
      super(qkrService, callExecutor);
      Intrinsics.checkParameterIsNotNull(qkrService, "qkrService");
      Intrinsics.checkParameterIsNotNull(callExecutor, "callExecutor");
   }

   public final void addBeneficiary(AddBeneficiaryRequest request, Callback<AddBeneficiaryResponse> callback) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.enqueue(request, callback, new AddBeneficiaryFunction(this.getQkrService()));
   }

   public final void updateBeneficiary(UpdateBeneficiaryRequest request, Callback<UpdateBeneficiaryResponse> callback) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.enqueue(request, callback, new UpdateBeneficiaryFunction(this.getQkrService()));
   }

   public final void removeBeneficiary(DeleteBeneficiaryRequest request, Callback<RemoveBeneficiaryResponse> callback) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.enqueue(request, callback, new RemoveBeneficiaryFunction(this.getQkrService()));
   }

   public final void getBeneficiaryCustomFields(GetBeneficiaryCustomFieldsRequest request,
         Callback<GetBeneficiaryCustomFieldsResponse> callback) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.enqueue(request, callback, new GetBeneficiaryCustomFieldsFunction(this.getQkrService()));
   }
}
