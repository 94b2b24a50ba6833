/*
 * Links the apply-credits screen to its presenter. The View reports refresh, apply and add-offer
 * taps, and exposes the cart id and the ticked and applied credits so the presenter can compare
 * them. It also switches between progress, content, empty and error states.
 */
package com.sylatix.labs.qkr.screen.credit

import com.sylatix.labs.qkr.api.response.GetCartCreditSummaryForUserResponse
import com.sylatix.labs.qkr.common.model.AvailableCreditsModel
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * Contract between the apply-credits screen and its presenter: the user's credits that fit the
 * cart, in groups (one of a single-selection group at most), and applying or removing them.
 */
interface AvailableCreditsContract {

    interface UserActionsListener {
        fun onRefresh()

        fun onApplyCreditClick()

        fun onAddOfferPressed()
    }

    interface View : Presenter.View {
        /** The cart the credits are for. */
        val cartId: String

        /** The credits ticked now, over all groups. */
        val selectedPromoCodes: List<MyCreditOfferModel>

        /** The credits already on the cart, over all groups. */
        val appliedToCartPromoCodes: List<MyCreditOfferModel>

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun setupToolbar()

        fun showProgress()

        fun showContentView()

        fun showLoadingView()

        fun showNoCreditsView()

        fun showGenericErrorView()

        fun enableButtonApplyCredit()

        fun disableButtonApplyCredit()

        /**
         * The View itself turns the server's credit summary into display groups.
         */
        fun getAvailableCredits(r: GetCartCreditSummaryForUserResponse): List<AvailableCreditsModel>

        fun showErrorSnackbar(text: String)

        fun closeScreenWithResultOk()

        fun addPromoCodes(group: AvailableCreditsModel)

        /**
         * A credit is addressed by its group's tag and its position inside that group;
         * getSectionsItemsCount gives that group's size.
         */
        fun selectPromoCode(tag: String, position: Int, selected: Boolean)

        fun getSectionsItemsCount(tag: String): Int

        fun navigateToAcquireCouponPage()
    }
}
