/*
 * Exposes QkrService.setUserOrderAheadTimeSlotForOutlet as a function from RequestBody to Call, so
 * that MenuModule.setUserOrderAheadTimeSlotForOutlet can give it to enqueue. invoke delegates to
 * the service bound in the constructor. getName, getOwner and getSignature describe the referenced
 * method.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.response.SetUserOrderAheadTimeSlotForOutletResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import retrofit2.Call;

// Function reference to QkrService.setUserOrderAheadTimeSlotForOutlet, bound to a service instance.
final class SetUserOrderAheadTimeSlotForOutletFunction extends ServiceCallReference {
    @Override
    public final Call<SetUserOrderAheadTimeSlotForOutletResponse> invoke(RequestBody requestBody) {
        return ((QkrService) this.receiver).setUserOrderAheadTimeSlotForOutlet(requestBody);
    }

    SetUserOrderAheadTimeSlotForOutletFunction(QkrService qkrService) {
        super(1, qkrService);
    }

    @Override
    public final String getName() {
        return "setUserOrderAheadTimeSlotForOutlet";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // The owner is the Kotlin class for QkrService, the type that declares the method; getName
        // and getSignature must match a method on it.
        return Reflection.getOrCreateKotlinClass(QkrService.class);
    }

    @Override
    public final String getSignature() {
        return "setUserOrderAheadTimeSlotForOutlet(Lokhttp3/RequestBody;)Lretrofit2/Call;";
    }

}
