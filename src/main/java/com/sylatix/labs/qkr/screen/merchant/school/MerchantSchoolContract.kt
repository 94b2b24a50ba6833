/*
 * Defines the two-way contract for the school screen. The presenter drives the view through View,
 * and the view sends taps, tab changes and results back through UserActionsListener.
 */
package com.sylatix.labs.qkr.screen.merchant.school

import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract

/**
 * A school: the welcome view until a student is added, then tabs for the departments' menus,
 * the forms (when there are any) and the student profiles.
 */
interface MerchantSchoolContract {

    interface View : MerchantWithMarcommsContract.View {
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun closeScreen()
        fun showWelcomeView()
        /**
         * forms says whether the pager includes the forms tab.
         */
        fun showMainView(forms: Boolean)
        fun showStudentProfilesTab()
        fun showDepartmentsTab()
        fun showUpdateRequiredDialog(title: String?, description: String)
        fun getProductName(): String?
        fun getProductMessage(): String
        fun showTooltip(message: String)
    }

    interface UserActionsListener : MerchantWithMarcommsContract.UserActionsListener {
        /**
         * updateForms is true after a student is added or deleted and false after a student is
         * updated.
         */
        fun onStudentAddedOrDeleted(updateForms: Boolean)
        fun onUpdateRequiredDialogConfirmed()
        fun onUpdateRequiredDialogDismissed()
        fun onStudentProfilesTabSelected()
        fun onMenuTabSelected()
    }
}
