/*
 * The screen's view and listener pass picks back and forth. The listener reports each pick through
 * onSectionSelected with a section key and a position. The view is told what to draw through
 * addSection and updateSection under that same key, so a level is redrawn in place when the choice
 * above it changes. Confirming and ordering follow as separate calls.
 */
package com.sylatix.labs.qkr.screen.merchant.seat

import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract

/**
 * Choosing a seat from the outlet's seating plan: one section (list of values) per level of the
 * plan, each level's values depending on the choice above it; then ordering to that seat.
 */
interface MerchantSeatContract {

    interface View : MerchantWithMarcommsContract.View {
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun closeScreen()
        fun showLoyaltyMenu()
        fun clearSections()
        fun addSection(key: Int, label: String, values: List<String>, selectedPosition: Int)
        fun updateSection(key: Int, values: List<String>)
        fun showDefaultConfirmDialog(seat: String)
        fun showConfirmDialog(msg: String)
        fun showFailedToOpenMerchantError()
        fun showFailedToOpenMerchantError(noProducts: Boolean)
        fun navigateToOAMenuPage()
    }

    interface UserActionsListener : MerchantWithMarcommsContract.UserActionsListener {
        fun onSectionSelected(key: Int, position: Int)
        fun onConfirmClicked()
        fun onSeatConfirmed()
    }
}
