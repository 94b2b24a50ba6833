/*
 * Drives a table check-in screen for the opened merchant, keeping the view in step with the stored
 * check-in, the table cart and the members at the table. onCreate registers on the event bus and
 * loads the merchant, user name and cart. onResume reads the check-in held by qkrLib and either
 * shows it or asks the server for it. Requests go through qkrLib, and their results come back as
 * bus events handled by the onEvent overloads. A polling timer on the view runs while a check-in
 * exists and the cart is empty, and flags pair each request with its response.
 */
package com.sylatix.labs.qkr.screen.merchant.pat;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.response.GetCheckInDetailsResponse;
import com.sylatix.labs.qkr.api.response.GetTableCartResponse;
import com.sylatix.labs.qkr.api.response.LeaveTableCartResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.event.PATBillReminderEvent;
import com.sylatix.labs.qkr.common.event.PATNewHostNotificationEvent;
import com.sylatix.labs.qkr.common.event.PATOrderClosedNotificationEvent;
import com.sylatix.labs.qkr.common.event.PATOrderJoinedNotificationEvent;
import com.sylatix.labs.qkr.common.event.PATOrderReadyNotificationEvent;
import com.sylatix.labs.qkr.common.event.PATUserLeftNotificationEvent;
import com.sylatix.labs.qkr.common.event.PushNotificationEvent;
import com.sylatix.labs.qkr.common.model.CartModel;
import com.sylatix.labs.qkr.common.model.CheckedInMerchantModel;
import com.sylatix.labs.qkr.common.model.MerchantModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.model.mapper.CartModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.CheckedInMerchantModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.MerchantModelUIMapper;
import com.sylatix.labs.qkr.notification.NotificationConstants;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses supply the feature type, the order update mode and the early-exit check used by
 * onCreate.
 */
abstract class PATBasePresenter(qkrLib: QkRLib, protected val mView: PATBaseContract.View) : BaseUserPresenter(qkrLib, mView), PATBaseContract.UserActionsListener {

    /**
     * Mirrors whether the view's polling timer is running, so startPolling and stopPolling reach
     * the view only when the state changes.
     */
    private var pollingStarted: Boolean = false
    private var cartModel: CartModel? = null
    /**
     * Set just before updateCheckInDetails is called, so the GetCheckInDetailsResponse handler
     * reacts only to requests this presenter made.
     */
    private var isUpdatingCheckIn: Boolean = false
    /**
     * Set in onPause and cleared in onResume; most event handlers return at once while it is set.
     */
    private var activityPaused: Boolean = false
    private var isLeavingTable: Boolean = false
    private var currentMerchant: MerchantModel? = null
    private var checkInForMerchant: CheckedInMerchantModel? = null
    /**
     * Read once in onCreate from the subclass; refreshOrder uses it to choose which request to
     * send.
     */
    private var orderAutoUpdate: Boolean = false
    /**
     * Cached user name, compared case-insensitively with user and host IDs carried by the table
     * events.
     */
    private var currentUser: String? = null

    override fun onCreate() {
        super.onCreate()
        // Registration happens before the early return, so the unconditional unregister in
        // onDestroy always has a matching registration.
        BusProvider.eventBus.register(this)
        mView.setUserActionsListener(this)

        // When the check returns true, the rest is skipped and the merchant, user, cart and mode
        // fields keep their defaults.
        if (checkRequiredObjects()) {
            return
        }

        currentMerchant = MerchantModelUIMapper.transform(qkrLib.openedMerchant!!.merchant)
        currentUser = userRepo.getCachedUserName()
        // The cart is looked up by the merchant location ID and mapped for the current user.
        cartModel = CartModelUIMapper.transform(qkrLib.getCurrentTableCart(currentMerchant!!.merchantLocId!!), currentUser!!)
        orderAutoUpdate = isOrderAutoUpdate()
    }

    override fun onResume() {
        super.onResume()
        // Cleared before setup so that responses to the requests setup sends are not dropped.
        activityPaused = false
        setupCheckinScreen()
    }

