/*
 * Runs the second step of password recovery: it takes a confirmation code plus, where asked, a
 * phone number, card expiry date or another verifier value, and passes user actions to a listener
 * set through setUserActionsListener. The fragment creates a SecondForgotPasswordPresenter in
 * onCreateView and forwards create, pause, resume and destroy events to it. The presenter-facing
 * view methods show or hide fields, set hints and raise or clear errors. Text-change and
 * focus-loss handlers clear or request validation, and the host activity, cast to ActionCommands
 * on attach, moves to the next step. Country choice comes from the last spinner position, or from
 * the country code found by reverse-geocoding a location.
 */
package com.sylatix.labs.qkr.screen.forgotpassword.secondstep

import android.annotation.TargetApi
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnFocusChange
import butterknife.OnItemSelected
import butterknife.OnTextChanged
import butterknife.Unbinder

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.MonitoredBaseFragment
import com.sylatix.labs.qkr.common.location.DeviceLocation
import com.sylatix.labs.qkr.common.model.CountryModel
import com.sylatix.labs.qkr.common.model.LocationModel
import com.sylatix.labs.qkr.common.model.VerifierType
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper
import com.sylatix.labs.qkr.screen.forgotpassword.ActionCommands
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.ui.utils.UIUtils
import com.sylatix.labs.qkr.util.AppUtils
import com.sylatix.labs.qkr.util.CountryAdapter
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.util.ReverseGeocodingTask

import java.util.concurrent.ExecutionException

/**
 * Every handler that dereferences actionsListener with !! throws if setUserActionsListener has not
 * been called before the first user event or presenter callback, so the listener must be set
 * before the view can be used.
 */
class SecondForgotPasswordFragment : MonitoredBaseFragment(), SecondForgotPasswordContract.View {

    @BindView(R.id.input_confirmation_code) lateinit var inputTextCode: EditText
    @BindView(R.id.input_expiration_date) lateinit var inputExpirationDate: EditText
    @BindView(R.id.input_country_phone) lateinit var inputCountrySpinner: Spinner
    @BindView(R.id.input_phone) lateinit var inputPhoneNumber: EditText
    @BindView(R.id.input_additional_info) lateinit var inputAdditionalInfo: EditText

    @BindView(R.id.btn_send_again) lateinit var btnSendAgain: Button

    @BindView(R.id.input_layout_phone) lateinit var inputLayoutPhone: TextInputLayout
    @BindView(R.id.input_layout_expiration_date) lateinit var inputLayoutExpirationDate: TextInputLayout
    @BindView(R.id.layout_input_additional_info) lateinit var layoutInputAdditionalInfo: TextInputLayout
    @BindView(R.id.layout_input_code) lateinit var layoutInputCode: TextInputLayout
    @BindView(R.id.tv_welcome_msg) lateinit var tvWelcomeMsg: TextView
    @BindView(R.id.tv_extra_security_msg) lateinit var tvExtraSecurityMsg: TextView
    @BindView(R.id.tv_support_number) lateinit var tvSupportNumber: TextView
    @BindView(R.id.snack_bar_holder) lateinit var snackBarHolder: View
    @BindView(R.id.phonesection) lateinit var phonesection: View

    private var presenter: SecondForgotPasswordPresenter? = null
    private var actionsListener: SecondForgotPasswordContract.UserActionsListener? = null
    private var unbinder: Unbinder? = null
    private var mCountryAdapter: CountryAdapter? = null
    private var mCallback: ActionCommands? = null
    /**
     * Spinner position last chosen by the user, written to the saved-state bundle; -1 means no
     * choice was made yet.
     */
    private var countryPositionSelected = -1

    /**
     * Trims every character up to and including space from both ends, so control characters go as
     * well as blanks; " 1234\n" yields "1234".
     */
    override val textCode: String
        get() = inputTextCode.text.toString().trim { it <= ' ' }

    /**
     * Reading strips every space but leaves other separators, so "+44 20 7" yields "+4420 7" only
     * if a non-space separator is present, otherwise "+44207".
     */
    override var phoneNumber: String
        get() = inputPhoneNumber.text.toString().replace(" ", "")
        set(phoneNumber) {
            inputPhoneNumber.setText(phoneNumber)
        }

