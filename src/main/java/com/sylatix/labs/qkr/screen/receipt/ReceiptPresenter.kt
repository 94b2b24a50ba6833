/*
 * Drives one receipt screen: it fills the view from a ReceiptModel and runs four server requests
 * on it, namely loading details, e-mailing, buying again and cancelling items. Each request
 * records itself in lastOp, calls QkRLib and waits. Answers arrive as EventBus events, and each
 * handler ignores an answer unless lastOp names its request, so answers that come while no
 * matching request is open are dropped. A session-expired answer keeps lastOp set, or sets it
 * again, so that LoginAfterSessionExpiredEvent can replay the same request with the remembered
 * address or item ids. render is the one path from a model to the view and runs again each time
 * details arrive.
 */
package com.sylatix.labs.qkr.screen.receipt

import android.util.Patterns
import com.sylatix.labs.qkr.api.response.CancelOrderResponse
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse
import com.sylatix.labs.qkr.api.response.ReBuyTransactionResponse
import com.sylatix.labs.qkr.api.response.SendReceiptEmailResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.model.ReceiptCancelProductsModel
import com.sylatix.labs.qkr.common.model.ReceiptModel
import com.sylatix.labs.qkr.common.model.ReceiptProductModel
import com.sylatix.labs.qkr.common.model.RefundType
import com.sylatix.labs.qkr.model.mapper.ReceiptModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter of one receipt. The receipt comes from the history the library holds (or is loaded
 * by its transaction id); its lines are shown in order: merchant, date, products (grouped per
 * student and day for school orders), subtotal, rewards, loyalty, taxes, tip, service charge,
 * discounts, offers, credit, adjustment and total, then any refunds. From here the receipt can be
 * e-mailed, bought again (a new cart at checkout) and, where allowed, items cancelled.
 */
