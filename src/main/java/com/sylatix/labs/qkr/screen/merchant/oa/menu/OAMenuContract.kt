/*
 * Declares the contract between the order-ahead menu screen and its presenter. The presenter
 * drives the screen through View, and the screen reports checkout taps and favourite changes back
 * through UserActionsListener. The View receives that listener through setUserActionsListener, so
 * that call must come before any user action can reach the presenter. Both halves extend the
 * merchant marcomms contract and carry its calls as well.
 */
package com.sylatix.labs.qkr.screen.merchant.oa.menu

import com.sylatix.labs.qkr.common.model.OACategoryModel
import com.sylatix.labs.qkr.common.model.TimeSlotModel
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract

/**
 * The order-ahead menu: one tab per category (and the favourites tab), the checkout bar and the
 * chosen collection time.
 */
interface OAMenuContract {

    interface View : MerchantWithMarcommsContract.View {

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun setupToolbar()

        fun closeScreen()

        fun showLoyaltyMenu()

        fun setUpMenu(OACategoryModelList: List<OACategoryModel>)

        fun showUserSelectedTimeSlot(timeSlot: TimeSlotModel)

        fun hideCheckoutButton()

        fun showCheckoutButton()

        /**
         * The price arrives already formatted as text; the View only displays it.
         */
        fun updateCheckout(totalItems: Int, totalPrice: String)

        fun showProductAddedMessage(quantity: Int)

        fun navigateToCheckoutPage(cartId: String)

        fun addfavoritesTab()

        fun removeFavoritesTab()

        fun showErrorMessage(errorMessage: String)

        /** The product the screen was opened for, or null. */
        fun getProductName(): String?

        /** The tooltip text pointing at that product; %s stands for its name. */
        fun getProductMessage(): String

        fun showTooltip(message: String)
    }

    interface UserActionsListener : MerchantWithMarcommsContract.UserActionsListener {

        fun onCheckoutClicked()

        fun updateUserMenuFavorites()
    }
}