    override val expirationDate: String
        get() = inputExpirationDate.text.toString()

    override val additionalInfo: String
        get() = inputAdditionalInfo.text.toString().replace(" ", "")

    /**
     * Null when DeviceLocation has no last location; otherwise the platform location is mapped to
     * a LocationModel.
     */
    override val bestLastKnownLocation: LocationModel?
        get() {
            val location = DeviceLocation.lastLocation
            return if (location != null) {
                LocationModelUIMapper.INSTANCE.transform(location)
            } else null

        }

    /**
     * Views are bound before the presenter and adapter are created, because the lateinit fields
     * throw if anything reads them before ButterKnife sets them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.second_forgot_password, container, false)
        unbinder = ButterKnife.bind(this, view)
        presenter = SecondForgotPasswordPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
        mCountryAdapter = CountryAdapter(requireActivity())
        inputCountrySpinner.adapter = mCountryAdapter
        return view
    }

    /**
     * Only the spinner position is saved; the typed inputs are left to the views' own state
     * handling.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(COUNTRY_POSITION_SELECTED, countryPositionSelected)
    }

    /**
     * After unbind the bound view fields must not be used, and the presenter is told to release
     * its work at the same point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: SecondForgotPasswordContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    @OnClick(R.id.btn_verify)
    fun btnVerify() {
        UIUtils.hideKeyboard(activity, snackBarHolder)
        actionsListener!!.verifyCode()
    }

    @OnClick(R.id.btn_send_again)
    fun btnResendRequest() {
        actionsListener!!.resendCode()
    }

    /**
     * Relies on mCallback, which is only non-null between onAttach and onDetach; called while
     * detached it throws.
     */
    override fun showNextPage() {
        mCallback!!.showStepPage(mCallback!!.currentPosition + 1)
    }

    override fun onPauseFragment() {
        presenter!!.onPause()
    }

    override fun onResumeFragment() {
        presenter!!.onResume()
    }

    override fun showErrorSnackBar(errorCode: String) {
        SnackbarUtils.showErrorSnackbar(snackBarHolder, errorCode)
    }

    override fun showErrorSnackBar(errorCode: Int) {
        SnackbarUtils.showErrorSnackbar(snackBarHolder, errorCode)
    }

    /**
     * Both onAttach overloads do the same cast, so the callback is set whichever one the platform
     * calls; a host that is not an ActionCommands makes attachment fail after the cause is logged.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            mCallback = context as ActionCommands
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException("$context must implement ActionCommands")
        }

    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            mCallback = activity as ActionCommands
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException("$activity must implement ActionCommands")
        }

    }


    override fun onDetach() {
        super.onDetach()
        mCallback = null
    }

    override fun showCodeError() {
        layoutInputCode.error = getString(R.string.validation_mandatory)
    }

    override fun resetCodeError() {
        layoutInputCode.error = null
    }

    /**
     * Only phone and expiry date have their own layouts; every other type, NONE included, marks
     * the shared additional-info field.
     */
    override fun showValidationError(inputType: VerifierType) {
        when (inputType) {
            (VerifierType.MOBILEPHONE) ->
                inputLayoutPhone.error = getString(R.string.validation_mandatory)
            (VerifierType.CARDEXPIRYDATE) ->
                inputLayoutExpirationDate.error = getString(R.string.validation_mandatory)
            else -> layoutInputAdditionalInfo.error = getString(R.string.validation_mandatory)
        }
    }

    /**
     * Every type other than phone and expiry date clears the shared additional-info error, so the
     * explicit branch and else behave alike.
     */
    override fun resetErrors(inputType: VerifierType) {
        when (inputType) {
            (VerifierType.MOBILEPHONE) -> inputLayoutPhone.error = null
            (VerifierType.CARDEXPIRYDATE) -> inputLayoutExpirationDate.error = null
            (VerifierType.CARDLAST4DIGIT),
            (VerifierType.NATIONALID),
            (VerifierType.EMAIL),
            (VerifierType.POSTALCODE) -> layoutInputAdditionalInfo.error = null
            else -> layoutInputAdditionalInfo.error = null
        }
    }

