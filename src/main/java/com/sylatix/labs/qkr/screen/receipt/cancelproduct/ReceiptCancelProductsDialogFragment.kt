/*
 * Shows the items of one receipt group that can still be cancelled as check boxes, and hands the
 * ticked transaction item ids to the host when the positive button is pressed. The model arrives
 * serialised in the fragment arguments through newInstance, and cancellableProducts filters it
 * again. The ticked ids live in selectedIds, which is saved in the instance state and restored in
 * onCreateDialog before the list binds. The host activity must implement Callback, which onAttach
 * checks.
 */
package com.sylatix.labs.qkr.screen.receipt.cancelproduct

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.ReceiptCancelProductsModel
import com.sylatix.labs.qkr.common.model.ReceiptProductModel
import com.sylatix.labs.qkr.common.utils.StringUtils

/**
 * Lets the user tick the items of a receipt row that can still be cancelled; "cancel selected"
 * hands their transaction item ids to the host activity. Items already refunded or not
 * cancellable are not offered.
 */
class ReceiptCancelProductsDialogFragment : DialogFragment() {

    /**
     * Implemented by the host activity; it receives the ids in the order they were ticked.
     */
    interface Callback {
        fun onCancelProducts(cancelTransactionItemIds: List<String>)
    }

    private var callback: Callback? = null
    /**
     * Insertion-ordered, so ids reach the callback in ticking order and ticking again adds no
     * duplicate.
     */
    private val selectedIds = LinkedHashSet<String>()
    /**
     * Filled in onCreateDialog before the adapter first reads it.
     */
    private var products: List<ReceiptProductModel> = emptyList()

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host without Callback fails as soon as it attaches, not at confirmation.
        callback = context as? Callback ?: throw RuntimeException("Activity should implement Callback")
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach; the confirm handler uses a safe call, so a detached fragment calls
        // nobody.
        callback = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument gives null, which yields an empty list and the "none" message.
        val model = arguments?.getSerializable(EXTRA_MODEL) as? ReceiptCancelProductsModel
        products = cancellableProducts(model)
        // Restored before the adapter binds, so the ticks survive recreation of the dialog.
        savedInstanceState?.getStringArrayList(STATE_SELECTED)?.let { selectedIds.addAll(it) }

        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_dialog_receipt_cancel_products, null, false)
        val tvDate = view.findViewById<TextView>(R.id.tvCancelProductsDate)
        val date = model?.date
        // A missing date hides the date row instead of showing it empty.
        if (StringUtils.isEmpty(date)) {
            tvDate.visibility = View.GONE
        } else {
            tvDate.text = date
        }
        val list = view.findViewById<RecyclerView>(R.id.rvCancelProducts)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = ProductAdapter()

        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.scr_dlg_cancel_products_title)
                .setMessage(if (products.isEmpty()) getString(R.string.scr_dlg_cancel_products_none) else null)
                .setView(view)
                .setPositiveButton(R.string.scr_dlg_cancel_products_confirm) { _, _ ->
                    if (selectedIds.isNotEmpty()) {
                        // Passes a copy, so later changes to the set do not reach the receiver.
                        callback?.onCancelProducts(ArrayList(selectedIds))
                    }
                }
                .setNegativeButton(R.string.scr_dlg_close) { d, _ -> d.dismiss() }
                .create()
        // The positive button exists only once the dialog is shown, so its first state is set
        // here; with nothing restored it starts disabled.
        dialog.setOnShowListener { updateConfirmButton() }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as a list in ticking order and read back in onCreateDialog.
        outState.putStringArrayList(STATE_SELECTED, ArrayList(selectedIds))
    }

    /** The confirm button works only while at least one item is ticked. */
    private fun updateConfirmButton() {
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = selectedIds.isNotEmpty()
    }

    private inner class ProductAdapter : RecyclerView.Adapter<ProductHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder =
                ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_receipt_cancel_product, parent, false) as CheckBox)

        override fun onBindViewHolder(holder: ProductHolder, position: Int) {
            val product = products[position]
            // The non-null assertion relies on cancellableProducts having dropped items whose id
            // is empty.
            val id = product.transactionItemId!!
            // The listener is removed before isChecked is set, so a recycled box does not fire the
            // previous row's listener and change that row's selection.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.text = label(product)
            holder.checkBox.isChecked = selectedIds.contains(id)
            holder.checkBox.setOnCheckedChangeListener { _, checked ->
                if (checked) selectedIds.add(id) else selectedIds.remove(id)
                updateConfirmButton()
            }
        }

        override fun getItemCount(): Int = products.size
    }

    /**
     * The row layout's root view is the check box itself, cast in onCreateViewHolder.
     */
    private class ProductHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    companion object {
        /**
         * Argument key under which newInstance stores the model.
         */
        private const val EXTRA_MODEL = "cancelProductsModel"
        /**
         * Instance-state key for the ticked ids.
         */
        private const val STATE_SELECTED = "selectedTransactionItemIds"

        @JvmStatic
        fun newInstance(model: ReceiptCancelProductsModel): ReceiptCancelProductsDialogFragment {
            val fragment = ReceiptCancelProductsDialogFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_MODEL, model)
            fragment.arguments = args
            return fragment
        }

        /** The items that may be cancelled: cancellable, not refunded, with an item id. */
        @JvmStatic
        fun cancellableProducts(model: ReceiptCancelProductsModel?): List<ReceiptProductModel> =
                model?.products.orEmpty().filter { it.isCancellable && !it.isRefunded && !StringUtils.isEmpty(it.transactionItemId) }

        /** "2 x Soup (5.00)": the quantity only when above one, the amount when known. */
        @JvmStatic
        fun label(product: ReceiptProductModel): String {
            // An unparsable quantity such as "abc" counts as one and is not shown; a null name
            // gives empty text.
            val quantity = product.quantity?.toIntOrNull() ?: 1
            val name = product.name ?: ""
            val base = if (quantity > 1) "$quantity x $name" else name
            val amount = product.amount
            return if (StringUtils.isEmpty(amount)) base else "$base ($amount)"
        }
    }
}
