/*
 * Offers every cart operation only in callback form; unlike the getCards overload in CardModule,
 * no method here returns a Response. Each public method null-checks its request and callback and
 * builds a new reference per call, so nothing is cached between requests and the module holds no
 * state of its own. The nested references accept only an okhttp3 RequestBody and return the
 * service's retrofit2 Call without running it, leaving body building and sending to BaseModule.
 * Response types are shared across families of calls, which lets one callback type serve several
 * operations.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.AddProductsToPosOrderRequest;
import com.sylatix.labs.qkr.api.request.AddToCartRequest;
import com.sylatix.labs.qkr.api.request.ClaimCartItemsRequest;
import com.sylatix.labs.qkr.api.request.CreateOrJoinTableCartRequest;
import com.sylatix.labs.qkr.api.request.CreateTableCartRequest;
import com.sylatix.labs.qkr.api.request.GetCheckInDetailsRequest;
import com.sylatix.labs.qkr.api.request.GetTableCartRequest;
import com.sylatix.labs.qkr.api.request.GetUserCartRequest;
import com.sylatix.labs.qkr.api.request.JoinTableCartRequest;
import com.sylatix.labs.qkr.api.request.LeaveTableCartRequest;
import com.sylatix.labs.qkr.api.request.PayCartRequest;
import com.sylatix.labs.qkr.api.request.RemoveCartItemRequest;
import com.sylatix.labs.qkr.api.request.RemoveCartRequest;
import com.sylatix.labs.qkr.api.request.SplitCartItemRequest;
import com.sylatix.labs.qkr.api.request.SplitCartRequest;
import com.sylatix.labs.qkr.api.request.UpdateCartItemRequest;
import com.sylatix.labs.qkr.api.response.AddProductsToPosOrderResponse;
import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.api.response.GetCheckInDetailsResponse;
import com.sylatix.labs.qkr.api.response.GetTableCartResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse;
import com.sylatix.labs.qkr.api.response.GetUserCartResponse;
import com.sylatix.labs.qkr.api.response.LeaveTableCartResponse;
import com.sylatix.labs.qkr.api.response.RemoveCartResponse;
import com.sylatix.labs.qkr.api.response.SplitCartItemResponse;
import com.sylatix.labs.qkr.api.response.SplitCartResponse;
import com.sylatix.labs.qkr.api.response.UpdateCartItemResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Carts: the user's order carts, shared table and bar-tab carts, splitting a bill, orders onto
 * a table's till order and paying a cart. Each method sends its request through BaseModule.enqueue
 * with a bound reference to the QkrService method of the same name.
 */
public final class CartModule extends BaseModule {

    /**
     * As in CardModule, super runs before the checks because Java requires it first. BaseModule
     * therefore receives the arguments before a null one throws.
     */
    public CartModule(@NotNull QkrService qkrService, @NotNull ICallExecutor callExecutor) {
        super(qkrService, callExecutor);
        Intrinsics.checkParameterIsNotNull(qkrService, "qkrService");
        Intrinsics.checkParameterIsNotNull(callExecutor, "callExecutor");
    }

