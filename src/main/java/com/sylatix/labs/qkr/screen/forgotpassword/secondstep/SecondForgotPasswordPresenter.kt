/*
 * Runs step 2 of the reset. It validates the typed code and any extra detail, sends them with
 * verifyOtp, and handles the responses that arrive as event-bus events. A verify error whose code
 * names a verifier switches the screen to that detail's field through requireVerifier, so the next
 * verifyCode sends it too. For a phone detail it loads countries and the device's country, and
 * selectedCountry then drives number stripping, length checks and the field filter. onCreate must
 * run first to attach the listener and register for events.
 */
package com.sylatix.labs.qkr.screen.forgotpassword.secondstep

import com.sylatix.labs.qkr.api.response.GetMasterPassCountriesResponse
import com.sylatix.labs.qkr.api.response.ResendOtpResponse
import com.sylatix.labs.qkr.api.response.VerifyOtpResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.legacy.QkrLegacy
import com.sylatix.labs.qkr.common.location.DeviceLocation
import com.sylatix.labs.qkr.common.model.CountryModel
import com.sylatix.labs.qkr.common.model.VerifierType
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.UserProfileModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Step 2 of the password reset: sends the code from the message (and, when the account asks for
 * one, the extra detail: phone, card expiry, last card digits, national id, e-mail or postcode).
 * A right code opens the session in which step 3 sets the new password.
 */
