/*
 * Builds the alert shown to users when the server rejects this version of the app, with an OK
 * button as the only way to close it.
 */
package com.sylatix.labs.qkr.ui.utils

import android.app.Activity
import android.support.v7.app.AlertDialog
import com.sylatix.labs.qkr.api.data.OrbiscomError
import com.sylatix.labs.qkr.ui.R

/**
 * Alerts shown by the registration and log-in screens.
 */
object UiDialogUtils {

    /**
     * The server no longer accepts this version of the app: tells the user, with the server's
     * text when it sent one.
     */
    @JvmStatic
    fun showUpgradeMessage(activity: Activity?, error: OrbiscomError?): AlertDialog? {
        // A missing or finishing activity gets no dialog, and the caller receives null.
        if (activity == null || activity.isFinishing) {
            return null
        }
        // A null error, or one without text, shows the generic error text.
        val message = error?.errorText ?: activity.getString(R.string.core_generic_error)
        return AlertDialog.Builder(activity)
            .setTitle(R.string.core_upgrade_title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.core_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
