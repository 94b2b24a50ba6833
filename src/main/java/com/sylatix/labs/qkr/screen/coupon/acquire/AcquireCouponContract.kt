/*
 * Defines how the code-entry screen and its presenter talk. UserActionsListener carries submits,
 * scans, the terms choice and back. View is driven by the presenter, from progress and errors to
 * the navigation that ends the screen. Which coupon page opens depends only on cartId: non-null
 * leads to checkout, null to offers.
 */
package com.sylatix.labs.qkr.screen.coupon.acquire

import android.app.Activity
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * Contract between the enter-or-scan-a-code screen and its presenter. A typed code may be an
 * offer's promo code or a reward/friend code (credit); a scanned QR code names an offer by scan id.
 */
interface AcquireCouponContract {

    interface UserActionsListener {
        fun onSubmitButtonClicked(code: String)

        fun onCodeScanned(contents: String)

        fun onAcceptTermsConditionsClicked()

        fun onDeclineTermsConditionsClicked()

        fun onBackPressed()
    }

    interface View : Presenter.View {
        /** The cart the code is for; null outside checkout. */
        val cartId: String?

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun checkIfCode()

        fun showProgress()

        fun showGreetingMessage(greetingMessage: String)

        fun navigateToScan()

        fun navigateToSingleCouponFromCheckout(couponModel: CouponModel, cartId: String)

        fun navigateToSingleCouponFromOffers(couponModel: CouponModel)

        fun hideKeyboard()

        fun showErrorSnackbar(errorText: String)

        fun showInvalidQRCodeError()

        fun showEnterCodeError()

        fun showScanCouponNotFoundError()

        fun finishActivityWithOKResult()

        fun showNoOfferOrPromoFound()

        fun showTermsAndConditionsPopUp(termsURL: String)

        /** Leaves without a result. */
        fun closeScreen() {
            (this as? Activity)?.finish()
        }
    }
}
