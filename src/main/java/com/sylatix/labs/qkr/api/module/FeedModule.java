package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.GetActivityFeedRequest;
import com.sylatix.labs.qkr.api.request.GetFeaturedMerchantsRequest;
import com.sylatix.labs.qkr.api.request.GetNearbyMerchantsRequest;
import com.sylatix.labs.qkr.api.request.GetPreviousTransactionMerchantRequest;
import com.sylatix.labs.qkr.api.request.GetUserOutletInfoListRequest;
import com.sylatix.labs.qkr.api.response.GetActivityFeedResponse;
import com.sylatix.labs.qkr.api.response.GetFeaturedMerchantsResponse;
import com.sylatix.labs.qkr.api.response.GetNearbyMerchantsResponse;
import com.sylatix.labs.qkr.api.response.GetPreviousTransactionMerchantResponse;
import com.sylatix.labs.qkr.api.response.GetUserOutletInfoListResponse;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Callback;

@Metadata(d1 = {"\u0000V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005¢\u0006\u0002\u0010\u0006J\u001c\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\fJ\u001c\u0010\u000e\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u000f2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00100\fJ\u001c\u0010\u0011\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00122\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00130\fJ\u001c\u0010\u0014\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00152\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00160\fJ\u001c\u0010\u0017\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00182\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00190\f¨\u0006\u001a"}, d2 = {"Lcom/sylatix/labs/qkr/api/module/FeedModule;", "Lcom/sylatix/labs/qkr/api/module/BaseModule;", "qkrService", "Lcom/sylatix/labs/qkr/api/QkrService;", "callExecutor", "Lcom/sylatix/labs/qkr/api/module/ICallExecutor;", "(Lcom/sylatix/labs/qkr/api/QkrService;Lcom/sylatix/labs/qkr/api/module/ICallExecutor;)V", "getActivityFeed", "", "request", "Lcom/sylatix/labs/qkr/api/request/GetActivityFeedRequest;", "callback", "Lretrofit2/Callback;", "Lcom/sylatix/labs/qkr/api/response/GetActivityFeedResponse;", "getFeaturedMerchants", "Lcom/sylatix/labs/qkr/api/request/GetFeaturedMerchantsRequest;", "Lcom/sylatix/labs/qkr/api/response/GetFeaturedMerchantsResponse;", "getNearbyMerchants", "Lcom/sylatix/labs/qkr/api/request/GetNearbyMerchantsRequest;", "Lcom/sylatix/labs/qkr/api/response/GetNearbyMerchantsResponse;", "getPreviousMerchant", "Lcom/sylatix/labs/qkr/api/request/GetPreviousTransactionMerchantRequest;", "Lcom/sylatix/labs/qkr/api/response/GetPreviousTransactionMerchantResponse;", "getUserOutletInfo", "Lcom/sylatix/labs/qkr/api/request/GetUserOutletInfoListRequest;", "Lcom/sylatix/labs/qkr/api/response/GetUserOutletInfoListResponse;", "api_prodRelease"})
public final class FeedModule extends BaseModule {
   public final void getActivityFeed(@NotNull GetActivityFeedRequest request, @NotNull Callback<GetActivityFeedResponse> callback) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.enqueue(request, callback, (Function1)(new ActivityFeedFunction(this.getQkrService())));
   }

   public final void getNearbyMerchants(@NotNull GetNearbyMerchantsRequest request, @NotNull Callback<GetNearbyMerchantsResponse> callback) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.enqueue(request, callback, (Function1)(new NearbyMerchantsFunction(this.getQkrService())));
   }

   public final void getPreviousMerchant(@NotNull GetPreviousTransactionMerchantRequest request, @NotNull Callback<GetPreviousTransactionMerchantResponse> callback) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.enqueue(request, callback, (Function1)(new PreviousMerchantFunction(this.getQkrService())));
   }

   public final void getFeaturedMerchants(@NotNull GetFeaturedMerchantsRequest request, @NotNull Callback<GetFeaturedMerchantsResponse> callback) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.enqueue(request, callback, (Function1)(new FeaturedMerchantsFunction(this.getQkrService())));
   }

   public final void getUserOutletInfo(@NotNull GetUserOutletInfoListRequest request, @NotNull Callback<GetUserOutletInfoListResponse> callback) {
      Intrinsics.checkParameterIsNotNull(request, "request");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.enqueue(request, callback, (Function1)(new UserOutletInfoFunction(this.getQkrService())));
   }

   public FeedModule(@NotNull QkrService qkrService, @NotNull ICallExecutor callExecutor) {
      super(qkrService, callExecutor);
      Intrinsics.checkParameterIsNotNull(qkrService, "qkrService");
      Intrinsics.checkParameterIsNotNull(callExecutor, "callExecutor");
   }
}
