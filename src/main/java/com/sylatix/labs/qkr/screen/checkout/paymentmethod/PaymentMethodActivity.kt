/*
 * Runs the checkout payment screen as a passive view for its presenter. It reads the payment data
 * from the launching intent and shows the saved cards in a swipeable pager. It draws the amount
 * breakdown (subtotal, discount, tax, tip, offer, reward, credit and other charges) as the
 * presenter calls its show and hide methods. Taps, page changes, dialog buttons and activity
 * results all go to the actions listener. The presenter is built in onCreate with this view and is
 * told of each lifecycle step. The listener must be set through setUserActionsListener before any
 * user input, because every forwarding call dereferences it with !!.
 */
package com.sylatix.labs.qkr.screen.checkout.paymentmethod

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnPageChange
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.location.DeviceLocation
import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.model.LocationModel
import com.sylatix.labs.qkr.common.model.PaymentConfirmedModel
import com.sylatix.labs.qkr.common.model.PaymentDataModel
import com.sylatix.labs.qkr.common.prefs.QkrPreferences
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper
import com.sylatix.labs.qkr.screen.card.CardPagerAdapter
import com.sylatix.labs.qkr.screen.card.verification.VerifyCardActivity
import com.sylatix.labs.qkr.screen.card.web.AddOrEditCardsWebContract
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.ui.utils.UIUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.widget.ScalePageTransformer

import me.relex.circleindicator.CircleIndicator

@Suppress("DEPRECATION")
class PaymentMethodActivity : BasePresenterActivity(), PaymentMethodContract.View {

    /**
     * Created in onCreate and dereferenced with !! in every lifecycle callback, so those callbacks
     * assume onCreate has already run.
     */
    private var presenter: PaymentMethodPresenter? = null
    /**
     * Set only through setUserActionsListener; clicks, page changes, dialog buttons and results
     * that arrive before then throw NullPointerException.
     */
    private var actionsListener: PaymentMethodContract.UserActionsListener? = null
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private var unbinder: Unbinder? = null

    /**
     * Stays null until setupViewPager runs, which is why setSelectedCard reaches it through a safe
     * call.
     */
    private var cardPagerAdapter: CardPagerAdapter? = null

    /**
     * Every lateinit view below is filled by ButterKnife.bind after setContentView; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.page_indicator)
    lateinit var pageIndicator: CircleIndicator
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView
    @BindView(R.id.cards_content)
    lateinit var cardsContent: View
    @BindView(R.id.sub_total_section)
    lateinit var subTotalSection: View
    @BindView(R.id.sub_total_amount)
    lateinit var subTotalAmount: TextView
    @BindView(R.id.discount_section)
    lateinit var discountSection: View
    @BindView(R.id.discount_amount)
    lateinit var discountAmount: TextView
    @BindView(R.id.tip_section)
    lateinit var tipSection: View
    @BindView(R.id.tip_amount)
    lateinit var tipAmount: TextView
    @BindView(R.id.total_section)
    lateinit var totalSection: View
    @BindView(R.id.total_amount)
    lateinit var totalAmount: TextView
    @BindView(R.id.empty_content)
    lateinit var emptyContent: View
    @BindView(R.id.card_alias)
    lateinit var cardAlias: TextView
    /**
     * Typed as LinearLayout because showTaxSection adds and removes child rows here at runtime.
     */
    @BindView(R.id.tax_section)
    lateinit var taxSection: LinearLayout
    @BindView(R.id.offer_section)
    lateinit var offerSection: View
    @BindView(R.id.offer_amount)
    lateinit var offerAmount: TextView
    @BindView(R.id.reward_section)
    lateinit var rewardSection: View
    @BindView(R.id.reward_amount)
    lateinit var rewardAmount: TextView
    @BindView(R.id.credit_note_section)
    lateinit var creditNoteSection: View
    @BindView(R.id.credit_note_amount)
    lateinit var creditNoteAmount: TextView
    @BindView(R.id.credit_applied_section)
    lateinit var creditAppliedSection: View
    @BindView(R.id.credit_applied_amount)
    lateinit var creditAppliedAmount: TextView
    @BindView(R.id.credit_restriction_msg)
    lateinit var creditRestrictionMessage: TextView
    @BindView(R.id.other_charges_section)
    lateinit var otherChargesSection: View
    @BindView(R.id.other_charges_amount)
    lateinit var otherChargesAmount: TextView

