/*
 * Declares the contract for the card-choice step of a payment. The View exposes the payment data
 * and selected card, draws the card pager and each price line, and shows a dialog or error for
 * each payment outcome. It also navigates to add, edit or verify a card, or to the receipt,
 * thank-you or home screen. The UserActionsListener carries card choices, the pay tap and the
 * answers to those dialogs.
 */
package com.sylatix.labs.qkr.screen.checkout.paymentmethod

import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.model.LocationModel
import com.sylatix.labs.qkr.common.model.PaymentConfirmedModel
import com.sylatix.labs.qkr.common.model.PaymentDataModel
import com.sylatix.labs.qkr.util.Presenter
import java.util.HashMap

/**
 * The card screen of a payment: the user's cards in a pager, the payment's lines (subtotal, tax,
 * tip, discounts, credits, total), and the pay button with the answers a payment can get.
 */
interface PaymentMethodContract {

    interface View : Presenter.View {
        /**
         * This is the same model type the checkout presenter fills and passes on through
         * navigateToPaymentMethod, carrying the cart, tip and phone number.
         */
        val paymentData: PaymentDataModel
        val selectedCardPosition: Int
        val isPasswordRequiredToPay: Boolean
        /**
         * Nullable, so callers must handle a missing location.
         */
        val lastLocation: LocationModel?

        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun showProgress()
        fun setupToolbar()
        fun setupViewPager(cardModels: List<CardModel>)
        /**
         * A card can be chosen here by id, by pager position through selectCard, or by alias
         * through the listener's selectCard.
         */
        fun setSelectedCard(cardId: String)
        fun selectCard(pos: Int)
        fun setCardAlias(cardAlias: String)
        fun navigateToAddCard()
        fun navigateToEditCard(cardModel: CardModel)
        fun navigateToHomePage()
        fun showErrorSnackBar(msg: String)
        /**
         * An overload that takes an Int message rather than text.
         */
        fun showErrorSnackBar(msg: Int)
        fun showCardDeclinedError()
        fun showCardInvalidError()
        fun showOrderAfterCutOffError()
        fun showServerError()
        fun showNetworkError()
        fun showCvvDialog()
        /**
         * Tax lines come as a map keyed by String with Double values; currency and the outstanding
         * adjustment may be null.
         */
        fun showTaxSection(taxList: HashMap<String, Double>, currency: String?, outstandingAmountAdjustment: String?)
        fun hideTaxSection()
        fun showDiscountSection(amount: String)
        fun hideDiscountSection()
        fun showSubTotalSection(amount: String)
        fun showTotalSection(total: String)
        fun showTipSection(amount: String)
        fun hideTipSection()
        fun showOfferSection(amount: String)
        fun hideOfferSection()
        fun showRewardSection(amount: String)
        fun hideRewardSection()
        fun showCreditNotesSection(amount: String)
        fun hideCreditNotesSection()
        fun showCreditAppliedSection(amount: String)
        fun hideCreditAppliedSection()
        fun showCreditAppliedCardRestrictionMessage(cardRestriction: String)
        fun hideCreditAppliedCardRestrictionMessage()
        fun showOtherChargesSection(amount: String)
        fun hideOtherChargesSection()
        fun navigateToThankYouPage(paymentConfirmedModel: PaymentConfirmedModel)
        fun showCartChangedError()
        fun showBadCartError()
        fun showCollectionTimeExpiredDialog(errorText: String)
        fun showCreditRestrictedDialog()
        fun showVerifiedCardRequiredDialog()
        fun showViewReceiptDialog()
        fun showExpiredCardDialog()
        fun navigateToVerifyCard(selectedCardId: String)
        fun navigateToVerifyBankStatement(cardVerificationModel: CardVerificationModel)
        fun navigateToReceiptPage(transactionId: String)
    }

    interface UserActionsListener {
        fun onSubmitPaymentClick()
        fun onAddCardClick()
        fun editCard(position: Int)
        fun onCardSelected(position: Int)
        fun selectCard(cardAlias: String)
        fun refreshCards()
        fun onUpdateCollectionTimeClick()
        fun onCreditRestrictedContinueClick()
        fun onChangeCardClick()
        fun onVerifyCardClick()
        /**
         * The Boolean carries the user's answer to the view-receipt dialog.
         */
        fun onViewReceiptClick(viewReceipt: Boolean)
    }
}