    override fun showPhoneNumberLengthError(minLength: String) {
        inputLayoutPhone.error = getString(R.string.validation_phone_min_length, minLength)
    }

    @OnTextChanged(R.id.input_confirmation_code)
    fun onCodeChanged() = resetCodeError()

    /**
     * NONE falls into the else branch of resetErrors, clearing the additional-info error.
     */
    @OnTextChanged(R.id.input_additional_info)
    fun onAdditionalInfoTextChanged() = resetErrors(VerifierType.NONE)

    @OnTextChanged(R.id.input_expiration_date)
    fun onExpirationDateTextChanged() = resetErrors(VerifierType.CARDEXPIRYDATE)

    /**
     * Runs on every text change, including setText calls from setPhoneCountryCode,
     * setPhoneNumberFilter and clearAllInputs, so the listener sees programmatic edits too.
     */
    @OnTextChanged(R.id.input_phone)
    fun afterPhoneNumberChanged(s: Editable) {
        resetErrors(VerifierType.MOBILEPHONE)
        // Every space is removed before the check; "+1 555" is passed as "+1555".
        actionsListener!!.checkPhoneNumber(s.toString().replace(" ".toRegex(), ""))
    }

    /**
     * Validation happens only when focus leaves the field, not while typing.
     */
    @OnFocusChange(R.id.input_confirmation_code)
    fun onCodeChanged(v: TextInputEditText, focused: Boolean) {
        if (!focused)
            actionsListener!!.validateCode(v.text.toString().trim { it <= ' ' })
    }

    @OnFocusChange(R.id.input_additional_info)
    fun onAdditionalInfoTextChanged(v: TextInputEditText, focused: Boolean) {
        if (!focused)
            actionsListener!!.validateField(VerifierType.NONE, v.text.toString().trim { it <= ' ' })
    }

    /**
     * Unlike the phoneNumber getter, the raw text is passed with its spaces and without trimming.
     */
    @OnFocusChange(R.id.input_phone)
    fun afterPhoneNumberChanged(v: TextInputEditText, focused: Boolean) {
        if (!focused)
            actionsListener!!.validateField(VerifierType.MOBILEPHONE, v.text.toString())
    }

