/*
 * Binds one order-ahead menu to a list row. The row shows the menu's name and description, and a
 * tap on the row hands that menu to the collection screen's listener.
 */
package com.sylatix.labs.qkr.screen.merchant.oa.collection

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.ButterKnife

import com.sylatix.labs.qkr.common.model.OAMenuModel

/** One menu of the merchant: its name and description; a tap opens it. */
class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var tvName: TextView
    lateinit var tvDescription: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(oaMenuModel: OAMenuModel, actionsListener: CollectionMenuContract.UserActionsListener) {
        tvName.text = oaMenuModel.name
        tvDescription.text = oaMenuModel.description
        // A null or empty description is set to GONE so it takes no space. It is set back to
        // VISIBLE otherwise because holders are recycled and may still be hidden from an earlier
        // menu.
        tvDescription.visibility = if (oaMenuModel.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemView.setOnClickListener { actionsListener.onMenuClicked(oaMenuModel) }
    }
}
