/*
 * Declares the part that merchant screens share: their views extend this View and their listeners
 * this UserActionsListener, as MerchantLandingContract does. This lets
 * MerchantWithMarcommsPresenter drive the header, marketing consent, merchant info and loyalty on
 * each of those screens.
 */
package com.sylatix.labs.qkr.screen.merchant.marcomms

import com.sylatix.labs.qkr.common.model.LoyaltyModel
import com.sylatix.labs.qkr.common.model.MerchantHeaderModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * A merchant screen under the merchant's header: it can show the merchant's info, its loyalty
 * schemes, and ask the user's marketing and national-ID consent.
 */
interface MerchantWithMarcommsContract {

    interface View : Presenter.View {

        fun showProgress()

        fun setUpMerchantHeader(merchantHeaderModel: MerchantHeaderModel)

        /** Offers the merchant's promotions once per user and merchant (prefKey remembers it). */
        fun showMarketingBanner(merchantName: String, merchantId: String, prefKey: String)

        fun showMarketingConsentPage()

        fun navigateToMerchantInfoPage()

        fun showLoyaltyDialog(loyalties: ArrayList<LoyaltyModel>)

        fun showNoLoyaltyError()

        fun showLoyaltyErrorLoading()
    }

    interface UserActionsListener {

        /**
         * Receives the result code the marketing consent page closed with.
         */
        fun onMarketingConsent(resultCode: Int)

        fun showMerchantMarketingPage()

        fun onNationalIdConsent(resultCode: Int)

        fun onMenuInfoClicked()

        fun onMenuLoyaltyClicked()
    }
}
