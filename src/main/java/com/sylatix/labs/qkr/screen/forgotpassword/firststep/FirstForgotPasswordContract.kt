/*
 * Defines step 1's View and listener. The presenter validates and sends the e-mail through the
 * listener and drives errors, texts and paging back on the View.
 */
package com.sylatix.labs.qkr.screen.forgotpassword.firststep

import android.support.v4.app.Fragment
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.data.OrbiscomError
import com.sylatix.labs.qkr.ui.utils.UiDialogUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Presenter

/**
 * Step 1 of the password reset: the e-mail the code is sent to.
 */
interface FirstForgotPasswordContract {

    interface View : Presenter.View {
        val email: String
        val lastEmailEntered: String
        val errorMsg: String?

        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun setEmail(email: String, editable: Boolean)
        fun showNextPage()
        fun showErrorSnackBar(errorMessage: String)
        fun showEmailValidationError()
        fun showBadEmailValidationError()
        fun setMPWelcomeTest()
        fun setWelcomeText()
        fun setLandingWelcomeText()
        fun resetEmailErrors()
        fun showProgress()

        /**
         * Default for fragment views: passes the hosting activity, or null when the view is not a
         * Fragment, to the upgrade dialog helper.
         */
        fun showUpgradeAppDialog(error: OrbiscomError) {
            UiDialogUtils.showUpgradeMessage((this as? Fragment)?.activity, error)
        }

        fun showServerErrorDialog() {
            // Returns silently when the view is not a Fragment or has no context, so no dialog
            // appears on a detached screen.
            val context = (this as? Fragment)?.context ?: return
            DialogUtils.showGenericError(context, context.getString(R.string.error_server_msg))
        }
    }

    interface UserActionsListener {
        fun sendMessage(email: String)
        fun stepForward()
        fun validateEmail(value: String)
    }
}
