/*
 * Drives the card-payment screen: on creation it registers on the event bus, draws the payment's
 * price lines from the view's payment data, shows the cached cards at once and asks the server for
 * fresh ones. Every route to payment ends in pay, which uses the card held in selectedCardId: the
 * submit button, a security code posted back, a finished login or a finished cart update. Server
 * answers arrive as bus events. The flags paying, payAfterLogin and payAfterCartUpdate record
 * which answer this screen is waiting for, so each answer resumes only the step that asked for it.
 * Handlers rely on onCreate having run and stop once onDestroy unregisters.
 */
package com.sylatix.labs.qkr.screen.checkout.paymentmethod

import com.sylatix.labs.qkr.api.response.GetCardsResponse
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent
import com.sylatix.labs.qkr.common.event.OnCvvInsertedEvent
import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.common.model.PaymentConfirmedModel
import com.sylatix.labs.qkr.common.model.RewardSchemeEventModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.model.mapper.CardModelUIMapper
import com.sylatix.labs.qkr.model.mapper.RewardSchemeEventModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.util.HashMap

/**
 * Presenter of the card screen of a payment. It shows the payment's lines from the checkout's
 * PaymentDataModel, the user's cards, and pays the cart with the chosen card: the tip goes with
 * the payment in major units, the security code only when the bank asks for it (the CVV dialog
 * posts it as OnCvvInsertedEvent). A payment's answer is told apart from other transaction
 * answers by the flag set while it is under way.
 */