    companion object {

        /**
         * The paymentData getter reads this extra back with getSerializableExtra and casts it, so
         * this intent is the screen's only source of payment data, and starting the screen without
         * the extra makes that cast fail.
         */
        fun getCallingIntent(activity: Activity,
                             paymentDataModel: PaymentDataModel): Intent {
            return Intent(activity, PaymentMethodActivity::class.java)
                    .putExtra(Constants.INTENT_EXTRA_PAYMENT_DATA_MODEL, paymentDataModel)
        }
    }

    /**
     * The order matters: the layout must be set before ButterKnife binds views from it, and
     * binding must finish before presenter.onCreate, which may call view methods that touch the
     * bound fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)
        unbinder = ButterKnife.bind(this)

        presenter = PaymentMethodPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.payment_method, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_add_card -> {
                actionsListener!!.onAddCardClick()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    /**
     * Views are unbound before the presenter is told of the destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    /**
     * Read again from the intent on each access rather than cached.
     */
    override val paymentData: PaymentDataModel
        get() = intent.getSerializableExtra(Constants.INTENT_EXTRA_PAYMENT_DATA_MODEL)
                as PaymentDataModel

    /**
     * The selected card is simply the pager's current page index, so it matches the order of the
     * list given to setupViewPager.
     */
    override val selectedCardPosition: Int
        get() = viewPager.currentItem

