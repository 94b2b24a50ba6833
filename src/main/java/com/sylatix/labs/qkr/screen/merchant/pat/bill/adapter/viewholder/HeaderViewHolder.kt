/*
 * Binds the bill's first row from the group list and the cart. The total shows the unpaid amount
 * when only unpaid items are listed and the cart has an unpaid amount; otherwise it shows the
 * formatted order total. The empty view is visible exactly when no group is left. The split button
 * appears only when there are groups and splitting or resetting is possible. Its text, click
 * action and enabled state depend on whether the bill is marked for reset.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.screen.merchant.pat.bill.BillContract
import com.sylatix.labs.qkr.screen.merchant.pat.bill.model.BillItemsGroupModel

/**
 * First row of the bill: the order total, the split-the-bill (or reset-split) button and, when no
 * group is left to show, the empty view.
 */
class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tvOrderTotal)
    lateinit var tvOrderTotal: TextView

    @BindView(R.id.btn_split_bill)
    lateinit var btnSplitBill: Button

    @BindView(android.R.id.empty)
    lateinit var emptyView: View

    @BindString(R.string.split_the_bill)
    lateinit var splitTheBill: String

    @BindString(R.string.reset_bill_split)
    lateinit var resetBillSplit: String

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindViewHolder(groups: List<BillItemsGroupModel>, cartModel: CartModel, showUnpaidOnly: Boolean,
                       actionsListener: BillContract.UserActionsListener, claimByItemEnabled: Boolean) {
        // A null unpaid amount falls back to the full order total, even when only unpaid items are
        // shown.
        tvOrderTotal.text = if (showUnpaidOnly && cartModel.unpaidAmount != null)
            Utils.getFormattedMUAmount(cartModel.unpaidAmount, cartModel.currency)
        else cartModel.formattedOrderTotal
        emptyView.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
        // The bill can be split only where the merchant allows it; a split bill offers its reset.
        if (!(cartModel.splitBillEnabled || cartModel.isResetSplitBill) || groups.isEmpty()) {
            btnSplitBill.visibility = View.GONE
        } else {
            btnSplitBill.visibility = View.VISIBLE
            // Reset takes priority: a bill marked for reset shows the reset action even if
            // splitting is also enabled.
            if (cartModel.isResetSplitBill) {
                btnSplitBill.text = resetBillSplit
                btnSplitBill.setOnClickListener { actionsListener.onResetBillClick() }
            } else {
                btnSplitBill.text = splitTheBill
                btnSplitBill.setOnClickListener { actionsListener.onSplitBillClick() }
            }
            // The reset action is always enabled. The split action is still shown when
            // claimByItemEnabled is false, but it cannot be pressed.
            btnSplitBill.isEnabled = claimByItemEnabled || cartModel.isResetSplitBill
        }
    }
}
