/*
 * Contract for the friends screen. The presenter gives the View the toolbar, the check-in code,
 * the balance remaining, and either the friends list or an empty view, and it can close the
 * screen. The View can read the shown cart back through currentCart.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.friends

import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.model.MerchantModel
import com.sylatix.labs.qkr.util.Presenter

/** The friends at the table or tab, the check-in code to share and what is left to pay. */
interface PATFriendsContract {

    interface View : Presenter.View {
        val featureType: String?
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun setupToolbar(merchantModel: MerchantModel)
        fun showEmptyView(checkInCode: String)
        fun showItems(cartModel: CartModel, currentUser: String)
        fun showBalanceRemaining(value: String)
        fun showCheckInCode(checkInCode: String)
        fun closeScreen(orderClosed: Boolean)
        fun showProgress()
    }

    interface UserActionsListener {
        /** The table cart shown, or null before it is known. */
        val currentCart: CartModel?
    }
}
