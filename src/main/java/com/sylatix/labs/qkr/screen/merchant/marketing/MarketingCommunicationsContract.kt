/*
 * The consent screen's view exposes the merchant's texts and the e-mail field as properties and
 * sends yes and no taps to the listener it is given. The answer leaves through closeScreen as a
 * result code.
 */
package com.sylatix.labs.qkr.screen.merchant.marketing

import com.sylatix.labs.qkr.common.model.MerchantMarcommsModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * Asking the user's consent to a merchant's marketing messages, sent to an e-mail address the user
 * can change.
 */
interface MarketingCommunicationsContract {

    interface View : Presenter.View {

        /** The merchant's consent texts handed to the screen, if any. */
        val merchantMarcomms: MerchantMarcommsModel?

        /** The address typed in the e-mail field. */
        var email: String

        /**
         * Until this is called, the yes and no taps have no listener to reach.
         */
        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun setupToolbar()

        fun showProgress()

        fun setupMarcommsView(merchantMarcomms: MerchantMarcommsModel)

        fun showEmailValidationError()

        fun hideEmailValidationError()

        /** Leaves with Constants YES_CODE (consented) or NO_CODE. */
        fun closeScreen(result: Int)
    }

    interface UserActionsListener {

        fun onMarCommYesClick()

        fun onMarCommNoClick()
    }
}
