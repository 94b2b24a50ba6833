package com.sylatix.labs.qkr.screen.receipt

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import android.widget.FrameLayout
import com.sylatix.labs.qkr.R

/**
 * Asks for the address to e-mail the receipt to, filled in with the user's own. The address goes
 * to the hosting screen ([Callback]); checking it is the presenter's job.
 */
class ReceiptEnterEmailDialog : DialogFragment() {

    interface Callback {
        fun onEnterEmail(email: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val input = EditText(context)
        input.id = R.id.et_email
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        input.setSingleLine(true)
        if (savedInstanceState == null) {
            input.setText(arguments?.getString(ARG_DEFAULT_EMAIL).orEmpty())
        }
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val frame = FrameLayout(context)
        frame.setPadding(padding, padding / 2, padding, 0)
        frame.addView(input)

        return AlertDialog.Builder(context)
                .setTitle(R.string.scr_misc_receipt_email_title)
                .setView(frame)
                .setPositiveButton(R.string.scr_misc_receipt_email_send, DialogInterface.OnClickListener { _, _ ->
                    (activity as? Callback)?.onEnterEmail(input.text.toString().trim())
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create()
    }

    companion object {
        private const val ARG_DEFAULT_EMAIL = "defaultEmail"

        @JvmStatic
        fun newInstance(defaultEmail: String?): ReceiptEnterEmailDialog {
            val dialog = ReceiptEnterEmailDialog()
            val args = Bundle()
            args.putString(ARG_DEFAULT_EMAIL, defaultEmail)
            dialog.arguments = args
            return dialog
        }
    }
}
