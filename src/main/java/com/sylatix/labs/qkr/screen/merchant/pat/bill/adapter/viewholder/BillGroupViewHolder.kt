/*
 * Binds a bill group's header row for the expandable RecyclerView library. It sets the title, an
 * arrow that is rotated 180 degrees while the group is open, an icon that shows when the group
 * holds any cart item, and a claim-all toggle. Expansion is driven only by taps on groupLayout.
 * The toggle reports to the actions listener by group title: claimGroup when it becomes checked,
 * confirmUnclaimGroup when it becomes unchecked.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import butterknife.BindView
import butterknife.ButterKnife
import com.bignerdranch.expandablerecyclerview.ParentViewHolder
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CartItemModel
import com.sylatix.labs.qkr.screen.merchant.pat.bill.BillContract
import com.sylatix.labs.qkr.screen.merchant.pat.bill.model.BillItemsGroupModel

/**
 * The header row of one bill group: its title, an arrow that shows whether the group is open, and
 * a toggle that claims or releases all of the group's claimable items at once.
 */
class BillGroupViewHolder(itemView: View) : ParentViewHolder<BillItemsGroupModel, Any>(itemView) {

    @BindView(R.id.tv_group_expand_arrow)
    lateinit var tvGroupExpandArrow: ImageView

    @BindView(R.id.tv_group_name)
    lateinit var tvGroup: TextView

    @BindView(R.id.groupToggle)
    lateinit var groupToggle: ToggleButton

    @BindView(R.id.groupIcon)
    lateinit var groupIcon: ImageView

    @BindView(R.id.groupLayout)
    lateinit var groupLayout: View

    /**
     * ButterKnife has to bind before the click listener is set, because groupLayout is lateinit
     * and reading it before binding throws.
     */
    init {
        ButterKnife.bind(this, itemView)
        groupLayout.setOnClickListener {
            if (isExpanded) collapseView() else expandView()
        }
    }

    fun bindViewHolder(group: BillItemsGroupModel, actionsListener: BillContract.UserActionsListener) {
        tvGroup.text = group.title
        tvGroupExpandArrow.rotation = if (isExpanded) 180f else 0f
        val claimable = group.claimableItems
        // Discount groups and groups with nothing left to claim have no toggle.
        val hasItems = group.childList.any { it is CartItemModel }
        groupIcon.visibility = if (hasItems) View.VISIBLE else View.GONE
        // The previous listener is removed first so that setting isChecked for the new group
        // cannot fire a claim or unclaim; the listener is attached again only after the state has
        // been set.
        groupToggle.setOnCheckedChangeListener(null)
        if (claimable.isEmpty()) {
            groupToggle.visibility = View.GONE
        } else {
            groupToggle.visibility = View.VISIBLE
            // The toggle is checked only when every claimable item is claimed by the current user.
            // If even one is unclaimed it shows unchecked, and checking it claims the whole group.
            groupToggle.isChecked = group.isClaimedByCurrentUser
            groupToggle.setOnCheckedChangeListener { _, checked ->
                if (checked) actionsListener.claimGroup(group.title) else actionsListener.confirmUnclaimGroup(group.title)
            }
        }
    }

    override fun onExpansionToggled(expanded: Boolean) {
        super.onExpansionToggled(expanded)
        // expanded is the state before the toggle
        tvGroupExpandArrow.rotation = if (expanded) 0f else 180f
    }

    /**
     * Returning false leaves expansion entirely to the groupLayout listener, so taps elsewhere on
     * the row, such as on the toggle, do not open or close the group.
     */
    override fun shouldItemViewClickToggleExpansion(): Boolean = false
}
