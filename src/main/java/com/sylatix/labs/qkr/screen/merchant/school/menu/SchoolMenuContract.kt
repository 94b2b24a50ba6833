/*
 * Splits the school menu screen between an activity and SchoolMenuPresenter. The view exposes the
 * student and day it was opened with, and offers setters for the toolbar, student strip, category
 * tabs and checkout bar. UserActionsListener carries the student and checkout taps back to the
 * presenter, which registers itself through setUserActionsListener.
 */
package com.sylatix.labs.qkr.screen.merchant.school.menu

import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.OACategoryModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * A school menu for one student (and, for daily menus, one day): the students to order for, the
 * menu's categories as tabs, and the checkout bar of the school's cart.
 */
interface SchoolMenuContract {

    interface View : Presenter.View {
        /** The student the screen was opened for; null for the first student. */
        val beneficiary: BeneficiaryModel?
        /** The day the screen was opened for; null for a menu without delivery dates. */
        val date: com.sylatix.labs.qkr.common.model.DayModel?
        fun setUserActionsListener(actionsListener: UserActionsListener)
        /**
         * A null subtitle is passed for a menu without a day.
         */
        fun setupToolbar(title: String?, subtitle: String?)
        fun showBeneficiaries(beneficiaries: List<BeneficiaryModel>)
        fun setUpMenu(categories: List<OACategoryModel>)
        fun showCheckoutButton()
        fun hideCheckoutButton()
        fun updateCheckout(itemCount: Int, total: String)
        fun showSelectBeneficiaryMessage()
        fun navigateToCheckoutPage(cartId: String)
        fun showProgress()
        fun closeScreen()
    }

    interface UserActionsListener {
        fun onBeneficiarySelected(beneficiaryModel: BeneficiaryModel)
        fun onCheckoutClicked()
    }
}
