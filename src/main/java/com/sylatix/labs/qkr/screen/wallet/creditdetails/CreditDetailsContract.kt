/*
 * Lets the credit-details screen supply the credit it was opened for, and receive that credit, its
 * participating locations and a terms page to open. Its only reported action is a tap on the
 * terms.
 */
package com.sylatix.labs.qkr.screen.wallet.creditdetails

import com.sylatix.labs.qkr.api.data.ParticipatingLocation
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * Contract between a credit's details screen and its presenter: the credit, where it can be
 * spent, and its terms.
 */
interface CreditDetailsContract {

    interface UserActionsListener {
        fun onTermsClick()
    }

    interface View : Presenter.View {
        /** The credit the screen was opened for. */
        val myCreditOfferModel: MyCreditOfferModel?

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun bind(model: MyCreditOfferModel)

        fun setParticipatingMerchants(locations: List<ParticipatingLocation>)

        fun navigateToTermsPage(terms: String)
    }
}
