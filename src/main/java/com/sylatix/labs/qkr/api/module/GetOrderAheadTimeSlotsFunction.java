/*
 * Binds QkrService.getOrderAheadTimeSlots to a QkrService instance so
 * MenuModule.getOrderAheadTimeSlots can hand it to enqueue as a function from RequestBody to Call.
 * invoke does the forwarding, and the three metadata methods name the target.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.GetOrderAheadTimeSlotsResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import retrofit2.Call;

// Function reference to QkrService.getOrderAheadTimeSlots, bound to a service instance.
final class GetOrderAheadTimeSlotsFunction extends ServiceCallReference {
    @Override
    public final Call<GetOrderAheadTimeSlotsResponse> invoke(RequestBody requestBody) {
        return ((QkrService) this.receiver).getOrderAheadTimeSlots(requestBody);
    }

    GetOrderAheadTimeSlotsFunction(QkrService qkrService) {
        // Arity 1 must agree with invoke's single parameter; the service passed here is what
        // invoke later casts and calls, so an instance only serves the service it was built with.
        super(1, qkrService);
    }

    @Override
    public final String getName() {
        return "getOrderAheadTimeSlots";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    @Override
    public final String getSignature() {
        return "getOrderAheadTimeSlots(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

}
