/*
 * Pairs step 2's View with its listener. The View exposes what the user typed (code, phone,
 * expiry, extra info) and the last known location. The listener validates fields, verifies or
 * resends the code and tracks the chosen phone country, exposing determinedCountryCode and
 * countryList read-only.
 */
package com.sylatix.labs.qkr.screen.forgotpassword.secondstep

import android.location.Location
import android.support.v4.app.Fragment
import com.sylatix.labs.qkr.common.model.CountryModel
import com.sylatix.labs.qkr.common.model.LocationModel
import com.sylatix.labs.qkr.common.model.VerifierType
import com.sylatix.labs.qkr.screen.forgotpassword.ActionCommands
import com.sylatix.labs.qkr.screen.forgotpassword.firststep.FirstForgotPasswordContract
import com.sylatix.labs.qkr.util.Presenter

/**
 * Step 2 of the password reset: the code from the message, and the extra detail (phone, card,
 * national id ...) when the account asks for one.
 */
interface SecondForgotPasswordContract {

    interface View : Presenter.View {
        val textCode: String
        var phoneNumber: String
        val expirationDate: String
        val additionalInfo: String
        val bestLastKnownLocation: LocationModel?

        /**
         * The e-mail the reset is for: as typed on step 1 (still held by the pager), else the one
         * the reset screen was opened with.
         */
        val lastEmailEntered: String
            get() {
                // Empty when the view is not a Fragment or is detached.
                val activity = (this as? Fragment)?.activity ?: return ""
                val typed = activity.supportFragmentManager.fragments
                        .filterIsInstance<FirstForgotPasswordContract.View>()
                        .map { it.email }
                        .firstOrNull { it.isNotEmpty() }
                // Falls back to an empty string when the host is not an ActionCommands.
                return typed ?: (activity as? ActionCommands)?.lastEmailEntered ?: ""
            }

        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun showNextPage()
        fun showErrorSnackBar(errorCode: String)
        fun showErrorSnackBar(errorCode: Int)
        fun showCodeError()
        fun resetCodeError()
        fun showValidationError(inputType: VerifierType)
        fun resetErrors(inputType: VerifierType)
        fun showPhoneNumberLengthError(minLength: String)
        fun setMPWelcomeText()
        fun setMPCodeHint()
        fun setWelcomeText()
        fun setCodeHint()
        fun showExtraSecurityMsg(verifierType: VerifierType)
        fun showAdditionalInfo(verifierType: VerifierType)
        fun showExpiryDate()
        fun setEmailAgainButtonText()
        fun setEmailInsteadButtonText()
        fun showPhoneNumber()
        fun hidePhoneNumber()
        fun showSupportNumber(supportNumber: String)
        fun hideSupportNumber()
        /**
         * The length covers the whole field: the presenter adds the country code's length and one
         * for the "+" to the longest number.
         */
        fun setPhoneNumberFilter(length: Int)
        fun setPhoneCountryCode(phoneCountryCode: String)
        fun clearAllInputs()
        fun hideAllAdditionalFields()
        fun refreshCountriesSpinner(countryModels: List<CountryModel>)
        /**
         * Asks the View to resolve a country from a device location; the presenter passes the last
         * known one.
         */
        fun getCountryForLocation(location: Location)
        fun showProgress()
    }

    interface UserActionsListener {
        val determinedCountryCode: String?
        val countryList: List<CountryModel>

        fun verifyCode()
        fun resendCode()
        fun checkPhoneNumber(phoneNumber: String)
        fun validateCode(code: String)
        fun validateField(inputType: VerifierType, value: String)
        fun onCountrySelected(position: Int)
        fun onCountryForLocationLoaded(countryCode: String?)
    }
}
