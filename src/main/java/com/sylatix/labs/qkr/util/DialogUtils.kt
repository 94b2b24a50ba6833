package com.sylatix.labs.qkr.util

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.support.annotation.StringRes
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AlertDialog
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.dialog.login.LoginDialogFragment
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import java.lang.ref.WeakReference

/**
 * Dialogs shown from presenters and screens: the one progress dialog of the app, the sign-in
 * dialog and the error alerts.
 */
object DialogUtils {

    private const val LOGIN_DIALOG_TAG = "LoginDialogFragment"

    private var progress: WeakReference<ProgressDialog>? = null

    /**
     * Shows the progress dialog with the given text; a dialog already showing only changes text.
     */
    @JvmStatic
    fun showProgress(activity: Activity?, @StringRes strResId: Int) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val current = progress?.get()
        if (current != null && current.isShowing && current.ownerActivity === activity) {
            current.setMessage(activity.getString(strResId))
            return
        }
        dismissProgress()
        val dialog = ProgressDialog(activity)
        dialog.setOwnerActivity(activity)
        dialog.isIndeterminate = true
        dialog.setCancelable(false)
        dialog.setMessage(activity.getString(strResId))
        dialog.show()
        progress = WeakReference(dialog)
    }

    @JvmStatic
    fun dismissProgress() {
        val dialog = progress?.get()
        progress = null
        if (dialog != null && dialog.isShowing) {
            val owner = dialog.ownerActivity
            if (owner == null || !owner.isFinishing) {
                dialog.dismiss()
            }
        }
    }

    @JvmStatic
    fun isProgressShowing(): Boolean = progress?.get()?.isShowing == true

    /**
     * Asks the user to sign in again (session expired, or a guest doing a user's action); one
     * dialog at a time.
     */
    @JvmStatic
    fun showLoginDialog(activity: FragmentActivity?, username: String?, enableFingerprint: Boolean, force: Boolean) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val fm = activity.supportFragmentManager
        if (fm.findFragmentByTag(LOGIN_DIALOG_TAG) != null || fm.isStateSaved) {
            return
        }
        LoginDialogFragment.newInstance(username, enableFingerprint, force).show(fm, LOGIN_DIALOG_TAG)
    }

    private fun loginDialog(activity: FragmentActivity?): LoginDialogFragment? =
        activity?.supportFragmentManager?.findFragmentByTag(LOGIN_DIALOG_TAG) as? LoginDialogFragment

    @JvmStatic
    fun dismissLoginDialog(activity: FragmentActivity?) {
        loginDialog(activity)?.dismissAllowingStateLoss()
    }

    @JvmStatic
    fun restartFingerprintAuth(activity: FragmentActivity?) {
        loginDialog(activity)?.startFingerprintAuth()
    }

    @JvmStatic
    fun showFingerprintError(activity: FragmentActivity?, type: Constants.LOGIN_INPUT_TYPE) {
        loginDialog(activity)?.showValidationError(type)
    }

    @JvmStatic
    fun fingerprintResetError(activity: FragmentActivity?, type: Constants.LOGIN_INPUT_TYPE) {
        loginDialog(activity)?.resetErrors(type)
    }

    /**
     * An error while signing in: shown in the sign-in dialog when it is open, else on the screen.
     */
    @JvmStatic
    fun showErrorSnackBar(activity: FragmentActivity?, msg: String) {
        val dialog = loginDialog(activity)
        if (dialog != null) {
            dialog.showErrorSnackBar(msg)
        } else {
            activity?.findViewById<android.view.View>(android.R.id.content)?.let {
                SnackbarUtils.showErrorSnackbar(it, msg)
            }
        }
    }

    @JvmStatic
    fun showErrorDialog(context: Context?, msg: String?, listener: DialogInterface.OnClickListener?): AlertDialog? =
        showErrorDialog(context, null, msg, listener)

    @JvmStatic
    fun showErrorDialog(context: Context?, title: String?, msg: String?, listener: DialogInterface.OnClickListener?): AlertDialog? {
        if (context == null || (context is Activity && context.isFinishing)) {
            return null
        }
        val builder = AlertDialog.Builder(context)
            .setMessage(msg ?: context.getString(R.string.core_generic_error))
            .setCancelable(false)
            .setPositiveButton(R.string.core_ok, listener ?: DialogInterface.OnClickListener { d, _ -> d.dismiss() })
        if (title != null) {
            builder.setTitle(title)
        }
        return builder.show()
    }

    @JvmStatic
    fun showGenericError(context: Context?, msg: String?): AlertDialog? = showErrorDialog(context, msg, null)

    /**
     * The merchant could not be opened; with showNoProducts because it has nothing to order.
     */
    @JvmStatic
    @JvmOverloads
    fun showOpenMerchantError(activity: Activity?, showNoProducts: Boolean = false): AlertDialog? {
        if (activity == null) {
            return null
        }
        return showErrorDialog(activity, activity.getString(
            if (showNoProducts) R.string.core_merchant_no_products else R.string.core_open_merchant_error), null)
    }
}