class ReceiptPresenter private constructor(qkrLib: QkRLib,
                                           private val mView: ReceiptContract.View,
                                           private val transactionId: String?,
                                           private var receipt: ReceiptModel?)
    : BaseUserPresenter(qkrLib, mView), ReceiptContract.UserActionsListener {

    /**
     * Opens by transaction id alone; onCreate looks the receipt up in the library's held history
     * and loads the details when its lines are missing.
     */
    constructor(qkrLib: QkRLib, view: ReceiptContract.View, transactionId: String)
            : this(qkrLib, view, transactionId, null)

    /**
     * Opens with a model already in hand and takes the id from it, so a model without
     * transactionId makes every server action return early, since each one starts by checking the
     * id.
     */
    constructor(qkrLib: QkRLib, view: ReceiptContract.View, receiptModel: ReceiptModel)
            : this(qkrLib, view, receiptModel.transactionId, receiptModel)

    /**
     * The request now awaited. Each answer handler acts only when this matches and resets it to
     * NONE once the answer is final; after a session-expired answer it stays set so the login
     * event knows what to replay.
     */
    private var lastOp = LastOp.NONE
    /**
     * Address of the last e-mail request, kept for the success message and for resending after a
     * login.
     */
    private var pendingEmail: String? = null
    /**
     * Item ids of the last cancel request, kept so a login can send the same cancel again.
     */
    private var pendingCancelIds: List<String>? = null

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        mView.setupToolbar()
        // Registered before any request below is sent, so no answer to those requests can arrive
        // unheard.
        BusProvider.getEventBus().register(this)

        if (receipt == null) {
            // Only when no model was passed is the id looked up in the held history; the mapper
            // may give null, which leaves the screen unrendered until the details arrive.
            receipt = ReceiptModelUIMapper.transform(qkrLib.getTransactionWithId(transactionId))
        }
        // A local copy, because receipt is a mutable property and would not smart-cast to
        // non-null.
        val shown = receipt
        if (shown != null) {
            render(shown)
        }
        // A receipt from the history list holds only its summary; its lines come with the details.
        if (shown == null || shown.productList.isNullOrEmpty()) {
            loadDetails()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate; after this, answers to requests still in flight
        // are no longer received.
        BusProvider.getEventBus().unregister(this)
    }

    private fun loadDetails() {
        // Without an id nothing can be fetched, and the progress is not shown.
        val id = transactionId ?: return
        lastOp = LastOp.LOAD
        mView.showProgress()
        // The merchant and location ids come from the held summary; on a first load by id with no
        // summary they are passed as null.
        qkrLib.loadTransactionDetails(id, receipt?.merchantId, receipt?.merchantLocId)
    }

    // region user actions

    override fun onBuyAgainClicked() {
        // Without an id there is nothing to buy again; the answer arrives as
        // ReBuyTransactionResponse.
        val id = transactionId ?: return
        lastOp = LastOp.REBUY
        mView.showProgress()
        qkrLib.reBuy(id)
    }

    override fun onMenuEmailClicked() {
        // Prefills the dialog with the profile's user name, then the cached user name, then empty
        // text.
        mView.showEnterEmailDialog(userRepo.profile?.userName ?: userRepo.cachedUserName.orEmpty())
    }

    override fun onEnterEmail(email: String) {
        val id = transactionId ?: return
        // An invalid address only shows an error; lastOp and pendingEmail keep their earlier
        // values.
        if (!isValidEmail(email)) {
            mView.showEmailErrorMessage()
            return
        }
        lastOp = LastOp.EMAIL
        pendingEmail = email
        mView.showProgress()
        qkrLib.sendReceiptEmail(id, email)
    }

    /** The items of the given day (date) and student (beneficiary id) that may still be cancelled. */
    override fun onCancelItemsClicked(reference: String, mode: String) {
        // The filter is the same test renderProducts uses for the header's cancel action, so the
        // dialog offers exactly what made that action appear. reference is compared to date and
        // mode to beneficiaryId; for example, two lunches for one student on one day, one already
        // refunded, put only the other lunch into the dialog.
        val model = receipt ?: return
        val products = model.productList.orEmpty().filter {
            it.isCancellable && !it.isRefunded && it.date == reference && it.beneficiaryId == mode
        }
        // No dialog opens when nothing qualifies, for example when every matching item is already
        // refunded.
        if (products.isEmpty()) return
        val cancelModel = ReceiptCancelProductsModel()
        cancelModel.transactionId = model.transactionId
        cancelModel.date = reference
        cancelModel.beneficiaryId = mode
        cancelModel.products = products
        mView.showCancelItemsDialog(cancelModel)
    }

    override fun onCancelProducts(cancelProductList: List<String>) {
        val id = transactionId ?: return
        // An empty selection sends nothing, just as the dialog sends nothing when no box is
        // ticked.
        if (cancelProductList.isEmpty()) return
        lastOp = LastOp.CANCEL
        pendingCancelIds = cancelProductList
        mView.showProgress()
        qkrLib.cancelOrder(id, cancelProductList)
    }

    // endregion

    // region answers

    @Subscribe
    fun onEvent(r: GetTransactionDetailResponse) {
        // Answers both the first load and the reload after a cancel. The flag is read before
        // lastOp is reset so the success message can follow the fresh rendering.
        if (lastOp != LastOp.LOAD && lastOp != LastOp.CANCEL_RELOAD) return
        val cancelled = lastOp == LastOp.CANCEL_RELOAD
        lastOp = LastOp.NONE
        mView.dismissProgress()
        val error = r.error
        if (error != null) {
            if (error.isSessionExpired) {
                // The load is marked again so the login event reloads. A CANCEL_RELOAD also
                // becomes LOAD here, so after a login the reload runs but the cancel success
                // message does not follow.
                lastOp = LastOp.LOAD
                mView.showLoginDialog(userRepo.cachedUserName)
            } else {
                mView.showServerErrorMessage(error.errorText.orEmpty())
            }
            return
        }
        // Prefers the summary for this transaction, else the first one: a list [A, B] with
        // transactionId B gives B, and with id C gives A. A null or empty list ends the handler
        // without a render.
        val summary = r.summaryList?.firstOrNull { it.transactionId == transactionId } ?: r.summaryList?.firstOrNull()
        val model = ReceiptModelUIMapper.transform(summary) ?: return
        receipt = model
        render(model)
        if (cancelled) {
            mView.showCancelItemsSuccessMessage()
        }
    }

    @Subscribe
    fun onEvent(r: SendReceiptEmailResponse) {
        // Any answer closes the progress; only a final answer clears lastOp.
        if (lastOp != LastOp.EMAIL) return
        mView.dismissProgress()
        val error = r.error
        when {
            error == null -> {
                lastOp = LastOp.NONE
                mView.showEmailSentMessage(pendingEmail.orEmpty())
            }
            // lastOp stays EMAIL, so after a login the event handler calls onEnterEmail again with
            // pendingEmail, which revalidates it.
            error.isSessionExpired -> mView.showLoginDialog(userRepo.cachedUserName)
            else -> {
                lastOp = LastOp.NONE
                mView.showServerErrorMessage(error.errorText.orEmpty())
            }
        }
    }

    @Subscribe
    fun onEvent(r: ReBuyTransactionResponse) {
        if (lastOp != LastOp.REBUY) return
        mView.dismissProgress()
        val error = r.error
        val cartId = r.cartId
        when {
            // Success needs both no error and a cart id; no error without a cart is treated like a
            // refusal below.
            error == null && cartId != null -> {
                lastOp = LastOp.NONE
                // The carts changed on the server; the activity tab loads them again.
                qkrLib.setActivityFeedStatus(QkRLib.ListStatus.FAILED)
                // A non-blank unavailableItems text goes to a dialog together with the cart id
                // instead of going straight to checkout.
                val unavailable = r.unavailableItems
                if (unavailable.isNullOrBlank()) {
                    mView.navigateToCheckoutPage(cartId)
                } else {
                    mView.showItemsUnavailableDialog(cartId, unavailable)
                }
            }
            error == null -> {
                lastOp = LastOp.NONE
                mView.showCannotRebuyDialog()
            }
            // lastOp stays REBUY, so a login runs onBuyAgainClicked again.
            error.isSessionExpired -> mView.showLoginDialog(userRepo.cachedUserName)
            else -> {
                lastOp = LastOp.NONE
                mView.showCannotRebuyDialog()
            }
        }
    }

    @Subscribe
    fun onEvent(r: CancelOrderResponse) {
        // Success does not close the progress: it stays up through the details reload, whose
        // answer handler closes it.
        if (lastOp != LastOp.CANCEL) return
        val error = r.error
        when {
            error == null -> {
                // The receipt is read again so the cancelled items and the refund show.
                lastOp = LastOp.CANCEL_RELOAD
                qkrLib.setActivityFeedStatus(QkRLib.ListStatus.FAILED)
                qkrLib.loadTransactionDetails(transactionId, receipt?.merchantId, receipt?.merchantLocId)
            }
            // lastOp stays CANCEL, so after a login onCancelProducts resends pendingCancelIds.
            error.isSessionExpired -> {
                mView.dismissProgress()
                mView.showLoginDialog(userRepo.cachedUserName)
            }
            else -> {
                lastOp = LastOp.NONE
                mView.dismissProgress()
                mView.showServerErrorMessage(error.errorText.orEmpty())
            }
        }
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        // Replays the request an expired session cut short. Each replay sets lastOp and shows the
        // progress again; NONE means nothing was pending.
        when (lastOp) {
            LastOp.LOAD, LastOp.CANCEL_RELOAD -> loadDetails()
            LastOp.EMAIL -> pendingEmail?.let { onEnterEmail(it) }
            LastOp.REBUY -> onBuyAgainClicked()
            LastOp.CANCEL -> pendingCancelIds?.let { onCancelProducts(it) }
            LastOp.NONE -> {
            }
        }
    }

    // endregion

    private fun render(model: ReceiptModel) {
        // Every header line is optional: a null or blank value makes no call to the view for that
        // line.
        model.merchantName?.let { mView.setMerchantName(it) }
        (model.supplierAddress ?: model.merchantLocation)?.let { mView.setMerchantLocation(it) }
        // The time stamp is passed on only when it parses as a number, so "12345" passes while ""
        // or "n/a" is dropped; the view still receives the text.
        model.orderTimeStamp?.takeIf { it.toDoubleOrNull() != null }?.let { mView.setDate(it) }
        model.tableNumber?.takeIf { it.isNotBlank() }?.let { mView.setTableNumber(it) }
        model.seat?.takeIf { it.isNotBlank() }?.let { mView.setSeat(it) }
        model.userOrderAheadTimeSlot?.takeIf { it.isNotBlank() }?.let { mView.setTimeSlot(it) }
        model.cardRef?.takeIf { it.isNotBlank() }?.let { mView.setPaidWith(it) }
        model.refNum?.takeIf { it.isNotBlank() }?.let { mView.setReferenceNumber(it) }
        model.customHeader?.takeIf { it.isNotBlank() }?.let { mView.setCustomHeader(it) }
        model.customFooter?.takeIf { it.isNotBlank() }?.let { mView.setCustomFooter(it) }
        val partnerLogo = model.partnerLogoUrl
        if (!partnerLogo.isNullOrBlank()) {
            mView.showPartnerLogo(model.partnerName.orEmpty(), partnerLogo)
        }

        // Products come before the subtotal and the other amounts, which keeps the on-screen
        // order.
        renderProducts(model)
        model.subTotal?.let { mView.addSubTotal(it) }

        // Each list is cleared before it is filled, so a render after a reload does not double its
        // rows; the single set calls have no clear.
        mView.clearRewards()
        model.receiptProductRewardModelList.orEmpty().forEach { mView.addReward(it.name.orEmpty(), it.amount.orEmpty()) }
        mView.clearLoyalty()
        model.receiptProductLoyaltyModelList.orEmpty().forEach { mView.addLoyalty(it.name.orEmpty(), it.points) }

        mView.clearTaxes()
        // Itemised taxes take precedence when enabled and present; otherwise a simple tax line
        // needs both a name and an amount. For example, name "VAT" with percent "20%" gives the
        // label "VAT 20%", and a blank percent gives just "VAT".
        if (model.isTaxEnabled && !model.receiptTaxModelList.isNullOrEmpty()) {
            model.receiptTaxModelList.orEmpty().forEach {
                val name = if (it.formattedPercent.isNullOrBlank()) it.name.orEmpty() else "${it.name.orEmpty()} ${it.formattedPercent}"
                // The formatted amount is preferred, with the raw amount as fallback.
                mView.addTaxes(name, it.formattedAmount ?: it.amount.orEmpty(), model.refunded)
            }
        } else if (!model.simpleTaxName.isNullOrBlank() && model.simpleTaxAmount != null) {
            // The non-null assertions rely on the check on the line above.
            mView.setSimpleTax(model.simpleTaxName!!, model.simpleTaxAmount!!)
        }

        if (model.hasTip) {
            val tip = model.tipAmount.orEmpty()
            // A custom tip takes precedence, then a percentage tip when a percentage text exists,
            // else a plain amount; a missing amount is shown as empty text.
            when {
                model.customTip -> mView.setCustomTip(tip)
                !model.tipPercentage.isNullOrBlank() -> mView.setPercentageTip(model.tipPercentage!!, tip)
                else -> mView.setTip(tip)
            }
        }
        if (model.hasServiceCharge) {
            model.serviceChargeAmount?.let { mView.setServiceCharge(it) }
        }

        mView.clearDiscounts()
        // The discount rows are cleared even when hasDiscount is false, so a render without
        // discounts removes the earlier ones.
        if (model.hasDiscount) {
            model.receiptDiscountModelList.orEmpty().forEach { mView.addDiscount(it.name.orEmpty(), it.amount.orEmpty()) }
        }
        mView.clearOffers()
        model.receiptProductCouponModelList.orEmpty().forEach { mView.addOffer(it.name.orEmpty(), it.amount.orEmpty()) }

        model.usedCreditNoteAmount?.takeIf { it.isNotBlank() }?.let { mView.setCreditNote(it) }
        model.userCreditAppliedAmount?.takeIf { it.isNotBlank() }?.let { mView.setUserCreditApplied(it) }
        model.outstandingAmountAdjustment?.takeIf { it.isNotBlank() }?.let { mView.addAdjustmentValue(it) }

        model.total?.let {
            mView.setTotalAmount(it)
            mView.setTotalFooter(it)
        }

        renderRefunds(model)

        // The button needs both the receipt's rebuy flag and the view's own condition.
        if (model.rebuy && mView.isReBuyButtonVisibleAfterPayment()) {
            mView.showReBuyButton()
        }
    }

    /**
     * Products in order; for a school order each new student (and day) gets a header first, with
     * the cancel action when one of its items may still be cancelled.
     */
    private fun renderProducts(model: ReceiptModel) {
        mView.clearProducts()
        val products = model.productList.orEmpty()
        // Menu names are shown only when the products span more than one distinct menu: menus [A,
        // A, null] hide them, while [A, B] show them.
        val showMenuName = products.mapNotNull { it.menuName }.distinct().size > 1
        var lastGroup: String? = null
        for (product in products) {
            if (product.hasBeneficiary) {
                // The key joins student and day. A header is drawn only when the key differs from
                // the previous product's, so a group shares one header only while its products are
                // adjacent; the same key after another group gets a second header.
                val group = "${product.beneficiaryId}|${product.date}"
                if (group != lastGroup) {
                    lastGroup = group
                    // Scans the whole list, not only the adjacent run, with the same test as
                    // onCancelItemsClicked.
                    val cancellable = products.any {
                        it.beneficiaryId == product.beneficiaryId && it.date == product.date && it.isCancellable && !it.isRefunded
                    }
                    // With a date, the header gets the date and student id as its last two
                    // arguments, the same pair that onCancelItemsClicked filters on; without a
                    // date, the shorter variant is used.
                    if (product.hasDate) {
                        mView.addBeneficiaryHeader(product.dayOfWeek, product.dayAndMonth, product.beneficiaryName,
                                product.beneficiaryImageURL, cancellable, product.date.orEmpty(), product.beneficiaryId.orEmpty())
                    } else {
                        mView.addBeneficiaryHeader(product.beneficiaryId.orEmpty(), product.beneficiaryName,
                                product.beneficiaryImageURL, cancellable)
                    }
                }
            }
            mView.addProduct(product.name, product.menuName, product.quantity, product.amount, product.isRefunded,
                    showMenuName, product.numSplits, product.preSplitPriceFormatted)
            // Options and the purchase note follow their own product line.
            addExtras(product)
        }
    }

    private fun addExtras(product: ReceiptProductModel) {
        val options = product.receiptProductOptionSetModelList.orEmpty()
                .flatMap { optionSet -> optionSet.receiptProductOptionSetOptModelList.orEmpty().mapNotNull { it.name } }
        if (options.isNotEmpty()) mView.addProductOptionsSet(options)
        product.purchaseNote?.takeIf { it.isNotBlank() }?.let { mView.addProductPurchaseNote(it) }
    }

    private fun renderRefunds(model: ReceiptModel) {
        // A missing or non-numeric count counts as zero and shows no message; "2" shows the
        // cancelled-items message with 2.
        val quantity = model.refundedItemsQty?.toIntOrNull() ?: 0
        if (quantity > 0) {
            mView.setItemsCancelledMessage(quantity)
        }
        for (refund in model.refunds.orEmpty()) {
            // A refund without a formatted amount is skipped.
            val amount = refund.formattedAmount ?: continue
            when (refund.refundType) {
                RefundType.CARD -> mView.setRefundedToCardMessage(amount)
                RefundType.CREDITNOTE -> mView.setRefundedAsCreditNoteMessage(amount)
                else -> mView.setRefundedMessage(amount)
            }
        }
    }

    /**
     * CANCEL_RELOAD marks the details reload after a successful cancel, so its answer also shows
     * the cancel success message.
     */
    private enum class LastOp { NONE, LOAD, EMAIL, REBUY, CANCEL, CANCEL_RELOAD }

    companion object {
        /**
         * Null or blank fails. The address is trimmed only for the match; the caller keeps and
         * sends its own text.
         */
        @JvmStatic
        fun isValidEmail(email: String?): Boolean =
                !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }
}
