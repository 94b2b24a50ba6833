/*
 * Screen where the user types or scans a coupon or promo code, acting as the passive view for an
 * AcquireCouponPresenter that it creates in onCreate and drives through onCreate, onResume,
 * onPause and onDestroy. User input (submit button, keyboard Done, scan results, back press, terms
 * dialog buttons) is forwarded to the UserActionsListener, which must be handed in through
 * setUserActionsListener before any such event. Otherwise the non-null assertions throw. The
 * presenter reacts by calling back into the view methods here to show errors, navigate or finish.
 * Launch intents may carry a cart id or a pre-scanned code as extras.
 */
package com.sylatix.labs.qkr.screen.coupon.acquire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.base.BasePresenterActivity;
import com.sylatix.labs.qkr.common.model.CouponModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.dialog.terms.TermsAndConditionsDialog;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.ui.utils.UIUtils;
import com.sylatix.labs.qkr.util.DialogUtils;
import com.sylatix.labs.qkr.util.Navigator;

class AcquireCouponActivity : BasePresenterActivity(), AcquireCouponContract.View, TermsAndConditionsDialog.Callback {

    /**
     * Read from the launching intent on every access, so it is null unless the activity was
     * started with getCallingIntentForCheckout, the only factory that puts this extra.
     */
    override val cartId: String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_CART_ID)

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.inputCodeEditText)
    lateinit var inputCodeEditText: EditText
    @BindView(R.id.acquireRoot)
    lateinit var acquireRoot: LinearLayout
    @BindView(R.id.toolbarTitle)
    lateinit var toolbarTitle: TextView

    private var unbinder: Unbinder? = null

    private var presenter: AcquireCouponPresenter? = null
    private var actionsListener: AcquireCouponContract.UserActionsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_acquire_coupon)
        unbinder = ButterKnife.bind(this)
        setUpToolbar()
        // Uppercases input as it is typed, so submitted codes are uppercase whether typed or set
        // by checkIfCode.
        this.inputCodeEditText.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

        // Created before any other lifecycle callback runs, because onResume, onPause and
        // onDestroy dereference presenter with !! and would throw if it were still null.
        this.presenter = AcquireCouponPresenter(QkrApplication.apiLib, this)
        this.presenter!!.onCreate()
    }

    override fun onBackPressed() {
        // super is not called, so the screen only closes if the listener decides to finish it.
        // Pressing back before the listener is set throws.
        this.actionsListener!!.onBackPressed()
    }

    override fun checkIfCode() {
        //check if scanned code was passed in
        val intent = intent
        if (intent != null) {
            val codeStr = intent.getStringExtra(Constants.INTENT_EXTRA_SCAN_ID)
            // A missing or whitespace-only extra, such as "  ", leaves the field as it is. A value
            // like "ab12" is shown as typed, since filters only apply to user edits.
            if (codeStr != null && !codeStr.isBlank()) {
                this.inputCodeEditText.setText(codeStr)
            }
        }
    }

    private fun setUpToolbar() {
        this.toolbarTitle.text = getString(R.string.enter_a_code)
        setSupportActionBar(toolbar)

        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Views are released after the framework teardown, then the presenter is told the view is
        // gone.
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun setUserActionsListener(actionsListener: AcquireCouponContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun showGreetingMessage(greetingMessage: String) {
        // The OK result is deferred until the greeting snackbar is dismissed, for any dismissal
        // event, so the message stays visible before the screen closes.
        SnackbarUtils.showSnackBar(
            acquireRoot,
            greetingMessage,
            object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar, event: Int) {
                    finishActivityWithOKResult()
                }
            }
        )
    }

    override fun navigateToScan() {
        Navigator.navigateToScanQRCodePage(this)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The ZXing helper returns null for request codes that are not its own, and contents is
        // null when the scan was cancelled. Only a real scan reaches the listener.
        val scanResult = IntentIntegrator.parseActivityResult(
            requestCode,
            resultCode, data
        )
        if (scanResult?.contents != null) {
            //you have a result
            this.actionsListener!!.onCodeScanned(scanResult.contents)
        }
    }

    override fun navigateToSingleCouponFromCheckout(couponModel: CouponModel, cartId: String) {
        Navigator.navigateToSingleCouponFromCheckout(this, couponModel, true, cartId)
    }

    override fun navigateToSingleCouponFromOffers(couponModel: CouponModel) {
        Navigator.navigateToSingleCouponFromOffers(this, couponModel, true)
    }

    override fun hideKeyboard() {
        UIUtils.hideKeyboard(this, this.inputCodeEditText)
    }

    override fun showErrorSnackbar(errorText: String) {
        SnackbarUtils.showErrorSnackbar(acquireRoot, errorText)
    }

    override fun showInvalidQRCodeError() {
        SnackbarUtils.showErrorSnackbar(acquireRoot, R.string.error_invalid_qrcode)
    }

    override fun showEnterCodeError() {
        SnackbarUtils.showErrorSnackbar(acquireRoot, R.string.error_empty_code)
    }

    override fun showScanCouponNotFoundError() {
        SnackbarUtils.showErrorSnackbar(acquireRoot, R.string.error_coupon_not_found)
    }

    override fun finishActivityWithOKResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showNoOfferOrPromoFound() {
        SnackbarUtils.showErrorSnackbar(acquireRoot, R.string.error_invalid_code)
    }

    override fun showTermsAndConditionsPopUp(termsURL: String) {
        DialogUtils.showTermsAndConditionsDialog(this, termsURL)
    }

    @OnEditorAction(R.id.inputCodeEditText)
    fun onEditorAction(actionId: Int): Boolean {
        // Only the Done action submits, but returning true consumes every editor action, so other
        // IME actions do nothing here.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.actionsListener!!.onSubmitButtonClicked(this.inputCodeEditText.text.toString())
        }
        return true
    }

    @OnClick(R.id.btn_submit)
    fun onSubmitClicked() {
        // The raw field text is sent as is, even if empty. Validation is left to the listener.
        this.actionsListener!!.onSubmitButtonClicked(this.inputCodeEditText.text.toString())
    }

    @OnClick(R.id.btn_scan_code)
    fun onScanCodeClicked() {
        // The scanned value comes back through onActivityResult rather than as a return value
        // here.
        navigateToScan()
    }

    override fun onAcceptClicked() {
        // TermsAndConditionsDialog.Callback events are only relayed. The decision about the coupon
        // is made by the listener.
        this.actionsListener!!.onAcceptTermsConditionsClicked()
    }

    override fun onDeclineClicked() {
        this.actionsListener!!.onDeclineTermsConditionsClicked()
    }

    companion object {
        /**
         * The only launch path that supplies a cart id, which lets cartId be non-null for the
         * checkout flow.
         */
        fun getCallingIntentForCheckout(activity: Activity, cartId: String): Intent {
            val intent = Intent(activity, AcquireCouponActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_CART_ID, cartId)
            return intent
        }

        fun getCallingIntentForPromoCode(activity: Activity): Intent {
            // No extras are set, so cartId is null and checkIfCode leaves the field empty.
            val intent = Intent(activity, AcquireCouponActivity::class.java)
            return intent
        }

        /**
         * this method needs to be used when scan result is passed back from scan screen
         *
         * @param activity calling activity
         * @param code     scanned code
         * @return intent containing the scanned code
         */
        fun getCallingIntentForPromoCode(activity: Activity, code: String): Intent {
            // The code is stored under the scan extra that checkIfCode later reads back into the
            // input field.
            val intent = Intent(activity, AcquireCouponActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_SCAN_ID, code)
            return intent
        }
    }
}
