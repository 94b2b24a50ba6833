/*
 * Drives the receipts list screen. It shows cached order history from QkRLib or starts loading
 * page 0, then reacts to responses delivered through the event bus. User actions start QkRLib
 * requests, and the matching @Subscribe handlers dismiss progress and update the view. The
 * openingReceipt, orderHistoryModelSelected and currentPage fields remember the pending request so
 * handleLogin can replay it after sign-in. Responses that arrive while the screen is paused are
 * dropped.
 */
package com.sylatix.labs.qkr.screen.receipt.list

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.api.response.GetMerchantInfoResponse
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse
import com.sylatix.labs.qkr.api.response.GetTransactionsResponse
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent
import com.sylatix.labs.qkr.common.model.OrderHistoryModel
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.OrderHistoryModelUIMapper
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorPresenter
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

class MyReceiptsPresenter(qkrLib: QkRLib, private val mView: MyReceiptsContract.View) : MerchantNavigatorPresenter(qkrLib, mView), MyReceiptsContract.UserActionsListener {

    /**
     * Holds the receipt whose details were last requested, so handleLogin can repeat that lookup
     * after a session-expired sign-in.
     */
    private var orderHistoryModelSelected: OrderHistoryModel? = null
    /**
     * Tells handleLogin whether to reload the receipt or the history page.
     */
    private var openingReceipt: Boolean = false
    /**
     * onLoadMore requests pages only while this is true.
     */
    private var hasMore: Boolean = false
    /**
     * Holds the last page requested through onLoadMore, which handleLogin reuses.
     */
    private var currentPage: Int = 0

    /**
     * handlePageState returns this flag, so responses that arrive between onPause and onResume are
     * ignored.
     */
    private var activityPaused = false

    override fun getMerchantFeatureToShow(): String? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Registering before loadHistory below ensures its GetTransactionsResponse is received.
        BusProvider.getEventBus().register(this)

        mView.setUserActionsListener(this)
        mView.setupToolbar()
        mView.setupSections()

