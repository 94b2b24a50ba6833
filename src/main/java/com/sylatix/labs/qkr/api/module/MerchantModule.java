/*
 * Puts the merchant-facing calls of QkrService behind asynchronous methods, each taking a typed
 * request and a Retrofit Callback. Every method builds a new function reference bound to the
 * current service and passes the request, the callback and that reference to the inherited
 * enqueue. How the request becomes the RequestBody that the reference's invoke accepts, and how
 * the result reaches the callback, is left to enqueue. None of the methods return a value.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.GetFullOutletInfoRequest;
import com.sylatix.labs.qkr.api.request.GetDorvoMexInfoRequest;
import com.sylatix.labs.qkr.api.request.GetMerchantInfoRequest;
import com.sylatix.labs.qkr.api.request.GetMerchantSettingsRequest;
import com.sylatix.labs.qkr.api.request.GetNationalIdConsentInfoRequest;
import com.sylatix.labs.qkr.api.request.GetOutletInfoRequest;
import com.sylatix.labs.qkr.api.request.GetRewardSchemesRequest;
import com.sylatix.labs.qkr.api.request.GetSubscriptionsRequest;
import com.sylatix.labs.qkr.api.request.NationalIdConsentRequest;
import com.sylatix.labs.qkr.api.request.UpdateMarcommOptionsRequest;
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse;
import com.sylatix.labs.qkr.api.response.GetDorvoMexInfoResponse;
import com.sylatix.labs.qkr.api.response.GetMerchantInfoResponse;
import com.sylatix.labs.qkr.api.response.GetMerchantSettingsResponse;
import com.sylatix.labs.qkr.api.response.GetNationalIdConsentInfoResponse;
import com.sylatix.labs.qkr.api.response.GetOutletInfoResponse;
import com.sylatix.labs.qkr.api.response.GetRewardSchemesResponse;
import com.sylatix.labs.qkr.api.response.GetSubscriptionsResponse;
import com.sylatix.labs.qkr.api.response.NationalIdConsentResponse;
import com.sylatix.labs.qkr.api.response.UpdateMarcommOptionsResponse;

import retrofit2.Callback;

public final class MerchantModule extends BaseModule {
    /**
     * The executor is only handed to BaseModule; none of the methods below use it directly.
     */
    public MerchantModule(QkrService qkrService, ICallExecutor callExecutor) {
        super(qkrService, callExecutor);
    }

    public final void getNationalIdConsentInfo(GetNationalIdConsentInfoRequest request, Callback<GetNationalIdConsentInfoResponse> callback) {
        // The service is read through getQkrService on every call rather than captured once, so
        // each request binds whatever service the base module holds at that moment.
        enqueue(request, callback, new GetNationalIdConsentInfoReference(this.getQkrService()));
    }

    public final void getSubscriptions(GetSubscriptionsRequest request, Callback<GetSubscriptionsResponse> callback) {
        enqueue(request, callback, new GetSubscriptionsReference(this.getQkrService()));
    }

    public final void updateMarcommOptions(UpdateMarcommOptionsRequest request, Callback<UpdateMarcommOptionsResponse> callback) {
        enqueue(request, callback, new UpdateMarcommOptionsReference(this.getQkrService()));
    }

    public final void updateNationalIdConsent(NationalIdConsentRequest request, Callback<NationalIdConsentResponse> callback) {
        // The request type is NationalIdConsentRequest and the response is
        // NationalIdConsentResponse, matching the Call type that
        // UpdateNationalIdConsentReference's invoke declares.
        enqueue(request, callback, new UpdateNationalIdConsentReference(this.getQkrService()));
    }

    public final void getFullOutletInfo(GetFullOutletInfoRequest request, Callback<GetFullOutletInfoResponse> callback) {
        enqueue(request, callback, new GetFullOutletInfoReference(this.getQkrService()));
    }

    public final void getOutletInfo(GetOutletInfoRequest request, Callback<GetOutletInfoResponse> callback) {
        enqueue(request, callback, new GetOutletInfoReference(this.getQkrService()));
    }

    public final void getDorvoMexInfo(GetDorvoMexInfoRequest request, Callback<GetDorvoMexInfoResponse> callback) {
        enqueue(request, callback, new GetDorvoMexInfoReference(this.getQkrService()));
    }

    public final void requestInfoForMerchantLocation(GetMerchantInfoRequest request, Callback<GetMerchantInfoResponse> callback) {
        // Location lookups reuse GetMerchantInfoRequest and GetMerchantInfoResponse, while the
        // reference targets QkrService.requestInfoForMerchantLocation.
        enqueue(request, callback, new RequestInfoForMerchantLocationReference(this.getQkrService()));
    }

    public final void getRewardSchemes(GetRewardSchemesRequest request, Callback<GetRewardSchemesResponse> callback) {
        enqueue(request, callback, new GetRewardSchemesReference(this.getQkrService()));
    }

    public final void getMerchantSettings(GetMerchantSettingsRequest request, Callback<GetMerchantSettingsResponse> callback) {
        // The callback's response type matches the Call type that GetMerchantSettingsReference
        // returns, so the three arguments given to enqueue stay consistent.
        enqueue(request, callback, new GetMerchantSettingsReference(this.getQkrService()));
    }
}