class SecondForgotPasswordPresenter(qkrLib: QkRLib, private val mView: SecondForgotPasswordContract.View)
    : BaseUserPresenter(qkrLib, mView), SecondForgotPasswordContract.UserActionsListener {

    /** The extra detail the account asked for; NONE until the server asks. */
    var verifierType: VerifierType = VerifierType.NONE
        /**
         * Only requireVerifier changes it, so it always matches the extra field the screen shows.
         */
        private set

    /**
     * Null until onCountryForLocationLoaded reports a country; exposed read-only through the
     * contract.
     */
    override var determinedCountryCode: String? = null
        private set

    /**
     * Empty until the countries response is mapped; onCountrySelected ignores every position while
     * it is empty.
     */
    override var countryList: List<CountryModel> = emptyList()
        private set

    /**
     * Null until a country is picked; until then no code is stripped from the phone and the
     * minimum length falls back to 1.
     */
    private var selectedCountry: CountryModel? = null

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        // NONE is the starting verifier, so every extra field starts hidden.
        mView.hideAllAdditionalFields()
        mView.hideSupportNumber()
        val profile = userRepo.profile
        // A missing profile gets the plain texts; the MP texts need a profile whose mapped model
        // has isMasterPassUser set.
        if (profile != null && UserProfileModelUIMapper.INSTANCE.transform(profile).isMasterPassUser) {
            mView.setMPWelcomeText()
            mView.setMPCodeHint()
            mView.setEmailInsteadButtonText()
        } else {
            mView.setWelcomeText()
            mView.setCodeHint()
            mView.setEmailAgainButtonText()
        }
        // The onEvent handlers below receive nothing until this registration.
        BusProvider.getEventBus().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked first so that a presenter that never registered is left alone.
        if (BusProvider.getEventBus().isRegistered(this)) {
            BusProvider.getEventBus().unregister(this)
        }
    }

    /** Digits of the phone field after the "+" and the country code. */
    private fun nationalNumber(): String {
        // E.g. code "44" and field "+44 1234 5678" give digits "4412345678"; the prefix is
        // dropped, leaving "12345678". With no country, or digits not starting with the code, all
        // digits are kept.
        val code = selectedCountry?.phoneCountryCode ?: ""
        val digits = mView.phoneNumber.filter { it.isDigit() }
        return if (code.isNotEmpty() && digits.startsWith(code)) digits.substring(code.length) else digits
    }

    /**
     * The code is required; so is the detail the account asked for (a phone number at least as
     * long as its country's minimum).
     */
    private fun validateInputs(): Boolean {
        // Every check runs and shows its own error, so all missing fields are flagged in one pass.
        var valid = true
        if (StringUtils.isEmpty(mView.textCode)) {
            mView.showCodeError()
            valid = false
        }
        // Types other than phone and card expiry all read the shared additionalInfo field.
        when (verifierType) {
            VerifierType.NONE -> {
            }
            VerifierType.MOBILEPHONE -> {
                val number = nationalNumber()
                // E.g. a minimum of 9 and "12345678" give the length error with "9"; without a
                // country the minimum is 1, so only an empty number fails.
                val min = selectedCountry?.phoneNumberMinLength ?: 1
                if (number.isEmpty()) {
                    mView.showValidationError(VerifierType.MOBILEPHONE)
                    valid = false
                } else if (number.length < min) {
                    mView.showPhoneNumberLengthError(min.toString())
                    valid = false
                }
            }
            VerifierType.CARDEXPIRYDATE -> if (StringUtils.isEmpty(mView.expirationDate)) {
                mView.showValidationError(VerifierType.CARDEXPIRYDATE)
                valid = false
            }
            else -> if (StringUtils.isEmpty(mView.additionalInfo)) {
                mView.showValidationError(verifierType)
                valid = false
            }
        }
        return valid
    }

    override fun verifyCode() {
        if (!validateInputs()) {
            return
        }
        // The value sent matches the field shown; the phone goes without its country code, which
        // travels separately as countryCode.
        val value: String? = when (verifierType) {
            VerifierType.NONE -> null
            VerifierType.MOBILEPHONE -> nationalNumber()
            VerifierType.CARDEXPIRYDATE -> mView.expirationDate
            else -> mView.additionalInfo
        }
        // NONE is sent as no type at all; other types go by enum name, e.g. "MOBILEPHONE".
        val type = if (verifierType == VerifierType.NONE) null else verifierType.name
        val countryCode = if (verifierType == VerifierType.MOBILEPHONE) selectedCountry?.phoneCountryCode else null
        // Progress is dismissed only in the onEvent handlers.
        mView.showProgress()
        qkrLib.verifyOtp(mView.textCode, type, value, countryCode)
    }

    override fun resendCode() {
        mView.showProgress()
        // The address comes from the view's lastEmailEntered, which by default is step 1's field
        // or else the host's stored e-mail.
        qkrLib.resendOtp(mView.lastEmailEntered)
    }

    override fun checkPhoneNumber(phoneNumber: String) {
        // Nothing is checked before a country is picked.
        val country = selectedCountry ?: return
        val number = nationalNumber()
        // An empty number clears the error here; emptiness is only reported on submit, by
        // validateInputs.
        if (number.isNotEmpty() && number.length < country.phoneNumberMinLength) {
            mView.showPhoneNumberLengthError(country.phoneNumberMinLength.toString())
        } else {
            mView.resetErrors(VerifierType.MOBILEPHONE)
        }
    }

    override fun validateCode(code: String) {
        if (StringUtils.isEmpty(code)) mView.showCodeError() else mView.resetCodeError()
    }

    override fun validateField(inputType: VerifierType, value: String) {
        // A NONE inputType stands for the presenter's current verifier; if that is NONE too, there
        // is nothing to check.
        val type = if (inputType == VerifierType.NONE) verifierType else inputType
        if (type == VerifierType.NONE) {
            return
        }
        if (StringUtils.isEmpty(value)) mView.showValidationError(inputType) else mView.resetErrors(inputType)
    }

    override fun onCountrySelected(position: Int) {
        // Positions outside the loaded list are ignored, e.g. any position while countryList is
        // empty.
        if (position < 0 || position >= countryList.size) {
            return
        }
        val country = countryList[position]
        selectedCountry = country
        val code = country.phoneCountryCode ?: ""
        // "+", the country code, then at most the country's longest number.
        mView.setPhoneNumberFilter(country.phoneNumberMaxLength + code.length + 1)
        mView.setPhoneCountryCode(code)
    }

    override fun onCountryForLocationLoaded(countryCode: String?) {
        determinedCountryCode = countryCode
        // Before the countries arrive only the code is stored; the countries handler refreshes the
        // spinner later.
        if (countryList.isNotEmpty()) {
            mView.refreshCountriesSpinner(countryList)
        }
    }

    /**
     * The server asks for an extra detail: shows its field (and, for a phone, the countries).
     */
    private fun requireVerifier(type: VerifierType) {
        verifierType = type
        // Hidden first so that switching from one detail to another leaves only the new field.
        mView.hideAllAdditionalFields()
        mView.showExtraSecurityMsg(type)
        when (type) {
            VerifierType.MOBILEPHONE -> {
                mView.showPhoneNumber()
                // Asks for the countries and, when a last device location is known, for that
                // location's country; without one the user picks from the list.
                qkrLib.getCountryList()
                DeviceLocation.lastLocation?.let { mView.getCountryForLocation(it) }
            }
            VerifierType.CARDEXPIRYDATE -> mView.showExpiryDate()
            else -> mView.showAdditionalInfo(type)
        }
    }

    @Subscribe
    fun onEvent(r: VerifyOtpResponse) {
        mView.dismissProgress()
        val error = r.error
        if (error == null) {
            // Success clears the typed code and detail before the next page opens.
            mView.clearAllInputs()
            mView.showNextPage()
            return
        }
        // An error whose code names a verifier means "send this detail as well".
        val asked = VerifierType.getType(error.errorCode?.removePrefix("VERIFIER_REQUIRED_")?.uppercase())
        // Fields change only for a newly asked type; the error text is shown either way.
        if (asked != VerifierType.NONE && asked != verifierType) {
            requireVerifier(asked)
        }
        mView.showErrorSnackBar(error.errorText ?: "")
    }

    @Subscribe
    fun onEvent(r: ResendOtpResponse) {
        mView.dismissProgress()
        val error = r.error
        if (error != null) {
            mView.showErrorSnackBar(error.errorText ?: "")
        } else {
            // A resent code clears the inputs so the old code does not stay in the field.
            mView.clearAllInputs()
        }
    }

    @Subscribe
    fun onEvent(r: GetMasterPassCountriesResponse) {
        // On error the previously loaded list is kept.
        if (r.error != null) {
            mView.showErrorSnackBar(r.error?.errorText ?: "")
            return
        }
        // With no legacy helper the list becomes empty, and the spinner is refreshed with nothing.
        countryList = QkrLegacy.legacy?.mapCountryToCountryModelList(r.countries) ?: emptyList()
        mView.refreshCountriesSpinner(countryList)
    }
}
