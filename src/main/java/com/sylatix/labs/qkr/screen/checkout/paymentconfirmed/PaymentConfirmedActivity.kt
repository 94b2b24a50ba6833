/*
 * Shows the confirmation screen after a payment. onCreate reads the PaymentConfirmedModel from the
 * launching intent, builds a PaymentConfirmedPresenter with the API library and this view, and
 * then forwards each lifecycle callback to that presenter. The presenter fills the screen through
 * the contract setters (thank-you text, amount, reference, payment method, offer button) and asks
 * for navigation or dialogs. Clicks on the receipt and home buttons go to whichever
 * UserActionsListener was registered through setUserActionsListener. The up arrow and the back key
 * both go to the home page, not to the previous screen.
 */
package com.sylatix.labs.qkr.screen.checkout.paymentconfirmed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import butterknife.Unbinder

import com.flipboard.bottomsheet.BottomSheetLayout
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.common.model.PaymentConfirmedModel
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

class PaymentConfirmedActivity : BasePresenterActivity(), PaymentConfirmedContract.View {

    companion object {

        private const val EXTRA_PAYMENT_CONFIRMED_MODEL = "paymentConfirmedModel"

        /**
         * The model is stored as a Serializable extra, because onCreate reads it back with
         * getSerializableExtra and a non-null cast; an intent without this extra makes the screen
         * throw at start.
         */
        fun getCallingIntent(activity: Activity, paymentConfirmedModel: PaymentConfirmedModel): Intent {
            val intent = Intent(activity, PaymentConfirmedActivity::class.java)
            intent.putExtra(EXTRA_PAYMENT_CONFIRMED_MODEL, paymentConfirmedModel)
            return intent
        }

    }

    @BindView(R.id.bottomsheetlayout)
    lateinit var bottomSheetLayout: BottomSheetLayout

    @BindView(R.id.payment_confirmed_toolbar_title)
    lateinit var toolbarTitle: TextView

    @BindView(R.id.payment_confirmed_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.payment_confirmed_thank_you)
    lateinit var tvThankYou: TextView

    @BindView(R.id.payment_confirmed_paid)
    lateinit var tvPaid: TextView

    @BindView(R.id.payment_confirmed_amount)
    lateinit var tvAmount: TextView

    @BindView(R.id.payment_confirmed_ref_num)
    lateinit var tvRefNum: TextView

    @BindView(R.id.payment_confirmed_payment_method)
    lateinit var paymentMethod: LinearLayout

    @BindView(R.id.payment_confirmed_card_name)
    lateinit var tvCardName: TextView

    @BindView(R.id.payment_confirmed_card_mask)
    lateinit var tvCardMask: TextView

    @BindView(R.id.payment_confirmed_btn_rewarded)
    lateinit var btnRewardedOffer: Button

    /**
     * Stays null until onCreate assigns it, and every lifecycle method dereferences it with !!.
     */
    private var presenter: PaymentConfirmedPresenter? = null

    /**
     * Stays null until setUserActionsListener is called; the button handlers use !!, so a click
     * before registration throws.
     */
    private var actionsListener: PaymentConfirmedContract.UserActionsListener? = null

    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_paymentconfirmed)

        // Binding has to come before any access to the @BindView fields, starting with the title
        // on the next line; onDestroy releases it.
        unbinder = ButterKnife.bind(this)

        // The title goes in the toolbar's own TextView, and setDisplayShowTitleEnabled(false)
        // below stops the action bar from drawing a second title.
        toolbarTitle.text = getString(R.string.paymentconfirmed_title)

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        val apiLibService = QkrApplication.getApiLib()

        // The cast throws if the extra is missing or has another type.
        presenter = PaymentConfirmedPresenter(
            apiLibService,
            this,
            intent.getSerializableExtra(EXTRA_PAYMENT_CONFIRMED_MODEL) as PaymentConfirmedModel)
        presenter!!.onCreate()
    }

    override fun onResume() {
        super.onResume()

        presenter!!.onResume()
    }

    override fun onPause() {
        super.onPause()

        presenter!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the ButterKnife bindings made in onCreate.
        unbinder!!.unbind()

        presenter!!.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate leads home, the same as the back key.
        if (item.itemId == android.R.id.home) {
            navigateToHomePage()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is never called, so back never just finishes this activity; it always goes to the home
     * page.
     */
    override fun onBackPressed() {
        navigateToHomePage()
    }


    override fun setThankYouMessage(text: String) {
        tvThankYou.text = text
    }

    override fun setPATDefaultThankYouMessage(merchantName: String) {
        tvThankYou.text = getString(R.string.paymentconfirmed_pat_thank_you_msg, merchantName)
    }

    override fun setDefaultThankYouMessage(merchantName: String) {
        tvThankYou.text = getString(R.string.paymentconfirmed_thank_you_msg, merchantName)
    }

    override fun setPaid(merchantName: String) {
        tvPaid.text = getString(R.string.paymentconfirmed_you_paid, merchantName)
    }

    override fun setDonated(merchantName: String) {
        // merchantName is not used here; the text is a fixed string resource.
        tvPaid.setText(R.string.charity_donation_confirmed)
    }

    override fun setAmount(amount: String) {
        tvAmount.text = amount
    }

    override fun setRefNumber(refNumber: String) {
        tvRefNum.text = getString(R.string.ref_num, refNumber)
    }

    override fun showPaymentMethod(cardName: String, card4digits: String) {
        paymentMethod.visibility = View.VISIBLE
        tvCardName.text = cardName
        // For example, card4digits "1234" is shown as "* 1234".
        val mask = String.format("* %s", card4digits)
        tvCardMask.text = mask
    }

    override fun hidePaymentMethod() {
        paymentMethod.visibility = View.GONE
    }

    /**
     * The button stays hidden until an offer arrives. Each call replaces the label and the click
     * listener, so only the last offer passed is opened.
     */
    override fun setOffers(offer: CouponModel) {
        btnRewardedOffer.visibility = View.VISIBLE
        btnRewardedOffer.text = offer.name
        btnRewardedOffer.setOnClickListener({ navigateToCouponPage(offer) })
    }

    override fun setUserActionsListener(actionsListener: PaymentConfirmedContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun navigateToReceiptPage(transactionId: String) {
        Navigator.navigateToReceipt(this, transactionId, false, false)
    }

    override fun navigateToHomePage() {
        Navigator.navigateToHome(this, true)
    }

    override fun navigateToCouponPage(couponModel: CouponModel) {
        Navigator.navigateToSingleCouponFromThankYou(this, couponModel)
    }

    override fun showDonationsModal() {
        DialogUtils.showAskForDonationsDialog(bottomSheetLayout, this)
    }

    override fun cancelDonationsModal() {
        DialogUtils.cancelAskForDonationsDialog()
    }

    override fun showFeedbackDialog() {
        DialogUtils.showFeedbackDialog(this)
    }

    @OnClick(R.id.payment_confirmed_view_receipt)
    fun onBtnViewReceiptClick() {
        actionsListener!!.onViewReceiptClicked()
    }

    @OnClick(R.id.payment_confirmed_continue_home)
    fun onBtnContinueHomeClick() {
        actionsListener!!.onContinueHomeClicked()
    }

    // Shrinks the thank-you text once it wraps past two lines
    @OnTextChanged(R.id.payment_confirmed_thank_you)
    fun onThankYouMessageChanged() {
        // post delays the check until the TextView has laid out the new text, so lineCount matches
        // it. The size is set to 16sp and never changed back, even if a later message is shorter.
        tvThankYou.post({
            if (tvThankYou.lineCount > 2) {
                tvThankYou.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        })
    }
}
