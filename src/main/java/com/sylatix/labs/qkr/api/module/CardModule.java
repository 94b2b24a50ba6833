/*
 * Exposes each card operation of QkrService as one method taking a typed request and, except for
 * the returning getCards overload, a Retrofit callback for the typed response. Every method
 * null-checks its arguments and builds a new reference bound to the module's QkrService. It then
 * hands the request, the callback and that reference to enqueue or execute inherited from
 * BaseModule, which run the call. The references accept only an okhttp3 RequestBody, so producing
 * the body from a request object is left to those inherited methods. Each nested reference names
 * one QkrService method by name and JVM signature and forwards invoke to it unchanged.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.AddCardRequest;
import com.sylatix.labs.qkr.api.request.DeleteCardRequest;
import com.sylatix.labs.qkr.api.request.GetCardsRequest;
import com.sylatix.labs.qkr.api.request.InitiateCardVerificationForUserRequest;
import com.sylatix.labs.qkr.api.request.UpdateCardRequest;
import com.sylatix.labs.qkr.api.request.VerifyCardForUserRequest;
import com.sylatix.labs.qkr.api.response.AddCardResponse;
import com.sylatix.labs.qkr.api.response.DeleteCardResponse;
import com.sylatix.labs.qkr.api.response.GetCardsResponse;
import com.sylatix.labs.qkr.api.response.InitiateCardVerificationForUserResponse;
import com.sylatix.labs.qkr.api.response.UpdateCardResponse;
import com.sylatix.labs.qkr.api.response.VerifyCardForUserResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's stored cards: list, add, edit and delete them, and verify one (start a
 * verification, then confirm it with the amount on the bank statement). Card data and security codes
 * are RSA-encrypted by the requests with the server's public key.
 */
public final class CardModule extends BaseModule {

    /**
     * The checks follow super because Java requires the super call first. BaseModule therefore
     * already holds the arguments by the time a null one makes checkParameterIsNotNull throw.
     */
    public CardModule(@NotNull QkrService qkrService, @NotNull ICallExecutor callExecutor) {
        super(qkrService, callExecutor);
        Intrinsics.checkParameterIsNotNull(qkrService, "qkrService");
        Intrinsics.checkParameterIsNotNull(callExecutor, "callExecutor");
    }

