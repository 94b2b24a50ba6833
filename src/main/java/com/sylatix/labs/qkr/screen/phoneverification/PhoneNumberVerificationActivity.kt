/*
 * Collects a phone number for the country passed in the launching intent and hands validation and
 * code sending to a presenter. The presenter reports back through the View methods, which set the
 * prefix, the length filter and field errors, or open the SMS code screen. The text, focus and
 * click handlers call actionsListener through `!!`, so setUserActionsListener must run before the
 * user types or taps. When the SMS code screen returns RESULT_OK, that result is passed on and
 * this screen closes.
 */
package com.sylatix.labs.qkr.screen.phoneverification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.InputFilter
import android.view.MenuItem
import android.widget.EditText

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.CountryModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.util.Navigator

import java.io.Serializable

class PhoneNumberVerificationActivity : BasePresenterActivity(), PhoneNumberVerificationContract.View {

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    @BindView(R.id.inputPhoneNumber) lateinit var inputPhoneNumber: EditText

    @BindView(R.id.inputLayoutPhone) lateinit var inputLayoutPhone: TextInputLayout

    private var presenter: PhoneNumberVerificationPresenter? = null
    private var actionsListener: PhoneNumberVerificationContract.UserActionsListener? = null
    private var unbinder: Unbinder? = null

    /**
     * Spaces are stripped, so "+1 555 01" is reported as "+155501".
     */
    override val phoneNumber: String
        get() = inputPhoneNumber.text.toString().replace(" ", "")

    /**
     * Read from the intent on every access; a missing extra yields null instead of a cast failure
     * because the cast target is nullable.
     */
    override val selectedCountry: CountryModel?
        get() = intent.getSerializableExtra(Constants.ARG_SELECTED_COUNTRY) as CountryModel?

    companion object {

        // Used when opening the SMS code screen and checked in onActivityResult to recognise its
        // reply.
        private val SMS_CODE_VALIDATION_RC = 8989

        fun getCallingIntent(activity: Activity, countryModel: CountryModel?): Intent {
            val intent = Intent(activity, PhoneNumberVerificationActivity::class.java)
            // The cast selects the Serializable overload of putExtra; a CountryModel that is not
            // Serializable would throw ClassCastException here.
            intent.putExtra(Constants.ARG_SELECTED_COUNTRY, countryModel as Serializable?)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_verification)
        // Binding happens before the presenter is created, so the lateinit view fields are set
        // before any presenter callback reaches this view.
        unbinder = ButterKnife.bind(this)

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)

        presenter = PhoneNumberVerificationPresenter(QkrApplication.apiLib, this)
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
        // After this, any further call through `presenter!!` would throw.
        presenter =null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Other request codes, and a cancelled SMS screen, are ignored, so the user stays on this
     * screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Pass a successful code validation back to the caller
        if (requestCode == SMS_CODE_VALIDATION_RC && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun setPhoneNumberCountryCode(phoneCountryCode: String) {
        // A code of "44" becomes "+44". Setting the text also fires afterPhoneNumberChanged, and
        // the cursor is moved to the end so typing continues after the prefix.
        inputPhoneNumber.setText(String.format("+%s", phoneCountryCode))
        inputPhoneNumber.setSelection(inputPhoneNumber.length())
    }

    /**
     * The field is cleared first because a LengthFilter only limits new input and would leave
     * longer existing text in place. The cap counts every character, including the "+" prefix.
     */
    override fun setPhoneNumberFilter(length: Int) {
        val FilterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
        inputPhoneNumber.text.clear()
        inputPhoneNumber.filters = FilterArray
    }

    override fun setUserActionsListener(userActionsListener:  PhoneNumberVerificationContract.UserActionsListener) {
        this.actionsListener = userActionsListener
    }

    override fun showNumberValidationError(inputType : Constants.REG_INPUT_TYPE) {
        when(inputType){
            Constants.REG_INPUT_TYPE.PHONE_LENGTH-> {
                val countryModel = selectedCountry
                // The minimum length shown comes from the country in the intent, not from the text
                // typed.
                inputLayoutPhone.error = getString(R.string.validation_phone_min_length, countryModel?.phoneNumberMinLength.toString())
            }
            Constants.REG_INPUT_TYPE.PHONE-> {
                inputLayoutPhone.error = getString(R.string.validation_mandatory)
            }
            else-> inputLayoutPhone.error = getString(R.string.validation_mandatory)
        }



    }

    override fun resetNumberValidationError() {
        inputLayoutPhone.error = null
    }

    override fun navigateToCodeValidation(phoneCountryCode: String, phoneNumber: String) {
        Navigator.navigateToSmsCodeValidation(this, phoneCountryCode, phoneNumber, SMS_CODE_VALIDATION_RC)
    }

    override fun showError(text: String) {
        inputLayoutPhone.error = text
    }


    /**
     * Runs on every edit, including the programmatic setText and clear calls above, and passes
     * false. The focus handler below passes true.
     */
    @OnTextChanged(R.id.inputPhoneNumber)
    fun afterPhoneNumberChanged(s: Editable) {
        val phoneNumberString= s.toString().replace(" ", "")
        actionsListener!!.checkPhoneNumber(phoneNumberString,false)
    }

    /**
     * An overload of the text handler's name, told apart by its parameters; it checks only when
     * focus leaves the field.
     */
    @OnFocusChange(R.id.inputPhoneNumber)
    fun afterPhoneNumberChanged(view: TextInputEditText, hasFocus: Boolean) {

        if(!hasFocus){
            val phoneNumberString = view.text.toString().replace(" ", "")
            actionsListener!!.checkPhoneNumber(phoneNumberString,true)
        }

    }

    @OnClick(R.id.buttonNext)
    fun onSendCodeClick() {
        // The listener decides whether to proceed, and navigateToCodeValidation then opens the SMS
        // screen.
        actionsListener!!.sendCode()
    }
}
