/*
 * Shows a bill as an expandable list of item groups beneath a single header row, and uses the
 * expandable adapter library for the group and item rows. The constructor puts an empty group
 * first so that flat position 0 exists. getItemViewType, onCreateViewHolder and onBindViewHolder
 * send that position to the header and pass every other position on to the library. setData must
 * run before any header bind, because the header reads cartModel with a non-null assertion; the
 * constructor calls it once. Item holders share the openedItems map, which setData clears.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.daimajia.swipe.SwipeLayout
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.screen.merchant.pat.bill.BillContract
import com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder.BillGroupViewHolder
import com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder.BillItemViewHolder
import com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder.HeaderViewHolder
import com.sylatix.labs.qkr.screen.merchant.pat.bill.model.BillItemsGroupModel

/**
 * Position 0 holds a single bill header row, in place of an empty first group. The library's group
 * and item rows follow it.
 */
class BillExpandableRecyclerAdapter(
    private val actionsListener: BillContract.UserActionsListener,
    parentItemList: List<BillItemsGroupModel>,
    cartModel: CartModel,
    private val currentUser: String,
    showUnpaidOnly: Boolean,
    private val claimByItemEnabled: Boolean
) : ExpandableRecyclerAdapter<BillItemsGroupModel, Any, BillGroupViewHolder, BillItemViewHolder>(
        listOf(BillItemsGroupModel("", emptyList(), currentUser)) + parentItemList) {

    companion object {
        /**
         * Must differ from every view type the library returns for group and item rows, or those
         * rows would be sent to the header holder.
         */
        private const val TYPE_HEADER = 3
    }

    private var cartModel: CartModel? = null
    private var showUnpaidOnly = false
    /**
     * True unless more than one cart user is not gone; item holders receive it on each bind.
     */
    private var singleUser: Boolean = false
    /**
     * Handed to every item holder on bind, so the swipe layouts one row records are seen by the
     * others; setData empties it.
     */
    private var openedItems: SparseArray<SwipeLayout> = SparseArray()

    init {
        setData(cartModel, showUnpaidOnly)
    }

    fun setData(cartModel: CartModel, showUnpaidOnly: Boolean) {
        this.cartModel = cartModel
        // Stays true when cartUsers is null or empty. For example, three users with two gone give
        // a count of 1, so singleUser stays true, while two users still present give 2 and set it
        // to false.
        singleUser = true
        if (cartModel.cartUsers?.isNotEmpty() == true) {
            val count = cartModel.cartUsers?.count { !it.isGone }

            if (count != null && count > 1) singleUser = false
        }
        openedItems.clear()
        this.showUnpaidOnly = showUnpaidOnly
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the empty group added in the constructor, so it is drawn as the header
        // instead of an empty group row.
        return if (position == 0) {
            TYPE_HEADER
        } else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> onCreateHeaderViewHolder(viewGroup)
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> onBindHeaderViewHolder(viewHolder)
            else -> super.onBindViewHolder(viewHolder, position)
        }
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): BillGroupViewHolder {
        val view =
            LayoutInflater.from(parentViewGroup.context).inflate(R.layout.pat_bill_group_header, parentViewGroup, false)

        return BillGroupViewHolder(view)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): BillItemViewHolder {
        val view = LayoutInflater.from(childViewGroup.context).inflate(R.layout.pat_bill_item, childViewGroup, false)

        return BillItemViewHolder(view)
    }

    override fun onBindParentViewHolder(parentViewHolder: BillGroupViewHolder, parentPosition: Int, parentListItem: BillItemsGroupModel) {
        parentViewHolder.bindViewHolder(parentListItem, actionsListener)
    }

    override fun onBindChildViewHolder(
        childViewHolder: BillItemViewHolder,
        parentPosition: Int,
        childPosition: Int,
        childListItem: Any
    ) {
        childViewHolder.bindViewHolder(currentUser, singleUser, showUnpaidOnly, childListItem, openedItems, actionsListener, claimByItemEnabled)
    }

    private fun onCreateHeaderViewHolder(group: ViewGroup): HeaderViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.bill_header_layout, group, false)
        return HeaderViewHolder(view)
    }

    private fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val headerViewHolder = holder as HeaderViewHolder
        // drop(1) removes the empty first group, so the header sees only the real groups;
        // cartModel is non-null here because the init block has already called setData.
        headerViewHolder.bindViewHolder(parentList.drop(1), cartModel!!, showUnpaidOnly, actionsListener, claimByItemEnabled)
    }

    /**
     * Get list item at given position.
     *
     * @param position
     * @return inner list item - the BillItemsGroupModel or its child item, or null when out of range
     */
    fun getListItem(position: Int): Any? {
        // Indexes the library's flattened rows, so position 0 gives back the empty first group,
        // and negative or past-the-end positions give null.
        val target = if (position >= 0 && position < mFlatItemList.size) {
            // returns the parent model for a parent row, otherwise the child item
            val wrapper = mFlatItemList[position]
            if (wrapper.isParent) wrapper.parent else wrapper.child
        } else null
        return target
    }
}
