/*
 * Drives the home activity tab, which lists checked-in merchants, active carts, order history and
 * pending card verifications using the lists and load statuses held by QkRLib. onCreate registers
 * with the event bus and onDestroy unregisters, so the @Subscribe handlers only receive library
 * responses between those calls. onResume either renders the cached lists or starts a feed load,
 * and the GetActivityFeedResponse handler renders once loading finishes. User clicks start
 * merchant-info, receipt or checkout flows, and the flags openingReceipt and
 * isRequestingMerchantInfo let the matching response handlers ignore responses this presenter did
 * not request. handlePageState makes most handlers drop events while the activity is paused or the
 * tab is not selected.
 */
package com.sylatix.labs.qkr.screen.home.activity

import com.sylatix.labs.qkr.api.response.GetActivityFeedResponse
import com.sylatix.labs.qkr.api.response.GetMerchantInfoResponse
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse
import com.sylatix.labs.qkr.common.event.PATBillReminderEvent
import com.sylatix.labs.qkr.common.event.PATOrderClosedNotificationEvent
import com.sylatix.labs.qkr.common.event.PATOrderReadyNotificationEvent
import com.sylatix.labs.qkr.common.model.ActiveCartModel
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.model.CheckedInMerchantModel
import com.sylatix.labs.qkr.common.model.OrderHistoryModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.model.mapper.ActiveCartModelUIMapper
import com.sylatix.labs.qkr.model.mapper.CardVerificationModelUIMapper
import com.sylatix.labs.qkr.model.mapper.CartModelUIMapper
import com.sylatix.labs.qkr.model.mapper.CheckedInMerchantModelUIMapper
import com.sylatix.labs.qkr.model.mapper.OrderHistoryModelUIMapper
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorPresenter
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter for the [HomeActivityContract]
 */
