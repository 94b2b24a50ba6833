/*
 * Step 3's View exposes the two typed passwords and shows empty, format and mismatch errors per
 * field. The listener submits with changePass and checks one field at a time, named by a
 * CHANGE_PWD_INPUT_TYPE value.
 */
package com.sylatix.labs.qkr.screen.forgotpassword.thirdstep

import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.util.Presenter

/**
 * Step 3 of the password reset: the new password, twice.
 */
interface ThirdForgotPasswordContract {

    interface View : Presenter.View {
        val password: String
        val confirmPassword: String

        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun navigateToLandingPage()
        fun showErrorSnackBar(errorCode: String)
        fun showEmptyPasswordValidationError()
        fun showEmptyConfirmPasswordValidationError()
        fun showBadPasswordValidationError()
        fun showBadConfirmPasswordValidationError()
        fun showMismatchPasswordsValidationError()
        fun resetPasswordError()
        fun resetConfPasswordError()
        fun clearPasswords()
        fun showCustomAlert()
        fun showProgress()
    }

    interface UserActionsListener {
        fun changePass()
        /**
         * The input type says which of the two fields the value came from.
         */
        fun validateField(inputType: Constants.CHANGE_PWD_INPUT_TYPE, value: String)
    }
}