    /**
     * Returning true consumes the Done action so the keyboard does not handle it again; other
     * actions return false and go on to default handling.
     */
    @OnEditorAction(R.id.btn_verify)
    fun onEditorAction(actionId: Int): Boolean =
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                btnVerify()
                true
            } else false

    override fun setMPWelcomeText() {
        tvWelcomeMsg.setText(R.string.android_confirmation_code_subtitle_mp)
    }

    override fun setMPCodeHint() {
        layoutInputCode.hint = getString(R.string.enter_code_from_sms)
    }

    override fun setWelcomeText() {
        tvWelcomeMsg.setText(R.string.android_confirmation_code_subtitle)
    }

    override fun setCodeHint() {
        layoutInputCode.hint = getString(R.string.enter_code_from_email)
    }

    /**
     * The message view is made visible for every type, but for types with no message its previous
     * text is kept.
     */
    override fun showExtraSecurityMsg(verifierType: VerifierType) {
        tvExtraSecurityMsg.visibility = View.VISIBLE
        var msg: String? = null
        when (verifierType) {
            VerifierType.MOBILEPHONE -> msg = getString(R.string.forgot_password_extra_security_phone_msg)
            VerifierType.CARDEXPIRYDATE -> msg = getString(R.string.forgot_password_extra_security_expiry_date_msg)
            VerifierType.CARDLAST4DIGIT -> msg = getString(R.string.forgot_password_extra_security_card_msg)
            VerifierType.EMAIL -> msg = getString(R.string.forgot_password_extra_security_email_msg)
            VerifierType.NATIONALID -> msg = getString(R.string.forgot_password_extra_security_nationalid_msg)
            VerifierType.POSTALCODE -> msg = getString(R.string.forgot_password_extra_security_postalcode_msg)
            else -> {
            }
        }
        if (msg != null) {
            tvExtraSecurityMsg.text = msg
        }

    }

    /**
     * Text is cleared before the input type changes so a value typed for one verifier is not
     * carried into another; unmatched types keep the old hint and input type.
     */
    override fun showAdditionalInfo(verifierType: VerifierType) {
        layoutInputAdditionalInfo.visibility = View.VISIBLE
        inputAdditionalInfo.setText("")
        var hintRes: CharSequence? = null
        when (verifierType) {
            VerifierType.CARDLAST4DIGIT -> {
                hintRes = getString(R.string.last_4_digits)
                inputAdditionalInfo.inputType = InputType.TYPE_CLASS_NUMBER
            }
            VerifierType.NATIONALID -> {
                hintRes = getString(R.string.national_id)
                inputAdditionalInfo.inputType = InputType.TYPE_CLASS_NUMBER
            }
            VerifierType.EMAIL -> {
                hintRes = getString(R.string.email)
                inputAdditionalInfo.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            VerifierType.POSTALCODE -> {
                hintRes = getString(R.string.billing_postal_code)
                inputAdditionalInfo.inputType = InputType.TYPE_CLASS_TEXT
            }
            else -> {
            }
        }

        if (hintRes != null) {
            layoutInputAdditionalInfo.hint = hintRes
        }
    }

    override fun showExpiryDate() {
        inputLayoutExpirationDate.visibility = View.VISIBLE
    }

    override fun setEmailAgainButtonText() {
        btnSendAgain.setText(R.string.email_me_again)
    }

    override fun setEmailInsteadButtonText() {
        btnSendAgain.setText(R.string.email_me_instead)
    }

    @OnClick(R.id.input_expiration_date)
    fun onDateClick() {
        // The day argument is ignored; DatePickerDialog delivers a zero-based month, which is
        // passed with the year to AppUtils for formatting.
        DialogUtils.showExpiryDatePickerDialog(activity, DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, _ ->  inputExpirationDate.setText(AppUtils.getFormattedDateForCard(selectedMonth, selectedYear))})
    }

    /**
     * Bound to both the edit text and its layout; gaining focus on either opens the picker, but
     * only focus loss on the edit text triggers validation.
     */
    @OnFocusChange(R.id.input_expiration_date, R.id.input_layout_expiration_date)
    fun onDateFocused(view: View, focused: Boolean) {
        if (focused && (view.id == R.id.input_expiration_date || view.id == R.id.input_layout_expiration_date)) {
            DialogUtils.showExpiryDatePickerDialog(activity, DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, _ ->
                inputExpirationDate.setText(AppUtils.getFormattedDateForCard(selectedMonth, selectedYear))
                inputLayoutExpirationDate.error = null
            })
        } else if (!focused && view.id == R.id.input_expiration_date)
            // The cast assumes the edit text with this id is a TextInputEditText; another view
            // type would throw here.
            actionsListener!!.validateField(VerifierType.CARDEXPIRYDATE, (view as TextInputEditText).text.toString().trim { it <= ' ' })
    }

    override fun showPhoneNumber() {
        phonesection.visibility = View.VISIBLE
    }

    override fun hidePhoneNumber() {
        phonesection.visibility = View.GONE
    }

    /**
     * The coloured, clickable range is counted back from the end: for "Call 123" (length 8) and
     * "123" (length 3) it runs from index 4 to 8, covering " 123". It matches the number only if
     * the formatted string ends with it.
     */
    override fun showSupportNumber(supportNumber: String) {
        val spannable = SpannableString(getString(R.string.forgot_password_support_number, supportNumber))
        val color = ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.blue))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.handlePhoneIntent(activity as Activity, supportNumber)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(color, spannable.length - supportNumber.length - 1, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(clickableSpan, spannable.length - supportNumber.length - 1, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tvSupportNumber.visibility = View.VISIBLE
        tvSupportNumber.text = spannable
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvSupportNumber.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun hideSupportNumber() {
        tvSupportNumber.visibility = View.GONE
    }

    /**
     * All existing filters are replaced by one length filter. The text is cleared first because
     * filters only limit new input, so longer text would otherwise stay.
     */
    override fun setPhoneNumberFilter(length: Int) {
        inputPhoneNumber.text.clear()
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
        inputPhoneNumber.filters = filters
    }

    /**
     * Filters also apply to setText, so the "+" and code count toward the length limit: with a
     * limit of 13 and code "44", "+44" leaves 10 characters. The cursor goes after the prefix.
     */
    override fun setPhoneCountryCode(phoneCountryCode: String) {
        inputPhoneNumber.isEnabled = true
        val countryCode = String.format("+%s", phoneCountryCode)
        inputPhoneNumber.setText(countryCode)
        inputPhoneNumber.setSelection(inputPhoneNumber.length())
    }

    /**
     * Each setText fires the text-change handlers, so errors are reset and checkPhoneNumber
     * receives an empty string.
     */
    override fun clearAllInputs() {
        inputTextCode.setText("")
        inputExpirationDate.setText("")
        inputAdditionalInfo.setText("")
        inputPhoneNumber.setText("")
    }

    /**
     * The support number view is not part of this reset and keeps its visibility.
     */
    override fun hideAllAdditionalFields() {
        tvExtraSecurityMsg.visibility = View.GONE
        phonesection.visibility = View.GONE
        layoutInputAdditionalInfo.visibility = View.GONE
        inputLayoutExpirationDate.visibility = View.GONE
    }

    /**
     * Also fires when the spinner selection is changed in code, so refreshCountriesSpinner's
     * setSelection reaches the listener the same way as a user pick.
     */
    @OnItemSelected(R.id.input_country_phone)
    fun onCountrySelected(position: Int) {
        countryPositionSelected = position
        actionsListener!!.onCountrySelected(position)
    }

    /**
     * A saved position is reused only if it is above 0 and inside the new list; position 0, -1 or
     * an out-of-range value falls back to the location-derived country.
     */
    override fun refreshCountriesSpinner(countryModels: List<CountryModel>) {
        mCountryAdapter!!.countryModels = countryModels
        mCountryAdapter!!.notifyDataSetChanged()
        if (countryPositionSelected > 0 && countryModels.size > countryPositionSelected) {
            inputCountrySpinner.setSelection(countryPositionSelected)
        } else {
            setSelectedCountryBasedOnUserLocation()
        }
    }

    /**
     * Nothing happens when no country code has been determined. Codes are compared
     * case-insensitively, and since the loop does not stop, the last matching entry is selected. A
     * null code in the list throws.
     */
    private fun setSelectedCountryBasedOnUserLocation() {
        if (!StringUtils.isEmpty(actionsListener!!.determinedCountryCode)) {
            val countryModels = actionsListener!!.countryList
            val size = countryModels.size
            var i = 0
            while (i < size) {
                val code = countryModels[i].code
                if (code!!.equals(actionsListener!!.determinedCountryCode, ignoreCase = true)) {
                    inputCountrySpinner.setSelection(i)
                }
                i++
            }
        }
    }

    /**
     * The reverse-geocoding task is started first, then a plain thread waits for it so the UI
     * thread is never blocked.
     */
    override fun getCountryForLocation(location: Location) {
        val task = ReverseGeocodingTask(requireContext()).execute(location)
        Thread {
            var addresses: List<Address>? = null
            try {
                // get() blocks a worker thread until reverse geocoding finishes. Any failure is
                // logged and leaves addresses null, which is then reported as a null country.
                addresses = task.get() as List<Address>
            } catch (e: InterruptedException) {
                Logger.e(e)
            } catch (e: ExecutionException) {
                Logger.e(e)
            } catch (e: Throwable) {
                Logger.e(e)
            }
            val result = addresses

            // If the fragment is detached the result is dropped; if its view is gone the listener
            // is not called.
            activity?.runOnUiThread {
                if (view == null) return@runOnUiThread
                // Only the first address is used; a null or empty result reports a null country.
                if (result != null && !result.isEmpty()) {
                    val address = result[0]
                    actionsListener!!.onCountryForLocationLoaded(address.countryCode)
                } else {
                    actionsListener!!.onCountryForLocationLoaded(null)
                }
            }
        }.start()
    }

    companion object {

        /**
         * Bundle key under which onSaveInstanceState stores countryPositionSelected.
         */
        val COUNTRY_POSITION_SELECTED = "countryPositionSelected"
    }
}