    override fun setUserActionsListener(actionsListener: PaymentMethodContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override val isPasswordRequiredToPay: Boolean
        get() = QkrPreferences.getPromptPassword()

    /**
     * Maps the device's last known location through the UI mapper; the result may be null.
     */
    override val lastLocation: LocationModel?
        get() = LocationModelUIMapper.INSTANCE.transform(DeviceLocation.lastLocation)

    /**
     * The title is drawn in the custom toolbar TextView, so the action bar's own title is hidden
     * while the up arrow is shown.
     */
    override fun setupToolbar() {
        toolbarTitle.setText(R.string.pay)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar!!.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * The offscreen limit equals the card count, so every page stays built; with 3 cards, up to 3
     * pages on each side are kept. Turning clipping off lets neighbouring cards draw outside the
     * pager bounds for the scale transformer. A tap on a card passes its position to editCard. An
     * empty list hides the cards and shows the empty-state content instead.
     */
    override fun setupViewPager(cardModels: List<CardModel>) {
        cardPagerAdapter = CardPagerAdapter(this, cardModels,
                object : CardPagerAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        actionsListener!!.editCard(position)
                    }
                })
        viewPager.offscreenPageLimit = cardModels.size
        viewPager.setClipChildren(false)
        viewPager.setPageTransformer(false, ScalePageTransformer())
        viewPager.adapter = cardPagerAdapter
        pageIndicator.setViewPager(viewPager)

        cardsContent.visibility = if (cardModels.isEmpty()) View.GONE else View.VISIBLE
        emptyContent.visibility = if (cardModels.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing if the pager has no adapter yet or the adapter returns a negative position for
     * an unknown card id; otherwise it scrolls smoothly to the card.
     */
    override fun setSelectedCard(cardId: String) {
        cardPagerAdapter?.let {
            val pos = it.getItemPositionForCard(cardId)
            if (pos >= 0) {
                viewPager.setCurrentItem(pos, true)
            }
        }
    }

    override fun setCardAlias(cardAlias: String) {
        this.cardAlias.text = cardAlias
    }

    override fun navigateToAddCard() {
        Navigator.navigateToAddCardFromCheckout(this, null)
    }

    override fun navigateToEditCard(cardModel: CardModel) {
        Navigator.navigateToEditCard(this, true, cardModel)
    }

    override fun navigateToHomePage() {
        Navigator.navigateToHome(this, true)
    }

    override fun showErrorSnackBar(msg: String) {
        SnackbarUtils.showErrorSnackbar(viewPager, msg)
    }

    override fun showErrorSnackBar(msg: Int) {
        SnackbarUtils.showErrorSnackbar(viewPager, msg)
    }

    override fun showCardDeclinedError() {
        SnackbarUtils.showErrorSnackbar(viewPager, R.string.cart_order_error_declined)
    }

    override fun showCardInvalidError() {
        SnackbarUtils.showErrorSnackbar(viewPager, R.string.cart_order_error_invalid)
    }

    override fun showOrderAfterCutOffError() {
        SnackbarUtils.showErrorSnackbar(viewPager, R.string.cart_order_after_cutoff)
    }

    override fun showServerError() {
        SnackbarUtils.showErrorSnackbar(viewPager, R.string.error_server_msg)
    }

    override fun showNetworkError() {
        SnackbarUtils.showErrorSnackbar(viewPager, R.string.error_network_msg)
    }

    /**
     * Casts to FragmentActivity to fit the dialog helper's parameter type.
     */
    override fun showCvvDialog() {
        DialogUtils.showCvvDialog(this as FragmentActivity)
    }

    /**
     * Old rows are cleared first so repeated calls don't stack duplicates. One row is added per
     * map entry, in HashMap iteration order, with the amount formatted in the given currency. A
     * non-null adjustment adds a last red row whose text is shown as given, without formatting.
     * For example, {"VAT" to 1.5} plus "-0.50" gives two rows.
     */
    override fun showTaxSection(taxList: HashMap<String, Double>,
                                currency: String?, outstandingAmountAdjustment: String?) {
        taxSection.visibility = View.VISIBLE
        if (taxSection.childCount > 0) {
            taxSection.removeAllViews()
        }
        for ((key, value) in taxList) {
            val child = UIUtils.inflateViewWithTag(layoutInflater, null,
                    taxSection, R.layout.checkout_payment_list_item)

            val labelView = child.findViewById<TextView>(R.id.label)
            labelView.text = key

            val amountView = child.findViewById<TextView>(R.id.amount)
            amountView.text = Utils.getFormattedMUAmount(value, currency)

            taxSection.addView(child)
        }

        outstandingAmountAdjustment?.let {
            val child = UIUtils.inflateViewWithTag(layoutInflater, null,
                    taxSection, R.layout.checkout_payment_list_item)

            val labelView = child.findViewById<TextView>(R.id.label)
            labelView.setTextColor(ContextCompat.getColor(this, R.color.another_red_color))
            labelView.text = getString(R.string.adjustment)

            val amountView = child.findViewById<TextView>(R.id.amount)
            amountView.setTextColor(ContextCompat.getColor(this, R.color.another_red_color))
            amountView.text = it

            taxSection.addView(child)
        }
    }

    /**
     * Only hides the section; its rows stay until the next showTaxSection call clears them.
     */
    override fun hideTaxSection() {
        taxSection.visibility = View.GONE
    }

    /**
     * Each show method below makes its row visible and sets text the caller has already formatted;
     * each hide method only sets GONE and leaves the old text in place.
     */
    override fun showDiscountSection(amount: String) {
        discountSection.visibility = View.VISIBLE
        discountAmount.text = amount
    }

    override fun hideDiscountSection() {
        discountSection.visibility = View.GONE
    }

    override fun showSubTotalSection(amount: String) {
        subTotalSection.visibility = View.VISIBLE
        subTotalAmount.text = amount
    }

    /**
     * Unlike the other sections, total has no hide method, so once shown it stays visible.
     */
    override fun showTotalSection(total: String) {
        totalSection.visibility = View.VISIBLE
        totalAmount.text = total
    }

    override fun showTipSection(amount: String) {
        tipSection.visibility = View.VISIBLE
        tipAmount.text = amount
    }

    override fun hideTipSection() {
        tipSection.visibility = View.GONE
    }

    override fun showOfferSection(amount: String) {
        offerSection.visibility = View.VISIBLE
        offerAmount.text = amount
    }

    override fun hideOfferSection() {
        offerSection.visibility = View.GONE
    }

    override fun showRewardSection(amount: String) {
        rewardSection.visibility = View.VISIBLE
        rewardAmount.text = amount
    }

    override fun hideRewardSection() {
        rewardSection.visibility = View.GONE
    }

    override fun showCreditNotesSection(amount: String) {
        creditNoteSection.visibility = View.VISIBLE
        creditNoteAmount.text = amount
    }

    override fun hideCreditNotesSection() {
        creditNoteSection.visibility = View.GONE
    }

    override fun showCreditAppliedSection(amount: String) {
        creditAppliedSection.visibility = View.VISIBLE
        creditAppliedAmount.text = amount
    }

    override fun hideCreditAppliedSection() {
        creditAppliedSection.visibility = View.GONE
    }

    override fun showCreditAppliedCardRestrictionMessage(cardRestriction: String) {
        creditRestrictionMessage.visibility = View.VISIBLE
        creditRestrictionMessage.text = cardRestriction
    }

    override fun hideCreditAppliedCardRestrictionMessage() {
        creditRestrictionMessage.visibility = View.GONE
    }

    override fun showOtherChargesSection(amount: String) {
        otherChargesSection.visibility = View.VISIBLE
        otherChargesAmount.text = amount
    }

    override fun hideOtherChargesSection() {
        otherChargesSection.visibility = View.GONE
    }

    /**
     * Finishing after starting the confirmation screen takes the pay screen off the back stack.
     */
    override fun navigateToThankYouPage(paymentConfirmedModel: PaymentConfirmedModel) {
        Navigator.navigateToPaymentConfirmed(this, paymentConfirmedModel)
        finish()
    }

    /**
     * The snackbar stays until acted on; its Back action closes this screen.
     */
    override fun showCartChangedError() {
        SnackbarUtils.showIndefiniteErrorSnackbar(viewPager, R.string.error_cart_contents_changed,
                R.string.back, View.OnClickListener { finish() })
    }

    override fun showBadCartError() {
        SnackbarUtils.showIndefiniteErrorSnackbar(viewPager, R.string.error_bad_cart_items,
                R.string.back, View.OnClickListener { finish() })
    }

    /**
     * Only the positive button reaches the listener; the other buttons make no listener call.
     */
    override fun showCollectionTimeExpiredDialog(errorText: String) {
        DialogUtils.showCollectionTimeExpiredDialog(this, errorText,
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        actionsListener!!.onUpdateCollectionTimeClick()
                    }
                })
    }