        // A non-empty cached list is shown at once and assumed to have more pages; otherwise page
        // 0 is loaded behind full-screen progress.
        if (qkrLib!!.historyList != null && qkrLib!!.historyList!!.isNotEmpty()) {
            mView.showLoadedOrderHistorySection(OrderHistoryModelUIMapper.INSTANCE.transform(qkrLib!!.historyList))
            hasMore = true
        } else {
            mView.showProgress()
            qkrLib!!.loadHistory(0)
        }
    }

    override fun onResume() {
        super.onResume()

        activityPaused = false
    }

    override fun onPause() {
        super.onPause()

        activityPaused = true
    }

    override fun onDestroy() {
        super.onDestroy()

        BusProvider.getEventBus().unregister(this)
    }

    override fun onOrderHistoryVisitLocationClicked(orderHistoryModel: OrderHistoryModel) {
        mView.showProgress()
        qkrLib!!.requestInfoForMerchantLocation(orderHistoryModel.outletId!!)
    }

    override fun onOrderHistoryViewReceiptClicked(orderHistoryModel: OrderHistoryModel) {
        openingReceipt = true
        orderHistoryModelSelected = orderHistoryModel
        mView.showProgress()
        qkrLib!!.loadTransactionDetails(orderHistoryModel.transactionId!!, orderHistoryModel.merchantId!!, orderHistoryModel.merchantLocId!!)
    }

    override fun onOrderHistorySignInClicked() {
        openingReceipt = false
        mView.showLoginDialog(userRepo!!.cachedUserName)
    }

    /**
     * The caller supplies the page number.
     */
    override fun onLoadMore(currentPage: Int) {
        if (hasMore) {
            this.currentPage = currentPage
            Logger.d("" + this.currentPage)
            mView.showLoadingMoreProgress()
            qkrLib!!.loadHistory(currentPage)
        }
    }

    override fun onRefresh() {
        // Reloads page 0 without changing currentPage; hasMore is refreshed when the response
        // arrives.
        qkrLib!!.loadHistory(0)
    }

    @Subscribe
    fun onEvent(event: LoginDismissedEvent) {
        mView.showFailedOrderHistorySection()
        mView.showContentView()
    }

    @Subscribe
    fun onEvent(event: GetTransactionDetailResponse) {
        mView.dismissProgress()
        // Progress is dismissed even when the response is dropped.
        if (handlePageState()) return

        // Pending state is cleared first and restored only on session expiry, so handleLogin
        // retries the same receipt.
        val selected = orderHistoryModelSelected
        openingReceipt = false
        orderHistoryModelSelected = null

        if (event.error != null) {
            if (event.error!!.isSessionExpired) {
                openingReceipt = true
                orderHistoryModelSelected = selected
                mView.showLoginDialog(userRepo!!.cachedUserName)
            } else {
                mView.showErrorLoadingReceipt()
            }
        } else {
            if (event.summaryList != null && !event.summaryList!!.isEmpty()) {
                // Only the first summary's transactionId is used; if it is null, nothing is shown.
                event.summaryList!![0].transactionId?.let { mView.navigateToReceiptPage(it) }
            } else {
                mView.showErrorLoadingReceipt()
            }
        }
    }

    @Subscribe
    fun onEvent(r: GetTransactionsResponse) {
        mView.dismissProgress()
        if (handlePageState()) return

        // The comparison ignores case, so "TRUE" counts; null or any other value gives false.
        hasMore = "true".equals(r.hasMore, ignoreCase = true)

        when (qkrLib!!.historyStatus) {
            QkRLib.ListStatus.LOADED -> {
                mView.showContentView()

                // A required session check takes precedence over showing the loaded list.
                if (qkrLib!!.needToCheckSession()) {
                    mView.showLoginDialog(userRepo!!.cachedUserName)
                } else {
                    if (qkrLib!!.historyList != null && qkrLib!!.historyList!!.isNotEmpty()) {
                        mView.showLoadedOrderHistorySection(OrderHistoryModelUIMapper.INSTANCE.transform(qkrLib!!.historyList))
                    } else {
                        mView.showEmptyView()
                    }
                }
            }

            QkRLib.ListStatus.NOT_LOADED, QkRLib.ListStatus.FAILED -> {
                // A pending session check replaces the generic error with the content view.
                if (qkrLib!!.needToCheckSession()) {
                    mView.showContentView()
                } else {
                    mView.showGenericErrorView()
                }
            }

            else -> {
            }
        }
    }

    @Subscribe
    fun onEvent(r: GetMerchantInfoResponse) {
        // On the successful branches progress stays visible while the follow-up request runs.
        if (handlePageState()) {
            mView.dismissProgress(); return
        }

        if (r.error == null) {
            if (r.merchant == null) {
                mView.dismissProgress()
                mView.showFailedToOpenMerchantError()
                return
            }

            // This must be stored before the branches below, which read openedMerchant's features.
            qkrLib!!.setOpenedMerchant(r.merchant!!)

            // If we need to open specific outlet
            if (!StringUtils.isEmpty(r.merchant!!.outletId)) {
                openingMerchant = true
                qkrLib!!.getFullOutletInfo(r.merchant!!.merchantId!!, r.merchant!!.outletId!!)
            } else {
                // With no outlet id, the beneficiaries feature wins over the seating plan; a
                // merchant with neither fails to open.
                if (qkrLib!!.openedMerchant!!.hasBeneficiariesFeature()) {
                    openingMerchant = true
                    qkrLib!!.getSchoolInfo(r.merchant!!.merchantId!!)
                } else if (qkrLib!!.openedMerchant!!.hasSeatingPlanFeature()) {
                    openingMerchant = true
                    qkrLib!!.getSeatInfo(r.merchant!!.merchantId, null)
                } else {
                    mView.dismissProgress()
                    mView.showFailedToOpenMerchantError()
                }
            }
        } else {
            mView.dismissProgress()
            mView.showFailedToOpenMerchantError()
        }
    }

    override fun handlePageState(): Boolean {
        // Here the paused state is the only condition for dropping a response.
        return activityPaused
    }

    override fun handleLogin() {
        // Replays the request interrupted by login: the receipt lookup when openingReceipt is set,
        // otherwise the history page in currentPage.
        if (openingReceipt) {
            mView.showProgress()
            // This relies on orderHistoryModelSelected being set whenever openingReceipt is true,
            // as both onOrderHistoryViewReceiptClicked and the session-expiry path do.
            qkrLib!!.loadTransactionDetails(orderHistoryModelSelected!!.transactionId!!, orderHistoryModelSelected!!.merchantId!!, orderHistoryModelSelected!!.merchantLocId!!)
        } else {
            // For example, currentPage 3 shows the inline load-more spinner, while 0 or 1 shows
            // full-screen progress.
            if (currentPage > 1) {
                mView.showLoadingMoreProgress()
            } else {
                mView.showProgress()
            }
            qkrLib!!.loadHistory(currentPage)
        }
    }
}