    /**
     * AddToCartResponse belongs to this call alone. The item-level updateCartItem and
     * removeCartItem each answer with a different type, so their callbacks cannot be reused here.
     */
    public final void addToCart(@NotNull AddToCartRequest request, @NotNull Callback<AddToCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new AddToCartReference(getQkrService()));
    }

    /**
     * Removes the cart as a whole and answers with RemoveCartResponse. removeCartItem, acting on
     * one item, answers with the full user cart instead.
     */
    public final void removeCart(@NotNull RemoveCartRequest request, @NotNull Callback<RemoveCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new RemoveCartReference(getQkrService()));
    }

    /**
     * GetUserCartResponse is also the response of removeCartItem, so a single
     * Callback<GetUserCartResponse> can handle the result of either call.
     */
    public final void getUserCart(@NotNull GetUserCartRequest request, @NotNull Callback<GetUserCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetUserCartReference(getQkrService()));
    }

    /**
     * Its result is not stored by the module, so callers must carry any detail they need into
     * later requests themselves.
     */
    public final void getCheckInDetails(@NotNull GetCheckInDetailsRequest request, @NotNull Callback<GetCheckInDetailsResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetCheckInDetailsReference(getQkrService()));
    }

    /**
     * Answers with GetTableCartResponse, the type shared by createOrJoinTableCart, joinTableCart,
     * getTableCart and claimCartItems, so one callback implementation can handle any of the five.
     */
    public final void createTableCart(@NotNull CreateTableCartRequest request, @NotNull Callback<GetTableCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new CreateTableCartReference(getQkrService()));
    }

    /**
     * Folds creating and joining into one request. The callback gets the same GetTableCartResponse
     * either way, so the response type alone does not tell the caller which happened.
     */
    public final void createOrJoinTableCart(@NotNull CreateOrJoinTableCartRequest request, @NotNull Callback<GetTableCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new CreateOrJoinTableCartReference(getQkrService()));
    }

    /**
     * Joining reports the same response type as creating, so code handling createTableCart results
     * works unchanged here.
     */
    public final void joinTableCart(@NotNull JoinTableCartRequest request, @NotNull Callback<GetTableCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new JoinTableCartReference(getQkrService()));
    }

    /**
     * Each call fetches anew; the module caches no table cart between calls.
     */
    public final void getTableCart(@NotNull GetTableCartRequest request, @NotNull Callback<GetTableCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetTableCartReference(getQkrService()));
    }

    /**
     * Unlike the other table-cart calls, this one answers with its own LeaveTableCartResponse
     * rather than the shared table-cart type.
     */
    public final void leaveTableCart(@NotNull LeaveTableCartRequest request, @NotNull Callback<LeaveTableCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new LeaveTableCartReference(getQkrService()));
    }

    /**
     * Works on the whole cart and answers with SplitCartResponse. splitCartItem works on one item
     * and has its own response type.
     */
    public final void splitCart(@NotNull SplitCartRequest request, @NotNull Callback<SplitCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new SplitCartReference(getQkrService()));
    }

    /**
     * Paired with splitCart but with a separate request, response and service method, so the two
     * cannot share a callback.
     */
    public final void splitCartItem(@NotNull SplitCartItemRequest request, @NotNull Callback<SplitCartItemResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new SplitCartItemReference(getQkrService()));
    }

    /**
     * Answers with the table-cart type rather than one of its own, so claimed items are reported
     * in the same shape getTableCart returns.
     */
    public final void claimCartItems(@NotNull ClaimCartItemsRequest request, @NotNull Callback<GetTableCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new ClaimCartItemsReference(getQkrService()));
    }

    /**
     * The only operation in the module that answers with AddProductsToPosOrderResponse.
     */
    public final void addProductsToPosOrder(@NotNull AddProductsToPosOrderRequest request, @NotNull Callback<AddProductsToPosOrderResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new AddProductsToPosOrderReference(getQkrService()));
    }

    /**
     * Paying answers with GetTransactionDetailResponse rather than a cart type, so the callback
     * receives transaction details, not the cart that was paid.
     */
    public final void payCart(@NotNull PayCartRequest request, @NotNull Callback<GetTransactionDetailResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new PayCartReference(getQkrService()));
    }

    /**
     * Changes one item and answers with UpdateCartItemResponse, not the whole cart as
     * removeCartItem does.
     */
    public final void updateCartItem(@NotNull UpdateCartItemRequest request, @NotNull Callback<UpdateCartItemResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new UpdateCartItemReference(getQkrService()));
    }

    /**
     * Answers with GetUserCartResponse, the same type as getUserCart, so its callback sees the
     * user's cart rather than only the removed item.
     */
    public final void removeCartItem(@NotNull RemoveCartItemRequest request, @NotNull Callback<GetUserCartResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new RemoveCartItemReference(getQkrService()));
    }

    /** Reference to QkrService#removeCartItem bound to the module's service. */
    private static final class RemoveCartItemReference extends ServiceCallReference {

        /**
         * The 1 matches invoke's one RequestBody parameter. The service is stored as the receiver
         * that invoke casts back to QkrService, a cast that holds because only a QkrService is
         * ever passed in.
         */
        RemoveCartItemReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "removeCartItem";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // JVM descriptor of QkrService.removeCartItem: one okhttp3.RequestBody argument and a
            // retrofit2.Call result. The GetUserCartResponse type argument is erased and so
            // absent.
            return "removeCartItem(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetUserCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // A null body throws before the service is reached. Otherwise the Call comes back
            // unrun, so no network work happens inside invoke.
            return ((QkrService) this.receiver).removeCartItem(requestBody);
        }
    }

    /** Reference to QkrService#updateCartItem bound to the module's service. */
    private static final class UpdateCartItemReference extends ServiceCallReference {

        UpdateCartItemReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // Must equal the QkrService method name, because name and signature together identify
            // the target. The nested classes appear in a different order from the public methods,
            // so match them by name, not position.
            return "updateCartItem";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            // Declaring type reported for the bound method; Reflection.getOrCreateKotlinClass
            // supplies the KClass of QkrService each time it is asked.
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "updateCartItem(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<UpdateCartItemResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Forwards the body unchanged to updateCartItem. The type argument of the returned
            // Call must agree with the callback given to updateCartItem above, since both carry
            // UpdateCartItemResponse.
            return ((QkrService) this.receiver).updateCartItem(requestBody);
        }
    }

    /** Reference to QkrService#addToCart bound to the module's service. */
    private static final class AddToCartReference extends ServiceCallReference {

        AddToCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "addToCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Only the method name differs from the other cart descriptors; every one takes a
            // RequestBody and returns a Call.
            return "addToCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<AddToCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // The Call returned is not executed here; running it is left to whoever called invoke.
            return ((QkrService) this.receiver).addToCart(requestBody);
        }
    }

    /** Reference to QkrService#removeCart bound to the module's service. */
    private static final class RemoveCartReference extends ServiceCallReference {

        RemoveCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "removeCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for the whole-cart removal. It is a different service method from
            // removeCartItem, despite the shared prefix.
            return "removeCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<RemoveCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Calls removeCart, not removeCartItem; the two references differ only in their name
            // strings, this call and the Call's type argument.
            return ((QkrService) this.receiver).removeCart(requestBody);
        }
    }

    /** Reference to QkrService#getUserCart bound to the module's service. */
    private static final class GetUserCartReference extends ServiceCallReference {

        GetUserCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "getUserCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for getUserCart. Its Call carries the same response type as
            // removeCartItem, though the descriptor cannot show that.
            return "getUserCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetUserCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Forwards the body unchanged; any cart the response describes comes from the server,
            // since nothing here holds cart data.
            return ((QkrService) this.receiver).getUserCart(requestBody);
        }
    }

    /** Reference to QkrService#getCheckInDetails bound to the module's service. */
    private static final class GetCheckInDetailsReference extends ServiceCallReference {

        GetCheckInDetailsReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "getCheckInDetails";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Only the name sets this apart from the other descriptors; argument and result types
            // are the same RequestBody and Call.
            return "getCheckInDetails(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetCheckInDetailsResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Builds the getCheckInDetails Call without sending it. A null body throws one line
            // earlier, before the service is touched.
            return ((QkrService) this.receiver).getCheckInDetails(requestBody);
        }
    }

    /** Reference to QkrService#createTableCart bound to the module's service. */
    private static final class CreateTableCartReference extends ServiceCallReference {

        CreateTableCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "createTableCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for createTableCart. The erased result hides that its Call is typed with
            // the shared table-cart response.
            return "createTableCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetTableCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Creates nothing by itself; the table cart is created only once the returned Call is
            // run.
            return ((QkrService) this.receiver).createTableCart(requestBody);
        }
    }

    /** Reference to QkrService#createOrJoinTableCart bound to the module's service. */
    private static final class CreateOrJoinTableCartReference extends ServiceCallReference {

        CreateOrJoinTableCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "createOrJoinTableCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for the combined operation, distinct from the createTableCart and
            // joinTableCart descriptors beside it.
            return "createOrJoinTableCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetTableCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Calls createOrJoinTableCart as one request; this reference does not call
            // createTableCart or joinTableCart itself.
            return ((QkrService) this.receiver).createOrJoinTableCart(requestBody);
        }
    }

    /** Reference to QkrService#joinTableCart bound to the module's service. */
    private static final class JoinTableCartReference extends ServiceCallReference {

        JoinTableCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "joinTableCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for joinTableCart: RequestBody in, Call out, like every reference in the
            // module.
            return "joinTableCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetTableCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // The receiver cast holds because the constructor only accepts a QkrService.
            return ((QkrService) this.receiver).joinTableCart(requestBody);
        }
    }

    /** Reference to QkrService#getTableCart bound to the module's service. */
    private static final class GetTableCartReference extends ServiceCallReference {

        GetTableCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "getTableCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for getTableCart. getName above must keep the same method name for the
            // pair to identify one method.
            return "getTableCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetTableCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Returns a fresh Call per invocation, since a new reference and so a new Call is made
            // for each getTableCart request.
            return ((QkrService) this.receiver).getTableCart(requestBody);
        }
    }

    /** Reference to QkrService#leaveTableCart bound to the module's service. */
    private static final class LeaveTableCartReference extends ServiceCallReference {

        LeaveTableCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "leaveTableCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for leaveTableCart; the erased Call hides its LeaveTableCartResponse type
            // argument.
            return "leaveTableCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<LeaveTableCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Returns Call<LeaveTableCartResponse>, the one table-cart reference not typed with
            // GetTableCartResponse.
            return ((QkrService) this.receiver).leaveTableCart(requestBody);
        }
    }

    /** Reference to QkrService#splitCart bound to the module's service. */
    private static final class SplitCartReference extends ServiceCallReference {

        SplitCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "splitCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for the whole-cart split, distinct from splitCartItem's despite the
            // shared prefix.
            return "splitCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<SplitCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Forwards the split request body unchanged; how the cart is divided is decided by
            // what the body carries, not by anything here.
            return ((QkrService) this.receiver).splitCart(requestBody);
        }
    }

    /** Reference to QkrService#splitCartItem bound to the module's service. */
    private static final class SplitCartItemReference extends ServiceCallReference {

        SplitCartItemReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "splitCartItem";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for splitCartItem. getName above must name the same method, or the
            // reference describes one method while calling another.
            return "splitCartItem(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<SplitCartItemResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Calls splitCartItem, not splitCart; the neighbouring reference differs only in these
            // names and the response type.
            return ((QkrService) this.receiver).splitCartItem(requestBody);
        }
    }

    /** Reference to QkrService#claimCartItems bound to the module's service. */
    private static final class ClaimCartItemsReference extends ServiceCallReference {

        ClaimCartItemsReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "claimCartItems";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for claimCartItems; its result shares the table-cart response type with
            // four other references.
            return "claimCartItems(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetTableCartResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Claims go through the claimCartItems service method, but the Call is typed with the
            // shared table-cart response.
            return ((QkrService) this.receiver).claimCartItems(requestBody);
        }
    }

    /** Reference to QkrService#addProductsToPosOrder bound to the module's service. */
    private static final class AddProductsToPosOrderReference extends ServiceCallReference {

        AddProductsToPosOrderReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "addProductsToPosOrder";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for addProductsToPosOrder, following the same RequestBody-to-Call shape
            // as the cart calls.
            return "addProductsToPosOrder(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<AddProductsToPosOrderResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Builds the Call for adding products without sending it; execution is left to whoever
            // invoked it.
            return ((QkrService) this.receiver).addProductsToPosOrder(requestBody);
        }
    }

    /** Reference to QkrService#payCart bound to the module's service. */
    private static final class PayCartReference extends ServiceCallReference {

        PayCartReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "payCart";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Descriptor for payCart. It returns a Call like the rest, typed in Java with
            // GetTransactionDetailResponse.
            return "payCart(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetTransactionDetailResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Builds the payment Call without sending it; no payment request goes out until that
            // Call is run.
            return ((QkrService) this.receiver).payCart(requestBody);
        }
    }
}