class HomeActivityPresenter(
        qkRLib: QkRLib,
        private val mView: HomeActivityContract.View
) : MerchantNavigatorPresenter(qkRLib, mView), HomeActivityContract.UserActionsListener {

    /**
     * Feature type from the last clicked checked-in merchant or active cart; returned by
     * getMerchantFeatureToShow. Order history clicks leave it unchanged.
     */
    private var featureToShow: String? = null

    /**
     * Arguments of the pending receipt request, kept so handleLogin can resend it after a
     * session-expiry login.
     */
    private var getTransactionDetailsRequestParams: GetTransactionDetailsRequestParams? = null

    /**
     * True while a receipt load started here is awaiting its GetTransactionDetailResponse or a
     * login retry.
     */
    private var openingReceipt = false
    /**
     * Set by onPause and cleared by onResume; feeds handlePageState and the early exit in the feed
     * handler.
     */
    private var activityPaused: Boolean = false
    /**
     * True from getMerchantInfoForOutlet until a GetMerchantInfoResponse is handled while the page
     * is active.
     */
    private var isRequestingMerchantInfo = false

    override fun onCreate() {
        super.onCreate()
        BusProvider.eventBus.register(this)

        mView.setUserActionsListener(this)
        mView.setupSections()
    }

    override fun onResume() {
        super.onResume()
        activityPaused = false

        // LOADING and LOADING_MORE only show the spinner because a GetActivityFeedResponse will
        // arrive later. LOADED renders at once only if the history list is also LOADED; otherwise
        // the whole feed is requested again.
        when (qkrLib.activityFeedStatus) {
            QkRLib.ListStatus.LOADING, QkRLib.ListStatus.LOADING_MORE -> mView.showLoadingTab()
            QkRLib.ListStatus.LOADED -> {
                if (qkrLib.historyStatus == QkRLib.ListStatus.LOADED) {
                    setUpView()
                } else {
                    qkrLib.getActivityFeed()
                    mView.showLoadingTab()
                }
            }
            QkRLib.ListStatus.FAILED, QkRLib.ListStatus.NOT_LOADED -> {
                qkrLib.getActivityFeed()
                mView.showLoadingTab()
            }
            else -> {}
        }
    }

    /**
     * Sets up the layout to display the current state.
     */
    private fun setUpView() {
        // The empty view is only shown when no section has anything to display
        var displayGenericEmptyView = false

        // The generic empty view is requested only when the checked-in list is empty. Every later
        // section that has content sets the flag back to false. For example, with no check-ins, no
        // carts, no history and no pending verifications, the flag stays true and
        // showNoActivityView runs.
        val checkedInMerchantModels: List<CheckedInMerchantModel>?

        if (qkrLib.checkInList != null && qkrLib.checkInList!!.size != 0) {
            checkedInMerchantModels = CheckedInMerchantModelUIMapper.INSTANCE.transform(qkrLib.checkInList)
            mView.showLoadedCheckedInMerchantSection(checkedInMerchantModels)
        } else {
            mView.hideCheckedInSection()
            displayGenericEmptyView = true
        }

        // This count skips carts whose cartType matches FEATURE_CHARITY, while
        // createActiveCartList filters on isCharityCart instead.
        if (checkForNoActiveCarts()) {
            mView.hideActiveCartsSection()

        } else {
            val activeCartModels =
                    createActiveCartList(CartModelUIMapper.transform(qkrLib.allCarts, userRepo.cachedUserName))
            activeCartModels?.let {
                mView.showLoadedActiveCartsSection(activeCartModels)
            }
            // The flag is cleared even when createActiveCartList returns null and no cart section
            // is shown.
            displayGenericEmptyView = false
        }

        // While the library reports that the session must be checked, history is shown in its
        // failed state and verifications are hidden. The empty view is also suppressed.
        if (qkrLib.needToCheckSession()) {
            mView.showFailedOrderHistorySection()

            mView.hideCardVerificationSection()
            displayGenericEmptyView = false
        } else {
            val orderHistoryTransactionModels: List<OrderHistoryModel>?

            if (qkrLib.historyList != null && qkrLib.historyList!!.size != 0) {
                orderHistoryTransactionModels = OrderHistoryModelUIMapper.INSTANCE.transform(qkrLib.historyList)

                mView.showLoadedOrderHistorySection(orderHistoryTransactionModels)
                displayGenericEmptyView = false
            } else {
                mView.hideOrderHistorySection()
            }

            val cardVerificationModels =
                    CardVerificationModelUIMapper.INSTANCE.transform(qkrLib.cardVerifications)

            val pending = ArrayList<CardVerificationModel>()

            cardVerificationModels?.let {
                for (cardVerificationModel in cardVerificationModels) {
                    // Only PENDING verifications are listed. The identity comparison works because
                    // enum constants are singletons.
                    if (cardVerificationModel.status === CardVerificationModel.CardVerificationStatus.PENDING) {
                        pending.add(cardVerificationModel)
                    }
                }
            }

            if (!pending.isEmpty()) {
                mView.showCardVerificationSection(pending)
                displayGenericEmptyView = false
            } else {
                mView.hideCardVerificationSection()
            }
        }

        if (displayGenericEmptyView) {
            mView.showNoActivityView()
        } else {
            mView.showContentView()
        }
    }

    /**
     * Shows at most one error message, checked in this order: check-ins, carts, transactions,
     * verifications. Errors on transactions or verifications that are session expiries produce no
     * message.
     */
    private fun checkAndDisplayError(response: GetActivityFeedResponse?) {
        if (response == null) {
            return
        }

        if (response.getCheckInDetailsResponse?.error != null) {
            mView.showCheckedInErrorMessage()
        } else if (response.getCartsResponse?.error != null) {
            mView.showActiveCartsErrorMessage()
        } else if (response.getTransactionsResponse?.error != null && !response.getTransactionsResponse!!.error!!.isSessionExpired) {
            mView.showOrderHistoryErrorMessage()
        } else if (response.getCardVerificationsResponse?.error != null && !response.getCardVerificationsResponse!!.error!!.isSessionExpired) {
            mView.showCardVerificationsErrorMessage()
        }
    }

    /**
     * Returns null for null input, or when nothing is left after removing charity carts and null
     * mapper results. The caller then skips the cart section.
     */
    private fun createActiveCartList(cartList: List<CartModel>?): List<ActiveCartModel>? {
        cartList?.let {
            val activeCarts = ArrayList<ActiveCartModel>(cartList.size)

            val filteredList = ArrayList<CartModel>()

            for (cart in cartList) {
                if (!cart.isCharityCart) {
                    filteredList.add(cart)
                }
            }

            for (cart in filteredList) {
                val model = ActiveCartModelUIMapper.INSTANCE.transform(cart)
                model?.let {
                    activeCarts.add(model)
                }
            }

            return if (activeCarts.size > 0) activeCarts else null

        } ?: run {
            return null
        }
    }

    override fun onPause() {
        super.onPause()
        activityPaused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.eventBus.unregister(this)
    }

    @Subscribe
    fun onEvent(event: GetActivityFeedResponse) {
        // While paused, this only clears the progress indicator. onResume renders later from the
        // stored status.
        if (activityPaused) {
            mView.dismissProgress()
            return
        }

        // The status is read from the library rather than from the event. A feed that failed or
        // was never loaded replaces the tab with the generic error view.
        when (qkrLib.activityFeedStatus) {
            QkRLib.ListStatus.LOADED -> {
                setUpView()
                checkAndDisplayError(event)
            }
            QkRLib.ListStatus.FAILED, QkRLib.ListStatus.NOT_LOADED -> mView.showGenericErrorView()
            else -> {}
        }
    }

    override fun onCheckedInMerchantClicked(checkedInMerchantModel: CheckedInMerchantModel) {
        featureToShow = checkedInMerchantModel.featureType
        getMerchantInfoForOutlet(checkedInMerchantModel.outletId)
    }

    override fun onActiveCartVisitLocationClicked(activeCartModel: ActiveCartModel) {
        featureToShow = activeCartModel.featureType
        // The store outlet id is used when present, with the cart's outlet id as the fallback.
        getMerchantInfoForOutlet(activeCartModel.storeOutletId ?: activeCartModel.outletId)
    }

    override fun onActiveCartCheckoutClicked(activeCartModel: ActiveCartModel) {
        goToCheckoutPage(activeCartModel.cartId)
    }

    override fun onOrderHistoryVisitLocationClicked(orderHistoryModel: OrderHistoryModel) {
        getMerchantInfoForOutlet(orderHistoryModel.outletId)
    }

    private fun getMerchantInfoForOutlet(outletId: String?) {
        isRequestingMerchantInfo = true
        mView.showProgress()
        // outletId must be non-null, because !! throws after the flag and progress indicator have
        // already been set.
        qkrLib.requestInfoForMerchantLocation(outletId!!)
    }

    override fun onOrderHistoryViewReceiptClicked(orderHistoryModel: OrderHistoryModel) {
        // If the transaction's detail is already cached, the receipt opens immediately. Otherwise
        // the request arguments are stored before loading, so that a session-expiry response can
        // be retried after login.
        val transaction = qkrLib.getTransactionWithId(orderHistoryModel.transactionId)

        if (transaction?.detail != null) {
            orderHistoryModel.transactionId?.let {
                mView.navigateToReceiptPage(it)
            }
        } else {
            mView.showProgress()

            openingReceipt = true

            orderHistoryModel.transactionId?.let {
                getTransactionDetailsRequestParams = GetTransactionDetailsRequestParams(
                        it, orderHistoryModel.merchantId,
                        orderHistoryModel.merchantLocId)
                qkrLib.loadTransactionDetails(it, orderHistoryModel.merchantId,
                        orderHistoryModel.merchantLocId)
            }

        }
    }

    /**
     * Clears any pending receipt so that handleLogin reloads the feed rather than the receipt.
     */
    override fun onOrderHistorySignInClicked() {
        openingReceipt = false
        getTransactionDetailsRequestParams = null
        mView.showLoginDialog(userRepo.cachedUserName)
    }

    override fun onRefreshTab() {
        qkrLib.getActivityFeed()
    }

    override fun onCardVerificationClicked(cardVerificationModel: CardVerificationModel) {
        mView.navigateToVerifyBankStatement(cardVerificationModel)
    }

    @Subscribe
    fun onEvent(event: GetTransactionDetailResponse) {
        // Ignores detail responses that no receipt click from this presenter requested.
        if (!openingReceipt) {
            return
        }

        mView.dismissProgress()

        // When the page is inactive, this returns before the flags are cleared, so a later detail
        // response can still complete the pending receipt.
        if (handlePageState()) {
            return
        }

        // The params are captured before clearing so they can be restored on session expiry. The
        // login dialog then leads to handleLogin, which resends the same request.
        val params = getTransactionDetailsRequestParams

        openingReceipt = false
        getTransactionDetailsRequestParams = null

        if (event.error != null) {
            if (event.error!!.isSessionExpired) {
                openingReceipt = true

                getTransactionDetailsRequestParams = params
                mView.showLoginDialog(userRepo.cachedUserName)
            } else {
                mView.showErrorLoadingReceipt()
            }
        } else if (event.summaryList != null && !event.summaryList!!.isEmpty()) {
            // Navigation uses the transaction id of the first summary entry.
            event.summaryList!![0].transactionId?.let {
                mView.navigateToReceiptPage(it)
            }
        } else {
            mView.showErrorLoadingReceipt()
        }
    }

    @Subscribe
    fun onEvent(event: PATOrderReadyNotificationEvent) {
        if (handlePageState()) {
            return
        }

        qkrLib.getActivityFeed()
    }

    @Subscribe
    fun onEvent(event: PATOrderClosedNotificationEvent) {
        if (handlePageState()) {
            return
        }

        qkrLib.getActivityFeed()
        mView.showOrderClosedNotification()
    }

    @Subscribe
    fun onEvent(event: PATBillReminderEvent) {
        // Shown whatever the page state is, but only when both the minor-unit amount and the
        // currency are non-empty.
        if (!StringUtils.isEmpty(event.amountMinorUnits) && !StringUtils.isEmpty(event.currency)) {
            mView.showReadyForPaymentNotification(Utils.getFormattedMUAmount(event.amountMinorUnits, event.currency))
        }
    }

    //**********************************************************************************************
    // Bus Event Handling
    //**********************************************************************************************

    @Subscribe
    fun onEvent(r: GetMerchantInfoResponse) {
        // Responses are ignored unless this presenter requested merchant info.
        if (!isRequestingMerchantInfo) {
            return
        }
        // On an inactive page the request flag stays set, so only the progress indicator is
        // cleared.
        if (handlePageState()) {
            mView.dismissProgress()
            return
        }

        isRequestingMerchantInfo = false

        if (r.error != null || r.merchant == null) {
            mView.dismissProgress()
            mView.showFailedToOpenMerchantError()
            return
        }

        // The merchant is stored as opened before the follow-up request. The branches are tried in
        // order: an outlet id leads to full outlet info, then the beneficiaries feature to school
        // info, then the seating-plan feature to seat info. A merchant with none of these gets the
        // failure message.
        qkrLib.setOpenedMerchant(r.merchant!!)

        if (!StringUtils.isEmpty(r.merchant!!.outletId)) {
            r.merchant!!.merchantId?.let {
                openingMerchant = true
                qkrLib.getFullOutletInfo(it, r.merchant!!.outletId!!)
            }
        } else if (qkrLib.openedMerchant!!.hasBeneficiariesFeature()) {
            openingMerchant = true
            r.merchant!!.merchantId?.let {
                qkrLib.getSchoolInfo(it)
            }
        } else if (qkrLib.openedMerchant!!.hasSeatingPlanFeature()) {
            openingMerchant = true
            qkrLib.getSeatInfo(r.merchant!!.merchantId, null)
        } else {
            mView.dismissProgress()
            mView.showFailedToOpenMerchantError()
        }
    }

    /**
     * Returns true when events should be dropped, either because the activity is paused or because
     * the home tab is not currently selected.
     */
    protected override fun handlePageState(): Boolean {
        return activityPaused || !mView.isTabSelected

    }

    override fun handleLogin() {
        if (handlePageState()) {
            return
        }

        // Resends the stored receipt request when one is pending. This assumes
        // getTransactionDetailsRequestParams is set whenever openingReceipt is true, because !!
        // throws otherwise. With no pending receipt, the feed is reloaded instead.
        if (openingReceipt) {
            mView.showProgress()

            val transactionId = getTransactionDetailsRequestParams!!.transactionId
            val merchantId = getTransactionDetailsRequestParams!!.merchantId
            val merchantLocationId = getTransactionDetailsRequestParams!!.merchantLocId

            qkrLib.loadTransactionDetails(transactionId, merchantId, merchantLocationId)
        } else {
            qkrLib.getActivityFeed()
            mView.showLoadingTab()
        }
    }

    override fun getMerchantFeatureToShow(): String? {
        return featureToShow
    }

    /**
     * Navigates to checkout only when the library finds the cart and the id is non-null. In that
     * case the cart is marked as opened first.
     */
    private fun goToCheckoutPage(cartId: String?) {
        val cartToOpen = qkrLib.getCartWithId(cartId)

        if (cartToOpen != null) {
            cartId?.let {
                qkrLib.setOpenedCart(cartToOpen)
                mView.navigateToCheckoutPage(cartId)
            }
        } else {
            mView.showFailedToOpenCartError()
        }
    }

    /**
     * Returns true when every cart is of the charity type, compared case-insensitively, or when
     * there are no carts. allCarts must be non-null, because !! throws otherwise.
     */
    private fun checkForNoActiveCarts(): Boolean {
        var noOfActiveCarts = 0
        for (activeCart in qkrLib.allCarts!!) {
            if (Constants.FEATURE_CHARITY.equals(activeCart.cartType, ignoreCase = true)) {
                continue
            }

            ++noOfActiveCarts
        }

        return noOfActiveCarts == 0
    }

    /**
     * Holds the transaction, merchant and location ids of one receipt request.
     */
    private inner class GetTransactionDetailsRequestParams constructor(val transactionId: String, val merchantId: String?, val merchantLocId: String?)
}
