/*
 * Feeds an expandable list with exactly one group and one child, and both are backed by the same
 * cart and list of cart users. The group row shows a table or tab label filled with a code, plus a
 * headcount. The child row hosts a vertical RecyclerView whose CheckedInItemAdapter receives that
 * same cart and those same users. setData swaps both values and then notifies, so the group row
 * and the child row are both rebound from the new values.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter

import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.model.CartUserModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder.CheckedInChildViewHolder
import com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder.CheckedInGroupViewHolder
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager

/**
 * The checked-in section of the bill: one group ("Table 12", and how many are in) whose child
 * lists the people at the table with what they claimed and paid.
 */
class CheckedInExpandableAdapter(
        private val tableNumber: String?,
        private val featureType: String?,
        private var cartModel: CartModel,
        private var cartUserModels: List<CartUserModel>
) : BaseExpandableListAdapter() {

    /**
     * Both fields are replaced before the notify call, so the rebinding that follows reads the new
     * cart together with the new users.
     */
    fun setData(cartModel: CartModel, cartUserModels: List<CartUserModel>) {
        this.cartModel = cartModel
        this.cartUserModels = cartUserModels
        notifyDataSetChanged()
    }

    /**
     * There is always one group and one child, however many users there are; the users are laid
     * out inside the child's RecyclerView instead of as separate children.
     */
    override fun getGroupCount(): Int = 1

    override fun getChildrenCount(groupPosition: Int): Int = 1

    override fun getGroup(groupPosition: Int): Any = cartModel

    /**
     * The child is the whole user list, not a single user, which fits the single child position.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any = cartUserModels

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    /**
     * The ids are plain positions, and they stay stable because only group 0 and child 0 ever
     * exist.
     */
    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.pat_checked_in_group, parent, false)
        val holder = view.tag as? CheckedInGroupViewHolder ?: CheckedInGroupViewHolder(view).also { view.tag = it }
        // The table number takes precedence over the cart's check-in code. For example,
        // tableNumber "a12" is shown as "A12".
        val code = (tableNumber ?: cartModel.checkInCode ?: "").uppercase()
        // A bar-tab feature type, matched ignoring case, selects the tab wording; any other or
        // null featureType selects the table wording. The chosen string is then used as a format
        // pattern with the code as its only argument.
        val label = if (Constants.FEATURE_BAR_TAB.equals(featureType, ignoreCase = true)) holder.tabLabel else holder.tableLabel
        holder.friendsTitle.text = String.format(label, code)
        // The count is the size of cartUserModels.
        holder.friendsNumber.text = cartUserModels.size.toString()
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?,
                              parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.pat_checked_in_child, parent, false)
        val holder = view.tag as? CheckedInChildViewHolder ?: CheckedInChildViewHolder(view).also { view.tag = it }
        // A new layout manager and adapter are set on every bind, so a reused row always shows the
        // current cart and users.
        holder.friends.layoutManager = SafeLinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
        holder.friends.adapter = CheckedInItemAdapter(cartModel, cartUserModels)
        return view
    }
}
