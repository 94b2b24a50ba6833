/*
 * Routes every coupon, perk and credit request through one pattern. Each public method null-checks
 * its arguments, builds a fresh reference object bound to the current QkrService, and passes the
 * request, the retrofit Callback and that reference to the inherited enqueue. A reference's invoke
 * maps a RequestBody to the matching QkrService call, while getName, getOwner and getSignature
 * describe that service method. The returning getUserPerks overload uses the inherited execute
 * instead and hands back a Response. The class declares no fields of its own, so everything it
 * needs comes from the BaseModule constructor arguments and getQkrService().
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.GetCartCreditSummaryForUserRequest;
import com.sylatix.labs.qkr.api.request.GetCouponForScanIdRequest;
import com.sylatix.labs.qkr.api.request.GetCodeDetailsRequest;
import com.sylatix.labs.qkr.api.request.GetCouponRequest;
import com.sylatix.labs.qkr.api.request.GetCouponTermsRequest;
import com.sylatix.labs.qkr.api.request.GetCouponsRequest;
import com.sylatix.labs.qkr.api.request.GetCreditSummaryForUserRequest;
import com.sylatix.labs.qkr.api.request.GetParticipatingLocationsForPerkRequest;
import com.sylatix.labs.qkr.api.request.GetUserCouponDetailsRequest;
import com.sylatix.labs.qkr.api.request.GetUserPerksRequest;
import com.sylatix.labs.qkr.api.request.RemoveCouponFromCartRequest;
import com.sylatix.labs.qkr.api.request.RemoveCouponRequest;
import com.sylatix.labs.qkr.api.request.RemoveCreditsFromCartRequest;
import com.sylatix.labs.qkr.api.request.SaveCouponRequest;
import com.sylatix.labs.qkr.api.request.SetCreditsForCartRequest;
import com.sylatix.labs.qkr.api.request.UseCouponRequest;
import com.sylatix.labs.qkr.api.response.GetCartCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.api.response.GetCouponResponse;
import com.sylatix.labs.qkr.api.response.GetCodeDetailsResponse;
import com.sylatix.labs.qkr.api.response.GetCouponTermsResponse;
import com.sylatix.labs.qkr.api.response.GetCouponsResponse;
import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.api.response.GetParticipatingLocationsForPerkResponse;
import com.sylatix.labs.qkr.api.response.GetUserCouponDetailsResponse;
import com.sylatix.labs.qkr.api.response.GetUserPerksResponse;
import com.sylatix.labs.qkr.api.response.RemoveCouponFromCartBundleResponse;
import com.sylatix.labs.qkr.api.response.RemoveCouponResponse;
import com.sylatix.labs.qkr.api.response.RemoveCreditsFromCartResponse;
import com.sylatix.labs.qkr.api.response.SaveCouponResponse;
import com.sylatix.labs.qkr.api.response.SetCreditsForCartResponse;
import com.sylatix.labs.qkr.api.response.UseCouponBundleResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Offers: coupons (list, read, save, delete, claim, take off a cart), perks and the user's credits
 * (balance and history, and credits applied to a cart). getUserPerks also has a returning form,
 * which QkrRemoteRewards uses.
 */
public final class CouponModule extends BaseModule {

    /**
     * Both dependencies go straight to BaseModule. The service comes back later through
     * getQkrService() each time a reference is built.
     */
    public CouponModule(@NotNull QkrService qkrService, @NotNull ICallExecutor callExecutor) {
        super(qkrService, callExecutor);
        // Java requires the super call first, so these checks run only after BaseModule's
        // constructor has already received both values. A null still throws here, so no module is
        // returned with a null dependency.
        Intrinsics.checkParameterIsNotNull(qkrService, "qkrService");
        Intrinsics.checkParameterIsNotNull(callExecutor, "callExecutor");
    }

    /**
     * This is the callback form: nothing is returned, and the result reaches the callback through
     * enqueue. Both checks run before any reference is built, so a null argument never gets as far
     * as the service.
     */
    public final void getUserPerks(@NotNull GetUserPerksRequest request, @NotNull Callback<GetUserPerksResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // A new GetUserPerksReference is made per call. It is bound to whatever getQkrService()
        // returns at that moment, not to a cached instance.
        enqueue(request, callback, new GetUserPerksReference(getQkrService()));
    }

    /**
     * The returning form of getUserPerks takes the same request type and reference, but execute
     * hands the Response back instead of calling a callback. With no callback, only the request is
     * null-checked.
     */
    @NotNull
    public final Response<GetUserPerksResponse> getUserPerks(@NotNull GetUserPerksRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // This uses the same reference class as the callback form, so both forms reach
        // QkrService.getUserPerks through the same descriptor.
        return execute(request, new GetUserPerksReference(getQkrService()));
    }