class PaymentMethodPresenter(qkrLib: QkRLib, private val mView: PaymentMethodContract.View) :
        BaseUserPresenter(qkrLib, mView), PaymentMethodContract.UserActionsListener {

    /**
     * Cards as last shown in the pager. Positions coming from the view index into this list, so it
     * is only replaced together with setupViewPager.
     */
    private var cards: List<CardModel> = ArrayList()
    /**
     * Id of the card a payment will use. It survives a card reload so that showCards can keep the
     * same card selected.
     */
    private var selectedCardId: String? = null
    /**
     * Alias of a card asked for before it was loaded. It is sent with getCards and cleared once a
     * card list is shown.
     */
    private var pendingCardAlias: String? = null
    /**
     * True from payCart until the next transaction answer, which is ignored unless this is set.
     */
    private var paying: Boolean = false
    /**
     * Set when a login is shown on the way to paying, so that a finished login resumes pay. A
     * dismissed login clears it.
     */
    private var payAfterLogin: Boolean = false
    /**
     * Set while credits are being removed, so that the next CartUpdatedEvent sends the payment.
     */
    private var payAfterCartUpdate: Boolean = false
    /**
     * Once a login has finished on the way to paying, later payments on this screen skip the
     * password prompt.
     */
    private var passwordConfirmed: Boolean = false
    /**
     * Id of the last paid transaction, used for the receipt link.
     */
    private var lastTransactionId: String? = null

    override fun onCreate() {
        super.onCreate()
        // Registered before the card request below is sent, so that its answer reaches onEvent.
        BusProvider.getEventBus().register(this)
        mView.setUserActionsListener(this)
        mView.setupToolbar()
        showPaymentLines()
        // Cached cards are shown first. An empty list is used when none are cached, so the pager
        // is set up either way.
        showCards(CardModelUIMapper.INSTANCE.transform(qkrLib.cards ?: ArrayList()))
        getCardsFromServer()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    fun getCardsFromServer() {
        mView.showProgress()
        // The progress is dismissed by onEvent(GetCardsResponse), whatever the outcome.
        qkrLib.getCards(pendingCardAlias)
    }

    fun expireSession() {
        qkrLib.expireSession()
        mView.showLoginDialog(userRepo.cachedUserName)
    }

    /**
     * Fills every price line from the checkout's cart. With no cart it returns before touching any
     * section.
     */
    private fun showPaymentLines() {
        val data = mView.paymentData
        val cart = data.cartModel ?: return
        val currency = cart.currency

        cart.formattedCartSubTotal?.let { mView.showSubTotalSection(it) }

        val taxList = cart.taxList
        // Taxes show only when the cart computes them and has at least one. The view gets a copy
        // of the map.
        if (cart.isTaxCalculationsEnabled && taxList != null && taxList.isNotEmpty()) {
            mView.showTaxSection(HashMap(taxList), currency, cart.outstandingAmountAdjustment)
        } else {
            mView.hideTaxSection()
        }

        // The tip line is hidden both for an explicit no-tip choice and for a zero amount.
        if (!data.isNoTip && !Utils.isMUAmountZero(data.tipAmount)) {
            mView.showTipSection(Utils.getFormattedMUAmount(data.tipAmount, currency))
        } else {
            mView.hideTipSection()
        }

        // Sums each discount's total, falling back to its amount; text that is not a number counts
        // as zero. Example: a total of "2.00", plus a null total whose amount is "0.50", gives
        // 2.50, shown with a leading minus sign.
        var discountTotal = BigDecimal.ZERO
        cart.discounts?.forEach { discount ->
            val amount = discount.totalAmount ?: discount.amount
            discountTotal = discountTotal.add(amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
        }
        if (discountTotal.signum() > 0) {
            mView.showDiscountSection("-" + Utils.getFormattedMUAmount(discountTotal.toPlainString(), currency))
        } else {
            mView.hideDiscountSection()
        }

        // Credit notes and user credit are shown as negative amounts, and only when above zero.
        if (cart.creditNoteApplied > 0) {
            mView.showCreditNotesSection("-" + Utils.getFormattedMUAmount(cart.creditNoteApplied, currency))
        } else {
            mView.hideCreditNotesSection()
        }

        if (cart.userCreditApplied > 0) {
            mView.showCreditAppliedSection("-" + Utils.getFormattedMUAmount(cart.userCreditApplied, currency))
            // The card restriction message belongs to applied user credit and is hidden along with
            // it.
            val restriction = cart.cardRestrictionText
            if (restriction.isNullOrBlank()) {
                mView.hideCreditAppliedCardRestrictionMessage()
            } else {
                mView.showCreditAppliedCardRestrictionMessage(restriction)
            }
        } else {
            mView.hideCreditAppliedSection()
            mView.hideCreditAppliedCardRestrictionMessage()
        }

        // These three sections are always hidden on this screen.
        mView.hideOfferSection()
        mView.hideRewardSection()
        mView.hideOtherChargesSection()
        // The total adds the tip to the cart amount, with "0" as the tip when the user chose none.
        mView.showTotalSection(Utils.getFormattedMUAmountIncTip(cart.amountMinorUnits, currency,
                if (data.isNoTip) "0" else data.tipAmount))
    }

    /**
     * Shows a new card list and picks the card to select in this order: the pending alias
     * (case-insensitive), the card selected before, the default card, then the first card.
     * Example: with cards A, B (default) and C, and nothing pending or selected, B is chosen;
     * after a reload with C selected, C stays.
     */
    private fun showCards(cardModels: List<CardModel>) {
        cards = cardModels
        mView.setupViewPager(cardModels)
        // With no cards nothing is selected, and onSubmitPaymentClick sends the user to add a
        // card.
        if (cardModels.isEmpty()) {
            selectedCardId = null
            return
        }
        val alias = pendingCardAlias
        val wanted = cardModels.firstOrNull { alias != null && alias.equals(it.cardAlias, ignoreCase = true) }
                ?: cardModels.firstOrNull { it.cardId == selectedCardId }
                ?: cardModels.firstOrNull { it.isDefault }
                ?: cardModels[0]
        // The pending alias is used once. Later reloads fall back to the kept selection.
        pendingCardAlias = null
        selectedCardId = wanted.cardId
        mView.setSelectedCard(wanted.cardId!!)
        mView.setCardAlias(wanted.cardAlias ?: "")
    }

    override fun onCardSelected(position: Int) {
        // Positions outside the list are ignored rather than throwing.
        if (position in cards.indices) {
            selectedCardId = cards[position].cardId
            mView.setCardAlias(cards[position].cardAlias ?: "")
        }
    }

    /**
     * A card not yet in the list is remembered as pending. The next getCardsFromServer sends its
     * alias, and showCards selects it.
     */
    override fun selectCard(cardAlias: String) {
        val pos = cards.indexOfFirst { cardAlias.equals(it.cardAlias, ignoreCase = true) }
        if (pos >= 0) {
            mView.selectCard(pos)
            onCardSelected(pos)
        } else {
            pendingCardAlias = cardAlias
        }
    }

    override fun refreshCards() {
        getCardsFromServer()
    }

    override fun editCard(position: Int) {
        if (position in cards.indices) {
            mView.navigateToEditCard(cards[position])
        }
    }

    override fun onAddCardClick() {
        mView.navigateToAddCard()
    }

    /**
     * Pays with the card at the pager's current position, not with selectedCardId. The checks run
     * in order: no cards leads to adding one, an expired card stops with a dialog, and a required
     * password is asked for once before the first payment.
     */
    override fun onSubmitPaymentClick() {
        if (cards.isEmpty()) {
            mView.navigateToAddCard()
            return
        }
        val position = mView.selectedCardPosition
        // A position outside the list ends the click silently.
        val card = if (position in cards.indices) cards[position] else return
        selectedCardId = card.cardId
        if (card.isExpired) {
            mView.showExpiredCardDialog()
            return
        }
        // The payment resumes from onEvent(LoginAfterSessionExpiredEvent) once the login finishes.
        if (mView.isPasswordRequiredToPay && !passwordConfirmed) {
            payAfterLogin = true
            mView.showLoginDialog(userRepo.cachedUserName)
            return
        }
        pay(null)
    }

    /**
     * Single entry point for sending a payment; cvv is null unless the bank asked for it. Nothing
     * is sent without a cart or a selected card.
     */
    private fun pay(cvv: String?) {
        val data = mView.paymentData
        val cart = data.cartModel ?: return
        val cardId = selectedCardId ?: return
        // Set before the request so that the answer is recognised in
        // onEvent(GetTransactionDetailResponse).
        paying = true
        mView.showProgress()
        // The tip goes in major units. A no-tip choice sends "0", which becomes "0.00".
        qkrLib.payCart(cart.cartId!!, cardId, cvv, tipInMajorUnits(if (data.isNoTip) "0" else data.tipAmount),
                cart.loyaltyCardNumber, data.phoneNumber, data.taxDonationNumber)
    }

    override fun onUpdateCollectionTimeClick() {
        val cart = mView.paymentData.cartModel ?: return
        qkrLib.updateUserCart(cart.cartId)
    }

    override fun onCreditRestrictedContinueClick() {
        val cart = mView.paymentData.cartModel ?: return
        // The payment resumes in onEvent(CartUpdatedEvent) when the updated cart arrives.
        payAfterCartUpdate = true
        mView.showProgress()
        qkrLib.removeCreditsFromCart(cart.cartId!!, ArrayList())
    }

    override fun onChangeCardClick() {
        // The pager stays open for another card to be chosen.
        mView.showErrorSnackBar(com.sylatix.labs.qkr.R.string.choose_another_card)
    }

    override fun onVerifyCardClick() {
        // Nothing happens before a card has been selected.
        selectedCardId?.let { mView.navigateToVerifyCard(it) }
    }

    override fun onViewReceiptClick(viewReceipt: Boolean) {
        // The home page is shown when no receipt is wanted or no payment has finished on this
        // screen.
        val transactionId = lastTransactionId
        if (viewReceipt && transactionId != null) {
            mView.navigateToReceiptPage(transactionId)
        } else {
            mView.navigateToHomePage()
        }
    }

    @Subscribe
    fun onEvent(r: GetCardsResponse) {
        // Every card answer ends the progress. A session expiry asks for login and a network error
        // shows its message. Other errors leave the current cards as they are.
        mView.dismissProgress()
        val error = r.error
        if (error != null) {
            if (error.isSessionExpired) {
                mView.showLoginDialog(userRepo.cachedUserName)
            } else if (error.isNetworkError) {
                mView.showNetworkError()
            }
            return
        }
        showCards(CardModelUIMapper.INSTANCE.transform(r.cards ?: ArrayList()))
    }

    @Subscribe
    fun onEvent(r: GetTransactionDetailResponse) {
        // Only the answer to this screen's own payment is handled.
        if (!paying) {
            return
        }
        paying = false
        mView.dismissProgress()
        val error = r.error
        if (error != null) {
            // The checks run in order, so a session expiry or a request for the security code wins
            // over any error code. A login that then posts LoginAfterSessionExpiredEvent sends the
            // payment again. The CVV dialog answers through onEvent(OnCvvInsertedEvent).
            when {
                error.isSessionExpired -> {
                    payAfterLogin = true
                    mView.showLoginDialog(userRepo.cachedUserName)
                }
                error.isRequireCvc -> mView.showCvvDialog()
                error.isNetworkError -> mView.showNetworkError()
                error.isServerError -> mView.showServerError()
                error.errorCode == CARD_DECLINED -> mView.showCardDeclinedError()
                error.errorCode == CARD_NOT_VERIFIED -> mView.showVerifiedCardRequiredDialog()
                error.errorCode == CREDIT_NOT_APPLICABLE -> mView.showCreditRestrictedDialog()
                error.errorCode == CART_CLOSED || error.isCartMissing -> mView.showCartChangedError()
                error.errorCode == COUPON_NOT_APPLICABLE -> mView.showBadCartError()
                else -> mView.showErrorSnackBar(error.errorText ?: "")
            }
            return
        }
        // Only the first summary is used. An answer without one is shown as a server error.
        val summary = r.summaryList?.firstOrNull()
        if (summary == null) {
            mView.showServerError()
            return
        }
        // Kept for onViewReceiptClick. The carts are reloaded with loadCarts(true) before moving
        // to the thank-you page.
        lastTransactionId = summary.transactionId
        qkrLib.loadCarts(true)
        mView.navigateToThankYouPage(toConfirmedModel(summary))
    }

    /**
     * Builds the thank-you model, taking the merchant fields from the summary and falling back to
     * the checkout's cart.
     */
    private fun toConfirmedModel(summary: com.sylatix.labs.qkr.api.data.TransactionSummary): PaymentConfirmedModel {
        val data = mView.paymentData
        val cart = data.cartModel
        val model = PaymentConfirmedModel()
        model.transactionId = summary.transactionId
        model.merchantId = summary.merchantId ?: cart?.merchantId
        model.merchantLocId = summary.merchantLocId ?: cart?.merchantLocId
        model.merchantName = summary.merchantName ?: cart?.merchantName
        // Without a summary total, the cart amount and the checkout's tip are used instead.
        val total = summary.totalAmount
        // the summary's total is without the tip, which TipAmount carries
        model.amount = if (total != null) Utils.getFormattedMUAmountIncTip(total.amountMinorUnits, total.currency ?: summary.currency,
                summary.tipAmount?.amountMinorUnits)
        else Utils.getFormattedMUAmountIncTip(cart?.amountMinorUnits, cart?.currency, data.tipAmount)
        // The reference is the location order number, or else the transaction id.
        model.refNumber = summary.detail?.locOrderNumber ?: summary.transactionId
        // The paid card is found again by selectedCardId; if it is not in the list, the name and
        // digits stay unset. Example: the number "123456789012" gives "9012", while a number
        // shorter than four characters is kept whole.
        cards.firstOrNull { it.cardId == selectedCardId }?.let { card ->
            val number = card.cardNumber
            model.cardName = card.cardAlias ?: ""
            model.card4digits = if (number != null && number.length >= 4) number.substring(number.length - 4) else number
        }
        model.isCharity = data.isCharity
        val feature = cart?.featureType
        // Pay-at-table and bar-tab carts both count as pay at table, compared case-insensitively.
        model.isPayAtTable = Constants.FEATURE_PAY_AT_TABLE.equals(feature, ignoreCase = true)
                || Constants.FEATURE_BAR_TAB.equals(feature, ignoreCase = true)
        // Events from all reward schemes are flattened, and only awarded coupons that carry a
        // coupon are kept. A summary with no detail gives an empty list.
        model.rewardedCoupons = summary.detail?.rewardSchemes.orEmpty()
                .flatMap { RewardSchemeEventModelUIMapper.INSTANCE.transform(it.events) }
                .filter { it.type === RewardSchemeEventModel.RewardSchemeEventType.REWARD_COUPON_AWARDED }
                .mapNotNull { it.coupon }
        // Only the text "true", in any case, turns these on. Null or any other text leaves them
        // off.
        model.askForAppFeedBack = "true".equals(summary.askForAppFeedback, ignoreCase = true)
        model.askForCharityDonation = "true".equals(summary.askForCharityDonation, ignoreCase = true)
        return model
    }

    @Subscribe
    fun onEvent(event: OnCvvInsertedEvent) {
        // Sends the payment again, this time with the entered code.
        pay(event.cvv)
    }

    @Subscribe
    fun onEvent(event: CartUpdatedEvent) {
        // A cart update is ignored unless a credit removal for payment is waiting.
        if (payAfterCartUpdate) {
            payAfterCartUpdate = false
            mView.dismissProgress()
            pay(null)
        }
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        // A login that was not started on the way to paying does not trigger a payment.
        if (payAfterLogin) {
            payAfterLogin = false
            passwordConfirmed = true
            pay(null)
        }
    }

    @Subscribe
    fun onEvent(event: LoginDismissedEvent) {
        // Closing the login without finishing it drops the waiting payment.
        payAfterLogin = false
    }

    companion object {
        /**
         * Error codes compared with error.errorCode in onEvent(GetTransactionDetailResponse).
         */
        private const val CARD_DECLINED = "CARD_DECLINED"
        private const val CARD_NOT_VERIFIED = "CARD_NOT_VERIFIED"
        private const val CREDIT_NOT_APPLICABLE = "CREDIT_NOT_APPLICABLE"
        private const val COUPON_NOT_APPLICABLE = "COUPON_NOT_APPLICABLE"
        private const val CART_CLOSED = "CART_CLOSED"

        /** A tip in minor units as the payment request sends it: major units, "150" gives "1.50". */
        @JvmStatic
        fun tipInMajorUnits(tipMinorUnits: String?): String {
            // Blank, null or non-numeric input counts as zero and gives "0.00". Example: " 7 "
            // gives "0.07" and "12345" gives "123.45"; "12.345" becomes 0.12345 and rounds half up
            // to "0.12".
            val minor = tipMinorUnits?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            return minor.movePointLeft(2).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
        }
    }
}
