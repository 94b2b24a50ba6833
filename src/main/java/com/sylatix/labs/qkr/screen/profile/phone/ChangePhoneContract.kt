/*
 * Interfaces that pair the change-mobile-number screen with ChangePhonePresenter. The listener
 * gets field checks, the save tap, the send-code request and the verified signal. The view exposes
 * both number fields, plus the calls to prefill the country code, cap the length, show errors and
 * move to code validation.
 */
package com.sylatix.labs.qkr.screen.profile.phone

import android.app.Activity
import com.sylatix.labs.qkr.common.model.LocationModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.util.Presenter

/**
 * Contract between the change-mobile-number screen and its presenter: the new number typed twice
 * (after the country's "+code"), checked, confirmed by an SMS code, then saved in the profile.
 */
interface ChangePhoneContract {

    interface UserActionsListener {
        /** A field changed (or lost focus): conf tells the confirmation field from the number. */
        fun checkPhoneNumber(conf: Boolean, focusLost: Boolean, phoneNumber: String)

        fun changePhoneNumber()

        fun sendCode()

        fun onPhoneNumberVerified()
    }

    interface View : Presenter.View {
        /** The number field's text, "+code" prefix included; setting appends. */
        var phoneNumber: String

        /**
         * Read-only text of the confirmation field; the presenter strips the prefix itself.
         */
        val confPhoneNumber: String

        val lastLocation: LocationModel?

        fun setUserActionsListener(userActionsListener: UserActionsListener)

        fun setupToolbar()

        fun showProgress()

        fun setPhoneCountryCode(phoneCountryCode: String)

        fun setConfPhoneCountryCode(phoneCountryCode: String)

        /**
         * Maximum number of characters the field takes, prefix included: the presenter passes the
         * "+code" length plus the country's maximum, so "+44" and 10 give 13.
         */
        fun setPhoneNumberFilter(maxLength: Int)

        fun showConfPhoneNumber()

        fun showValidationError(inputType: Constants.REG_INPUT_TYPE)

        fun resetErrors(inputType: Constants.REG_INPUT_TYPE)

        fun showPhoneLengthError(minLength: String)

        fun showPhoneNumberLengthError(phoneNumberMinLength: Int)

        fun showSnackBar(msg: String)

        fun showSnackBar(messageRes: Int)

        fun showErrorSnackBar(msg: String)

        fun clearFields()

        fun showValidateMobileNumberDialog()

        fun navigateToCodeValidation(phoneCountryCode: String, phoneNumber: String)

        /**
         * Kotlin default: finishes only when the view is an Activity.
         */
        fun closeScreen() {
            (this as? Activity)?.finish()
        }
    }
}
