/*
 * Defines the calendar screen's contract. The presenter fills the toolbar, the weeks and the
 * checkout bar through View and navigates from it. The view reports day taps, repeat order and
 * checkout through UserActionsListener.
 */
package com.sylatix.labs.qkr.screen.merchant.school.calendar

import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.DayModel
import com.sylatix.labs.qkr.common.model.OrderCalendarModel
import com.sylatix.labs.qkr.common.model.ReceiptModel
import com.sylatix.labs.qkr.util.Presenter

/** Two school weeks, one row per student, showing the days ordered, paid, open or locked. */
interface SchoolCalendarContract {

    interface View : Presenter.View {
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun setupToolbar(title: String?, subtitle: String?)
        fun closeScreen()
        fun showProgress()
        fun populateWeek(orderCalendarModel: OrderCalendarModel)
        fun showConfirmRepeatOrderDialog(startDate: String?, endDate: String?)
        fun navigateToSchoolMenu(beneficiaryModel: BeneficiaryModel, dayModel: DayModel)
        fun navigateToCheckoutPage(cartId: String)
        fun navigateToReceipt(receiptModel: ReceiptModel)
        fun showFailedToOpenCartError()
        fun hideCheckoutButton()
        fun showCheckoutButton()
        /**
         * The total arrives already formatted as text; only the item count is numeric.
         */
        fun updateCheckout(itemCount: Int, total: String)
        fun showNoOrdersCopiedSnackbar()
        fun showOrdersCopiedSnackbar(count: Int)
        fun showErrorSnackbar()
        fun showErrorSnackbar(msg: String?)
    }

    interface UserActionsListener {
        fun onDayClick(beneficiaryModel: BeneficiaryModel, dayModel: DayModel)
        /**
         * This only asks: the view shows the confirmation dialog, and the copy itself starts with
         * onRepeatOrderConfirmed.
         */
        fun onRepeatOrderClick()
        fun onRepeatOrderConfirmed()
        fun onCheckoutClicked()
    }
}
