/*
 * Hosts the table or bar-tab bill and draws whatever BillPresenter asks for. onCreate binds the
 * views, creates the presenter and lets it take over as actions listener. Lifecycle calls go to
 * the presenter, which starts and stops the polling chain kept here. Taps, pull to refresh, dialog
 * choices and results from the split and ordering screens become listener calls, and the presenter
 * answers through the show and hide methods. The bill list gets a new adapter on every redraw,
 * while the checked-in list keeps one adapter and swaps its data.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.CartItemModel
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.model.CartUserModel
import com.sylatix.labs.qkr.common.model.MerchantModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.BillExpandableRecyclerAdapter
import com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.CheckedInExpandableAdapter
import com.sylatix.labs.qkr.screen.merchant.pat.bill.model.BillItemsGroupModel
import com.sylatix.labs.qkr.screen.merchant.pat.bill.split.SplitBillActivity
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.widget.AnimatedExpandableListView
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager
import com.sylatix.labs.qkr.widget.SegmentedControlButton

/**
 * The bill of a table or bar tab (opened with its table number and feature type): who is at the
 * table, the items by course with their claims, splits and payments, and the user's part to pay.
 */
class BillActivity : BasePresenterActivity(), BillContract.View {

    /**
     * Bound by ButterKnife in onCreate; since they are lateinit, touching any of these before that
     * throws.
     */
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.toolbarTitle) lateinit var toolbarTitle: TextView
    @BindView(R.id.toolbarSubtitle) lateinit var toolbarSubtitle: TextView
    @BindView(R.id.snackbar_holder) lateinit var snackbarHolder: View
    @BindView(R.id.snackbar_tooltip_holder) lateinit var snackBarToolTipHolder: ViewGroup
    @BindView(R.id.tooltip_holder) lateinit var tooltipHolder: View
    @BindView(R.id.confirm_and_pay_value) lateinit var checkoutValue: TextView
    @BindView(R.id.btn_checkout) lateinit var btnCheckout: View
    @BindView(R.id.recyclerview) lateinit var recyclerView: RecyclerView
    @BindView(R.id.swipe_container) lateinit var swipeLayout: SwipeRefreshLayout
    @BindView(R.id.lvExpFriends) lateinit var lvExpFriends: AnimatedExpandableListView
    @BindView(android.R.id.empty) lateinit var emptyList: View
    @BindView(R.id.pat_bill_filter_bar) lateinit var toggleContainer: View
    @BindView(R.id.btn_all_items) lateinit var allItemsButton: SegmentedControlButton
    @BindView(R.id.btn_unpaid_items) lateinit var unpaidItemsButton: SegmentedControlButton

    /**
     * Cleared in onDestroy right after its own onDestroy, so later calls through presenter?. do
     * nothing.
     */
    private var presenter: BillPresenter? = null
    /**
     * Set by the presenter during its onCreate; until then, the UI callbacks that call it through
     * ?. do nothing.
     */
    private var actionsListener: BillContract.UserActionsListener? = null
    private var unbinder: Unbinder? = null
    private var billAdapter: BillExpandableRecyclerAdapter? = null
    private var checkedInAdapter: CheckedInExpandableAdapter? = null

    /**
     * The same self-reposting chain as the check-in fragment: each tick reloads the cart without
     * the progress indicator and schedules the next tick after pollingDelay.
     */
    private val pollingHandler = Handler(Looper.getMainLooper())
    private var pollingDelay = 0
    private val pollingTask = object : Runnable {
        override fun run() {
            actionsListener?.reloadCart(false)
            pollingHandler.postDelayed(this, pollingDelay.toLong())
        }
    }

    /**
     * Null when the activity was started without the extras that getCallingIntent puts in.
     */
    override fun getTableNumber(): String? = intent.getStringExtra(Constants.INTENT_EXTRA_TABLE_NUMBER)

    override fun getFeatureType(): String? = intent.getStringExtra(Constants.INTENT_EXTRA_FEATURE_TYPE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pat_bill)
        // Views must be bound before the refresh listener and the presenter use them.
        unbinder = ButterKnife.bind(this)
        recyclerView.layoutManager = SafeLinearLayoutManager(this)
        // Pull to refresh goes to onRefresh; the spinner is stopped again by
        // dismissRefreshProgress.
        swipeLayout.setOnRefreshListener { actionsListener?.onRefresh() }
        presenter = BillPresenter(QkrApplication.apiLib, this)
        // The presenter's onCreate sets the listener, draws any cached cart and starts a reload,
        // so it must run after binding.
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

    override fun onDestroy() {
        // Polling stops first so no queued tick reaches a destroyed presenter; the presenter is
        // dropped before the views are unbound.
        stopTimerForPolling()
        presenter?.onDestroy()
        presenter = null
        unbinder?.unbind()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: the split screen returning RESULT_OK reloads the bill with progress; any other
        // result from it changes nothing.
        when (requestCode) {
            SplitBillActivity.SPLIT_BILL_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) actionsListener?.onSplitSuccess()
            // the order at table screen: items ordered (7782) or the order closed (7781)
            7778 -> when (resultCode) {
                7782 -> actionsListener?.onProductAdded()
                // Either result closes the bill as complete, so this activity in turn reports
                // ORDER_CLOSED_RESULT to whoever opened it.
                7781, 7780 -> closeScreen(false, true)
            }
        }
    }

    override fun setUserActionsListener(actionsListener: BillContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setupToolbar(merchantModel: MerchantModel) {
        toolbarTitle.text = merchantModel.merchantName
        toolbarSubtitle.text = merchantModel.locName
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title and subtitle live in custom TextViews, so the action bar's own title is
            // hidden.
            setDisplayShowTitleEnabled(false)
        }
        // Up behaves like Back, so closing from the toolbar takes the same path as the system
        // button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun showBillSection(filteredList: List<BillItemsGroupModel>, cartModel: CartModel, currentUser: String,
                                 showUnpaidOnly: Boolean, claimByItemEnabled: Boolean) {
        recyclerView.visibility = View.VISIBLE
        toggleContainer.visibility = View.VISIBLE
        emptyList.visibility = View.GONE
        // The library's adapter keeps its flattened rows from construction, so each bill gets a new one.
        billAdapter = BillExpandableRecyclerAdapter(actionsListener!!, filteredList, cartModel, currentUser,
                showUnpaidOnly, claimByItemEnabled)
        recyclerView.adapter = billAdapter
        // The segmented buttons mirror the presenter's filter on every redraw, so their checked
        // state matches the list just drawn.
        allItemsButton.isChecked = !showUnpaidOnly
        unpaidItemsButton.isChecked = showUnpaidOnly
    }

    override fun hideBillSection() {
        recyclerView.visibility = View.GONE
        toggleContainer.visibility = View.GONE
        emptyList.visibility = View.VISIBLE
    }

    override fun showCheckedInSection(cartModel: CartModel, cartUserModels: List<CartUserModel>) {
        lvExpFriends.visibility = View.VISIBLE
        // Unlike the bill list, this adapter is created once, with the table number and feature
        // type from the intent, and later given new data in place.
        if (checkedInAdapter == null) {
            checkedInAdapter = CheckedInExpandableAdapter(tableNumber, featureType, cartModel, cartUserModels)
            lvExpFriends.setAdapter(checkedInAdapter)
        } else {
            checkedInAdapter!!.setData(cartModel, cartUserModels)
        }
    }

    override fun hideCheckedInSection() {
        lvExpFriends.visibility = View.GONE
    }

    override fun showCheckoutValue(itemCount: Int, total: String) {
        btnCheckout.visibility = View.VISIBLE
        // Example: 2 claimed items with a formatted total of "12.50" fill the checkout-value
        // string with 2 and that text.
        checkoutValue.text = getString(R.string.scr_pay2_checkout_value, itemCount, total)
    }

    override fun hideCheckoutValue() {
        btnCheckout.visibility = View.GONE
    }

    override fun showCheckout(checkoutValue: String) {
        // The value passed is the cart id that the presenter supplies.
        Navigator.navigateToCheckout(this, checkoutValue)
    }

    override fun showMenuPage(cartId: String, featureType: String?) {
        Navigator.navigateToOATMenu(this, cartId, featureType)
    }

    override fun showMenuErrorSnackBar() {
        SnackbarUtils.showErrorSnackbar(snackbarHolder, R.string.scr_pay2_menu_error)
    }

    override fun navigateToSplitBill(splitBill: Boolean, cartId: String, users: List<CartUserModel>, currency: String?,
                                     amountMinorUnits: String?) {
        Navigator.navigateToSplitBill(this, tableNumber, featureType, splitBill, cartId, currency, amountMinorUnits, users)
    }

    override fun navigateToSplitCostOfItem(cartItemModel: CartItemModel, cartUserModels: List<CartUserModel>) {
        Navigator.navigateToSplitCostOfItem(this, tableNumber, featureType, cartItemModel, cartUserModels)
    }

    override fun showProgressForItem(position: Int) {
        // Only asks the bill adapter to rebind that row; how the pending state looks is up to the
        // adapter.
        billAdapter?.notifyItemChanged(position)
    }

    override fun showUnclaimDialog(position: Int, productName: String, cartItemModel: CartItemModel) {
        // Yes goes back through claim, which releases the item because the user holds its claim;
        // No leaves it as it was.
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.scr_pay2_unclaim_item, productName))
                .setPositiveButton(R.string.scr_pay2_yes) { _, _ -> actionsListener?.claim(position, cartItemModel) }
                .setNegativeButton(R.string.scr_pay2_no, null)
                .show()
    }

    override fun showUnclaimGroupDialog(groupTitle: String) {
        // No reloads the cart without progress, which redraws the group from the server's state.
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.scr_pay2_unclaim_group, groupTitle))
                .setPositiveButton(R.string.scr_pay2_yes) { _, _ -> actionsListener?.unclaimGroup(groupTitle) }
                .setNegativeButton(R.string.scr_pay2_no) { _, _ -> actionsListener?.reloadCart(false) }
                .show()
    }

    override fun showTooltip() {
        tooltipHolder.visibility = View.VISIBLE
        // Each call schedules its own hide after TOOLTIP_DURATION, so showing the tooltip again
        // within 3 seconds is cut short by the earlier hide.
        tooltipHolder.postDelayed({ tooltipHolder.visibility = View.GONE }, TOOLTIP_DURATION)
    }

    override fun showSnackBar(msg: String) {
        SnackbarUtils.showSnackBar(snackbarHolder, msg)
    }

    override fun showSnackBar(msg: Int) {
        SnackbarUtils.showSnackBar(snackbarHolder, msg)
    }

    override fun showErrorSnackBar(msg: String) {
        SnackbarUtils.showErrorSnackbar(snackbarHolder, msg)
    }

    override fun showUserJoinedMessage(user: String) {
        showSnackBar(getString(R.string.scr_pay2_user_joined, user))
    }

    override fun showUserLeftMessage(user: String) {
        showSnackBar(getString(R.string.scr_pay2_user_left, user))
    }

    override fun showNewHostMessage() {
        showSnackBar(R.string.scr_pay2_new_host)
    }

    override fun showItemsAddedMessage(userName: String, numberOfProductsAdded: Int) {
        showSnackBar(getString(R.string.scr_pay2_items_added, userName, numberOfProductsAdded))
    }

    override fun showReadyForPaymentNotification(amount: String) {
        showSnackBar(getString(R.string.scr_pay2_ready_for_payment, amount))
    }

    override fun dismissRefreshProgress() {
        // Stops the pull-to-refresh spinner; the presenter calls it on every cart answer,
        // including the ones that follow polling.
        swipeLayout.isRefreshing = false
    }

    override fun startTimerForPolling(initialDelay: Int, delay: Int) {
        // Cancelling first keeps one chain. Example: initial 500 and delay 5000 reload at 0.5 s,
        // 5.5 s, 10.5 s and onward.
        stopTimerForPolling()
        pollingDelay = delay
        pollingHandler.postDelayed(pollingTask, initialDelay.toLong())
    }

    override fun stopTimerForPolling() {
        pollingHandler.removeCallbacks(pollingTask)
    }

    /** The order closed (paid in full, or the table left): the caller is told with result 7781. */
    override fun closeScreen(hasError: Boolean, orderComplete: Boolean) {
        // orderComplete wins when both flags are set; with neither, no result is set here and
        // Android's default result stays.
        if (orderComplete) {
            setResult(ORDER_CLOSED_RESULT)
        } else if (hasError) {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    fun onAllItemsClick() {
        actionsListener?.onAllItemsClick()
    }

    fun onUnpaidItemsClick() {
        actionsListener?.onUnpaidItemsClick()
    }

    /**
     * A checkout tap lets the presenter either show the tooltip or open checkout, depending on
     * whether the user has claimed anything.
     */
    @OnClick(R.id.checkout_button)
    fun showCartScreen() {
        actionsListener?.onCheckoutClick()
    }

    companion object {
        /**
         * Set as the result when the order closes; the same value coming back from the ordering
         * screen also closes this one.
         */
        const val ORDER_CLOSED_RESULT = 7781
        private const val TOOLTIP_DURATION = 3000L

        /**
         * Builds the intent whose extras getTableNumber and getFeatureType read back.
         */
        fun getCallingIntent(activity: Activity, tableNumber: String, featureType: String): Intent {
            val intent = Intent(activity, BillActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_TABLE_NUMBER, tableNumber)
            intent.putExtra(Constants.INTENT_EXTRA_FEATURE_TYPE, featureType)
            return intent
        }
    }
}
