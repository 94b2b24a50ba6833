package com.sylatix.labs.qkr.screen.receipt.cancelproduct

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.widget.Button
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.ReceiptCancelProductsModel
import com.sylatix.labs.qkr.common.model.ReceiptProductModel

/**
 * Lets the user pick which items of an order (one student's day of a school order) to cancel.
 * Only items that can still be cancelled and are not refunded are offered; the ids of the ticked
 * ones go to the hosting screen ([Callback]).
 */
class ReceiptCancelProductsDialogFragment : DialogFragment() {

    interface Callback {
        fun onCancelProducts(cancelTransactionItemIds: List<String>)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = arguments?.getSerializable(ARG_MODEL) as ReceiptCancelProductsModel?
        val products = cancellableProducts(model)
        val labels = products.map { product ->
            val quantity = product.quantity
            if (quantity.isNullOrBlank() || quantity == "1") product.name.orEmpty()
            else getString(R.string.scr_misc_receipt_cancel_item_qty, quantity, product.name.orEmpty())
        }.toTypedArray()
        val checked = savedInstanceState?.getBooleanArray(STATE_CHECKED) ?: BooleanArray(products.size)
        this.checked = checked

        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.scr_misc_receipt_cancel_title)
                .setMultiChoiceItems(labels, checked) { d, which, isChecked ->
                    checked[which] = isChecked
                    updateButton(d as AlertDialog, checked)
                }
                .setPositiveButton(R.string.scr_misc_receipt_cancel_confirm, DialogInterface.OnClickListener { _, _ ->
                    val ids = selectedItemIds(products, checked)
                    if (ids.isNotEmpty()) {
                        (activity as? Callback)?.onCancelProducts(ids)
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create()
        dialog.setOnShowListener { updateButton(dialog, checked) }
        return dialog
    }

    private var checked: BooleanArray? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        checked?.let { outState.putBooleanArray(STATE_CHECKED, it) }
    }

    private fun updateButton(dialog: AlertDialog, checked: BooleanArray) {
        val button: Button? = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button?.isEnabled = checked.any { it }
    }

    companion object {
        private const val ARG_MODEL = "cancelProductsModel"
        private const val STATE_CHECKED = "checked"

        @JvmStatic
        fun newInstance(model: ReceiptCancelProductsModel): ReceiptCancelProductsDialogFragment {
            val fragment = ReceiptCancelProductsDialogFragment()
            val args = Bundle()
            args.putSerializable(ARG_MODEL, model)
            fragment.arguments = args
            return fragment
        }

        /** The items of the order that may still be cancelled: cancellable, not refunded, with an id. */
        @JvmStatic
        fun cancellableProducts(model: ReceiptCancelProductsModel?): List<ReceiptProductModel> =
                model?.products.orEmpty().filter { it.isCancellable && !it.isRefunded && !it.transactionItemId.isNullOrBlank() }

        /** The ids of the ticked items, in list order. */
        @JvmStatic
        fun selectedItemIds(products: List<ReceiptProductModel>, checked: BooleanArray): List<String> =
                products.filterIndexed { index, _ -> index < checked.size && checked[index] }.map { it.transactionItemId!! }
    }
}
