/*
 * Asks the user to type the code sent by SMS to a phone number and hands sending and checking to a
 * presenter. The caller passes the country code, the number and a sign-up flag as intent extras,
 * and the view properties read them back. The sign-up flag picks the layout and title, and in
 * sign-up mode the first code is sent on a fresh start. On success the activity finishes with
 * RESULT_OK and returns the number under the same extra key it was given.
 */
package com.sylatix.labs.qkr.screen.phoneverification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.widget.EditText

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils

class SmsCodeValidationActivity : BasePresenterActivity(), SmsCodeValidationContract.View {

    /**
     * Set through setUserActionsListener; both click handlers dereference it with !!, so it must
     * be set before the first click.
     */
    private var actionsListener: SmsCodeValidationContract.UserActionsListener? = null

    @BindView(R.id.toolbar) lateinit  var toolbar: Toolbar
    @BindView(R.id.inputSmsCode) lateinit  var inputSmsCode: EditText
    @BindView(R.id.inputLayoutSmsCode) lateinit var inputLayoutSmsCode: TextInputLayout

    private var unbinder: Unbinder? = null

    private var presenter: SmsCodeValidationPresenter? = null

    override val phoneCountryCode: String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_COUNTRY_CODE)

    override val phoneNumber: String?
        get() = intent.getStringExtra(Constants.ARG_SELECTED_PHONE_NUMBER)

    override val smsCode: String
        get() = inputSmsCode.text.toString().replace(" ", "")

    private val fromSignUp: Boolean?
        get() = intent.getBooleanExtra(IS_FROM_SIGNUP, false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each branch calls setContentView and then ButterKnife.bind, so the lateinit views exist
        // only after this step.
        if (fromSignUp != null) {
            if (fromSignUp!!)
                setupFromSignUpUI()
            else
                setupNormalUI()
        }
        else
            setupNormalUI()

        presenter = SmsCodeValidationPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
        // Sign-up opens the check before any code went out: the screen sends the first one.
        if (savedInstanceState == null && fromSignUp == true) {
            // Skipped when the activity is restored from saved state, so recreating it, for
            // example on rotation, sends no second code.
            presenter!!.sendCode()
        }
    }

    private fun setupFromSignUpUI() {
        setContentView(R.layout.activity_smscode_validation_new)

        // Binding must follow setContentView so the views can be found; the unbinder is released
        // in onDestroy.
        unbinder = ButterKnife.bind(this)

        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            title = getString(R.string.is_that_really_you)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupNormalUI() {
        setContentView(R.layout.activity_smscode_validation)

        unbinder = ButterKnife.bind(this)

        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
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
        // Views are unbound before the presenter is torn down, and the presenter is dropped
        // afterwards.
        unbinder!!.unbind()
        presenter!!.onDestroy()
        presenter = null
    }

    override fun setUserActionsListener(userActionsListener: SmsCodeValidationContract.UserActionsListener) {
        this.actionsListener = userActionsListener
    }

    override fun setPhoneNumberHint(phoneNumber: String) {
        val spannableStringBuilder = StringBuilder(phoneNumber)
        // Separate the country code part from the rest of the number
        spannableStringBuilder.insert((phoneCountryCode?.length ?: 0) + 1, " ")
        // This yields a hint such as "<enter code text> (+49 1701234)".
        val phoneNumberHint = String.format("%s (%s)", getString(R.string.enter_code_from_sms), spannableStringBuilder)
        inputLayoutSmsCode.hint = phoneNumberHint
    }

    override fun showCodeValidationError() {
        inputLayoutSmsCode.error = getString(R.string.validation_mandatory)
    }

    override fun showCodeSentMessage() {
        SnackbarUtils.showSnackBar(inputLayoutSmsCode, R.string.sent)
    }

    override fun finishActivityWithSuccess(phoneNumber: String) {
        val data = Intent()
        data.putExtra(Constants.ARG_SELECTED_PHONE_NUMBER, phoneNumber)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun showError(text: String) {
        inputLayoutSmsCode.error = text
    }

    @OnClick(R.id.tvContinue)
    fun onContinueClick() {
        actionsListener!!.validateCode()
    }

    @OnClick(R.id.tvSendCode)
    fun onSendCodeClick() {
        actionsListener!!.sendCode()
    }

    companion object {

        /**
         * Key for the sign-up flag, written by getCallingIntent and read by fromSignUp.
         */
        val IS_FROM_SIGNUP = "IS_FROM_SIGNUP"

        /**
         * fromSignUp defaults to false, so callers outside sign-up can leave it out.
         */
        fun getCallingIntent(activity: Activity, phoneCountryCode: String,
                             phoneNumber: String, fromSignUp: Boolean = false): Intent {
            val callingIntent = Intent(activity, SmsCodeValidationActivity::class.java)
            callingIntent.putExtra(Constants.INTENT_EXTRA_COUNTRY_CODE, phoneCountryCode)
            callingIntent.putExtra(Constants.ARG_SELECTED_PHONE_NUMBER, phoneNumber)
            callingIntent.putExtra(IS_FROM_SIGNUP, fromSignUp)
            return callingIntent
        }
    }
}
