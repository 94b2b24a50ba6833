/*
 * The view exposes the whole typed number and the chosen country. It is given the fixed country
 * code prefix and a length limit for the field. The listener checks the number through
 * checkPhoneNumber and sends the code. The view then moves on with the country code and number
 * kept separate, and shows either a typed-input validation error or a general error text.
 */
package com.sylatix.labs.qkr.screen.phoneverification

import com.sylatix.labs.qkr.common.model.CountryModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.util.Presenter

/**
 * Entering a phone number to verify: "+", the country code and prefix are fixed, the rest is typed.
 */
interface PhoneNumberVerificationContract {

    interface View : Presenter.View {
        /** The whole field text, "+" and country code included. */
        val phoneNumber: String
        val selectedCountry: CountryModel?

        fun setUserActionsListener(userActionsListener: UserActionsListener)
        fun setPhoneNumberCountryCode(phoneCountryCode: String)
        /**
         * length limits the field's text, and it is set separately from the country code prefix.
         */
        fun setPhoneNumberFilter(length: Int)
        fun showNumberValidationError(inputType: Constants.REG_INPUT_TYPE)
        fun resetNumberValidationError()
        fun navigateToCodeValidation(phoneCountryCode: String, phoneNumber: String)
        fun showError(text: String)
        fun showProgress()
    }

    interface UserActionsListener {
        fun sendCode()
        fun checkPhoneNumber(result: String, needsValidation: Boolean)
    }
}
