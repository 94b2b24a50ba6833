/*
 * Declares what the Offers tab view must show and the one user action it reports back.
 * buildSectionAdapter receives the credit summary together with whether the user has the
 * refer-a-friend perk.
 */
package com.sylatix.labs.qkr.screen.home.offers

import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * The Offers tab of the home screen: the user's credits, the refer-a-friend perk and saved coupons.
 */
interface HomeOffersContract {

    interface View : Presenter.View {

        fun setUserActionsListener(actionsListener: UserActionsListener)

        /** Builds the list once credits, perks and coupons have all arrived. */
        fun buildSectionAdapter(creditSummary: GetCreditSummaryForUserResponse, hasMgmPerk: Boolean)

        fun navigateToCreditDetails(model: MyCreditOfferModel)
    }

    interface UserActionsListener {

        /**
         * The fragment sends this on pull to refresh.
         */
        fun onRefreshTab()
    }
}