    /**
     * A new reference is built on every call around whatever getQkrService returns at that moment.
     * No reference outlives its request, and nothing is shared between overlapping calls.
     */
    public final void getCards(@NotNull GetCardsRequest request, @NotNull Callback<GetCardsResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new GetCardsReference(getQkrService()));
    }

    /**
     * Counterpart that returns the Response from execute instead of reporting through a callback;
     * it is the only card operation with such a form.
     */
    @NotNull
    public final Response<GetCardsResponse> getCards(@NotNull GetCardsRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        return execute(request, new GetCardsReference(getQkrService()));
    }

    /**
     * AddCardResponse arrives only through callback; no card operation except getCards has a
     * returning overload.
     */
    public final void addCard(@NotNull AddCardRequest request, @NotNull Callback<AddCardResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new AddCardReference(getQkrService()));
    }

    /**
     * Sent through the same path as addCard; only the reference, and so the QkrService method
     * called, differs.
     */
    public final void updateCard(@NotNull UpdateCardRequest request, @NotNull Callback<UpdateCardResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new UpdateCardReference(getQkrService()));
    }

    /**
     * The public name says remove while the request and response types say delete. The reference
     * binds QkrService.removeCard, and its name and signature strings must keep matching that
     * method.
     */
    public final void removeCard(@NotNull DeleteCardRequest request, @NotNull Callback<DeleteCardResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new RemoveCardReference(getQkrService()));
    }

    /**
     * The module keeps no fields, so nothing from this step is remembered for verifyCardForUser.
     * Anything the second step needs must be carried in its own request by the caller.
     */
    public final void initiateCardVerificationForUser(@NotNull InitiateCardVerificationForUserRequest request, @NotNull Callback<InitiateCardVerificationForUserResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new InitiateCardVerificationForUserReference(getQkrService()));
    }

    /**
     * Sent as an independent request; nothing here checks that initiateCardVerificationForUser ran
     * before it.
     */
    public final void verifyCardForUser(@NotNull VerifyCardForUserRequest request, @NotNull Callback<VerifyCardForUserResponse> callback) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        enqueue(request, callback, new VerifyCardForUserReference(getQkrService()));
    }

    /** Reference to QkrService#getCards bound to the module's service. */
    private static final class GetCardsReference extends ServiceCallReference {

        /**
         * The 1 matches invoke's single RequestBody parameter. The service becomes the receiver
         * that invoke casts back to QkrService, a cast that holds because only a QkrService is
         * ever passed in.
         */
        GetCardsReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            // Together with getSignature this identifies the bound method, so it must equal the
            // QkrService method name. Renaming one without the other leaves the reference
            // describing a method it does not call.
            return "getCards";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            // Reports QkrService as the declaring type, obtaining its KClass through
            // Reflection.getOrCreateKotlinClass on each call.
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // JVM descriptor of the target: one okhttp3.RequestBody parameter and a retrofit2.Call
            // result. Generics are erased in descriptors, so GetCardsResponse does not appear.
            return "getCards(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<GetCardsResponse> invoke(RequestBody requestBody) {
            // A null body throws here, before the service is asked for a Call. The returned Call
            // has not been executed or enqueued yet.
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            return ((QkrService) this.receiver).getCards(requestBody);
        }
    }

    /** Reference to QkrService#addCard bound to the module's service. */
    private static final class AddCardReference extends ServiceCallReference {

        AddCardReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "addCard";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            // Same descriptor shape as every card reference; only the method name before the
            // parenthesis changes.
            return "addCard(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<AddCardResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Forwards the body unchanged; the receiver is the service passed to the constructor.
            return ((QkrService) this.receiver).addCard(requestBody);
        }
    }

    /** Reference to QkrService#updateCard bound to the module's service. */
    private static final class UpdateCardReference extends ServiceCallReference {

        UpdateCardReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "updateCard";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "updateCard(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<UpdateCardResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Returns the updateCard Call without running it; sending it is left to whoever called
            // invoke.
            return ((QkrService) this.receiver).updateCard(requestBody);
        }
    }

    /** Reference to QkrService#removeCard bound to the module's service. */
    private static final class RemoveCardReference extends ServiceCallReference {

        RemoveCardReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "removeCard";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "removeCard(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<DeleteCardResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Calls removeCard on the service even though the Call is typed with
            // DeleteCardResponse; this line is the only place the two names are tied together.
            return ((QkrService) this.receiver).removeCard(requestBody);
        }
    }

    /** Reference to QkrService#initiateCardVerificationForUser bound to the module's service. */
    private static final class InitiateCardVerificationForUserReference extends ServiceCallReference {

        InitiateCardVerificationForUserReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "initiateCardVerificationForUser";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "initiateCardVerificationForUser(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<InitiateCardVerificationForUserResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Starts nothing by itself; the verification request goes out only once the returned
            // Call is run.
            return ((QkrService) this.receiver).initiateCardVerificationForUser(requestBody);
        }
    }

    /** Reference to QkrService#verifyCardForUser bound to the module's service. */
    private static final class VerifyCardForUserReference extends ServiceCallReference {

        VerifyCardForUserReference(QkrService service) {
            super(1, service);
        }

        @NotNull
        @Override
        public final String getName() {
            return "verifyCardForUser";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(QkrService.class);
        }

        @Override
        public final String getSignature() {
            return "verifyCardForUser(Lokhttp3/RequestBody;)Lretrofit2/Call;";
        }

        @Override
        public final Call<VerifyCardForUserResponse> invoke(RequestBody requestBody) {
            Intrinsics.checkParameterIsNotNull(requestBody, "p1");
            // Like every card reference, this only builds the Call and leaves execution to whoever
            // invoked it.
            return ((QkrService) this.receiver).verifyCardForUser(requestBody);
        }
    }
}
