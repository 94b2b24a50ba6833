/*
 * Contract between the split screen and its presenter. The View exposes what the screen was opened
 * with: the cart id, the amount and currency, whether the whole bill is being split, and the cart
 * item. It also exposes the current friend selection. It offers the calls the presenter uses to
 * set labels, enable or disable the add, remove and split buttons, and show or hide the friends'
 * share. UserActionsListener carries the screen's taps back to the presenter.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.split

import com.sylatix.labs.qkr.common.model.CartItemModel
import com.sylatix.labs.qkr.common.model.CartUserModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * Splitting the whole bill, or one item, between friends at the table and people without the app.
 */
interface SplitBillContract {

    interface View : Presenter.View {
        val tableNumber: String?
        val featureType: String?
        val cartId: String?
        val currency: String?
        val amountMinorUnits: String?
        val isSplitBill: Boolean
        val cartItem: CartItemModel?
        val splitFriends: List<CartUserModel>
        /** How many of the friends are selected. */
        val numSplits: Int
        /** The ids (extUserId) of the selected friends. */
        val splitFriendsSelected: List<String>?

        fun setUserActionsListener(userActionsListener: UserActionsListener)
        fun setupToolbar(splitBill: Boolean)
        fun setupSplitFriends(cartUserModels: List<CartUserModel>, selectedSplitUsers: MutableMap<String, Boolean>, userId: String)
        fun enableAddUserButton()
        fun enableRemoveUserButton()
        fun disableAddUserButton()
        fun disableRemoveUserButton()
        fun setOtherUsersCount(number: Int)
        fun setupLabelsForSplitBill(amount: String)
        fun setupLabelsForSplitItem(product: String, amount: String)
        /**
         * numSplits arrives already as text, so formatting the count is left to the caller.
         */
        fun setupButtonSplit(splitBill: Boolean, numSplits: String)
        fun disableButtonSplit(splitBill: Boolean)
        fun showFriendsSplitAmount(amount: String)
        fun hideFriendsSplitAmount()
        fun showErrorSnackBar(msg: String)
        fun closeScreenAndReload()
        fun showProgress()
    }

    interface UserActionsListener {
        fun onSplitClick()
        fun onAddUserClick()
        fun onRemoveUserClick()
        fun resetOtherUsers()
        fun onUserSelected()
        fun onDeleteSplitClick()
    }
}