    /**
     * Positive continues with the restricted credit and negative switches cards; any other button
     * is ignored.
     */
    override fun showCreditRestrictedDialog() {
        DialogUtils.showCreditRestrictedDialog(this,
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        actionsListener!!.onCreditRestrictedContinueClick()
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        actionsListener!!.onChangeCardClick()
                    }
                })
    }

    /**
     * Positive starts card verification and negative switches cards; any other button is ignored.
     */
    override fun showVerifiedCardRequiredDialog() {
        DialogUtils.showVerifiedCardRequiredDialog(this,
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        actionsListener!!.onVerifyCardClick()
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        actionsListener!!.onChangeCardClick()
                    }
                })
    }


    /**
     * Every button reaches the listener; the flag is true only for the positive button.
     */
    override fun showViewReceiptDialog() {
        DialogUtils.showViewReceiptDialog(this, DialogInterface.OnClickListener { dialog, which ->
            actionsListener!!.onViewReceiptClick(which == DialogInterface.BUTTON_POSITIVE)
        })
    }

    override fun showExpiredCardDialog() {
        // Passes no click listener, so closing this error dialog takes no further action.
        DialogUtils.showErrorDialog(this, getString(R.string.dialog_expired_card_msg), null)
    }

    override fun navigateToVerifyCard(selectedCardId: String) {
        Navigator.navigateToVerifyCard(this, selectedCardId)
    }

    override fun navigateToVerifyBankStatement(cardVerificationModel: CardVerificationModel) {
        Navigator.navigateToVerifyBankStatement(this, cardVerificationModel)
    }

    override fun navigateToReceiptPage(transactionId: String) {
        Navigator.navigateToReceipt(this, transactionId, false, true)
    }

    @OnClick(R.id.pay_button)
    fun onSubmitPaymentClick() {
        actionsListener!!.onSubmitPaymentClick()
    }

    @OnClick(R.id.add_card_button)
    fun onAddCardClick() {
        actionsListener!!.onAddCardClick()
    }

    /**
     * Called on each page selection, including selections made in code through selectCard or
     * setSelectedCard when the page actually changes.
     */
    @OnPageChange(R.id.view_pager)
    fun onCardSelected(position: Int) {
        actionsListener!!.onCardSelected(position)
    }

    /**
     * Jumps without the smooth scroll that setSelectedCard uses.
     */
    override fun selectCard(pos: Int) {
        viewPager.setCurrentItem(pos)
    }


    /**
     * Request codes 3300 and 3400 share one path. REFRESH_PAGE reloads the cards and selects one
     * by alias if the result carries a non-empty alias. FORCE_REFRESH_PAGE reads the status of the
     * card web flow: OK reloads cards from the server, CANCELLED and ERROR show a toast, and ERROR
     * also expires the session when the session-error flag is set. Other result or request codes
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3300, 3400 ->
                if (resultCode == Constants.REFRESH_PAGE) {
                    // The refresh is requested before the card is selected by alias.
                    actionsListener!!.refreshCards()
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            // Both the key check and the non-empty check must pass, which is what
                            // makes the !! on the next line hold.
                            if (extras.containsKey(Constants.INTENT_EXTRA_CARD_ALIAS) &&
                                    !StringUtils.isEmpty(extras.getString(Constants.INTENT_EXTRA_CARD_ALIAS))) {
                                actionsListener!!.selectCard(extras.getString(Constants.INTENT_EXTRA_CARD_ALIAS)!!)
                            }
                        }
                    }
                } else if (resultCode == Constants.FORCE_REFRESH_PAGE) {
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            if (extras.containsKey(Constants.INTENT_EXTRA_STATUS_MPGS)) {
                                // A missing session-error flag counts as false, so the session is
                                // not expired.
                                val isSessionError = extras.getBoolean(Constants.INTENT_EXTRA_MPGS_ERROR_SESSION, false)
                                // The cast fails if the status extra holds anything other than
                                // this enum.
                                val status = extras.getSerializable(Constants.INTENT_EXTRA_STATUS_MPGS) as AddOrEditCardsWebContract.Status
                                when (status) {

                                    AddOrEditCardsWebContract.Status.OK -> {
                                        presenter?.getCardsFromServer()
                                    }
                                    AddOrEditCardsWebContract.Status.CANCELLED -> {
                                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show()
                                    }
                                    AddOrEditCardsWebContract.Status.ERROR -> {
                                        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                                        if (isSessionError) {
                                            presenter?.expireSession()
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            // Results from the verify-card screen take no action here.
            VerifyCardActivity.VC_REQUEST_CODE -> {
            }
        }
    }
}
