/*
 * Contract for the order-at-table menu. The presenter gives the View its toolbar, category tabs,
 * favourites tab, progress indicator and closing. The View calls back for the check-in code, the
 * friends screen, the order-placed notice and a favourites refresh.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.oat

import com.sylatix.labs.qkr.common.model.MerchantModel
import com.sylatix.labs.qkr.common.model.OACategoryModel
import com.sylatix.labs.qkr.util.Presenter

/** Ordering more at the table: the merchant's menu by category, added straight to the table's order. */
interface OATMenuContract {

    interface View : Presenter.View {
        val cartId: String?
        val featureType: String?
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun setupToolbar(merchantModel: MerchantModel)
        fun setupMenu(OACategoryModelList: List<OACategoryModel>)
        fun showFriends(featureType: String)
        fun showOrderPlacedDialog()
        fun closeScreen(orderClosed: Boolean)
        fun addfavoritesTab()
        fun removeFavoritesTab()
        fun showProgress()
    }

    interface UserActionsListener {
        /** The table's check-in code, or null while unknown. */
        val checkInCode: String?
        fun viewFriends()
        fun onProductAdded()
        fun updateUserMenuFavorites()
    }
}