    private fun setupCheckinScreen() {
        checkInForMerchant = CheckedInMerchantModelUIMapper.INSTANCE.transform(qkrLib.getCheckInForMerchantLocation(currentMerchant?.merchantLocId))

        if (checkInForMerchant == null) {
            // No stored check-in: the server is asked, and the answer reaches showHideCheckinView
            // through the GetCheckInDetailsResponse handler.
            refreshCheckInDetails()
        } else {
            // The check-in section is shown only when both the merchant name and the table are
            // non-null.
            checkInForMerchant!!.merchantName?.let {
                checkInForMerchant!!.table?.let { it1 ->
                    mView.showSectionCheckin(it, it1, checkInForMerchant!!.isOrderReady)
                }
            }

            cartModel = CartModelUIMapper.transform(qkrLib.getCurrentTableCart(checkInForMerchant!!.merchantLocId!!), currentUser!!)

            if (cartModel == null
                    || cartModel!!.cartItems == null
                    || cartModel!!.cartItems!!.isEmpty()) {
                // table cart is empty: start polling if it isn't running yet
                if (!pollingStarted) {
                    startPolling()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        activityPaused = true
        // Polling stops while paused; on resume, setupCheckinScreen restarts it if the cart is
        // still empty.
        stopPolling()
    }

    private fun stopPolling() {
        if (pollingStarted) {
            pollingStarted = false
            mView.stopTimerForPolling()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.eventBus.unregister(this)
    }

    override fun leaveTable() {
        if (checkInForMerchant != null) {
            isLeavingTable = true
            mView.showProgress()
            // The outcome arrives as a LeaveTableCartResponse. Without a check-in, nothing happens
            // and no progress is shown.
            qkrLib.leaveTableCart(checkInForMerchant!!.merchantLocId!!, getFeatureType())
        }
    }

    override fun viewBill() {
        // The bill opens only once a check-in is present, the order is ready and a table is
        // known.
        if (checkInForMerchant?.isOrderReady == true) {
            checkInForMerchant!!.table?.let {
                mView.showBillScreen(it, getFeatureType())
            }
        } else {
            mView.showSnackBar(R.string.your_bill_will_be_ready_shortly)
        }
    }

    override fun refreshTableCart() {
        // A null or empty location ID falls back to fetching check-in details instead of the
        // order.
        if (checkInForMerchant != null && !StringUtils.isEmpty(checkInForMerchant!!.merchantLocId)) {
            refreshOrder(checkInForMerchant!!.merchantLocId)
        } else {
            refreshCheckInDetails()
        }
    }

    @Subscribe
    fun onEvent(response: GetCheckInDetailsResponse) {
        // While paused, the spinner is still dismissed, but isUpdatingCheckIn stays set, so the
        // next such response after resume is still handled.
        if (activityPaused) {
            mView.dismissProgress()
            return
        }

        if (isUpdatingCheckIn) {
            isUpdatingCheckIn = false
            mView.dismissProgress()

            if (response.error == null) {
                showHideCheckinView()

            } else {
                // Only an expired session is acted on here; other errors are dismissed without a
                // message.
                if (response.error!!.isSessionExpired) {
                    currentUser?.let { mView.showLoginDialog(it) }
                }
            }
        }
    }

    private fun showHideCheckinView() {
        checkInForMerchant = CheckedInMerchantModelUIMapper.INSTANCE.transform(qkrLib.getCheckInForMerchantLocation(currentMerchant!!.merchantLocId))

        if (checkInForMerchant != null) {
            checkInForMerchant!!.merchantName?.let {
                checkInForMerchant!!.table?.let { it1 ->
                    mView.showSectionCheckin(it, it1, checkInForMerchant!!.isOrderReady)
                }
            }

            // With a check-in, polling runs until the cart fills; without one, polling is stopped.
            if (!pollingStarted) {
                startPolling()
            }
        } else {
            stopPolling()
        }
    }

    private fun startPolling() {
        pollingStarted = true
        // Both delays are passed to the view, which decides how to use them.
        mView.startTimerForPolling(Constants.SHORT_POLLING_DELAY, Constants.LONG_POLLING_DELAY)
    }

    @Subscribe
    fun onEvent(response: GetTableCartResponse) {
        if (activityPaused) {
            mView.dismissProgress()
            return
        }

        mView.dismissProgress()

        if (response.error == null) {
            // The cart is re-read from qkrLib's store, not taken from the response object.
            cartModel = CartModelUIMapper.transform(qkrLib.getCurrentTableCart(currentMerchant!!.merchantLocId!!), currentUser!!)

            if (cartModel != null
                    && cartModel!!.cartItems != null
                    && !cartModel!!.cartItems!!.isEmpty()) {

                // cart is not empty: the order is ready
                stopPolling()

                if (checkInForMerchant != null) {
                    checkInForMerchant!!.isOrderReady = true
                    // The ready state is also written into qkrLib's stored check-in as the string
                    // "true", so later re-mapping of that check-in sees the order as ready.
                    qkrLib.getCheckInForMerchantLocation(currentMerchant!!.merchantLocId)!!.orderReady = "true"
                    checkInForMerchant!!.merchantName?.let {
                        checkInForMerchant!!.table?.let { it1 ->
                            mView.showSectionCheckin(it, it1, checkInForMerchant!!.isOrderReady)
                        }
                    }
                } else {
                    // The cart has items but no check-in is held locally: the check-in is fetched,
                    // and its handler shows the section.
                    refreshCheckInDetails()
                }
            }
        } else {
            if (response.error!!.isSessionExpired) {
                currentUser?.let { mView.showLoginDialog(it) }
            } else if (response.error!!.isCartMissing) {
                if (checkInForMerchant != null) {
                    qkrLib.removeCheckInForMerchantLocation(checkInForMerchant!!.merchantLocId)
                    checkInForMerchant = null
                }

                stopPolling()
                BusProvider.eventBus.post(PATOrderClosedNotificationEvent(false))

            } else {
                mView.showErrorSnackBar(response.error!!.errorText)
            }
        }
    }

    private fun refreshCheckInDetails() {
        mView.showProgress()
        // The flag is set before the call so that the response is recognised as this request's
        // result.
        isUpdatingCheckIn = true
        qkrLib.updateCheckInDetails()
    }

    @Subscribe
    fun onEvent(event: PATOrderReadyNotificationEvent) {
        if (activityPaused) {
            return
        }

        // Unlike refreshCheckInDetails, no progress is shown here, although the response handler
        // still dismisses it.
        isUpdatingCheckIn = true
        qkrLib.updateCheckInDetails()
    }

    @Subscribe
    fun onEvent(event: PATOrderClosedNotificationEvent) {
        if (activityPaused) {
            return
        }

        // Clearing the cart lets a later bill reminder trigger a fresh order fetch.
        cartModel = null
        stopPolling()

        // False when the closure was detected by a missing-cart response rather than pushed to the
        // user.
        if (event.showNotification()) {
            mView.showSnackBar(R.string.android_order_complete_msg)
        }
    }

    @Subscribe
    fun onEvent(event: PATOrderJoinedNotificationEvent) {
        if (activityPaused) {
            return
        }

        // Events about the current user are ignored, with IDs compared case-insensitively. The
        // order is refreshed only when a check-in is present.
        if (!currentUser!!.equals(event.extUserId!!, ignoreCase = true)) {
            // For example, currentUser "ab" and extUserId "AB" count as the same user, so nothing
            // is refreshed or shown.
            checkInForMerchant?.let { refreshOrder(it.merchantLocId) }

            val displayFullName = event.displayFullName
            if (displayFullName != null) {
                mView.showUserJoinedMessage(displayFullName)
            }
        }
    }

    @Subscribe
    fun onEvent(event: PATUserLeftNotificationEvent) {
        if (activityPaused) {
            return
        }

        if (!currentUser!!.equals(event.extUserId!!, ignoreCase = true)) {
            checkInForMerchant?.let { refreshOrder(it.merchantLocId) }

            val displayFullName = event.displayFullName
            if (displayFullName != null) {
                mView.showUserLeftMessage(displayFullName)
            }
        }
    }

    @Subscribe
    fun onEvent(event: PATNewHostNotificationEvent) {
        if (activityPaused) {
            return
        }

        // Every member's order is refreshed; the snackbar appears only for the user whose name
        // matches hostId.
        checkInForMerchant?.let { refreshOrder(it.merchantLocId) }

        if (currentUser!!.equals(event.hostId!!, ignoreCase = true)) {
            mView.showSnackBar(R.string.you_are_the_new_host)
        }
    }

    @Subscribe
    fun onEvent(event: PATBillReminderEvent) {
        if (activityPaused) {
            return
        }

        // Both the minor-unit amount and the currency must be non-empty before the amount is
        // formatted and shown.
        if (!StringUtils.isEmpty(event.amountMinorUnits) && !StringUtils.isEmpty(event.currency)) {
            mView.showReadyForPaymentNotification(Utils.getFormattedMUAmount(event.amountMinorUnits, event.currency))

            if (checkInForMerchant != null) {
                checkInForMerchant!!.merchantName?.let {
                    checkInForMerchant!!.table?.let { it1 ->
                        mView.showSectionCheckin(it, it1, checkInForMerchant!!.isOrderReady)
                    }
                }

                // The order is fetched again only if it was cleared, for example by an
                // order-closed event.
                if (cartModel == null) {
                    mView.showProgress()
                    refreshOrder(checkInForMerchant!!.merchantLocId)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: PushNotificationEvent) {
        if (activityPaused) {
            return
        }

        val txId = event.txId
        val notificationType = event.messageType
        // An auto-billed message type, compared case-insensitively, together with a non-empty
        // transaction ID closes the screen.
        if (NotificationConstants.NOTIFICATION_AUTO_BILLED.equals(notificationType!!, ignoreCase = true)
                && !StringUtils.isEmpty(txId)) {
            stopPolling()
            mView.finishActivity()
        }
    }

    @Subscribe
    fun onEvent(response: LeaveTableCartResponse) {
        // This handler has no pause check, so a leave started here still clears progress and
        // polling. It ignores leave responses it did not request. A leave held closes the
        // check-in; a refused one says why.
        if (isLeavingTable) {
            mView.dismissProgress()
            isLeavingTable = false
            stopPolling()
            // On success the screen closes; on failure the error text is shown and the user stays.
            if (response.error == null) mView.finishActivity() else mView.showErrorSnackBar(response.error!!.errorText)
        }
    }

    // auto-updating orders fetch the order summary, others the POS table cart
    private fun refreshOrder(merchantLocId: String?) {
        // Callers pass the check-in's location ID, which must be non-null here.
        if (orderAutoUpdate) {
            qkrLib.getOrderSummary(merchantLocId!!)
        } else {
            qkrLib.getPostPosTableCart(merchantLocId!!)
        }
    }

    /**
     * Sent with leave and bill requests.
     */
    protected abstract fun getFeatureType(): String

    /**
     * Read once in onCreate into orderAutoUpdate.
     */
    protected abstract fun isOrderAutoUpdate(): Boolean

    /**
     * Returning true makes onCreate stop right after registering on the bus and setting the
     * listener.
     */
    protected abstract fun checkRequiredObjects(): Boolean
}
