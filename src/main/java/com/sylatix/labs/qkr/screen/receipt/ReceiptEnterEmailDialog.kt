/*
 * Dialog fragment that shows one e-mail field, prefilled from its arguments, and on send passes
 * the trimmed text to the host activity through Callback. The host is bound in onAttach and
 * dropped in onDetach. newInstance is how the starting address is supplied.
 */
package com.sylatix.labs.qkr.screen.receipt

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.widget.EditText
import com.sylatix.labs.qkr.R

/**
 * Asks where to e-mail the receipt, filled in with the user's address; "send" hands the address
 * (trimmed) to the host activity, which checks and sends it.
 */
class ReceiptEnterEmailDialog : DialogFragment() {

    interface Callback {
        fun onEnterEmail(email: String)
    }

    /**
     * The host activity, set only while the dialog is attached.
     */
    private var callback: Callback? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host that doesn't implement Callback fails at attach time with a RuntimeException.
        callback = context as? Callback ?: throw RuntimeException("Activity should implement Callback")
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_receipt_enter_email, null, false)
        val etEmail = view.findViewById<EditText>(R.id.etEmail)
        // The field is prefilled only on first creation, so a recreated dialog keeps what the user
        // typed. A missing address gives an empty field, and the cursor goes to its end.
        if (savedInstanceState == null) {
            etEmail.setText(arguments?.getString(EXTRA_DEFAULT_EMAIL) ?: "")
            etEmail.setSelection(etEmail.text.length)
        }
        // Send hands over the text with surrounding spaces trimmed, and cancel just dismisses. A
        // tap after detach reaches no one.
        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.scr_dlg_receipt_email_title)
                .setView(view)
                .setPositiveButton(R.string.scr_dlg_send) { _, _ ->
                    callback?.onEnterEmail(etEmail.text.toString().trim())
                }
                .setNegativeButton(android.R.string.cancel) { d, _ -> d.dismiss() }
                .create()
    }

    companion object {
        private const val EXTRA_DEFAULT_EMAIL = "defaultEmail"

        @JvmStatic
        fun newInstance(defaultEmail: String?): ReceiptEnterEmailDialog {
            val dialog = ReceiptEnterEmailDialog()
            val args = Bundle()
            // Kept in the arguments, which the fragment keeps across recreation; a null address is
            // stored as is.
            args.putString(EXTRA_DEFAULT_EMAIL, defaultEmail)
            dialog.arguments = args
            return dialog
        }
    }
}
