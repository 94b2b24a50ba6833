/*
 * Implements the check-in section shared by table and bar-tab screens; subclasses only choose the
 * presenter and the feature type. The presenter is built in onActivityCreated and becomes the
 * actions listener. It then drives the three text views, the snackbars and the polling timer, and
 * button taps and timer ticks go back to it through that listener. Lifecycle calls are forwarded
 * to the presenter, and the polling chain on the main looper is cancelled before the presenter is
 * destroyed, so no tick reaches it afterwards.
 */
package com.sylatix.labs.qkr.screen.merchant.pat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BaseFragment
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.merchant.landing.MerchantLandingActivity
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * The check-in section of a table or bar tab, shown in the merchant screen's fragment container:
 * where the user is checked in, whether the bill is ready, the bill and leaving. While the order
 * is not ready the table cart is polled on the presenter's timer.
 */
abstract class PATBaseFragment : BaseFragment(), PATBaseContract.View {

    private var presenter: PATBasePresenter? = null
    private var actionsListener: PATBaseContract.UserActionsListener? = null
    /**
     * Ticks run on the main looper, so refreshTableCart is always called on the UI thread.
     */
    private val pollingHandler = Handler(Looper.getMainLooper())
    private var pollingDelay = 0
    /**
     * Each run refreshes the cart and re-posts itself after pollingDelay, forming a chain;
     * removing the one pending callback stops the whole chain.
     */
    private val pollingTask = object : Runnable {
        override fun run() {
            actionsListener?.refreshTableCart()
            pollingHandler.postDelayed(this, pollingDelay.toLong())
        }
    }
    private var tvMerchant: TextView? = null
    private var tvTable: TextView? = null
    private var tvStatus: TextView? = null

    /** The presenter of the table (dine-in) or the bar tab. */
    protected abstract fun createPresenter(qkrLib: QkRLib): PATBasePresenter

    /** Constants.FEATURE_PAY_AT_TABLE or Constants.FEATURE_BAR_TAB. */
    protected abstract val featureType: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_pat_checkin, container, false)
        tvMerchant = view.findViewById(R.id.tv_checkin_merchant)
        tvTable = view.findViewById(R.id.tv_checkin_table)
        tvStatus = view.findViewById(R.id.tv_checkin_status)
        view.findViewById<View>(R.id.btn_view_bill).setOnClickListener { actionsListener?.viewBill() }
        view.findViewById<View>(R.id.btn_leave).setOnClickListener { actionsListener?.leaveTable() }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point onCreateView has run, so the text views are set before the presenter gets
        // its first chance to call the View.
        presenter = createPresenter(QkrApplication.apiLib)
        presenter!!.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroyView() {
        // The timer stops before the presenter's onDestroy so no pending tick calls
        // refreshTableCart on a destroyed presenter.
        stopTimerForPolling()
        presenter?.onDestroy()
        super.onDestroyView()
    }

    override fun setUserActionsListener(actionsListener: PATBaseContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun showSectionCheckin(merchantName: String, table: String, isOrderReady: Boolean) {
        tvMerchant?.text = merchantName
        // The code is shown in capitals: for example "b7" becomes "B7" in the tab or table label.
        val code = table.uppercase()
        // The test ignores case; only the bar-tab feature type gets the tab label, and every other
        // value falls back to the table label.
        tvTable?.text = if (Constants.FEATURE_BAR_TAB.equals(featureType, ignoreCase = true))
            getString(R.string.tab, code) else getString(R.string.table, code)
        tvStatus?.setText(if (isOrderReady) R.string.bill_ready else R.string.bill_not_ready)
    }

    override fun showBillScreen(tableNumber: String, featureType: String) {
        Navigator.navigateToMerchantPATBill(activity, tableNumber, featureType)
    }

    override fun showReadyForPaymentNotification(amount: String) {
        // view is null once the fragment's view is destroyed, so this and the other messages are
        // dropped after that instead of failing.
        view?.let { SnackbarUtils.showSnackBar(it, getString(R.string.scr_pay2_ready_for_payment, amount)) }
    }

    override fun showSnackBar(msg: Int) {
        view?.let { SnackbarUtils.showSnackBar(it, msg) }
    }

    override fun showErrorSnackBar(msg: String?) {
        view?.let { SnackbarUtils.showErrorSnackbar(it, msg) }
    }

    override fun showUserJoinedMessage(displayFullName: String) {
        view?.let { SnackbarUtils.showSnackBar(it, getString(R.string.scr_pay2_user_joined, displayFullName)) }
    }

    override fun showUserLeftMessage(displayFullName: String) {
        view?.let { SnackbarUtils.showSnackBar(it, getString(R.string.scr_pay2_user_left, displayFullName)) }
    }

    override fun startTimerForPolling(shortDelayMillis: Int, longDelayMillis: Int) {
        // Cancelling first keeps a single chain, because a second start would otherwise add a
        // second stream of ticks. Example: short 1000 and long 5000 give refreshes at 1 s, 6 s, 11
        // s and so on.
        stopTimerForPolling()
        pollingDelay = longDelayMillis
        pollingHandler.postDelayed(pollingTask, shortDelayMillis.toLong())
    }

    override fun stopTimerForPolling() {
        pollingHandler.removeCallbacks(pollingTask)
    }

    /** The section closes: the merchant screen shows its feature buttons again. */
    override fun finishActivity() {
        (activity as? MerchantLandingActivity)?.restoreLandingPage()
    }
}
