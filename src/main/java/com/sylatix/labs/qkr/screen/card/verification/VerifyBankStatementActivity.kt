/*
 * An Android screen where the user confirms a card by entering the amount shown on a bank
 * statement. It creates a VerifyBankStatementPresenter in onCreate and passes its own lifecycle
 * callbacks on to it. The presenter drives the screen through the contract: it registers a
 * user-actions listener, fills in the description and currency text, and shows or hides errors and
 * dialogs. Text edits and the verify button are sent back to that listener, so
 * setUserActionsListener must be called before the user types or taps. The card data is read from
 * a serialized CardVerificationModel extra that getCallingIntent puts on the intent.
 */
package com.sylatix.labs.qkr.screen.card.verification

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.Html
import android.view.View
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import butterknife.Unbinder
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.QkrCommon
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.DialogUtils

class VerifyBankStatementActivity : BasePresenterActivity(), VerifyBankStatementContract.View {

    @BindView(R.id.rootView)
    lateinit var rootView: View

    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.description)
    lateinit var description: TextView

    @BindView(R.id.etAmount)
    lateinit var etAmount: TextInputEditText

    @BindView(R.id.tilAmount)
    lateinit var tilAmount: TextInputLayout

    @BindView(R.id.tvDontForget)
    lateinit var tvDontForget: TextView

    @BindString(R.string.too_many_attempts)
    lateinit var cardVerificationExpiredDialogTitle: String

    @BindString(R.string.validation_mandatory)
    lateinit var fieldRequiredError: String

    private var presenter: VerifyBankStatementPresenter? = null
    private var actionsListener: VerifyBankStatementContract.UserActionsListener? = null
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_bank_statement)
        // Binding must follow setContentView so the annotated views and strings can be found; the
        // returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this)

        toolbarTitle.setText(R.string.card_verification)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        presenter = VerifyBankStatementPresenter(QkrApplication.apiLib, this)
        // The presenter is created just above, so it is non-null here; onResume, onPause and
        // onDestroy rely on onCreate having run first.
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
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    companion object {
        /**
         * The screen itself sets RESULT_OK only from the success dialog's click handler.
         */
        val VBS_REQUEST_CODE = 1947

        fun getCallingIntent(activity: Activity, cardVerificationModel: CardVerificationModel): Intent {
            val intent = Intent(activity, VerifyBankStatementActivity::class.java)
            // Stored under the same key that cardVerification reads back.
            intent.putExtra(Constants.INTENT_EXTRA_CARD_VERIFICATION, cardVerificationModel)
            return intent
        }
    }

    override val cardVerification: CardVerificationModel
        get() = intent.getSerializableExtra(Constants.INTENT_EXTRA_CARD_VERIFICATION)
                as CardVerificationModel

    override val amount: String
        get() = etAmount.text.toString()


    override fun setUserActionsListener(actionsListener: VerifyBankStatementContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setDescription(cardNumber: String, statement: String) {
        description.text = getString(R.string.verify_bank_statement_description, cardNumber, statement)
    }

    override fun setAmountCurrency(currency: String) {
        etAmount.setText(currency)
        // Moves the cursor past the prefilled text, so with "EUR" the cursor lands at index 3 and
        // typed digits follow the currency. Setting the text also triggers afterAmountChanged.
        etAmount.setSelection(etAmount.length())
    }

    override fun showCardVerificationSuccessDialog() {
        val msg = getString(R.string.dialog_card_verified_succes_msg, QkrCommon.getAppName())
        DialogUtils.showCardVerificationSuccessDialog(this, msg, DialogInterface.OnClickListener { _, _ ->
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    override fun showErrorSnackBar(errorText: String) {
        SnackbarUtils.showErrorSnackbar(rootView, errorText)
    }

    override fun showDontForgetMessage() {
        // The two-argument fromHtml overload only exists from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDontForget.text = Html.fromHtml(getString(R.string.android_verify_bank_statement_dont_forget), Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvDontForget.text = Html.fromHtml(getString(R.string.android_verify_bank_statement_dont_forget))
        }
    }

    override fun showAmountValidationError() {
        tilAmount.error = fieldRequiredError
    }

    override fun hideAmountValidationError() {
        // Clears the error only when one is showing, so repeated calls while typing leave the
        // layout unchanged.
        if (tilAmount.error != null) {
            tilAmount.error = null
        }
    }

    override fun showCardVerificationExpiredDialog(message: String) {
        DialogUtils.showErrorDialog(
            this,
            cardVerificationExpiredDialogTitle,
            message,
            DialogInterface.OnClickListener { _, _ -> finish() })
    }

    @OnTextChanged(R.id.etAmount)
    fun afterAmountChanged(s: Editable) {
        // Sends the full current text, including any currency prefix, so checkAmount decides
        // whether the error is shown or hidden.
        actionsListener!!.checkAmount(s.toString())
    }

    @OnClick(R.id.btn_verify)
    fun onVerifyClick() {
        // The listener reads the entered text through the amount property rather than taking it as
        // an argument.
        actionsListener!!.onVerifyClicked()
    }
}