    /**
     * Lists coupons. The callback receives GetCouponsResponse, the Call type that
     * LoadCouponsReference.invoke produces.
     */
    public final void loadCoupons(@NotNull GetCouponsRequest request, @NotNull Callback<GetCouponsResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new LoadCouponsReference(getQkrService()));
    }

    /**
     * Looks up a single coupon. Its callback type, GetCouponResponse, is shared with
     * getCouponForScanId.
     */
    public final void getCoupon(@NotNull GetCouponRequest request, @NotNull Callback<GetCouponResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetCouponReference(getQkrService()));
    }

    /**
     * Takes a scan-id request but answers with the same GetCouponResponse as getCoupon, so one
     * callback type serves both. Only the reference, and with it the QkrService method, differs.
     */
    public final void getCouponForScanId(@NotNull GetCouponForScanIdRequest request, @NotNull Callback<GetCouponResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetCouponForScanIdReference(getQkrService()));
    }

    /**
     * Follows the same flow as getCoupon, checks and then a fresh reference, and
     * GetCodeDetailsResponse is what reaches the callback.
     */
    public final void getCodeDetails(@NotNull GetCodeDetailsRequest request, @NotNull Callback<GetCodeDetailsResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetCodeDetailsReference(getQkrService()));
    }

    /**
     * Coupon terms arrive as GetCouponTermsResponse. The request object is only null-checked here,
     * never inspected.
     */
    public final void getCouponTerms(@NotNull GetCouponTermsRequest request, @NotNull Callback<GetCouponTermsResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetCouponTermsReference(getQkrService()));
    }

    /**
     * Fetches per-user coupon details. Throughout this class the argument order for enqueue is
     * request, then callback, then reference.
     */
    public final void getUserCouponDetails(@NotNull GetUserCouponDetailsRequest request, @NotNull Callback<GetUserCouponDetailsResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetUserCouponDetailsReference(getQkrService()));
    }

    /**
     * Saving a coupon takes the same path of checks and then enqueue, and the result type is
     * SaveCouponResponse.
     */
    public final void saveCoupon(@NotNull SaveCouponRequest request, @NotNull Callback<SaveCouponResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new SaveCouponReference(getQkrService()));
    }

    /**
     * RemoveCouponRequest and RemoveCouponResponse are separate types from those of the cart
     * variant below, which answers with a bundle response.
     */
    public final void removeCoupon(@NotNull RemoveCouponRequest request, @NotNull Callback<RemoveCouponResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new RemoveCouponReference(getQkrService()));
    }

    /**
     * Cart removal reports through RemoveCouponFromCartBundleResponse, not RemoveCouponResponse,
     * so a callback written for removeCoupon cannot be passed here.
     */
    public final void removeCouponFromCart(@NotNull RemoveCouponFromCartRequest request, @NotNull Callback<RemoveCouponFromCartBundleResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new RemoveCouponFromCartReference(getQkrService()));
    }

    /**
     * Like the cart removal, this call's result type is a bundle response,
     * UseCouponBundleResponse.
     */
    public final void useCoupon(@NotNull UseCouponRequest request, @NotNull Callback<UseCouponBundleResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new UseCouponReference(getQkrService()));
    }

    /**
     * This is the only perk call besides getUserPerks, and it exists only in the callback form.
     */
    public final void getParticipatingLocationsForPerk(@NotNull GetParticipatingLocationsForPerkRequest request, @NotNull Callback<GetParticipatingLocationsForPerkResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetParticipatingLocationsForPerkReference(getQkrService()));
    }

    /**
     * Returns the user-wide credit summary. getCartCreditSummaryForUser has its own request and
     * response types and calls a different QkrService method.
     */
    public final void getCreditSummaryForUser(@NotNull GetCreditSummaryForUserRequest request, @NotNull Callback<GetCreditSummaryForUserResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetCreditSummaryForUserReference(getQkrService()));
    }

    /**
     * Returns the cart-scoped credit summary, and its callback is typed to
     * GetCartCreditSummaryForUserResponse rather than the user-wide response.
     */
    public final void getCartCreditSummaryForUser(@NotNull GetCartCreditSummaryForUserRequest request, @NotNull Callback<GetCartCreditSummaryForUserResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetCartCreditSummaryForUserReference(getQkrService()));
    }

    /**
     * Sends credits for a cart. The matching removal call is removeCreditsFromCart below.
     */
    public final void setCreditsForCart(@NotNull SetCreditsForCartRequest request, @NotNull Callback<SetCreditsForCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new SetCreditsForCartReference(getQkrService()));
    }

    /**
     * Credit removal for a cart is the last of the enqueue methods. Like the others, it returns
     * nothing and reports only through the callback.
     */
    public final void removeCreditsFromCart(@NotNull RemoveCreditsFromCartRequest request, @NotNull Callback<RemoveCreditsFromCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new RemoveCreditsFromCartReference(getQkrService()));
    }

    /** Reference to QkrService#getUserPerks bound to the module's service. */
    private static final class GetUserPerksReference extends ServiceCallReference {

        GetUserPerksReference(QkrService service) {
            // 1 declares one parameter, invoke's RequestBody. The service is kept as the receiver
            // that invoke casts back to QkrService.
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // This must equal the QkrService method that invoke calls, so the reported name and
            // the behaviour describe the same function.
            return "getUserPerks";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            // The owner is QkrService's Kotlin class, so reflection treats the function as a
            // QkrService member even though this class is nested in CouponModule.
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // The JVM descriptor reads one okhttp3.RequestBody in and retrofit2.Call out. Generics
            // are erased, so GetUserPerksResponse does not appear, and every descriptor in this
            // class differs only in the name before the parenthesis.
            return "getUserPerks(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetUserPerksResponse> invoke(RequestBody requestBody) {
            // A null body fails here with "p1" as the parameter name, before the service is
            // touched.
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Both the callback form and the returning form of getUserPerks end up here.
            return ((QkrService) this.receiver).getUserPerks(requestBody);
        }
    }

    /** Reference to QkrService#loadCoupons bound to the module's service. */
    private static final class LoadCouponsReference extends ServiceCallReference {

        LoadCouponsReference(QkrService service) {
            // The arity is 1 again. Any other value would no longer match the count of invoke's
            // parameters.
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // "loadCoupons" also appears in the descriptor below, and the two must change
            // together.
            return "loadCoupons";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Apart from the name, this is identical to the other descriptors here.
            return "loadCoupons(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetCouponsResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // The cast relies on the receiver being the QkrService passed to the constructor, and
            // the resulting Call carries GetCouponsResponse.
            return ((QkrService) this.receiver).loadCoupons(requestBody);
        }
    }

    /** Reference to QkrService#getCoupon bound to the module's service. */
    private static final class GetCouponReference extends ServiceCallReference {

        GetCouponReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "getCoupon";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // If getCoupon ever took a second parameter, this descriptor and the arity passed in
            // the constructor would both have to change along with invoke.
            return "getCoupon(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetCouponResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Forwards the body unchanged. Nothing is checked beyond non-null.
            return ((QkrService) this.receiver).getCoupon(requestBody);
        }
    }

    /** Reference to QkrService#getCouponForScanId bound to the module's service. */
    private static final class GetCouponForScanIdReference extends ServiceCallReference {

        GetCouponForScanIdReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // Differs from GetCouponReference only in this name and in the method invoke calls,
            // and the Call type is the same.
            return "getCouponForScanId";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "getCouponForScanId(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetCouponResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // The body goes to getCouponForScanId and yields a Call of GetCouponResponse.
            return ((QkrService) this.receiver).getCouponForScanId(requestBody);
        }
    }

    /** Reference to QkrService#getCodeDetails bound to the module's service. */
    private static final class GetCodeDetailsReference extends ServiceCallReference {

        GetCodeDetailsReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "getCodeDetails";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            // The result depends only on QkrService.class, so every reference here reports the
            // same owner.
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "getCodeDetails(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetCodeDetailsResponse> invoke(RequestBody requestBody) {
            // "p1" names the first, and only, parameter of the referenced function in the
            // null-check message.
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            return ((QkrService) this.receiver).getCodeDetails(requestBody);
        }
    }

    /** Reference to QkrService#getCouponTerms bound to the module's service. */
    private static final class GetCouponTermsReference extends ServiceCallReference {

        GetCouponTermsReference(QkrService service) {
            // getCouponTerms builds one of these fresh for every request.
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "getCouponTerms";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // For example, name getCouponTerms, then one parameter of type okhttp3/RequestBody
            // wrapped in L and ;, then return type retrofit2/Call.
            return "getCouponTerms(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetCouponTermsResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            return ((QkrService) this.receiver).getCouponTerms(requestBody);
        }
    }

    /** Reference to QkrService#getUserCouponDetails bound to the module's service. */
    private static final class GetUserCouponDetailsReference extends ServiceCallReference {

        GetUserCouponDetailsReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // This name must stay identical to the method called in invoke and to the prefix of
            // the descriptor.
            return "getUserCouponDetails";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "getUserCouponDetails(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetUserCouponDetailsResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // The Call returned is typed to GetUserCouponDetailsResponse, matching the callback in
            // getUserCouponDetails.
            return ((QkrService) this.receiver).getUserCouponDetails(requestBody);
        }
    }

    /** Reference to QkrService#saveCoupon bound to the module's service. */
    private static final class SaveCouponReference extends ServiceCallReference {

        SaveCouponReference(QkrService service) {
            // Bound to the service current when saveCoupon ran, and not reused for later calls.
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "saveCoupon";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "saveCoupon(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<SaveCouponResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Saving is forwarded exactly like a read, and the body is passed through as given.
            return ((QkrService) this.receiver).saveCoupon(requestBody);
        }
    }

    /** Reference to QkrService#removeCoupon bound to the module's service. */
    private static final class RemoveCouponReference extends ServiceCallReference {

        RemoveCouponReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // This is not RemoveCouponFromCartReference: the name and the target method here are
            // removeCoupon.
            return "removeCoupon";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "removeCoupon(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<RemoveCouponResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Yields RemoveCouponResponse, not the bundle response of the cart variant.
            return ((QkrService) this.receiver).removeCoupon(requestBody);
        }
    }

    /** Reference to QkrService#removeCouponFromCart bound to the module's service. */
    private static final class RemoveCouponFromCartReference extends ServiceCallReference {

        RemoveCouponFromCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // This name must match both the descriptor prefix and the service method in invoke.
            return "removeCouponFromCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "removeCouponFromCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<RemoveCouponFromCartBundleResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // The resulting Call is typed to RemoveCouponFromCartBundleResponse.
            return ((QkrService) this.receiver).removeCouponFromCart(requestBody);
        }
    }

    /** Reference to QkrService#useCoupon bound to the module's service. */
    private static final class UseCouponReference extends ServiceCallReference {

        UseCouponReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // "useCoupon" is the name reported for this function, and the same name appears in the
            // descriptor.
            return "useCoupon";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "useCoupon(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<UseCouponBundleResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // The Call carries UseCouponBundleResponse, the type useCoupon's callback expects.
            return ((QkrService) this.receiver).useCoupon(requestBody);
        }
    }

    /** Reference to QkrService#getParticipatingLocationsForPerk bound to the module's service. */
    private static final class GetParticipatingLocationsForPerkReference extends ServiceCallReference {

        GetParticipatingLocationsForPerkReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // The longest name in this class, and it is repeated verbatim at the start of the
            // descriptor.
            return "getParticipatingLocationsForPerk";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Same shape as the other descriptors, with only the name changing.
            return "getParticipatingLocationsForPerk(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetParticipatingLocationsForPerkResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            return ((QkrService) this.receiver).getParticipatingLocationsForPerk(requestBody);
        }
    }

    /** Reference to QkrService#getCreditSummaryForUser bound to the module's service. */
    private static final class GetCreditSummaryForUserReference extends ServiceCallReference {

        GetCreditSummaryForUserReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // The user-wide summary. Keep this distinct from getCartCreditSummaryForUser in
            // GetCartCreditSummaryForUserReference.
            return "getCreditSummaryForUser";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "getCreditSummaryForUser(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetCreditSummaryForUserResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Forwards to getCreditSummaryForUser, which yields GetCreditSummaryForUserResponse.
            return ((QkrService) this.receiver).getCreditSummaryForUser(requestBody);
        }
    }

    /** Reference to QkrService#getCartCreditSummaryForUser bound to the module's service. */
    private static final class GetCartCreditSummaryForUserReference extends ServiceCallReference {

        GetCartCreditSummaryForUserReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // This name differs from the user-wide one only by "Cart", so a typo would silently
            // describe the other method.
            return "getCartCreditSummaryForUser";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "getCartCreditSummaryForUser(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetCartCreditSummaryForUserResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // The cart-scoped summary call, typed to GetCartCreditSummaryForUserResponse.
            return ((QkrService) this.receiver).getCartCreditSummaryForUser(requestBody);
        }
    }

    /** Reference to QkrService#setCreditsForCart bound to the module's service. */
    private static final class SetCreditsForCartReference extends ServiceCallReference {

        SetCreditsForCartReference(QkrService service) {
            // Arity 1, like every reference in this class, since every call here takes exactly one
            // body.
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "setCreditsForCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "setCreditsForCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<SetCreditsForCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // The body is forwarded unchanged to setCreditsForCart.
            return ((QkrService) this.receiver).setCreditsForCart(requestBody);
        }
    }

    /** Reference to QkrService#removeCreditsFromCart bound to the module's service. */
    private static final class RemoveCreditsFromCartReference extends ServiceCallReference {

        RemoveCreditsFromCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // The name pairs with removeCreditsFromCart in invoke below.
            return "removeCreditsFromCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // This last descriptor follows the same pattern: one RequestBody in, an erased Call
            // out.
            return "removeCreditsFromCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<RemoveCreditsFromCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // The null check above is the only guard, and the cast assumes the receiver set in the
            // constructor.
            return ((QkrService) this.receiver).removeCreditsFromCart(requestBody);
        }
    }
}
