/*
 * Binds each menu to an item_collection_menu row through MenuViewHolder and passes the listener
 * along, so that a row can report its tap.
 */
package com.sylatix.labs.qkr.screen.merchant.oa.collection

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.OAMenuModel

/** The merchant's menus, in the order given. */
class MenuAdapter(private val actionsListener: CollectionMenuContract.UserActionsListener) : RecyclerView.Adapter<MenuViewHolder>() {

    /**
     * Assigning a new list does not redraw the rows; the caller has to notify the adapter
     * afterwards.
     */
    var oaMenuModelList: List<OAMenuModel> = emptyList()

    override fun getItemCount(): Int = oaMenuModelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder =
            MenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_collection_menu, parent, false))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(oaMenuModelList[position], actionsListener)
    }
}
