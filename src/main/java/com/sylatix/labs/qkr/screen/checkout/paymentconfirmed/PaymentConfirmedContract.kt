/*
 * Declares the contract for the screen shown after a payment succeeds. The View is told which
 * thank-you text, amount, reference, card and offer to display and where to navigate. The
 * UserActionsListener receives the two exits, to the receipt or home.
 */
package com.sylatix.labs.qkr.screen.checkout.paymentconfirmed

import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * The payment-confirmed screen: thank-you text, amount, reference, card used, a rewarded offer,
 * and the way on to the receipt or home.
 */
interface PaymentConfirmedContract {

    interface View : Presenter.View {
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun setThankYouMessage(text: String)
        fun setPATDefaultThankYouMessage(merchantName: String)
        fun setDefaultThankYouMessage(merchantName: String)
        fun setPaid(merchantName: String)
        fun setDonated(merchantName: String)
        fun setAmount(amount: String)
        fun setRefNumber(refNumber: String)
        /**
         * The card row shows the card name and last four digits, or is hidden through
         * hidePaymentMethod.
         */
        fun showPaymentMethod(cardName: String, card4digits: String)
        fun hidePaymentMethod()
        fun setOffers(offer: CouponModel)
        fun navigateToReceiptPage(transactionId: String)
        fun navigateToHomePage()
        fun navigateToCouponPage(couponModel: CouponModel)
        fun showDonationsModal()
        fun cancelDonationsModal()
        fun showFeedbackDialog()
        fun showProgress()
    }

    interface UserActionsListener {
        fun onViewReceiptClicked()
        fun onContinueHomeClicked()
    }
}
