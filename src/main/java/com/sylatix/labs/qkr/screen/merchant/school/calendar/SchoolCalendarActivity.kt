/*
 * Shows a school's order calendar and forwards everything it does to SchoolCalendarPresenter.
 * onCreate creates the presenter, and the lifecycle calls are passed on to it. The presenter fills
 * the toolbar, the calendar list and the checkout bar. Day taps, repeat-order confirmation and
 * checkout are answered through navigation to the menu, the checkout page or a receipt. All
 * snackbars anchor to the calendar list.
 */
package com.sylatix.labs.qkr.screen.merchant.school.calendar

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.DayModel
import com.sylatix.labs.qkr.common.model.OrderCalendarModel
import com.sylatix.labs.qkr.common.model.ReceiptModel
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * The school's order calendar: this week and the next, one row per student, each day showing
 * whether it is ordered, paid, open or locked. A day opens the menu for that student and day;
 * "repeat order" copies this week's orders to the next; the checkout bar pays the cart.
 */
class SchoolCalendarActivity : BasePresenterActivity(), SchoolCalendarContract.View {

    private var presenter: SchoolCalendarPresenter? = null
    private var actionsListener: SchoolCalendarContract.UserActionsListener? = null
    private lateinit var calendar: RecyclerView
    private lateinit var btnCheckout: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_calendar)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The built-in title is hidden because setupToolbar writes the title and subtitle into
            // the layout's own text views.
            setDisplayShowTitleEnabled(false)
        }
        calendar = findViewById(R.id.calendar_list)
        calendar.layoutManager = LinearLayoutManager(this)
        btnCheckout = findViewById(R.id.btn_checkout)
        // The tap only reports to the listener; what happens next is decided there.
        btnCheckout.setOnClickListener { actionsListener?.onCheckoutClicked() }

        // The presenter is made after the list and the button exist, because it may fill them as
        // soon as onCreate runs.
        presenter = SchoolCalendarPresenter(QkrApplication.apiLib, this)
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
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: SchoolCalendarContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setupToolbar(title: String?, subtitle: String?) {
        findViewById<TextView>(R.id.toolbarTitle).text = title
        findViewById<TextView>(R.id.toolbar_subtitle).text = subtitle
    }

    override fun closeScreen() {
        finish()
    }

    override fun populateWeek(orderCalendarModel: OrderCalendarModel) {
        // The listener must be set first, otherwise the !! throws. Each call replaces the adapter,
        // so the whole calendar is redrawn from the new model.
        calendar.adapter = CalendarViewAdapter(orderCalendarModel, actionsListener!!)
    }

    override fun showConfirmRepeatOrderDialog(startDate: String?, endDate: String?) {
        AlertDialog.Builder(this)
                .setTitle(R.string.scr_pay3_repeat_order)
                .setMessage(getString(R.string.scr_pay3_repeat_order_msg, startDate ?: "", endDate ?: ""))
                .setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int -> actionsListener?.onRepeatOrderConfirmed() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    override fun navigateToSchoolMenu(beneficiaryModel: BeneficiaryModel, dayModel: DayModel) {
        Navigator.navigateToSchoolMenu(this, beneficiaryModel, dayModel)
    }

    override fun navigateToCheckoutPage(cartId: String) {
        Navigator.navigateToCheckout(this, cartId)
    }

    override fun navigateToReceipt(receiptModel: ReceiptModel) {
        Navigator.navigateToReceipt(this, receiptModel)
    }

    override fun showFailedToOpenCartError() {
        DialogUtils.showOpenCartError(this)
    }

    override fun hideCheckoutButton() {
        // GONE, rather than INVISIBLE, means the button takes no space in the layout while hidden.
        btnCheckout.visibility = View.GONE
    }

    override fun showCheckoutButton() {
        btnCheckout.visibility = View.VISIBLE
    }

    override fun updateCheckout(itemCount: Int, total: String) {
        // The item count and the already formatted total fill the checkout button's label.
        btnCheckout.text = getString(R.string.scr_pay3_checkout_items, itemCount, total)
    }

    override fun showNoOrdersCopiedSnackbar() {
        SnackbarUtils.showSnackBar(calendar, R.string.scr_pay3_no_orders_copied)
    }

    override fun showOrdersCopiedSnackbar(count: Int) {
        // count is passed twice: once to pick the plural form and once as the number shown in the
        // text.
        SnackbarUtils.showSnackBar(calendar, resources.getQuantityString(R.plurals.scr_pay3_orders_copied, count, count))
    }

    override fun showErrorSnackbar() {
        SnackbarUtils.showErrorSnackbar(calendar, R.string.scr_pay3_calendar_error)
    }

    override fun showErrorSnackbar(msg: String?) {
        // A null message falls back to the same default text as the version without arguments.
        SnackbarUtils.showErrorSnackbar(calendar, msg ?: getString(R.string.scr_pay3_calendar_error))
    }

    companion object {
        fun getCallingIntent(activity: Activity): Intent = Intent(activity, SchoolCalendarActivity::class.java)
    }
}
