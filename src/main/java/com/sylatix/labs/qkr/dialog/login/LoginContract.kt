/*
 * Pairs a passive sign-in view with a listener. setUserActionsListener hands the presenter to the
 * view. The view then supplies the typed e-mail and password and shows whatever the presenter
 * decides: validation marks per input type, progress, snack bars, the upgrade dialog or the terms
 * dialog. Finally it closes with a result.
 */
package com.sylatix.labs.qkr.dialog.login

import com.sylatix.labs.qkr.api.data.OrbiscomError
import com.sylatix.labs.qkr.common.model.LinkModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.util.Presenter

/**
 * The sign-in dialog (session expired, or a guest doing a user's action).
 */
interface LoginContract {

    interface View : Presenter.View {
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun getEmail(): String
        fun getPassword(): String
        fun setDefaultEmail()
        fun startFingerprintAuth()
        fun stopFingerprintAuth()
        fun setFingerprintUI(useFingerPrintUI: Boolean)
        fun showSigningInProgress()
        fun showUpgradeAppDialog(error: OrbiscomError)
        fun showValidationError(inputType: Constants.LOGIN_INPUT_TYPE)
        fun resetErrors(inputType: Constants.LOGIN_INPUT_TYPE)
        /**
         * The String form shows server text, and the Int form shows a string resource.
         */
        fun showErrorSnackBar(msg: String)
        fun showErrorSnackBar(msg: Int)
        fun navigateToForgotPassword(email: String)
        /**
         * The unsuffixed header, footer and links form the first terms page; the ones ending in 1
         * form an optional second page and may be null.
         */
        fun showNewTermsAndPrivacyDialog(header: String?, footer: String?, links: List<LinkModel>,
                                         afterSessionExpired: Boolean?, sendSessionEvent: Boolean?,
                                         header1: String?, footer1: String?, links1: List<LinkModel>?)
        fun closeScreen(result: Boolean)
        fun dismissLoginDialog()
    }

    interface UserActionsListener {
        fun doLogin()
        fun doForgotPassword()
        fun handleDismiss()
        fun showNetworkError()
    }
}
