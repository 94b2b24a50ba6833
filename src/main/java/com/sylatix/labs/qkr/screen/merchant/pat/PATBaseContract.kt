/*
 * Declares the contract between a table or bar-tab check-in section and its presenter. The
 * presenter hands itself to the View with setUserActionsListener, then drives the section, the
 * messages and the polling timer through View. The View calls back leaveTable and viewBill on
 * taps, and refreshTableCart on each timer tick.
 */
package com.sylatix.labs.qkr.screen.merchant.pat

import android.support.annotation.StringRes
import com.sylatix.labs.qkr.util.Presenter

/**
 * A checked-in table or bar tab: the check-in section (merchant, table, whether the order is
 * ready), polling for the order, the people who join and leave, the bill, and leaving.
 */
interface PATBaseContract {

    interface View : Presenter.View {
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun showProgress()
        fun showSectionCheckin(merchantName: String, table: String, isOrderReady: Boolean)
        fun showBillScreen(tableNumber: String, featureType: String)
        fun showReadyForPaymentNotification(amount: String)
        /**
         * Takes a string resource id, not text; free text goes to showErrorSnackBar instead.
         */
        fun showSnackBar(@StringRes msg: Int)
        fun showErrorSnackBar(msg: String?)
        fun showUserJoinedMessage(displayFullName: String)
        fun showUserLeftMessage(displayFullName: String)
        /** Polls first after the short delay, then every long delay, until stopped. */
        fun startTimerForPolling(shortDelayMillis: Int, longDelayMillis: Int)
        fun stopTimerForPolling()
        fun finishActivity()
    }

    interface UserActionsListener {
        fun leaveTable()
        fun viewBill()
        fun refreshTableCart()
    }
}
