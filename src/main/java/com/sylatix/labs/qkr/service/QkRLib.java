/*
 * Holds one app-wide copy of the user's server data and of the objects the screens have opened,
 * and routes every request. Answers built by answer() go through deliver(), so on the main thread
 * their OnAnswer updates the volatile fields before postOnce puts the response on the bus. The few
 * paths with their own Callback (fetchUserCart, requestActivityFeed, loadCouponsQuietly) repeat
 * parts of that order themselves. Several answers set off follow-up calls, such as a cart fetch
 * after an add, a coupon use or a credit change, which end in CartUpdatedEvent. Most held lists
 * are swapped for new lists rather than edited, and clearUserData resets the user's share of them.
 */
package com.sylatix.labs.qkr.service;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.CustomTabsClient;

import com.ech0s7r.android.log.Logger;
import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.api.QkrServer;
import com.sylatix.labs.qkr.api.call.ServerEvent;
import com.sylatix.labs.qkr.api.data.Card;
import com.sylatix.labs.qkr.api.data.CardVerification;
import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.CheckIn;
import com.sylatix.labs.qkr.api.data.Coupon;
import com.sylatix.labs.qkr.api.data.Favorite;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.data.Perk;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.SelectedOptionSet;
import com.sylatix.labs.qkr.api.data.TransactionSummary;
import com.sylatix.labs.qkr.api.data.UserOutletInfo;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.data.Variant;
import com.sylatix.labs.qkr.api.module.BaseModule;
import com.sylatix.labs.qkr.api.module.BeneficiaryModule;
import com.sylatix.labs.qkr.api.module.CardModule;
import com.sylatix.labs.qkr.api.module.CartModule;
import com.sylatix.labs.qkr.api.module.CountryModule;
import com.sylatix.labs.qkr.api.module.CouponModule;
import com.sylatix.labs.qkr.api.module.FeedModule;
import com.sylatix.labs.qkr.api.module.MenuModule;
import com.sylatix.labs.qkr.api.module.MerchantModule;
import com.sylatix.labs.qkr.api.module.ReceiptModule;
import com.sylatix.labs.qkr.api.module.SchoolModule;
import com.sylatix.labs.qkr.api.module.SearchModule;
import com.sylatix.labs.qkr.api.module.SeatModule;
import com.sylatix.labs.qkr.api.module.UserModule;
import com.sylatix.labs.qkr.api.request.AddBeneficiaryRequest;
import com.sylatix.labs.qkr.api.request.AddProductToMenuFavoritesRequest;
import com.sylatix.labs.qkr.api.request.AddProductsToPosOrderRequest;
import com.sylatix.labs.qkr.api.request.AddToCartRequest;
import com.sylatix.labs.qkr.api.request.ClaimCartItemsRequest;
import com.sylatix.labs.qkr.api.request.CloseAccountRequest;
import com.sylatix.labs.qkr.api.request.CopyOrderedItemsToCartRequest;
import com.sylatix.labs.qkr.api.request.CreateTableCartRequest;
import com.sylatix.labs.qkr.api.request.DeleteBeneficiaryRequest;
import com.sylatix.labs.qkr.api.request.DeleteCardRequest;
import com.sylatix.labs.qkr.api.request.DeleteProductFromUserMenuFavoritesRequest;
import com.sylatix.labs.qkr.api.request.ForgotPasswordRequest;
import com.sylatix.labs.qkr.api.request.GetActivityFeedRequest;
import com.sylatix.labs.qkr.api.request.GetBeneficiaryCustomFieldsRequest;
import com.sylatix.labs.qkr.api.request.GetCardsRequest;
import com.sylatix.labs.qkr.api.request.GetCartCreditSummaryForUserRequest;
import com.sylatix.labs.qkr.api.request.GetCheckInDetailsRequest;
import com.sylatix.labs.qkr.api.request.GetCouponRequest;
import com.sylatix.labs.qkr.api.request.GetCouponTermsRequest;
import com.sylatix.labs.qkr.api.request.GetCouponsRequest;
import com.sylatix.labs.qkr.api.request.GetCreditSummaryForUserRequest;
import com.sylatix.labs.qkr.api.request.GetFeaturedMerchantsRequest;
import com.sylatix.labs.qkr.api.request.GetFullOutletInfoRequest;
import com.sylatix.labs.qkr.api.request.GetMasterPassCountriesRequest;
import com.sylatix.labs.qkr.api.request.GetMerchantInfoRequest;
import com.sylatix.labs.qkr.api.request.GetMerchantSettingsRequest;
import com.sylatix.labs.qkr.api.request.GetNearbyMerchantsRequest;
import com.sylatix.labs.qkr.api.request.GetOrderAheadTimeSlotsRequest;
import com.sylatix.labs.qkr.api.request.GetOrderCalendarRequest;
import com.sylatix.labs.qkr.api.request.GetParticipatingLocationsForPerkRequest;
import com.sylatix.labs.qkr.api.request.GetPreviousTransactionMerchantRequest;
import com.sylatix.labs.qkr.api.request.GetRewardSchemesRequest;
import com.sylatix.labs.qkr.api.request.GetSchoolInfoRequest;
import com.sylatix.labs.qkr.api.request.GetSeatInfoRequest;
import com.sylatix.labs.qkr.api.request.GetSessionStatusRequest;
import com.sylatix.labs.qkr.api.request.GetSubmittedFormsRequest;
import com.sylatix.labs.qkr.api.request.GetSubscriptionsRequest;
import com.sylatix.labs.qkr.api.request.GetTableCartRequest;
import com.sylatix.labs.qkr.api.request.GetTransactionDetailRequest;
import com.sylatix.labs.qkr.api.request.GetUserCartRequest;
import com.sylatix.labs.qkr.api.request.GetUserCountryRequest;
import com.sylatix.labs.qkr.api.request.GetUserCouponDetailsRequest;
import com.sylatix.labs.qkr.api.request.GetUserMenuFavoritesRequest;
import com.sylatix.labs.qkr.api.request.GetUserOutletInfoListRequest;
import com.sylatix.labs.qkr.api.request.GetUserPerksRequest;
import com.sylatix.labs.qkr.api.request.HistoryRequest;
import com.sylatix.labs.qkr.api.request.InitiateCardVerificationForUserRequest;
import com.sylatix.labs.qkr.api.request.JoinTableCartRequest;
import com.sylatix.labs.qkr.api.request.LeaveTableCartRequest;
import com.sylatix.labs.qkr.api.request.LoginRequest;
import com.sylatix.labs.qkr.api.request.LogoutRequest;
import com.sylatix.labs.qkr.api.request.NationalIdConsentRequest;
import com.sylatix.labs.qkr.api.request.RecordAppFeedbackRequest;
import com.sylatix.labs.qkr.api.request.RemoveCouponFromCartRequest;
import com.sylatix.labs.qkr.api.request.RemoveCouponRequest;
import com.sylatix.labs.qkr.api.request.RemoveCreditsFromCartRequest;
import com.sylatix.labs.qkr.api.request.ResendOtpRequest;
import com.sylatix.labs.qkr.api.request.SaveCouponRequest;
import com.sylatix.labs.qkr.api.request.SearchRequest;
import com.sylatix.labs.qkr.api.request.SendMobileValidationCodeRequest;
import com.sylatix.labs.qkr.api.request.SetCreditsForCartRequest;
import com.sylatix.labs.qkr.api.request.SetUserOrderAheadTimeSlotForOutletRequest;
import com.sylatix.labs.qkr.api.request.SetUserSeatForOutletRequest;
import com.sylatix.labs.qkr.api.request.SplitCartItemRequest;
import com.sylatix.labs.qkr.api.request.SplitCartRequest;
import com.sylatix.labs.qkr.api.request.TermsReconfirmedRequest;
import com.sylatix.labs.qkr.api.request.UpdateBeneficiaryRequest;
import com.sylatix.labs.qkr.api.request.UpdateCardRequest;
import com.sylatix.labs.qkr.api.request.UpdateCartItemRequest;
import com.sylatix.labs.qkr.api.request.UpdateImageRequest;
import com.sylatix.labs.qkr.api.request.UpdateMarcommOptionsRequest;
import com.sylatix.labs.qkr.api.request.UpdatePasswordRequest;
import com.sylatix.labs.qkr.api.request.UpdateProfileRequest;
import com.sylatix.labs.qkr.api.request.UpdateUserLoginRequest;
import com.sylatix.labs.qkr.api.request.UseCouponRequest;
import com.sylatix.labs.qkr.api.request.ValidateMobileCodeRequest;
import com.sylatix.labs.qkr.api.request.VerifyCardForUserRequest;
import com.sylatix.labs.qkr.api.request.VerifyOtpRequest;
import com.sylatix.labs.qkr.api.request.CancelOrderRequest;
import com.sylatix.labs.qkr.api.request.GetCodeDetailsRequest;
import com.sylatix.labs.qkr.api.request.GetContactUsDetailsRequest;
import com.sylatix.labs.qkr.api.request.GetCouponForScanIdRequest;
import com.sylatix.labs.qkr.api.request.PayCartRequest;
import com.sylatix.labs.qkr.api.request.ReBuyTransactionRequest;
import com.sylatix.labs.qkr.api.request.RemoveCartItemRequest;
import com.sylatix.labs.qkr.api.request.SendReceiptEmailRequest;
import com.sylatix.labs.qkr.api.request.SetAutomaticEmailReceiptsRequest;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import com.sylatix.labs.qkr.api.response.AddBeneficiaryResponse;
import com.sylatix.labs.qkr.api.response.CancelOrderResponse;
import com.sylatix.labs.qkr.api.response.GetCodeDetailsResponse;
import com.sylatix.labs.qkr.api.response.GetContactUsDetailsResponse;
import com.sylatix.labs.qkr.api.response.ReBuyTransactionResponse;
import com.sylatix.labs.qkr.api.response.SendReceiptEmailResponse;
import com.sylatix.labs.qkr.api.response.SetAutomaticEmailReceiptsResponse;
import com.sylatix.labs.qkr.api.response.AddProductToMenuFavoritesResponse;
import com.sylatix.labs.qkr.api.response.AddProductsToPosOrderResponse;
import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.api.response.CloseAccountResponse;
import com.sylatix.labs.qkr.api.response.CopyOrderedItemsToCartResponse;
import com.sylatix.labs.qkr.api.response.DeleteCardResponse;
import com.sylatix.labs.qkr.api.response.DeleteProductFromUserMenuFavoritesResponse;
import com.sylatix.labs.qkr.api.response.ForgotPasswordResponse;
import com.sylatix.labs.qkr.api.response.GetActivityFeedResponse;
import com.sylatix.labs.qkr.api.response.GetBeneficiaryCustomFieldsResponse;
import com.sylatix.labs.qkr.api.response.GetCardsResponse;
import com.sylatix.labs.qkr.api.response.GetCartCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.api.response.GetCheckInDetailsResponse;
import com.sylatix.labs.qkr.api.response.GetCouponResponse;
import com.sylatix.labs.qkr.api.response.GetCouponTermsResponse;
import com.sylatix.labs.qkr.api.response.GetCouponsResponse;
import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.api.response.GetFeaturedMerchantsResponse;
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse;
import com.sylatix.labs.qkr.api.response.GetMasterPassCountriesResponse;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.GetMerchantInfoResponse;
import com.sylatix.labs.qkr.api.response.GetMerchantSettingsResponse;
import com.sylatix.labs.qkr.api.response.GetNearbyMerchantsResponse;
import com.sylatix.labs.qkr.api.response.GetOrderAheadTimeSlotsResponse;
import com.sylatix.labs.qkr.api.response.GetOrderCalendarResponse;
import com.sylatix.labs.qkr.api.response.GetParticipatingLocationsForPerkResponse;
import com.sylatix.labs.qkr.api.response.GetPreviousTransactionMerchantResponse;
import com.sylatix.labs.qkr.api.response.GetRewardSchemesResponse;
import com.sylatix.labs.qkr.api.response.GetSchoolInfoResponse;
import com.sylatix.labs.qkr.api.response.GetSeatInfoResponse;
import com.sylatix.labs.qkr.api.response.GetSessionStatusResponse;
import com.sylatix.labs.qkr.api.response.GetSubmittedFormsResponse;
import com.sylatix.labs.qkr.api.response.GetSubscriptionsResponse;
import com.sylatix.labs.qkr.api.response.GetTableCartResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionsResponse;
import com.sylatix.labs.qkr.api.response.GetUserCartResponse;
import com.sylatix.labs.qkr.api.response.GetUserCountryResponse;
import com.sylatix.labs.qkr.api.response.GetUserCouponDetailsResponse;
import com.sylatix.labs.qkr.api.response.GetUserMenuFavoritesResponse;
import com.sylatix.labs.qkr.api.response.GetUserOutletInfoListResponse;
import com.sylatix.labs.qkr.api.response.GetUserPerksResponse;
import com.sylatix.labs.qkr.api.response.InitiateCardVerificationForUserResponse;
import com.sylatix.labs.qkr.api.response.LeaveTableCartResponse;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.api.response.LogoutResponse;
import com.sylatix.labs.qkr.api.response.NationalIdConsentResponse;
import com.sylatix.labs.qkr.api.response.OrbiscomResponse;
import com.sylatix.labs.qkr.api.response.RemoveBeneficiaryResponse;
import com.sylatix.labs.qkr.api.response.RemoveCouponFromCartBundleResponse;
import com.sylatix.labs.qkr.api.response.RemoveCouponResponse;
import com.sylatix.labs.qkr.api.response.RemoveCreditsFromCartResponse;
import com.sylatix.labs.qkr.api.response.ResendOtpResponse;
import com.sylatix.labs.qkr.api.response.SaveCouponResponse;
import com.sylatix.labs.qkr.api.response.SearchResponse;
import com.sylatix.labs.qkr.api.response.SendMobileValidationCodeResponse;
import com.sylatix.labs.qkr.api.response.SetCreditsForCartResponse;
import com.sylatix.labs.qkr.api.response.SetUserOrderAheadTimeSlotForOutletResponse;
import com.sylatix.labs.qkr.api.response.SetUserSeatForOutletResponse;
import com.sylatix.labs.qkr.api.response.SplitCartItemResponse;
import com.sylatix.labs.qkr.api.response.SplitCartResponse;
import com.sylatix.labs.qkr.api.response.UpdateBeneficiaryResponse;
import com.sylatix.labs.qkr.api.response.UpdateCardResponse;
import com.sylatix.labs.qkr.api.response.UpdateCartItemResponse;
import com.sylatix.labs.qkr.api.response.UpdateImageResponse;
import com.sylatix.labs.qkr.api.response.UpdateMarcommOptionsResponse;
import com.sylatix.labs.qkr.api.response.UpdatePasswordResponse;
import com.sylatix.labs.qkr.api.response.UpdateProfileResponse;
import com.sylatix.labs.qkr.api.response.UpdateUserLoginResponse;
import com.sylatix.labs.qkr.api.response.UseCouponBundleResponse;
import com.sylatix.labs.qkr.api.response.ValidateMobileCodeResponse;
import com.sylatix.labs.qkr.api.response.VerifyCardForUserResponse;
import com.sylatix.labs.qkr.api.response.VerifyOtpResponse;
import com.sylatix.labs.qkr.common.config.App;
import com.sylatix.labs.qkr.common.config.Config;
import com.sylatix.labs.qkr.common.event.CardAliasSelectedEvent;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.common.event.SessionExpiredEvent;
import com.sylatix.labs.qkr.common.event.SessionValidEvent;
import com.sylatix.labs.qkr.common.legacy.QkrLegacy;
import com.sylatix.labs.qkr.common.service.RequestInfoBuilder;
import com.sylatix.labs.qkr.common.service.repository.OpenedCart;
import com.sylatix.labs.qkr.common.service.repository.OpenedCoupon;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.service.repository.OpenedProduct;
import com.sylatix.labs.qkr.common.service.repository.mapper.OpenedCouponMapper;
import com.sylatix.labs.qkr.common.vo.ResourceOrbiscomError;
import com.sylatix.labs.qkr.model.mapper.CountryModelUIMapper;
import com.sylatix.labs.qkr.repository.menu.MenuRepository;
import com.sylatix.labs.qkr.repository.session.SessionRepository;
import com.sylatix.labs.qkr.repository.user.UserRepository;
import com.sylatix.labs.qkr.repository.user.inbox.InboxMessagesRepository;
import com.sylatix.labs.qkr.util.BusProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's one way to the server and its state between screens.
 *
 * <p>Each request method builds its request (request info, then the session id or cart access
 * token of the signed-in user, then the values), sends it through the server's module for that
 * area and returns at once. The answer, parsed into its response class, is posted on the event bus
 * ({@link BusProvider}) on the main thread, after the library has kept what it holds from it
 * (cards, carts, history, opened merchant ...). A call that fails on the way is posted as a fresh
 * instance of its response class carrying an {@link OrbiscomError} with the cause. Every posted
 * response carries the id of its request ({@code getRequestId()}); the methods whose callers match
 * answers to requests return that id.
 *
 * <p>An expired session is reported by the call executor instead of the answer: the library then
 * marks the session as needing a check and tells the presenters through {@link #getEvents()}.
 */
@Singleton
public final class QkRLib {

    /** Load state of a list the library holds (activity feed, history, discover feed). */
    public enum ListStatus {
        /**
         * The starting value for every list, and the value clearUserData restores.
         */
        NOT_LOADED,
        /**
         * Set when a first load is sent. onSessionExpired turns a load still in flight into
         * FAILED, since its answer will not come.
         */
        LOADING,
        /**
         * Only loadHistory sets this, for pages after the first.
         */
        LOADING_MORE,
        LOADED,
        /**
         * Set by error answers and by onSessionExpired.
         */
        FAILED
    }

    /** How many history entries one page of {@link #loadHistory(int)} asks for. */
    private static final int HISTORY_PAGE_SIZE = 20;
    /**
     * Name of the private preferences file, which holds only the cached user picture.
     */
    private static final String PREFS = "qkr_lib";
    /**
     * Written after a profile picture change and removed by clearUserData.
     */
    private static final String KEY_USER_PICTURE = "cached_user_picture";
    /**
     * Compared ignoring case, so "pending" from the server also counts.
     */
    private static final String VERIFICATION_PENDING = "PENDING";

    /**
     * Kept for the singleton's whole life and used for preferences, request info and the custom
     * tabs check.
     */
    private final Context mContext;
    private final Config mode;
    private final App app;
    private final QkrServer qkrServer;
    private final UserRepository userRepo;
    private final InboxMessagesRepository inboxRepo;
    private final MenuRepository menuRepository;
    private final SessionRepository sessionRepo;

    /**
     * Bound to the main looper. runOnMain and getCards post to it from other threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Fed only by the call executor callback installed in the constructor.
     */
    private final ServerEvents events = new ServerEvents();
    /** Responses already on the bus, so one that reaches the library twice is posted once. */
    private final Set<Object> posted = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    /** Session id the server reported as expired; a new sign-in gives another id. */
    private volatile String expiredSessionId;
    /**
     * The last non-null location any method was given. Until one arrives, lat() and lon() send
     * 0.0.
     */
    private volatile Location lastLocation;

    /**
     * Set by the screens through the setOpened methods. Answers only refresh or clear openedCart
     * and add forms or beneficiaries to openedMerchant.
     */
    private volatile OpenedMerchant openedMerchant;
    private volatile OpenedCart openedCart;
    private volatile OpenedProduct openedProduct;
    private volatile OpenedCoupon openedCoupon;

    /**
     * Each list is null until its first good answer. An answer without a list stores an empty one,
     * so null means never loaded.
     */
    private volatile List<Merchant> featuredMerchants;
    private volatile List<Merchant> nearbyMerchants;
    private volatile Merchant previousMerchant;
    private volatile List<Merchant> searchResults;
    private volatile List<Card> cards;
    private volatile List<CardVerification> cardVerifications;
    private volatile List<TransactionSummary> historyList;
    private volatile List<CheckIn> checkInList;
    private volatile List<Cart> allCarts;
    private volatile List<Coupon> couponList;
    private volatile List<Perk> perks;
    private volatile Perk mgmPerk;
    /**
     * The whole last error-free response object. CreditHistoryPresenter binds it at once before
     * its refresh answers.
     */
    private volatile GetCreditSummaryForUserResponse creditSummary;
    /** Details of transactions not in the history list, by transaction id. */
    private final Map<String, TransactionSummary> transactionDetails = Collections.synchronizedMap(new java.util.HashMap<String, TransactionSummary>());
    /** Table carts by merchant location id. */
    private final Map<String, Cart> tableCarts = Collections.synchronizedMap(new java.util.HashMap<String, Cart>());

    /**
     * The three statuses are read by the screens to choose between a spinner, the list or an
     * error. Only requestActivityFeed, loadHistory, getPreviousMerchant, onSessionExpired,
     * clearUserData and the public setters change them.
     */
    private volatile ListStatus activityFeedStatus = ListStatus.NOT_LOADED;
    private volatile ListStatus historyStatus = ListStatus.NOT_LOADED;
    private volatile ListStatus discoverFeedStatus = ListStatus.NOT_LOADED;

    /**
     * The executor callback is installed once here. Every call's session expiry is therefore
     * marked in the library before the event goes on to getEvents observers.
     */
    @Inject
    public QkRLib(Context mContext, Config mode, App app, QkrServer qkrServer, UserRepository userRepo,
                  InboxMessagesRepository inboxRepo, MenuRepository menuRepository, SessionRepository sessionRepo) {
        this.mContext = mContext;
        this.mode = mode;
        this.app = app;
        this.qkrServer = qkrServer;
        this.userRepo = userRepo;
        this.inboxRepo = inboxRepo;
        this.menuRepository = menuRepository;
        this.sessionRepo = sessionRepo;
        qkrServer.getCallExecutor().setEventCallback(new Function1<ServerEvent, Unit>() {
            @Override
            public Unit invoke(ServerEvent event) {
                // The session is marked first, so needToCheckSession is already true when the
                // observers run; postEvent delivers later on the main thread.
                if (event instanceof ServerEvent.SessionExpired) {
                    onSessionExpired();
                }
                events.postEvent(event);
                return Unit.INSTANCE;
            }
        });
    }

    // region Plumbing

    /** Server events (session expired) for the presenters; an observer hears only later events. */
    public LiveData<ServerEvent> getEvents() {
        // Observers get ServerEvents' filtered delivery, so events raised before they subscribed
        // are not replayed.
        return events;
    }

    public UserRepository getUserRepo() {
        return userRepo;
    }

    /**
     * Built fresh for every request from the context, app and mode.
     */
    private RequestInfo requestInfo() {
        return RequestInfoBuilder.INSTANCE.createFromContext(mContext, app, mode);
    }

    /**
     * Null when nobody is signed in. Callers pass it into the request unchanged.
     */
    private String sid() {
        return userRepo.getSessionId();
    }

    /** The cart access token, or "" when there is none yet (the server answers with an error). */
    private String cat() {
        String token = userRepo.getCartAccessToken();
        return token != null ? token : "";
    }

    /**
     * Unchecked cast: the map must hold an instance of this exact class under its Class key. A
     * missing module returns null, and the chained call then throws NullPointerException on the
     * calling thread.
     */
    @SuppressWarnings("unchecked")
    private <M extends BaseModule> M module(Class<M> type) {
        return (M) qkrServer.getModuleMap().get(type);
    }

    /**
     * Without a location both coordinates go out as 0.0; for example, a search before any fix is
     * sent at 0.0, 0.0.
     */
    private static double lat(Location location) {
        return location != null ? location.getLatitude() : 0.0;
    }

    private static double lon(Location location) {
        return location != null ? location.getLongitude() : 0.0;
    }

    /**
     * A null location never erases the one already known.
     */
    private void remember(Location location) {
        if (location != null) {
            lastLocation = location;
        }
    }

    /**
     * On the main thread the runnable runs at once, before the caller continues. From any other
     * thread it is queued on the main looper.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** Posts a response on the bus unless it was posted already. */
    private void postOnce(Object response) {
        // The check and the add are one step under the lock, so of two threads posting the same
        // response only one gets through. The set from newSetFromMap is not itself synchronized,
        // which is why the lock is needed. Entries are held weakly and drop out once a response is
        // no longer referenced elsewhere.
        synchronized (posted) {
            if (!posted.add(response)) {
                return;
            }
        }
        // Posting happens outside the lock, so a subscriber that starts another request cannot
        // block on it.
        BusProvider.getEventBus().post(response);
    }

    /**
     * Plain events such as CartUpdatedEvent are posted every time, without the once-only check.
     */
    private static void post(Object event) {
        BusProvider.getEventBus().post(event);
    }

    /** What the library keeps from an answer before it is posted. */
    private interface OnAnswer<T> {
        /**
         * Runs on the main thread before the response is posted, so subscribers already see the
         * updated held state.
         */
        void onAnswer(T response);
    }

    /**
     * A callback that hands the answer (or a failure as an answer carrying the error) to
     * {@code onAnswer} and then posts it, both on the main thread.
     */
    private <T extends OrbiscomResponse> Callback<T> answer(final Class<T> type, final String requestId,
                                                            final OnAnswer<T> onAnswer) {
        // Both outcomes become a response object, so subscribers handle one type whether the call
        // worked or not.
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T body = response.body();
                // Retrofit gives no body for a non-2xx reply or an unreadable one. For example,
                // HTTP 500 becomes a fresh response whose error cause reads "HTTP 500 without a
                // readable answer".
                if (body == null) {
                    body = failed(type, new IOException("HTTP " + response.code() + " without a readable answer"));
                }
                deliver(body, requestId, onAnswer);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The cause is logged here, then delivered like any other error answer.
                Logger.e(t);
                deliver(failed(type, t), requestId, onAnswer);
            }
        };
    }

    /**
     * Each call of these overloads draws a fresh id. Methods that must return the id to their
     * caller create it first and pass it in.
     */
    private <T extends OrbiscomResponse> Callback<T> answer(Class<T> type, OnAnswer<T> onAnswer) {
        return answer(type, newRequestId(), onAnswer);
    }

    private <T extends OrbiscomResponse> Callback<T> answer(Class<T> type) {
        return answer(type, newRequestId(), null);
    }

    /**
     * A random UUID, so ids never repeat between requests.
     */
    private static String newRequestId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Needs a public no-argument constructor on the response class. Without one,
     * IllegalStateException is thrown on the callback's thread and nothing is posted.
     */
    private static <T extends OrbiscomResponse> T failed(Class<T> type, Throwable cause) {
        T response;
        try {
            response = type.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("No answer instance for " + type.getName(), e);
        }
        response.setError(new OrbiscomError(cause));
        return response;
    }

    /**
     * Order on the main thread: stamp the request id, mark an expired session, let onAnswer update
     * held state, then post.
     */
    private <T extends OrbiscomResponse> void deliver(final T response, final String requestId, final OnAnswer<T> onAnswer) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The id is stamped on the failure instances too, so callers that match ids also
                // see their errors.
                response.setRequestId(requestId);
                OrbiscomError error = response.getError();
                // Checked here as well as in the executor callback; onSessionExpired only sets
                // fields, so running it twice changes nothing.
                if (error != null && error.isSessionExpired()) {
                    onSessionExpired();
                }
                if (onAnswer != null) {
                    try {
                        // An exception in onAnswer is logged and swallowed, so the response is
                        // still posted.
                        onAnswer.onAnswer(response);
                    } catch (RuntimeException e) {
                        Logger.e(e);
                    }
                }
                postOnce(response);
            }
        });
    }

    /**
     * Null counts as not ok, as does any response carrying an error.
     */
    private static boolean ok(OrbiscomResponse response) {
        return response != null && response.getError() == null;
    }

    /**
     * Used for the sections of bundled answers. A null section counts as not failed, and "Failure"
     * matches in any letter case. keepActivityFeed then reads the top-level getters even when a
     * section is missing.
     */
    private static boolean failed(OrbiscomResponse section) {
        return section != null && (section.getError() != null || "Failure".equalsIgnoreCase(section.getReturnCode()));
    }

    /**
     * The session the user holds is no longer valid: remember it, and lists still loading are
     * failed since their answers will not come.
     */
    private void onSessionExpired() {
        // Stores the current id; needToCheckSession compares against it until a sign-in brings a
        // different id.
        String sid = sid();
        expiredSessionId = sid != null ? sid : "";
        if (activityFeedStatus == ListStatus.LOADING || activityFeedStatus == ListStatus.LOADING_MORE) {
            activityFeedStatus = ListStatus.FAILED;
        }
        if (historyStatus == ListStatus.LOADING || historyStatus == ListStatus.LOADING_MORE) {
            historyStatus = ListStatus.FAILED;
        }
        // The discover feed has no load-more state, so only LOADING is checked.
        if (discoverFeedStatus == ListStatus.LOADING) {
            discoverFeedStatus = ListStatus.FAILED;
        }
    }

    /**
     * An answer that reached the app through a cached resource (repositories): posted on the bus
     * like the library's own answers.
     */
    public void sendResponse(final OrbiscomResponse response) {
        // A null response is ignored, so nothing is posted for it.
        if (response == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The request id is left as the repository set it; this path does not stamp one.
                OrbiscomError error = response.getError();
                if (error != null && error.isSessionExpired()) {
                    onSessionExpired();
                }
                postOnce(response);
            }
        });
    }

    /** A failed call of a cached resource: the answer carries the error; the cause is logged. */
    public <T extends OrbiscomResponse> void sendFailure(T response, Throwable throwable) {
        // A null throwable is not logged, but an error is still attached to the response.
        if (throwable != null) {
            Logger.e(throwable);
        }
        // An error the response already carries is kept. One is added only when the response has
        // none, so the posted answer always shows a failure.
        if (response != null && response.getError() == null) {
            response.setError(new OrbiscomError(throwable));
        }
        sendResponse(response);
    }

    // endregion

    // region Session and user

    /** True when the user must sign in (again) before calls that need a session. */
    public boolean needToCheckSession() {
        // For example, with id "abc" reported expired this stays true until a sign-in stores
        // another id.
        String sid = sid();
        return sid == null || sid.length() == 0 || sid.equals(expiredSessionId);
    }

    /** Treats the current session as expired (e.g. the card page reported it). */
    public void expireSession() {
        // Also marks loads in flight as FAILED, as onSessionExpired does.
        onSessionExpired();
    }

    /** Asks the server whether the session is still valid: SessionValidEvent or SessionExpiredEvent. */
    public void checkSession() {
        // With no session id the expiry event is posted without any network call. On the main
        // thread it arrives before this method returns.
        if (sid() == null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    post(new SessionExpiredEvent());
                }
            });
            return;
        }
        module(UserModule.class).checkSession(new GetSessionStatusRequest(requestInfo(), sid()),
                answer(GetSessionStatusResponse.class, new OnAnswer<GetSessionStatusResponse>() {
                    @Override
                    public void onAnswer(GetSessionStatusResponse r) {
                        // Any other error, a network failure for instance, counts as a valid
                        // session. Only an explicit expiry posts SessionExpiredEvent.
                        if (r.getError() == null || !r.getError().isSessionExpired()) {
                            post(new SessionValidEvent());
                        } else {
                            // The GetSessionStatusResponse itself is posted too, after this event.
                            onSessionExpired();
                            post(new SessionExpiredEvent());
                        }
                    }
                }));
    }

    /** Ends the session here at once (all user data goes) and tells the server. */
    /**
     * Signs in with e-mail and password (the password goes encrypted with the server's key). A
     * good answer opens the session and keeps the profile and the cart access token it carries;
     * the LoginResponse is then posted.
     */
    public void login(String email, String password) {
        // The request is sent with the user's e-mail as the user name.
        LoginRequest request = new LoginRequest(requestInfo(), null, true);
        request.setUsername(email);
        request.setPassword(password);
        module(UserModule.class).login(request, answer(LoginResponse.class, new OnAnswer<LoginResponse>() {
            @Override
            public void onAnswer(LoginResponse r) {
                // Without an error and a session id nothing is stored, and the response is still
                // posted for the screen to show the failure.
                if (r.getError() == null && r.getSession() != null && r.getSession().getSessionId() != null) {
                    userRepo.onLoggedIn(r.getSession().getSessionId(), r);
                }
            }
        }));
    }

    /**
     * The id is read before the local data is dropped, so the server call can still name the
     * session.
     */
    public void logout() {
        String sid = sid();
        // Local user data goes at once, whatever the server later answers. Without a session id no
        // server call is made.
        clearUserData();
        userRepo.logout();
        if (sid != null) {
            module(UserModule.class).logout(new LogoutRequest(requestInfo(), sid), answer(LogoutResponse.class));
        }
    }

    /**
     * Local data is not cleared here; the caller decides what follows the answer.
     */
    public void closeAccount() {
        module(UserModule.class).closeAccount(new CloseAccountRequest(requestInfo(), sid()),
                answer(CloseAccountResponse.class));
    }

    /** Stores that the user accepted the updated terms; returns the id its answer carries. */
    public String acceptTerms() {
        // The answer is parsed as the base response type, and the caller matches it by the
        // returned id.
        String requestId = newRequestId();
        module(UserModule.class).acceptTerms(new TermsReconfirmedRequest(requestInfo(), cat()),
                answer(OrbiscomResponse.class, requestId, null));
        return requestId;
    }

    public void sendFeedback(String feedback, String comment) {
        module(UserModule.class).sendFeedback(new RecordAppFeedbackRequest(requestInfo(), cat(), feedback, comment),
                answer(OrbiscomResponse.class));
    }

    /** Sends the reset mail; {@code firstRequest} is false when the user asks for it again. */
    public void forgotPassword(String email, boolean firstRequest) {
        // The flag only changes the log line; both cases send the same request.
        Logger.d(firstRequest ? "forgot password" : "forgot password, sent again");
        module(UserModule.class).forgotPassword(new ForgotPasswordRequest(requestInfo(), email), answer(ForgotPasswordResponse.class));
    }

    /**
     * Step 2 of a password reset: the code from the message and, when the account asks for one,
     * the extra detail (its type and value; a phone number with its country code). A right code
     * opens the session in which the new password is set.
     */
    public void verifyOtp(String code, String verifierType, String verifierValue, String countryCode) {
        // A right code stores only the session id; the profile and the rest of the sign-in state
        // are left untouched.
        module(UserModule.class).verifyOTP(new VerifyOtpRequest(requestInfo(), null, code, verifierType, verifierValue, countryCode),
                answer(VerifyOtpResponse.class, new OnAnswer<VerifyOtpResponse>() {
                    @Override
                    public void onAnswer(VerifyOtpResponse r) {
                        if (r.getError() == null && r.getSession() != null && r.getSession().getSessionId() != null) {
                            userRepo.setSessionId(r.getSession().getSessionId());
                        }
                    }
                }));
    }

    /** Sends the code of the e-mail's pending reset again. */
    public void resendOtp(String email) {
        module(UserModule.class).resendOTP(new ResendOtpRequest(requestInfo(), null, email), answer(ResendOtpResponse.class));
    }

    /** The countries the server serves (GetMasterPassCountriesResponse). */
    public void getCountryList() {
        module(CountryModule.class).getMasterPassCountries(new GetMasterPassCountriesRequest(requestInfo()),
                answer(GetMasterPassCountriesResponse.class));
    }

    public void changeEmail(final String newEmail) {
        // The old e-mail stays in place until the server answers.
        module(UserModule.class).updateUsername(new UpdateUserLoginRequest(requestInfo(), sid(), newEmail),
                answer(UpdateUserLoginResponse.class, new OnAnswer<UpdateUserLoginResponse>() {
                    @Override
                    public void onAnswer(UpdateUserLoginResponse r) {
                        if (r.getError() == null) {
                            // The id the server returns wins over the entered e-mail. Without one,
                            // the entered e-mail is stored as both user name and external id.
                            String email = r.getExtUserId() != null ? r.getExtUserId() : newEmail;
                            userRepo.setCachedUserName(email);
                            UserProfile profile = userRepo.getProfile();
                            if (profile != null) {
                                profile.setUserName(email);
                                profile.setExtUserId(email);
                                userRepo.setProfile(profile);
                            }
                        }
                    }
                }));
    }

    public void changePassword(String oldPassword, String newPassword) {
        module(UserModule.class).updatePassword(new UpdatePasswordRequest(requestInfo(), sid(), oldPassword, newPassword),
                answer(UpdatePasswordResponse.class));
    }

    /** Sends the profile as it now stands; the location is where the change was made. */
    public void updateProfile(final UserProfile profile, Location location) {
        // The location sent goes out as 0.0 when null, and lastLocation is then left as it was.
        remember(location);
        UpdateProfileRequest request = new UpdateProfileRequest(requestInfo(), sid(), profile);
        request.setLatitude(lat(location));
        request.setLongitude(lon(location));
        module(UserModule.class).updateProfile(request,
                answer(UpdateProfileResponse.class, new OnAnswer<UpdateProfileResponse>() {
                    @Override
                    public void onAnswer(UpdateProfileResponse r) {
                        if (r.getError() == null) {
                            // The very object passed in is stored, and only after the server
                            // accepted it.
                            userRepo.setProfile(profile);
                        }
                    }
                }));
    }

    /** Uploads a new picture (base64 image data). */
    public void updateProfilePhoto(String image) {
        // Upload and delete share one request; a null image clears the picture.
        sendProfileImage(image);
    }

    public void deleteProfilePhoto() {
        sendProfileImage(null);
    }

    private void sendProfileImage(final String image) {
        module(UserModule.class).updateProfilePicture(new UpdateImageRequest(requestInfo(), sid(), image),
                answer(UpdateImageResponse.class, new OnAnswer<UpdateImageResponse>() {
                    @Override
                    public void onAnswer(UpdateImageResponse r) {
                        if (r.getError() == null) {
                            UserProfile profile = r.getUserProfile();
                            // The picture comes from the answer's profile when present, else from
                            // what was sent. For a delete that is null, and putString with null
                            // removes the key.
                            String picture = profile != null ? profile.getImageData() : image;
                            // A profile without a user name is not stored, so a partial profile in
                            // the answer does not replace the full one held.
                            if (profile != null && profile.getUserName() != null) {
                                userRepo.setProfile(profile);
                            }
                            prefs().edit().putString(KEY_USER_PICTURE, picture).apply();
                        }
                    }
                }));
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The last picture of the user known on this device (base64), or null. */
    public String getCachedUserPicture() {
        // The profile's image wins; the preferences copy covers the case where no profile or image
        // is held.
        UserProfile profile = userRepo.getProfile();
        if (profile != null && profile.getImageData() != null) {
            return profile.getImageData();
        }
        return prefs().getString(KEY_USER_PICTURE, null);
    }

    /** Initials of the user for a picture placeholder: first letters of first and last name. */
    public String getCachedUserNameInitials() {
        // For example, first name " ann " and last name "lee" give "AL". With no names and user
        // name "bob@x" the result is "B", and with nothing known it is empty. Only when no profile
        // is held does the cached first name stand in; a profile with a null first name gets no
        // such fallback.
        UserProfile profile = userRepo.getProfile();
        String first = profile != null ? profile.getFirstName() : userRepo.getCachedUserFirstName();
        String last = profile != null ? profile.getLastName() : null;
        StringBuilder initials = new StringBuilder();
        if (first != null && first.trim().length() > 0) {
            initials.append(first.trim().charAt(0));
        }
        if (last != null && last.trim().length() > 0) {
            initials.append(last.trim().charAt(0));
        }
        if (initials.length() == 0) {
            String userName = userRepo.getCachedUserName();
            if (userName != null && userName.length() > 0) {
                initials.append(userName.charAt(0));
            }
        }
        // Upper-cased in the device's locale.
        return initials.toString().toUpperCase(java.util.Locale.getDefault());
    }

    public void getLoggedInUserCountry() {
        module(UserModule.class).getLoggedInUserCountry(new GetUserCountryRequest(requestInfo(), cat()),
                answer(GetUserCountryResponse.class, new OnAnswer<GetUserCountryResponse>() {
                    @Override
                    public void onAnswer(GetUserCountryResponse r) {
                        // The country is stored in its UI form, mapped by CountryModelUIMapper.
                        if (r.getError() == null && r.getCountry() != null) {
                            userRepo.setUserCountry(CountryModelUIMapper.INSTANCE.transform(r.getCountry()));
                        }
                    }
                }));
    }

    public void sendMobileValidationCode(String phoneCountryCode, String phoneNumber) {
        module(UserModule.class).sendMobileValidationCode(
                new SendMobileValidationCodeRequest(requestInfo(), cat(), phoneCountryCode, phoneNumber),
                answer(SendMobileValidationCodeResponse.class));
    }

    public void validateMobileCode(String phoneCountryCode, String phoneNumber, String code) {
        module(UserModule.class).validateMobileCode(
                new ValidateMobileCodeRequest(requestInfo(), cat(), phoneCountryCode, phoneNumber, code),
                answer(ValidateMobileCodeResponse.class));
    }

    /** True when a browser on the device can show custom tabs (the card pages open there). */
    public boolean isChromeAvailable() {
        try {
            // getPackageName returns null when no installed browser supports custom tabs; the null
            // list lets it consider every browser.
            return CustomTabsClient.getPackageName(mContext, null) != null;
        } catch (RuntimeException e) {
            Logger.e(e);
            return false;
        }
    }

    /** Forgets everything tied to the user (on log-out or another user's sign-in). */
    public void clearHistoryCarts() {
        // Run on the main thread so it does not interleave with the held-state writes made by
        // deliver.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                clearUserData();
            }
        });
    }

    /**
     * The opened merchant, product and coupon, the merchant and search lists, lastLocation and
     * expiredSessionId are left as they are.
     */
    private void clearUserData() {
        historyList = null;
        allCarts = null;
        checkInList = null;
        cards = null;
        cardVerifications = null;
        couponList = null;
        perks = null;
        mgmPerk = null;
        creditSummary = null;
        previousMerchant = null;
        openedCart = null;
        transactionDetails.clear();
        tableCarts.clear();
        activityFeedStatus = ListStatus.NOT_LOADED;
        historyStatus = ListStatus.NOT_LOADED;
        discoverFeedStatus = ListStatus.NOT_LOADED;
        prefs().edit().remove(KEY_USER_PICTURE).apply();
    }

    // endregion

    // region Opened merchant, cart, product, coupon

    public OpenedMerchant getOpenedMerchant() {
        return openedMerchant;
    }

    /** Opens this merchant: what the screens read from here on (outlet, menus, seats ...). */
    public void setOpenedMerchant(Merchant merchant) {
        // Each call makes a new wrapper, and null clears the opened merchant.
        openedMerchant = merchant != null ? new OpenedMerchant(merchant) : null;
    }

    public OpenedCart getOpenedCart() {
        return openedCart;
    }

    public void setOpenedCart(Cart cart) {
        openedCart = cart != null ? new OpenedCart(cart) : null;
    }

    public OpenedProduct getOpenedProduct() {
        return openedProduct;
    }

    public void setOpenedProduct(ProductData productData) {
        openedProduct = productData != null ? new OpenedProduct(productData) : null;
    }

    public OpenedCoupon getOpenedCoupon() {
        return openedCoupon;
    }

    public void setOpenedCoupon(Coupon coupon) {
        openedCoupon = OpenedCouponMapper.INSTANCE.transform(coupon);
    }

    // endregion

    // region Discover, search, merchants

    public ListStatus getDiscoverFeedStatus() {
        return discoverFeedStatus;
    }

    /**
     * Lets screens reset or force the status without a request.
     */
    public void setDiscoverFeedStatus(ListStatus status) {
        discoverFeedStatus = status;
    }

    public List<Merchant> getFeaturedMerchants() {
        return featuredMerchants;
    }

    public List<Merchant> getNearbyMerchants() {
        return nearbyMerchants;
    }

    public Merchant getPreviousMerchant() {
        return previousMerchant;
    }

    public List<Merchant> getSearchResults() {
        return searchResults;
    }

    public void getNearbyMerchants(Location location) {
        remember(location);
        module(FeedModule.class).getNearbyMerchants(new GetNearbyMerchantsRequest(requestInfo(), cat(), lat(location), lon(location)),
                answer(GetNearbyMerchantsResponse.class, new OnAnswer<GetNearbyMerchantsResponse>() {
                    @Override
                    public void onAnswer(GetNearbyMerchantsResponse r) {
                        // An error answer keeps the previous list.
                        if (r.getError() == null) {
                            nearbyMerchants = r.getMerchants() != null ? r.getMerchants() : new ArrayList<Merchant>();
                        }
                    }
                }));
    }

    /** The merchant of the user's last transaction; loads the discover feed's status. */
    public void getPreviousMerchant(Location location) {
        remember(location);
        // The discover feed status follows only this request, not the featured or nearby calls.
        discoverFeedStatus = ListStatus.LOADING;
        module(FeedModule.class).getPreviousMerchant(
                new GetPreviousTransactionMerchantRequest(requestInfo(), cat(), lat(location), lon(location)),
                answer(GetPreviousTransactionMerchantResponse.class, new OnAnswer<GetPreviousTransactionMerchantResponse>() {
                    @Override
                    public void onAnswer(GetPreviousTransactionMerchantResponse r) {
                        if (r.getError() == null) {
                            previousMerchant = r.getMerchant();
                            discoverFeedStatus = ListStatus.LOADED;
                        } else {
                            discoverFeedStatus = ListStatus.FAILED;
                        }
                    }
                }));
    }

    /** Featured merchants of a country (ISO code, may be null: the server picks by location). */
    public void getFeaturedMerchants(String countryCode) {
        // Uses the remembered location rather than a fresh one, so this is 0.0, 0.0 before any
        // location was given.
        Location location = lastLocation;
        module(FeedModule.class).getFeaturedMerchants(
                new GetFeaturedMerchantsRequest(requestInfo(), cat(), countryCode, lat(location), lon(location)),
                answer(GetFeaturedMerchantsResponse.class, new OnAnswer<GetFeaturedMerchantsResponse>() {
                    @Override
                    public void onAnswer(GetFeaturedMerchantsResponse r) {
                        if (r.getError() == null) {
                            featuredMerchants = r.getMerchants() != null ? r.getMerchants() : new ArrayList<Merchant>();
                        }
                    }
                }));
    }

    public void doSearch(String text, Location location) {
        remember(location);
        module(SearchModule.class).doSearch(new SearchRequest(requestInfo(), cat(), text, lat(location), lon(location)),
                answer(SearchResponse.class, new OnAnswer<SearchResponse>() {
                    @Override
                    public void onAnswer(SearchResponse r) {
                        // Unlike the other lists, any error empties the results instead of keeping
                        // the previous ones.
                        searchResults = r.getError() == null && r.getMerchants() != null
                                ? r.getMerchants() : new ArrayList<Merchant>();
                    }
                }));
    }

    /**
     * The user's coupons and rewards per outlet, attached to the given merchants (matched by outlet
     * id) when the answer comes.
     */
    public void getUserOutletInfo(final List<Merchant> merchants) {
        module(FeedModule.class).getUserOutletInfo(new GetUserOutletInfoListRequest(requestInfo(), cat()),
                answer(GetUserOutletInfoListResponse.class, new OnAnswer<GetUserOutletInfoListResponse>() {
                    @Override
                    public void onAnswer(GetUserOutletInfoListResponse r) {
                        // The given merchant objects themselves are changed, so a list held
                        // elsewhere sees the new info. Nothing changes on error, on a null list or
                        // when the answer has no infos.
                        if (r.getError() != null || merchants == null || r.getUserOutletInfos() == null) {
                            return;
                        }
                        for (Merchant merchant : merchants) {
                            for (UserOutletInfo info : r.getUserOutletInfos()) {
                                // Merchants without an outlet id are skipped. A merchant with no
                                // matching info keeps whatever info it had.
                                if (merchant.getOutletId() != null && merchant.getOutletId().equals(info.getOutletId())) {
                                    merchant.setUserOutletInfo(info);
                                }
                            }
                        }
                    }
                }));
    }

    /** The merchant of an outlet: GetMerchantInfoResponse. */
    public void requestInfoForMerchantLocation(String outletId) {
        // The outlet is the merchant location the server looks the merchant up by.
        module(MerchantModule.class).requestInfoForMerchantLocation(
                new GetMerchantInfoRequest(requestInfo(), sid(), cat(), null, outletId, null),
                answer(GetMerchantInfoResponse.class));
    }

    public void getFullOutletInfo(String merchantId, String outletId) {
        module(MerchantModule.class).getFullOutletInfo(new GetFullOutletInfoRequest(requestInfo(), cat(), merchantId, outletId),
                answer(GetFullOutletInfoResponse.class));
    }

    public void getMerchantSettings(String merchantId) {
        // The national id label, when the answer has one, is kept in the user repository.
        module(MerchantModule.class).getMerchantSettings(new GetMerchantSettingsRequest(requestInfo(), cat(), merchantId),
                answer(GetMerchantSettingsResponse.class, new OnAnswer<GetMerchantSettingsResponse>() {
                    @Override
                    public void onAnswer(GetMerchantSettingsResponse r) {
                        // Only a present label replaces the stored one.
                        if (r.getError() == null && r.getNationalIdLabel() != null) {
                            userRepo.setNationalIdLabel(r.getNationalIdLabel());
                        }
                    }
                }));
    }

    public void getSubscriptions(String merchantId) {
        module(MerchantModule.class).getSubscriptions(new GetSubscriptionsRequest(requestInfo(), cat(), merchantId),
                answer(GetSubscriptionsResponse.class));
    }

    public void getRewardSchemes(String merchantId) {
        module(MerchantModule.class).getRewardSchemes(new GetRewardSchemesRequest(requestInfo(), cat(), merchantId),
                answer(GetRewardSchemesResponse.class));
    }

    /** Marketing opt-in for a merchant; the e-mail is where offers go (null keeps the account's). */
    public void updateMarcommOptions(String merchantId, boolean optIn, String email) {
        // The opt-in flag and e-mail are sent exactly as given; nothing is kept from the answer
        // here.
        module(MerchantModule.class).updateMarcommOptions(
                new UpdateMarcommOptionsRequest(requestInfo(), cat(), merchantId, email, optIn),
                answer(UpdateMarcommOptionsResponse.class));
    }

    public void updateNationalIdConsent(boolean consent, String nationalId, String merchantId) {
        module(MerchantModule.class).updateNationalIdConsent(
                new NationalIdConsentRequest(requestInfo(), cat(), merchantId, nationalId, consent),
                answer(NationalIdConsentResponse.class));
    }

    // endregion

    // region Menus, seats, schools

    /**
     * The menu of a product group, from the stored copy of that version or the server, observed
     * for {@code owner}; the menu (or the failure) is posted as GetMenuResponse.
     */
    public void getMenu(LifecycleOwner owner, String prodGroupId, String outletId, String version) {
        // Each call observes a new LiveData, so two calls for the same menu post two answers.
        final LiveData<Resource<GetMenuResponse>> menu = menuRepository.getMenu(prodGroupId, outletId, version);
        menu.observe(owner, new Observer<Resource<GetMenuResponse>>() {
            @Override
            public void onChanged(Resource<GetMenuResponse> resource) {
                // Loading states are ignored. The observer removes itself at the first final
                // state, so one call posts at most once.
                if (resource == null || resource instanceof Resource.LoadingResource) {
                    return;
                }
                menu.removeObserver(this);
                if (resource instanceof Resource.Error) {
                    // A failed fetch reaches the bus through the cached resource's failure
                    // handler when one is installed.
                    if (QkrLegacy.INSTANCE.getLegacy() == null) {
                        // Otherwise a GetMenuResponse is posted carrying the resource's own error,
                        // or one built from its throwable.
                        GetMenuResponse failure = new GetMenuResponse();
                        failure.setError(resource instanceof ResourceOrbiscomError
                                ? ((ResourceOrbiscomError<?>) resource).getError()
                                : new OrbiscomError(((Resource.Error<?>) resource).getThrowable()));
                        postOnce(failure);
                    }
                } else if (resource.getData() != null) {
                    // A success without data posts nothing. The posted response gets no request id
                    // from this path.
                    postOnce(resource.getData());
                }
            }
        });
    }

    public void getUserMenuFavorites(String prodGroupId) {
        module(MenuModule.class).getUserMenuFavorites(new GetUserMenuFavoritesRequest(requestInfo(), cat(), prodGroupId),
                answer(GetUserMenuFavoritesResponse.class));
    }

    /** Saves a product as it is configured as one of the user's favourites: AddProductToMenuFavoritesResponse. */
    public void addProductToMenuFavorites(Favorite favorite) {
        module(MenuModule.class).addProductToMenuFavorites(new AddProductToMenuFavoritesRequest(requestInfo(), cat(), favorite),
                answer(AddProductToMenuFavoritesResponse.class));
    }

    /** Drops a favourite (by its id or its product's id): DeleteProductFromUserMenuFavoritesResponse. */
    public void deleteProductFromUserMenuFavorites(String favoriteId) {
        module(MenuModule.class).deleteProductFromUserMenuFavorites(
                new DeleteProductFromUserMenuFavoritesRequest(requestInfo(), cat(), favoriteId),
                answer(DeleteProductFromUserMenuFavoritesResponse.class));
    }

    /** Collection time slots of an outlet for a day (null: today). */
    public void getOrderAheadTimeSlots(String outletId, String date) {
        module(MenuModule.class).getOrderAheadTimeSlots(new GetOrderAheadTimeSlotsRequest(requestInfo(), cat(), outletId, date),
                answer(GetOrderAheadTimeSlotsResponse.class));
    }

    public void setUserOrderAheadTimeSlotForOutlet(String outletId, String timeSlotId) {
        module(MenuModule.class).setUserOrderAheadTimeSlotForOutlet(
                new SetUserOrderAheadTimeSlotForOutletRequest(requestInfo(), cat(), outletId, timeSlotId),
                answer(SetUserOrderAheadTimeSlotForOutletResponse.class));
    }

    /** Seating plan of a merchant (and the user's seat there): GetSeatInfoResponse. */
    public void getSeatInfo(String merchantId, String outletId) {
        module(SeatModule.class).getSeatInfo(new GetSeatInfoRequest(requestInfo(), cat(), merchantId, outletId),
                answer(GetSeatInfoResponse.class));
    }

    public void setUserSeatForOutlet(String outletId, Map<String, String> seatComponents) {
        module(SeatModule.class).setUserSeatForOutlet(new SetUserSeatForOutletRequest(requestInfo(), cat(), outletId, seatComponents),
                answer(SetUserSeatForOutletResponse.class));
    }

    public void getSchoolInfo(String merchantId) {
        module(SchoolModule.class).getSchoolInfo(new GetSchoolInfoRequest(requestInfo(), cat(), merchantId),
                answer(GetSchoolInfoResponse.class));
    }

    public void getSubmittedForms(String merchantId) {
        module(SchoolModule.class).getSubmittedForms(new GetSubmittedFormsRequest(requestInfo(), cat(), merchantId),
                answer(GetSubmittedFormsResponse.class, new OnAnswer<GetSubmittedFormsResponse>() {
                    @Override
                    public void onAnswer(GetSubmittedFormsResponse r) {
                        // The forms go to whichever merchant is opened when the answer arrives.
                        OpenedMerchant merchant = openedMerchant;
                        if (r.getError() == null && merchant != null && r.getFormSubmission() != null) {
                            merchant.setFormSubmissions(r.getFormSubmission());
                        }
                    }
                }));
    }

    public void getOrderCalendar(String scanId) {
        module(SchoolModule.class).getOrderCalendar(new GetOrderCalendarRequest(requestInfo(), cat(), scanId),
                answer(GetOrderCalendarResponse.class));
    }

    /**
     * Copies the items ordered between two days to the cart of the target day (repeat order):
     * CopyOrderedItemsToCartResponse; the carts are then fetched again, CartUpdatedEvent when in.
     */
    public void copyOrderedItemsToCart(String scanId, String locatedScanId, String fromDate, String toDate, String targetDate) {
        module(SchoolModule.class).copyOrderedItemsToCart(
                new CopyOrderedItemsToCartRequest(requestInfo(), cat(), scanId, locatedScanId, fromDate, toDate, targetDate),
                answer(CopyOrderedItemsToCartResponse.class, new OnAnswer<CopyOrderedItemsToCartResponse>() {
                    @Override
                    public void onAnswer(CopyOrderedItemsToCartResponse r) {
                        if (r.getError() == null) {
                            // loadCarts(true) reloads the activity feed without posting it and
                            // ends with CartUpdatedEvent.
                            loadCarts(true);
                        }
                    }
                }));
    }

    public void getBeneficiaryCustomFields(String merchantId) {
        module(BeneficiaryModule.class).getBeneficiaryCustomFields(
                new GetBeneficiaryCustomFieldsRequest(requestInfo(), sid(), cat(), merchantId),
                answer(GetBeneficiaryCustomFieldsResponse.class));
    }

    public void addBeneficiary(String merchantId, String firstName, String middleName, String lastName, String gender,
                               String image, Map<String, String> customFields) {
        module(BeneficiaryModule.class).addBeneficiary(
                new AddBeneficiaryRequest(requestInfo(), sid(), merchantId, firstName, middleName, lastName, gender, image, customFields),
                answer(AddBeneficiaryResponse.class, new OnAnswer<AddBeneficiaryResponse>() {
                    @Override
                    public void onAnswer(AddBeneficiaryResponse r) {
                        keepBeneficiaries(r, r.getBeneficiaries());
                    }
                }));
    }

    public void editBeneficiary(String merchantId, String beneficiaryId, String firstName, String middleName, String lastName,
                                String gender, String image, Map<String, String> customFields) {
        module(BeneficiaryModule.class).updateBeneficiary(
                new UpdateBeneficiaryRequest(requestInfo(), sid(), merchantId, beneficiaryId, firstName, middleName, lastName,
                        gender, image, customFields),
                answer(UpdateBeneficiaryResponse.class, new OnAnswer<UpdateBeneficiaryResponse>() {
                    @Override
                    public void onAnswer(UpdateBeneficiaryResponse r) {
                        keepBeneficiaries(r, r.getBeneficiaries());
                    }
                }));
    }

    public void removeBeneficiary(String beneficiaryId, String merchantId) {
        module(BeneficiaryModule.class).removeBeneficiary(new DeleteBeneficiaryRequest(requestInfo(), sid(), beneficiaryId, merchantId),
                answer(RemoveBeneficiaryResponse.class, new OnAnswer<RemoveBeneficiaryResponse>() {
                    @Override
                    public void onAnswer(RemoveBeneficiaryResponse r) {
                        keepBeneficiaries(r, r.getBeneficiaries());
                    }
                }));
    }

    /**
     * All three beneficiary calls end here. An error, no opened merchant or a null list leaves the
     * held beneficiaries unchanged.
     */
    private void keepBeneficiaries(OrbiscomResponse r, List<com.sylatix.labs.qkr.api.data.Beneficiary> beneficiaries) {
        OpenedMerchant merchant = openedMerchant;
        if (r.getError() == null && merchant != null && beneficiaries != null) {
            merchant.setBeneficiaries(beneficiaries);
        }
    }

    // endregion

    // region Carts and tables

    public List<Cart> getAllCarts() {
        return allCarts;
    }

    /**
     * A linear scan of the held carts; the first cart with the id wins, and nothing held gives
     * null.
     */
    public Cart getCartWithId(String cartId) {
        List<Cart> carts = allCarts;
        if (cartId == null || carts == null) {
            return null;
        }
        for (Cart cart : carts) {
            if (cartId.equals(cart.getCartId())) {
                return cart;
            }
        }
        return null;
    }

    /** The user's open cart at a merchant location, or null. */
    public Cart getCartWithMerchantLocId(String merchantLocId) {
        // If several carts share a location, the first one in the held order is returned.
        List<Cart> carts = allCarts;
        if (merchantLocId == null || carts == null) {
            return null;
        }
        for (Cart cart : carts) {
            if (merchantLocId.equals(cart.getMerchantLocId())) {
                return cart;
            }
        }
        return null;
    }

    /** Puts a cart in the list of open carts in place of its older copy. */
    private void keepCart(Cart cart) {
        // Works on a copy that then replaces the held list, so readers iterating the old list are
        // not disturbed. For example, held [A, B] and an updated B' give [A, B'], while a new C
        // gives [A, B, C].
        if (cart == null || cart.getCartId() == null) {
            return;
        }
        List<Cart> carts = allCarts != null ? new ArrayList<>(allCarts) : new ArrayList<Cart>();
        boolean replaced = false;
        for (int i = 0; i < carts.size(); i++) {
            if (cart.getCartId().equals(carts.get(i).getCartId())) {
                carts.set(i, cart);
                replaced = true;
            }
        }
        if (!replaced) {
            carts.add(cart);
        }
        allCarts = carts;
        OpenedCart opened = openedCart;
        // The opened cart is rewrapped only when it is this same cart, so its screen reads the new
        // copy.
        if (opened != null && opened.getCart() != null && cart.getCartId().equals(opened.getCart().getCartId())) {
            openedCart = new OpenedCart(cart);
        }
    }

    /**
     * Builds a filtered copy; nothing held or a null id is a no-op.
     */
    private void dropCart(String cartId) {
        List<Cart> carts = allCarts;
        if (cartId == null || carts == null) {
            return;
        }
        List<Cart> kept = new ArrayList<>();
        for (Cart cart : carts) {
            if (!cartId.equals(cart.getCartId())) {
                kept.add(cart);
            }
        }
        allCarts = kept;
    }

    /**
     * Adds a product to the user's cart at the merchant; the cart is fetched again afterwards and
     * CartUpdatedEvent posted when it is in.
     */
    public void addToCart(ProductData product, String merchantId, String prodGroupId, String locatedScanId, int quantity,
                          Variant variant, List<SelectedOptionSet> selectedOptionSets, String purchaseNote,
                          String amountMinorUnits, String currency, String couponId, String beneficiaryId, String date) {
        Logger.d("add to cart " + product.getProductId() + (amountMinorUnits != null ? " for " + amountMinorUnits + " " + currency : "")
                + (couponId != null ? " with coupon " + couponId : ""));
        AddToCartRequest request = new AddToCartRequest(requestInfo(), cat(), merchantId, prodGroupId, locatedScanId,
                beneficiaryId, date, product.getProductId(), quantity, variant != null ? variant.getId() : null,
                selectedOptionSets, purchaseNote);
        // Built first so that its request id is fixed, and used later to deliver the add answer.
        final Callback<AddToCartResponse> announce = answer(AddToCartResponse.class);
        module(CartModule.class).addToCart(request, new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(final Call<AddToCartResponse> call, final Response<AddToCartResponse> response) {
                AddToCartResponse r = response.body();
                // A failed add, or one naming no cart, is delivered at once with no cart fetch.
                if (r == null || r.getError() != null || r.getCartId() == null) {
                    announce.onResponse(call, response);
                    return;
                }
                // The cart is kept before the add is announced: the donation page pays it at once.
                fetchUserCart(r.getCartId(), null, new Runnable() {
                    @Override
                    public void run() {
                        // This runs inside the cart fetch's main-thread task, so AddToCartResponse
                        // is posted before CartUpdatedEvent. It runs even when the fetch failed.
                        announce.onResponse(call, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                announce.onFailure(call, t);
            }
        });
    }

    /**
     * Changes an item of one of the user's carts (quantity, variant, options, note):
     * UpdateCartItemResponse. The cart the answer carries replaces the one kept.
     */
    public void updateCartItem(String cartItemId, int quantity, Variant variant, List<SelectedOptionSet> selectedOptionSets,
                               String purchaseNote) {
        module(CartModule.class).updateCartItem(new UpdateCartItemRequest(requestInfo(), cat(), cartItemId, quantity,
                        variant != null ? variant.getId() : null, selectedOptionSets, purchaseNote),
                answer(UpdateCartItemResponse.class, new OnAnswer<UpdateCartItemResponse>() {
                    @Override
                    public void onAnswer(UpdateCartItemResponse r) {
                        // Only an error-free answer carrying a cart replaces the held copy;
                        // otherwise the old copy stays.
                        if (r.getError() == null && r.getCart() != null) {
                            keepCart(r.getCart());
                        }
                    }
                }));
    }

    /** Fetches a cart again (e.g. its totals before checkout): GetUserCartResponse. */
    public void updateUserCart(String cartId) {
        // Passing an id makes the fetch post its GetUserCartResponse. Internal fetches pass null
        // and post only CartUpdatedEvent.
        fetchUserCart(cartId, newRequestId());
    }

    private void fetchUserCart(String cartId, final String requestId) {
        fetchUserCart(cartId, requestId, null);
    }

    /** The same, running {@code then} once the cart is kept (before CartUpdatedEvent). */
    private void fetchUserCart(String cartId, final String requestId, final Runnable then) {
        // Uses its own Callback rather than answer() so it can choose whether to post the
        // response.
        module(CartModule.class).getUserCart(new GetUserCartRequest(requestInfo(), cat(), cartId),
                new Callback<GetUserCartResponse>() {
                    @Override
                    public void onResponse(Call<GetUserCartResponse> call, Response<GetUserCartResponse> response) {
                        // A reply without a body becomes an error response whose cause reads
                        // "HTTP" and the status code.
                        handle(response.body() != null ? response.body()
                                : failed(GetUserCartResponse.class, new IOException("HTTP " + response.code())));
                    }

                    @Override
                    public void onFailure(Call<GetUserCartResponse> call, Throwable t) {
                        handle(failed(GetUserCartResponse.class, t));
                    }

                    private void handle(final GetUserCartResponse r) {
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (r.getError() == null && r.getCart() != null) {
                                    keepCart(r.getCart());
                                }
                                // The cart refresh after an add is the library's own: only the
                                // change is announced. A refresh asked for is answered too.
                                if (requestId != null) {
                                    r.setRequestId(requestId);
                                    postOnce(r);
                                }
                                // The follow-up runs even after a failed fetch, so the waiting add
                                // is still announced.
                                if (then != null) {
                                    then.run();
                                }
                                // CartUpdatedEvent comes after the follow-up, and only on success.
                                if (r.getError() == null) {
                                    post(new CartUpdatedEvent());
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Open carts (and with them check-ins, recent history and card verifications) fetched again
     * when {@code reload} or not loaded yet; CartUpdatedEvent when they are in.
     */
    public void loadCarts(boolean reload) {
        // With carts already held and no reload asked, only the event is posted, on the main
        // thread.
        if (!reload && allCarts != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    post(new CartUpdatedEvent());
                }
            });
            return;
        }
        // The full activity feed is reloaded; its response is not posted, and CartUpdatedEvent is
        // posted instead.
        requestActivityFeed(false);
    }

    public List<CheckIn> getCheckInList() {
        return checkInList;
    }

    /**
     * Check-ins are matched through their merchant's location id; those without a merchant never
     * match.
     */
    public CheckIn getCheckInForMerchantLocation(String merchantLocId) {
        List<CheckIn> checkIns = checkInList;
        if (merchantLocId == null || checkIns == null) {
            return null;
        }
        for (CheckIn checkIn : checkIns) {
            Merchant merchant = checkIn.getMerchant();
            if (merchant != null && merchantLocId.equals(merchant.getMerchantLocId())) {
                return checkIn;
            }
        }
        return null;
    }

    /**
     * Also forgets the location's table cart. The check-in list is replaced by a filtered copy.
     */
    public void removeCheckInForMerchantLocation(String merchantLocId) {
        List<CheckIn> checkIns = checkInList;
        if (merchantLocId == null || checkIns == null) {
            return;
        }
        List<CheckIn> kept = new ArrayList<>();
        for (CheckIn checkIn : checkIns) {
            Merchant merchant = checkIn.getMerchant();
            if (merchant == null || !merchantLocId.equals(merchant.getMerchantLocId())) {
                kept.add(checkIn);
            }
        }
        checkInList = kept;
        tableCarts.remove(merchantLocId);
    }

    /** The user's check-ins at tables and bar tabs fetched again: GetCheckInDetailsResponse. */
    public void updateCheckInDetails() {
        GetCheckInDetailsRequest request = new GetCheckInDetailsRequest(requestInfo(), cat());
        // The session id is set on the request separately from its constructor.
        request.setSessionId(sid());
        module(CartModule.class).getCheckInDetails(request,
                answer(GetCheckInDetailsResponse.class, new OnAnswer<GetCheckInDetailsResponse>() {
                    @Override
                    public void onAnswer(GetCheckInDetailsResponse r) {
                        if (r.getError() == null) {
                            // Without check-ins in the answer an empty list is stored; an error
                            // keeps the previous list.
                            checkInList = r.getCheckIns() != null ? r.getCheckIns() : new ArrayList<CheckIn>();
                        }
                    }
                }));
    }

    /** The table cart last fetched for a merchant location. */
    public Cart getCurrentTableCart(String merchantLocId) {
        return merchantLocId != null ? tableCarts.get(merchantLocId) : null;
    }

    /** The order at the table as the merchant's system now holds it: GetTableCartResponse. */
    public void getOrderSummary(String merchantLocId) {
        fetchTableCart(merchantLocId);
    }

    /** The table cart after items were added to the order: GetTableCartResponse. */
    public void getPostPosTableCart(String merchantLocId) {
        fetchTableCart(merchantLocId);
    }

    private void fetchTableCart(final String merchantLocId) {
        // The feature type comes from the held check-in and is null when the user is not checked
        // in there.
        CheckIn checkIn = getCheckInForMerchantLocation(merchantLocId);
        String featureType = checkIn != null ? checkIn.getFeatureType() : null;
        module(CartModule.class).getTableCart(new GetTableCartRequest(requestInfo(), cat(), merchantLocId, featureType),
                answer(GetTableCartResponse.class, new OnAnswer<GetTableCartResponse>() {
                    @Override
                    public void onAnswer(GetTableCartResponse r) {
                        if (r.getError() == null && r.getCart() != null) {
                            // The cart is stored under the location asked for and also kept among
                            // the open carts.
                            tableCarts.put(merchantLocId, r.getCart());
                            keepCart(r.getCart());
                        }
                    }
                }));
    }

    /**
     * Claims bill items of the table at a merchant location for the user to pay (true), or releases
     * them (false): cart item id to claim. Answers with the table cart as everyone now sees it:
     * GetTableCartResponse.
     */
    public void claimCartItems(final String merchantLocId, Map<String, Boolean> claims) {
        // The answer is parsed as GetTableCartResponse; with a null location nothing is kept.
        module(CartModule.class).claimCartItems(new ClaimCartItemsRequest(requestInfo(), cat(), claims),
                answer(GetTableCartResponse.class, new OnAnswer<GetTableCartResponse>() {
                    @Override
                    public void onAnswer(GetTableCartResponse r) {
                        if (r.getError() == null && r.getCart() != null && merchantLocId != null) {
                            tableCarts.put(merchantLocId, r.getCart());
                            keepCart(r.getCart());
                        }
                    }
                }));
    }

    public void leaveTableCart(final String merchantLocId, String featureType) {
        module(CartModule.class).leaveTableCart(new LeaveTableCartRequest(requestInfo(), cat(), merchantLocId, featureType),
                answer(LeaveTableCartResponse.class, new OnAnswer<LeaveTableCartResponse>() {
                    @Override
                    public void onAnswer(LeaveTableCartResponse r) {
                        if (r.getError() == null) {
                            // The cart is looked up before removeCheckInForMerchantLocation
                            // deletes it. When no table cart was fetched, no open cart is dropped
                            // but the check-in still goes.
                            Cart cart = tableCarts.get(merchantLocId);
                            if (cart != null) {
                                dropCart(cart.getCartId());
                            }
                            removeCheckInForMerchantLocation(merchantLocId);
                        }
                    }
                }));
    }

    /**
     * Opens a table (PAY_AT_TABLE) or bar tab (BAR_TAB) at a merchant location, paid with the card
     * given: GetTableCartResponse. The cart is kept as the location's table cart and the check-ins
     * are fetched again.
     */
    public void createTableCart(String merchantLocId, String cardId, String featureType) {
        module(CartModule.class).createTableCart(
                new CreateTableCartRequest(requestInfo(), sid(), cat(), merchantLocId, cardId, featureType),
                answer(GetTableCartResponse.class, tableCartKeeper(merchantLocId)));
    }

    /** Joins the open table or bar tab with this check-in code: GetTableCartResponse. */
    public void joinTableCart(String merchantLocId, String checkinCode, String cardId, String featureType) {
        module(CartModule.class).joinTableCart(
                new JoinTableCartRequest(requestInfo(), sid(), cat(), merchantLocId, checkinCode, cardId, featureType),
                answer(GetTableCartResponse.class, tableCartKeeper(merchantLocId)));
    }

    /**
     * Shared by create and join. The follow-up check-in fetch posts its GetCheckInDetailsResponse
     * after this answer.
     */
    private OnAnswer<GetTableCartResponse> tableCartKeeper(final String merchantLocId) {
        return new OnAnswer<GetTableCartResponse>() {
            @Override
            public void onAnswer(GetTableCartResponse r) {
                if (r.getError() == null && r.getCart() != null) {
                    tableCarts.put(merchantLocId, r.getCart());
                    keepCart(r.getCart());
                    updateCheckInDetails();
                }
            }
        };
    }

    /** Orders more items at the table: product id to quantity. */
    public void addProductsToOrder(String merchantLocId, Map<String, Integer> productQuantities) {
        module(CartModule.class).addProductsToPosOrder(
                new AddProductsToPosOrderRequest(requestInfo(), cat(), merchantLocId, productQuantities),
                answer(AddProductsToPosOrderResponse.class));
    }

    /** Splits the bill in {@code numSplits} parts among the ticked friends (their user ids). */
    public void splitBill(String cartId, String numSplits, List<String> selectedFriends) {
        // The split count goes out as the string given, and the friend list is copied, with null
        // sent as empty.
        module(CartModule.class).splitCart(new SplitCartRequest(requestInfo(), cat(), cartId, numSplits, userIds(selectedFriends)),
                answer(SplitCartResponse.class));
    }

    public void splitBillItemCost(String cartItemId, String numSplits, List<String> selectedFriends) {
        module(CartModule.class).splitCartItem(
                new SplitCartItemRequest(requestInfo(), cat(), cartItemId, numSplits, userIds(selectedFriends)),
                answer(SplitCartItemResponse.class));
    }

    /** Changes (or with "0" and no friends, undoes) the split of one item. */
    public void updateSplitBillItemCost(String cartItemId, String numSplits, List<String> selectedFriends) {
        // Sends the same request as splitBillItemCost.
        splitBillItemCost(cartItemId, numSplits, selectedFriends);
    }

    private static List<String> userIds(List<String> selectedFriends) {
        // Copied so later changes by the caller do not touch the request.
        return selectedFriends != null ? new ArrayList<>(selectedFriends) : new ArrayList<String>();
    }

    // endregion

    // region Activity feed and history

    public ListStatus getActivityFeedStatus() {
        return activityFeedStatus;
    }

    /**
     * Lets screens reset or force the status without a request.
     */
    public void setActivityFeedStatus(ListStatus status) {
        activityFeedStatus = status;
    }

    public ListStatus getHistoryStatus() {
        return historyStatus;
    }

    public List<TransactionSummary> getHistoryList() {
        return historyList;
    }

    public List<CardVerification> getCardVerifications() {
        return cardVerifications;
    }

    /** Check-ins, open carts, recent history and card verifications: GetActivityFeedResponse. */
    public void getActivityFeed() {
        requestActivityFeed(true);
    }

    /**
     * When true, the feed status goes to LOADING and the response is posted. When false, only
     * history and carts are tracked and CartUpdatedEvent is posted. History status always goes to
     * LOADING.
     */
    private void requestActivityFeed(final boolean answerFeed) {
        if (answerFeed) {
            activityFeedStatus = ListStatus.LOADING;
        }
        historyStatus = ListStatus.LOADING;
        Location location = lastLocation;
        final String requestId = newRequestId();
        module(FeedModule.class).getActivityFeed(new GetActivityFeedRequest(requestInfo(), sid(), cat(), lat(location), lon(location)),
                new Callback<GetActivityFeedResponse>() {
                    @Override
                    public void onResponse(Call<GetActivityFeedResponse> call, Response<GetActivityFeedResponse> response) {
                        // A reply without a body becomes an error response whose cause reads
                        // "HTTP" and the status code.
                        handle(response.body() != null ? response.body()
                                : failed(GetActivityFeedResponse.class, new IOException("HTTP " + response.code())));
                    }

                    @Override
                    public void onFailure(Call<GetActivityFeedResponse> call, Throwable t) {
                        handle(failed(GetActivityFeedResponse.class, t));
                    }

                    private void handle(final GetActivityFeedResponse r) {
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                r.setRequestId(requestId);
                                // The held state is updated before either post, so subscribers
                                // read the new lists.
                                keepActivityFeed(r, answerFeed);
                                if (answerFeed) {
                                    postOnce(r);
                                } else {
                                    post(new CartUpdatedEvent());
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Each section of the bundle is applied on its own. For example, a carts section reading
     * "Failure" next to a good history keeps the old carts, replaces the history and leaves
     * history LOADED.
     */
    private void keepActivityFeed(GetActivityFeedResponse r, boolean answerFeed) {
        if (r.getError() != null) {
            // This path bypasses deliver, so an expired session is marked here.
            if (r.getError().isSessionExpired()) {
                onSessionExpired();
            }
            if (answerFeed) {
                activityFeedStatus = ListStatus.FAILED;
            }
            historyStatus = ListStatus.FAILED;
            return;
        }
        if (!failed(r.getGetCheckInDetailsResponse())) {
            checkInList = r.getCheckIns() != null ? r.getCheckIns() : new ArrayList<CheckIn>();
        }
        if (!failed(r.getGetCartsResponse())) {
            allCarts = r.getCarts() != null ? r.getCarts() : new ArrayList<Cart>();
        } else if (allCarts == null) {
            allCarts = new ArrayList<>();
        }
        if (!failed(r.getGetTransactionsResponse())) {
            historyList = r.getTransactions() != null ? r.getTransactions() : new ArrayList<TransactionSummary>();
            historyStatus = ListStatus.LOADED;
        } else {
            historyStatus = ListStatus.FAILED;
        }
        // A failed card verification section keeps the previous verifications.
        if (!failed(r.getGetCardVerificationsResponse())) {
            cardVerifications = r.getCardVerifications() != null ? r.getCardVerifications() : new ArrayList<CardVerification>();
        }
        if (answerFeed) {
            activityFeedStatus = ListStatus.LOADED;
        }
    }

    /** A page of the order history (0: the first, which replaces what is held): GetTransactionsResponse. */
    public void loadHistory(final int page) {
        // For example, page 0 sends 0 and 20 and shows LOADING, while page 2 sends 40 and 60 and
        // shows LOADING_MORE.
        historyStatus = page == 0 ? ListStatus.LOADING : ListStatus.LOADING_MORE;
        int start = page * HISTORY_PAGE_SIZE;
        module(ReceiptModule.class).loadHistory(
                new HistoryRequest(requestInfo(), sid(), null, start, start + HISTORY_PAGE_SIZE, false),
                answer(GetTransactionsResponse.class, new OnAnswer<GetTransactionsResponse>() {
                    @Override
                    public void onAnswer(GetTransactionsResponse r) {
                        if (r.getError() != null) {
                            historyStatus = ListStatus.FAILED;
                            return;
                        }
                        List<TransactionSummary> loaded = r.getTransactions() != null
                                ? r.getTransactions() : new ArrayList<TransactionSummary>();
                        List<TransactionSummary> list = new ArrayList<>();
                        // Later pages are appended to the held list in the order their answers
                        // arrive; page 0, or no held list, starts a new one.
                        if (page > 0 && historyList != null) {
                            list.addAll(historyList);
                        }
                        list.addAll(loaded);
                        historyList = list;
                        historyStatus = ListStatus.LOADED;
                    }
                }));
    }

    /** Full details (items, receipt) of one transaction: GetTransactionDetailResponse. */
    public void loadTransactionDetails(String transactionId, String merchantId, String merchantLocId) {
        module(ReceiptModule.class).loadTransactionDetails(
                new GetTransactionDetailRequest(requestInfo(), sid(), transactionId, merchantId, merchantLocId),
                answer(GetTransactionDetailResponse.class, new OnAnswer<GetTransactionDetailResponse>() {
                    @Override
                    public void onAnswer(GetTransactionDetailResponse r) {
                        // Nothing is kept when there is an error or no summaries.
                        if (r.getError() != null || r.getSummaryList() == null) {
                            return;
                        }
                        for (TransactionSummary summary : r.getSummaryList()) {
                            if (summary.getTransactionId() == null) {
                                continue;
                            }
                            // A summary replaces its history entry when present; otherwise it goes
                            // to transactionDetails.
                            if (!replaceInHistory(summary.getTransactionId(), summary)) {
                                transactionDetails.put(summary.getTransactionId(), summary);
                            }
                        }
                    }
                }));
    }

    /** A transaction of the history, or one whose details were loaded; null when unknown. */
    public TransactionSummary getTransactionWithId(String transactionId) {
        // The history list is searched first, then the details map.
        if (transactionId == null) {
            return null;
        }
        List<TransactionSummary> history = historyList;
        if (history != null) {
            for (TransactionSummary summary : history) {
                if (transactionId.equals(summary.getTransactionId())) {
                    return summary;
                }
            }
        }
        return transactionDetails.get(transactionId);
    }

    public void updateTransactionWithId(String transactionId, TransactionSummary summary) {
        if (transactionId == null || summary == null) {
            return;
        }
        if (!replaceInHistory(transactionId, summary)) {
            transactionDetails.put(transactionId, summary);
        }
    }

    /**
     * Copies the list, replaces the first match and swaps the copy in. Returns false when no
     * history is held or the id is absent.
     */
    private boolean replaceInHistory(String transactionId, TransactionSummary summary) {
        List<TransactionSummary> history = historyList;
        if (history == null) {
            return false;
        }
        List<TransactionSummary> list = new ArrayList<>(history);
        for (int i = 0; i < list.size(); i++) {
            if (transactionId.equals(list.get(i).getTransactionId())) {
                list.set(i, summary);
                historyList = list;
                return true;
            }
        }
        return false;
    }

    // endregion

    // region Cards

    public List<Card> getCards() {
        return cards;
    }

    /**
     * The user's cards fetched again: GetCardsResponse, then CardAliasSelectedEvent for the card the
     * alias names, once the list is drawn.
     */
    public void getCards(final String selectedCardAlias) {
        Logger.d("get cards" + (selectedCardAlias != null ? ", then select " + selectedCardAlias : ""));
        module(CardModule.class).getCards(new GetCardsRequest(requestInfo(), sid()),
                answer(GetCardsResponse.class, new OnAnswer<GetCardsResponse>() {
                    @Override
                    public void onAnswer(GetCardsResponse r) {
                        if (r.getError() == null) {
                            // Without cards in the answer an empty list is stored; an error keeps
                            // the previous list.
                            cards = r.getCards() != null ? r.getCards() : new ArrayList<Card>();
                            if (selectedCardAlias != null) {
                                // deliver posts GetCardsResponse right after onAnswer in the same
                                // main-thread task; queueing the alias event on the handler puts
                                // it after that response.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        post(new CardAliasSelectedEvent(selectedCardAlias));
                                    }
                                });
                            }
                        }
                    }
                }));
    }

    /** Saves changes to a card (label, default ...). */
    public void editCard(final Card card) {
        module(CardModule.class).updateCard(new UpdateCardRequest(requestInfo(), sid(), card),
                answer(UpdateCardResponse.class, new OnAnswer<UpdateCardResponse>() {
                    @Override
                    public void onAnswer(UpdateCardResponse r) {
                        // The answer names no cards: the held ones take the new default
                        if (r.getError() == null && cards != null && "true".equals(card.isDefault())) {
                            // For example, held c1 "true" and c2 "false", with c2 saved as
                            // default, become c1 "false" and c2 "true". This runs only when the
                            // edited card is marked "true".
                            for (Card held : cards) {
                                held.setDefault(String.valueOf(held.getCardId().equals(card.getCardId())));
                            }
                        }
                    }
                }));
    }

    public void removeCard(final String cardId) {
        module(CardModule.class).removeCard(new DeleteCardRequest(requestInfo(), sid(), cardId),
                answer(DeleteCardResponse.class, new OnAnswer<DeleteCardResponse>() {
                    @Override
                    public void onAnswer(DeleteCardResponse r) {
                        if (r.getError() == null) {
                            // The list the answer returns replaces the held one; without one an
                            // empty list is stored.
                            cards = r.getCards() != null ? r.getCards() : new ArrayList<Card>();
                        }
                    }
                }));
    }

    /** Starts verifying a card: the bank charges a small amount the user confirms later. */
    public void initiateCardVerificationForUser(String cardId, String cvc2) {
        module(CardModule.class).initiateCardVerificationForUser(
                new InitiateCardVerificationForUserRequest(requestInfo(), sid(), cardId, cvc2),
                answer(InitiateCardVerificationForUserResponse.class, new OnAnswer<InitiateCardVerificationForUserResponse>() {
                    @Override
                    public void onAnswer(InitiateCardVerificationForUserResponse r) {
                        // Nothing changes on error or when the answer has no verification.
                        CardVerification started = r.getCardVerification();
                        if (r.getError() != null || started == null) {
                            return;
                        }
                        List<CardVerification> list = new ArrayList<>();
                        if (cardVerifications != null) {
                            for (CardVerification cv : cardVerifications) {
                                // Any older entry with the same id is dropped and the new one is
                                // appended at the end; entries without an id are always kept.
                                if (cv.getId() == null || !cv.getId().equals(started.getId())) {
                                    list.add(cv);
                                }
                            }
                        }
                        list.add(started);
                        cardVerifications = list;
                    }
                }));
    }

    /** Confirms a verification with the amount from the bank statement (minor units). */
    public void verifyCardForUser(String cardVerificationId, String amount) {
        module(CardModule.class).verifyCardForUser(new VerifyCardForUserRequest(requestInfo(), sid(), cardVerificationId, amount),
                answer(VerifyCardForUserResponse.class));
    }

    /**
     * Changes the held objects in place; no server call is made.
     */
    public void updateCardVerificationStatus(String cardVerificationId, String status) {
        List<CardVerification> list = cardVerifications;
        if (cardVerificationId == null || list == null) {
            return;
        }
        for (CardVerification cv : list) {
            if (cardVerificationId.equals(cv.getId())) {
                cv.setStatus(status);
            }
        }
    }

    /** A pending verification, of the given card or (null) of any card; null when none. */
    public CardVerification getCardVerificationPending(String cardId) {
        // Returns the first pending verification in held order; a null cardId matches any card.
        List<CardVerification> list = cardVerifications;
        if (list == null) {
            return null;
        }
        for (CardVerification cv : list) {
            if (!VERIFICATION_PENDING.equalsIgnoreCase(cv.getStatus())) {
                continue;
            }
            // With a card id given, verifications without a card are skipped.
            if (cardId == null || (cv.getCard() != null && cardId.equals(cv.getCard().getCardId()))) {
                return cv;
            }
        }
        return null;
    }

    // endregion

    // region Coupons, perks, credits

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void loadCoupons() {
        module(CouponModule.class).loadCoupons(new GetCouponsRequest(requestInfo(), cat()),
                answer(GetCouponsResponse.class, new OnAnswer<GetCouponsResponse>() {
                    @Override
                    public void onAnswer(GetCouponsResponse r) {
                        if (r.getError() == null) {
                            // Without coupons in the answer an empty list is stored; an error
                            // keeps the previous list.
                            couponList = r.getCoupons() != null ? r.getCoupons() : new ArrayList<Coupon>();
                        }
                    }
                }));
    }

    /** One saved coupon by its clipped id: GetCouponResponse. */
    public void getCoupon(String clippedCouponId) {
        module(CouponModule.class).getCoupon(new GetCouponRequest(requestInfo(), cat(), clippedCouponId),
                answer(GetCouponResponse.class));
    }

    public void getCouponTerms(String couponOriginatorId) {
        module(CouponModule.class).getCouponTerms(new GetCouponTermsRequest(requestInfo(), cat(), couponOriginatorId),
                answer(GetCouponTermsResponse.class));
    }

    /** Whether and where a coupon can be used now; returns the request id its answer carries. */
    public String getUserCouponDetails(String couponId, Location location) {
        // Remembers a given location, as the other location-based calls do.
        remember(location);
        String requestId = newRequestId();
        module(CouponModule.class).getUserCouponDetails(
                new GetUserCouponDetailsRequest(requestInfo(), cat(), couponId, lat(location), lon(location)),
                answer(GetUserCouponDetailsResponse.class, requestId, null));
        return requestId;
    }

    public void saveCoupon(String couponOriginatorId) {
        module(CouponModule.class).saveCoupon(new SaveCouponRequest(requestInfo(), cat(), couponOriginatorId),
                answer(SaveCouponResponse.class, new OnAnswer<SaveCouponResponse>() {
                    @Override
                    public void onAnswer(SaveCouponResponse r) {
                        // The refresh runs without posting; only the SaveCouponResponse reaches
                        // the bus.
                        if (r.getError() == null) {
                            // The saved list is out of date until loaded again.
                            loadCouponsQuietly();
                        }
                    }
                }));
    }

    public void removeCoupon(final String couponId) {
        module(CouponModule.class).removeCoupon(new RemoveCouponRequest(requestInfo(), cat(), couponId),
                answer(RemoveCouponResponse.class, new OnAnswer<RemoveCouponResponse>() {
                    @Override
                    public void onAnswer(RemoveCouponResponse r) {
                        List<Coupon> held = couponList;
                        // On success the coupon is filtered out of a copy of the list; the held
                        // list is not reloaded.
                        if (r.getError() == null && held != null) {
                            List<Coupon> kept = new ArrayList<>();
                            for (Coupon coupon : held) {
                                if (!couponId.equals(coupon.getCouponId())) {
                                    kept.add(coupon);
                                }
                            }
                            couponList = kept;
                        }
                    }
                }));
    }

    /** The saved coupons fetched again without an answer on the bus. */
    private void loadCouponsQuietly() {
        // Failures are only logged. Nothing is posted and the held list stays as it was.
        module(CouponModule.class).loadCoupons(new GetCouponsRequest(requestInfo(), cat()), new Callback<GetCouponsResponse>() {
            @Override
            public void onResponse(Call<GetCouponsResponse> call, Response<GetCouponsResponse> response) {
                GetCouponsResponse r = response.body();
                if (ok(r)) {
                    couponList = r.getCoupons() != null ? r.getCoupons() : new ArrayList<Coupon>();
                }
            }

            @Override
            public void onFailure(Call<GetCouponsResponse> call, Throwable t) {
                Logger.e(t);
            }
        });
    }

    /**
     * Takes a coupon off the cart it is in (the coupon's cart): the carts and coupons come back
     * with it. Returns the request id its answer carries.
     */
    public String removeCouponFromCart(String couponId) {
        // The cart id comes from the last held coupon with this id, or else from the opened
        // coupon. It can stay null and is then sent as null.
        String cartId = null;
        List<Coupon> held = couponList;
        if (held != null) {
            for (Coupon coupon : held) {
                if (couponId.equals(coupon.getCouponId())) {
                    cartId = coupon.getCartId();
                }
            }
        }
        OpenedCoupon opened = openedCoupon;
        if (cartId == null && opened != null && couponId.equals(opened.getCouponId())) {
            cartId = opened.getCartId();
        }
        String requestId = newRequestId();
        module(CouponModule.class).removeCouponFromCart(new RemoveCouponFromCartRequest(requestInfo(), cat(), couponId, cartId),
                answer(RemoveCouponFromCartBundleResponse.class, requestId, new OnAnswer<RemoveCouponFromCartBundleResponse>() {
                    @Override
                    public void onAnswer(RemoveCouponFromCartBundleResponse r) {
                        if (r.getError() != null) {
                            return;
                        }
                        // The carts and coupons sections are applied separately; a failed section
                        // keeps the held list.
                        if (!r.hasGetCartsResponseFailed() && r.getCartList() != null) {
                            allCarts = r.getCartList();
                        }
                        if (!r.hasGetCouponsResponseFailed() && r.getCouponList() != null) {
                            couponList = r.getCouponList();
                        }
                        // Posted whenever there is no top-level error, even if both sections
                        // failed, and before the response itself is posted.
                        post(new CartUpdatedEvent());
                    }
                }));
        return requestId;
    }

    /** Claims a coupon for the whole cart at the chosen outlet: UseCouponBundleResponse. */
    public void useCartLevelCoupon(String couponId, String departmentId, String merchantId, String outletId) {
        // A cart-level use sends no note, variant or options.
        useCoupon(new UseCouponRequest(requestInfo(), cat(), couponId, departmentId, merchantId, outletId, null, null, null));
    }

    /** Claims a coupon for one product, with its note, variant and options. */
    public void useProductLevelCoupon(String couponId, String departmentId, String merchantId, String outletId,
                                      String purchaseNote, String variantId, List<SelectedOptionSet> selectedOptionSets) {
        useCoupon(new UseCouponRequest(requestInfo(), cat(), couponId, departmentId, merchantId, outletId, purchaseNote,
                variantId, selectedOptionSets));
    }

    private void useCoupon(UseCouponRequest request) {
        module(CouponModule.class).useCoupon(request, answer(UseCouponBundleResponse.class, new OnAnswer<UseCouponBundleResponse>() {
            @Override
            public void onAnswer(UseCouponBundleResponse r) {
                // The cart fetch has no request id, so only CartUpdatedEvent follows it.
                if (r.getError() == null && r.getCartId() != null) {
                    fetchUserCart(r.getCartId(), null);
                }
            }
        }));
    }

    public List<Perk> getUserPerksList() {
        return perks;
    }

    /** The user's perks; the member-get-member perk among them is kept (see getMgmPerk). */
    public void getUserPerks() {
        module(CouponModule.class).getUserPerks(new GetUserPerksRequest(requestInfo(), cat()),
                answer(GetUserPerksResponse.class, new OnAnswer<GetUserPerksResponse>() {
                    @Override
                    public void onAnswer(GetUserPerksResponse r) {
                        if (r.getError() != null) {
                            return;
                        }
                        perks = r.getPerks() != null ? r.getPerks() : new ArrayList<Perk>();
                        Perk mgm = null;
                        // The first perk carrying member-get-member data is kept. With none,
                        // mgmPerk becomes null, even if setMgmPerk had set one.
                        for (Perk perk : perks) {
                            if (perk.getMgmPerk() != null) {
                                mgm = perk;
                                break;
                            }
                        }
                        mgmPerk = mgm;
                    }
                }));
    }

    public Perk getMgmPerk() {
        return mgmPerk;
    }

    public void setMgmPerk(Perk perk) {
        mgmPerk = perk;
    }

    /** Where a perk can be used, nearest first from the last known location. */
    public void getParticipatingLocationsForPerk(String perkId) {
        // Uses the remembered location, so before any location is known the order is measured from
        // 0.0, 0.0.
        Location location = lastLocation;
        module(CouponModule.class).getParticipatingLocationsForPerk(
                new GetParticipatingLocationsForPerkRequest(requestInfo(), cat(), perkId, lat(location), lon(location)),
                answer(GetParticipatingLocationsForPerkResponse.class));
    }

    /** The last credit summary of the user, or null. */
    public GetCreditSummaryForUserResponse getCreditSummary() {
        return creditSummary;
    }

    public void getCreditSummaryForUser() {
        module(CouponModule.class).getCreditSummaryForUser(new GetCreditSummaryForUserRequest(requestInfo(), cat()),
                answer(GetCreditSummaryForUserResponse.class, new OnAnswer<GetCreditSummaryForUserResponse>() {
                    @Override
                    public void onAnswer(GetCreditSummaryForUserResponse r) {
                        // A failed refresh leaves the older summary in place.
                        if (r.getError() == null) {
                            creditSummary = r;
                        }
                    }
                }));
    }

    public void getCartCreditSummaryForUser(String cartId) {
        module(CouponModule.class).getCartCreditSummaryForUser(new GetCartCreditSummaryForUserRequest(requestInfo(), sid(), cat(), cartId),
                answer(GetCartCreditSummaryForUserResponse.class));
    }

    public void setCreditsForCart(final String cartId, List<String> promoCodes) {
        module(CouponModule.class).setCreditsForCart(new SetCreditsForCartRequest(requestInfo(), cat(), cartId, promoCodes),
                answer(SetCreditsForCartResponse.class, new OnAnswer<SetCreditsForCartResponse>() {
                    @Override
                    public void onAnswer(SetCreditsForCartResponse r) {
                        // The cart is fetched again on success so its totals include the credits,
                        // followed by CartUpdatedEvent.
                        if (r.getError() == null) {
                            fetchUserCart(cartId, null);
                        }
                    }
                }));
    }

    public void removeCreditsFromCart(final String cartId, List<String> promoCodes) {
        module(CouponModule.class).removeCreditsFromCart(new RemoveCreditsFromCartRequest(requestInfo(), cat(), cartId, promoCodes),
                answer(RemoveCreditsFromCartResponse.class, new OnAnswer<RemoveCreditsFromCartResponse>() {
                    @Override
                    public void onAnswer(RemoveCreditsFromCartResponse r) {
                        // The same follow-up as setCreditsForCart: on success the cart is fetched
                        // again and CartUpdatedEvent follows.
                        if (r.getError() == null) {
                            fetchUserCart(cartId, null);
                        }
                    }
                }));
    }

    // endregion

    // region Checkout, receipts, codes, contact

    /** Takes one item out of a cart: GetUserCartResponse with the cart as it is now; CartUpdatedEvent. */
    public void removeCartItem(String cartId, String cartItemId) {
        module(CartModule.class).removeCartItem(new RemoveCartItemRequest(requestInfo(), cat(), cartId, cartItemId),
                answer(GetUserCartResponse.class, new OnAnswer<GetUserCartResponse>() {
                    @Override
                    public void onAnswer(GetUserCartResponse r) {
                        // The event is posted inside onAnswer, so it reaches the bus before the
                        // GetUserCartResponse does.
                        if (r.getError() == null && r.getCart() != null) {
                            keepCart(r.getCart());
                            post(new CartUpdatedEvent());
                        }
                    }
                }));
    }

    /**
     * Pays a cart with a stored card (the security code when the card needs one; the tip in the
     * cart's currency; the loyalty number, phone and a donation's tax reference when given): GetTransactionDetailResponse with
     * the receipt. The paid cart is no longer open.
     */
    public void payCart(final String cartId, String cardId, String cvc2, String tipAmount, String loyaltyNumber, String phoneNumber,
                        String taxDonationNumber) {
        module(CartModule.class).payCart(new PayCartRequest(requestInfo(), sid(), cartId, cardId, cvc2, tipAmount, loyaltyNumber, phoneNumber,
                taxDonationNumber),
                answer(GetTransactionDetailResponse.class, new OnAnswer<GetTransactionDetailResponse>() {
                    @Override
                    public void onAnswer(GetTransactionDetailResponse r) {
                        if (r.getError() != null) {
                            return;
                        }
                        // On success the cart leaves the open list and, if it is the opened cart,
                        // the opened cart is cleared.
                        dropCart(cartId);
                        OpenedCart opened = openedCart;
                        if (opened != null && opened.getCart() != null && cartId.equals(opened.getCart().getCartId())) {
                            openedCart = null;
                        }
                        // The receipts go to transactionDetails, not to the history list, so
                        // getTransactionWithId finds them before the history is reloaded.
                        if (r.getSummaryList() != null) {
                            for (TransactionSummary summary : r.getSummaryList()) {
                                if (summary.getTransactionId() != null) {
                                    transactionDetails.put(summary.getTransactionId(), summary);
                                }
                            }
                        }
                    }
                }));
    }

    /** Puts the items of an earlier order into a cart: ReBuyTransactionResponse naming the cart. */
    public void reBuy(String transactionId) {
        module(ReceiptModule.class).reBuy(new ReBuyTransactionRequest(requestInfo(), sid(), transactionId),
                answer(ReBuyTransactionResponse.class, new OnAnswer<ReBuyTransactionResponse>() {
                    @Override
                    public void onAnswer(ReBuyTransactionResponse r) {
                        if (r.getError() == null && r.getCartId() != null) {
                            // the cart is fetched so checkout finds it
                            fetchUserCart(r.getCartId(), null);
                        }
                    }
                }));
    }

    /** E-mails the receipt of a transaction to the address given: SendReceiptEmailResponse. */
    public void sendReceiptEmail(String transactionId, String email) {
        // The receipt goes to the address given, which need not be the account's.
        module(ReceiptModule.class).emailReceipt(new SendReceiptEmailRequest(requestInfo(), sid(), transactionId, email),
                answer(SendReceiptEmailResponse.class));
    }

    /** Cancels the listed items of an order (the whole order when none are listed): CancelOrderResponse. */
    public void cancelOrder(String transactionId, List<String> transactionItemIds) {
        // The item id list is sent exactly as the caller passed it.
        module(ReceiptModule.class).cancelOrder(
                new CancelOrderRequest(requestInfo(), sid(), transactionId, transactionItemIds),
                answer(CancelOrderResponse.class));
    }

    /** Turns e-mailed receipts for every payment on or off: SetAutomaticEmailReceiptsResponse. */
    public void setAutomaticEmailReceipts(boolean enabled) {
        module(UserModule.class).updateSettingAutomaticReceipts(
                new SetAutomaticEmailReceiptsRequest(requestInfo(), sid(), enabled),
                answer(SetAutomaticEmailReceiptsResponse.class));
    }

    /** What a promo, reward or friend's code stands for; returns the request id its answer carries. */
    public String getCodeDetails(String code) {
        // The caller matches the answer by the returned id.
        String requestId = newRequestId();
        module(CouponModule.class).getCodeDetails(new GetCodeDetailsRequest(requestInfo(), cat(), code),
                answer(GetCodeDetailsResponse.class, requestId, null));
        return requestId;
    }

    /** The offer behind a scanned code: GetCouponResponse; returns the request id its answer carries. */
    public String getCouponForScanId(String scanId) {
        // The answer is posted as GetCouponResponse, the same class getCoupon uses, so the
        // returned id tells the two apart.
        String requestId = newRequestId();
        module(CouponModule.class).getCouponForScanId(new GetCouponForScanIdRequest(requestInfo(), cat(), scanId),
                answer(GetCouponResponse.class, requestId, null));
        return requestId;
    }

    /** The ways to reach support: GetContactUsDetailsResponse; returns the request id its answer carries. */
    public String getContactUsDetails() {
        String requestId = newRequestId();
        // The caller matches the answer by the returned id.
        module(UserModule.class).getContactUsDetails(new GetContactUsDetailsRequest(requestInfo(), cat()),
                answer(GetContactUsDetailsResponse.class, requestId, null));
        return requestId;
    }

    // endregion

    /**
     * Server events as LiveData, without replay: an observer added after an event does not get it
     * (each screen asks the user to sign in once per expiry, not again on every resume).
     */
    private static final class ServerEvents extends MutableLiveData<ServerEvent> {
        /**
         * Counts the events set so far; observe compares against it.
         */
        private final AtomicInteger version = new AtomicInteger();

        void postEvent(final ServerEvent event) {
            // Each event is set on the main thread, and the count goes up just before setValue.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    version.incrementAndGet();
                    setValue(event);
                }
            });
        }

        @Override
        public void observe(LifecycleOwner owner, final Observer<ServerEvent> observer) {
            // For example, an observer added when three events have passed gets LiveData's replay
            // of the third one dropped, and it receives the fourth.
            final int seen = version.get();
            super.observe(owner, new Observer<ServerEvent>() {
                @Override
                public void onChanged(ServerEvent event) {
                    if (version.get() > seen) {
                        observer.onChanged(event);
                    }
                }
            });
        }
    }
}
