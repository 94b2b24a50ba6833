/*
 * Exposes four service calls as asynchronous methods that each take a typed request and a retrofit
 * Callback. Each public method null-checks its two arguments, then passes the request, the
 * callback and a newly built reference object to the inherited enqueue. Each reference keeps the
 * module's QkrService as its receiver. When invoked with a RequestBody, a reference forwards it to
 * the matching QkrService method and returns that method's retrofit Call. The references also
 * report a name, an owning class and a JVM descriptor, which describe the wrapped method
 * reflectively.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.CopyOrderedItemsToCartRequest;
import com.sylatix.labs.qkr.api.request.GetOrderCalendarRequest;
import com.sylatix.labs.qkr.api.request.GetSchoolInfoRequest;
import com.sylatix.labs.qkr.api.request.GetSubmittedFormsRequest;
import com.sylatix.labs.qkr.api.response.CopyOrderedItemsToCartResponse;
import com.sylatix.labs.qkr.api.response.GetOrderCalendarResponse;
import com.sylatix.labs.qkr.api.response.GetSchoolInfoResponse;
import com.sylatix.labs.qkr.api.response.GetSubmittedFormsResponse;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;

public final class SchoolModule extends BaseModule {

    /**
     * Both arguments reach the superclass constructor before the null checks below run, so a null
     * is rejected only after BaseModule has already received it.
     */
    public SchoolModule(@NotNull QkrService qkrService, @NotNull ICallExecutor callExecutor) {
        super(qkrService, callExecutor);
        Intrinsics.checkParameterIsNotNull(qkrService, "qkrService");
        Intrinsics.checkParameterIsNotNull(callExecutor, "callExecutor");
    }

    /**
     * The request and the callback are checked before anything is enqueued, so a null argument
     * fails here with nothing sent.
     */
    public final void getSchoolInfo(@NotNull GetSchoolInfoRequest request, @NotNull Callback<GetSchoolInfoResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The callback's type parameter, GetSchoolInfoResponse, matches the Call type that this
        // reference's invoke returns, which ties the two arguments of enqueue together.
        enqueue(request, callback, new GetSchoolInfoReference(getQkrService()));
    }

    public final void getSubmittedForms(@NotNull GetSubmittedFormsRequest request, @NotNull Callback<GetSubmittedFormsResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Same shape as getSchoolInfo; only the wrapped QkrService method and the response type
        // differ.
        enqueue(request, callback, new GetSubmittedFormsReference(getQkrService()));
    }

    public final void getOrderCalendar(@NotNull GetOrderCalendarRequest request, @NotNull Callback<GetOrderCalendarResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // A new reference is built on each call rather than being kept in a field.
        enqueue(request, callback, new GetOrderCalendarReference(getQkrService()));
    }

    public final void copyOrderedItemsToCart(@NotNull CopyOrderedItemsToCartRequest request, @NotNull Callback<CopyOrderedItemsToCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The callback receives a CopyOrderedItemsToCartResponse, the type carried by the Call
        // that QkrService.copyOrderedItemsToCart returns.
        enqueue(request, callback, new CopyOrderedItemsToCartReference(getQkrService()));
    }

    /** Reference to QkrService#getSchoolInfo bound to the module's service. */
    private static final class GetSchoolInfoReference extends ServiceCallReference {

        /**
         * The service passed here is the receiver that invoke later casts back to QkrService.
         */
        GetSchoolInfoReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "getSchoolInfo";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // JVM method descriptor for one okhttp3.RequestBody parameter returning
            // retrofit2.Call; it has to be edited by hand if the QkrService method's parameters or
            // return type change.
            return "getSchoolInfo(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetSchoolInfoResponse> invoke(RequestBody requestBody) {
            // A null body is rejected here, reported under the name p1, and never reaches the
            // service.
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            return ((QkrService) this.receiver).getSchoolInfo(requestBody);
        }

    }

    /** Reference to QkrService#getSubmittedForms bound to the module's service. */
    private static final class GetSubmittedFormsReference extends ServiceCallReference {

        GetSubmittedFormsReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "getSubmittedForms";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Describes the same parameter and return shape as the other references, so all five
            // wrapped service methods share one call pattern.
            return "getSubmittedForms(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetSubmittedFormsResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // The cast relies on the receiver being the QkrService given to the constructor.
            return ((QkrService) this.receiver).getSubmittedForms(requestBody);
        }

    }

    /** Reference to QkrService#getOrderCalendar bound to the module's service. */
    private static final class GetOrderCalendarReference extends ServiceCallReference {

        GetOrderCalendarReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "getOrderCalendar";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Must match QkrService.getOrderCalendar's declared shape, as with the other
            // descriptors.
            return "getOrderCalendar(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetOrderCalendarResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            return ((QkrService) this.receiver).getOrderCalendar(requestBody);
        }

    }

    /** Reference to QkrService#copyOrderedItemsToCart bound to the module's service. */
    private static final class CopyOrderedItemsToCartReference extends ServiceCallReference {

        CopyOrderedItemsToCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "copyOrderedItemsToCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for QkrService.copyOrderedItemsToCart, taking one RequestBody and
            // returning a Call.
            return "copyOrderedItemsToCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<CopyOrderedItemsToCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            return ((QkrService) this.receiver).copyOrderedItemsToCart(requestBody);
        }

    }

}
