/*
 * Each tab's presenter receives the view's listener through setUserActionsListener, and taps
 * arrive by row position. The presenter answers with one of the three navigate calls, which read
 * the product group from the OpenedMerchant's opened menu.
 */
package com.sylatix.labs.qkr.screen.merchant.menu

import com.sylatix.labs.qkr.common.model.OAMenuProductModel
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant
import com.sylatix.labs.qkr.util.Presenter

/**
 * One tab of a menu: the products of a category (or the user's favourites); a tap opens the
 * product for the menu's kind of order (collection, the table, a student's day).
 */
interface ProductListContract {

    interface View : Presenter.View {

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun loadProducts(oaMenuProductModelList: List<OAMenuProductModel>)

        /** The menu is no longer open: the screen closes. */
        fun finishActivity()

        fun navigateToProduct(openedMerchant: OpenedMerchant)

        fun navigateToPAT(openedMerchant: OpenedMerchant)

        fun navigateToProductPageSchools(openedMerchant: OpenedMerchant, beneficiaryId: String?, date: String?)
    }

    interface UserActionsListener {

        fun onProductClick(productPosition: Int)
    }
}
