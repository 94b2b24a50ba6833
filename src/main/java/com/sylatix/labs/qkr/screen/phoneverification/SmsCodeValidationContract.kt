/*
 * The view holds the country code and number being verified, which are shown as a hint, and the
 * code the user typed. The listener either validates that code or sends a new one. On success the
 * view finishes with the verified number.
 */
package com.sylatix.labs.qkr.screen.phoneverification

import com.sylatix.labs.qkr.util.Presenter

/**
 * Entering the code sent by SMS to the phone number being verified.
 */
interface SmsCodeValidationContract {

    interface View : Presenter.View {
        val phoneCountryCode: String?
        val phoneNumber: String?
        val smsCode: String

        fun setUserActionsListener(userActionsListener: UserActionsListener)
        fun setPhoneNumberHint(phoneNumber: String)
        fun showCodeValidationError()
        fun showCodeSentMessage()
        fun finishActivityWithSuccess(phoneNumber: String)
        fun showError(text: String)
        fun showProgress()
    }

    interface UserActionsListener {
        fun validateCode()
        fun sendCode()
    }
}
