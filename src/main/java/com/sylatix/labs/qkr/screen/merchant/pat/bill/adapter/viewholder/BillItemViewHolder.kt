/*
 * Renders one child row of an expandable bill list, either a cart item or an external discount,
 * into a table that sits inside a swipe layout. Each call to bindViewHolder clears the table and
 * rebuilds it. It adds a main item row, then any option lines inside that row, then split rows for
 * shared items. The paid and claim state of the item decides which of the checkbox, avatar,
 * spinner and description are shown. Swipe open and close events are recorded in a SparseArray
 * keyed by adapter position, which the caller supplies. The button and table click handlers use
 * that array to close the revealed row. All user actions are forwarded to a
 * BillContract.UserActionsListener.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder

import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import butterknife.BindDimen
import butterknife.BindDrawable
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.daimajia.swipe.SwipeLayout
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CartItemModel
import com.sylatix.labs.qkr.common.model.CartItemSplitModel
import com.sylatix.labs.qkr.common.model.ClaimingStatus
import com.sylatix.labs.qkr.common.model.ExternalDiscountModel
import com.sylatix.labs.qkr.common.model.OptionSetType
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.screen.merchant.pat.bill.BillContract
import com.sylatix.labs.qkr.util.AppUtils

/**
 * Extends ChildViewHolder<Any> so that one holder can bind two unrelated models. An item of any
 * other type only gets an emptied table, and the swipe settings and visibility from the previous
 * bind stay as they were.
 */
class BillItemViewHolder(itemView: View) : ChildViewHolder<Any>(itemView) {
    @BindView(R.id.cell_row)
    lateinit var cell_row: com.daimajia.swipe.SwipeLayout

    @BindView(R.id.bill_item_actions)
    lateinit var billItemActions: View

    @BindView(R.id.bill_item_table_layout)
    lateinit var billItemTableLayout: TableLayout

    @BindDimen(R.dimen.bill_item_size)
    @JvmField
    var billItemSize: Int = 0

    @BindView(R.id.btn_split_cost)
    lateinit var btnSplitCost: Button

    @BindView(R.id.btn_reset)
    lateinit var btnResetSplit: Button

    /**
     * Group icon shown on the summary split rows that stand for the remaining people, in place of
     * a single user's avatar.
     */
    @BindDrawable(R.drawable.ic_split_others)
    lateinit var icOthersGroup: Drawable

    @BindString(R.string.text_you)
    lateinit var youLabel: String

    /**
     * Format string filled with one name, either the "me" resource or the claiming user's display
     * name. claimedByUserLabel below is filled the same way.
     */
    @BindString(R.string.text_user_paid_for)
    lateinit var paidByUserLabel: String

    @BindString(R.string.text_claimed_by_user)
    lateinit var claimedByUserLabel: String

    @BindString(R.string.text_user_claimed)
    lateinit var userClaimedLabel: String

    /**
     * Format string filled with two values: the number of remaining people, then the total number
     * of splits.
     */
    @BindString(R.string.text_others_claimed)
    lateinit var othersClaimedLabel: String

    @BindString(R.string.text_another_user_claimed)
    lateinit var anotherUserClaimedLabel: String

    /**
     * Format string filled with a name and the total split count. userClaimedLabel takes the same
     * arguments, and anotherUserClaimedLabel takes only the split count.
     */
    @BindString(R.string.text_user_paid)
    lateinit var userPaidLabel: String

    /**
     * ButterKnife must bind before anything else, because every lateinit field above stays
     * uninitialised until it does. Swipe enabled here is only a starting value; each bind sets it
     * again at its end. LayDown mode keeps the actions view fixed underneath while the row surface
     * slides over it.
     */
    init {
        ButterKnife.bind(this, itemView)
        cell_row.isSwipeEnabled = true
        cell_row.showMode = SwipeLayout.ShowMode.LayDown
        cell_row.addDrag(SwipeLayout.DragEdge.Left, billItemActions)
        cell_row.isLeftSwipeEnabled = false
    }

    /**
     * Sets a bottom margin of 16dp, converted to pixels with the display density, so at density
     * 2.0 the margin is 32px. The cast only works because split rows are inflated with
     * billItemTableLayout as the parent, which gives them TableLayout.LayoutParams.
     */
    private fun addMarginBottom(splitRow: TableRow) {
        val params = splitRow.layoutParams as TableLayout.LayoutParams
        params.setMargins(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (16).toFloat(), splitRow.context.resources.displayMetrics).toInt())
        splitRow.layoutParams = params
    }

    /**
     * currentUser is passed to isClaimedByUser and compared case-insensitively with split users'
     * extUserId. singleUser hides the claim description on unpaid claimed items. showUnpaidOnly
     * leaves paid splits out. claimByItemEnabled is the starting value of the claim permission.
     */
    fun bindViewHolder(currentUser: String, singleUser: Boolean, showUnpaidOnly: Boolean,
                       childListItem: Any, openedItems: SparseArray<SwipeLayout>,
                       actionsListener: BillContract.UserActionsListener,
                       claimByItemEnabled: Boolean) {
        // Local copy because a paid split found further down clears it. Once cleared, it turns off
        // swiping at the end of the bind.
        var canClaimItem = claimByItemEnabled
        // Holders are recycled, so the rows of an earlier bind must be removed, or the rows of
        // both binds would stack up in the same table.
        billItemTableLayout.removeAllViews()

        val myContext = itemView.context
        val inflater = LayoutInflater.from(myContext)

        if (childListItem is CartItemModel) {
            cell_row.visibility = View.VISIBLE
            // Listeners are set again on every bind so that each one captures the item currently
            // bound. After notifying the listener, the handler closes this position's swipe layout
            // if openedItems holds one.
            btnSplitCost.setOnClickListener {
                actionsListener.onSplitCostClick(childListItem)
                val adapterPosition = getAdapterPosition()
                val swipeLayout = openedItems[adapterPosition]
                if (swipeLayout != null)
                    swipeLayout.close(true)
            }
            // Resetting only makes sense for an item that already has splits, so the button is
            // hidden when numSplits is zero.
            btnResetSplit.visibility = if (childListItem.numSplits > 0) View.VISIBLE else View.GONE
            btnResetSplit.setOnClickListener {
                actionsListener.onResetSplitClick(childListItem)
                val adapterPosition = getAdapterPosition()
                val swipeLayout = openedItems[adapterPosition]
                if (swipeLayout != null)
                    swipeLayout.close(true)
            }

            // Tapping the item body only closes this row if it is currently swiped open; it sends
            // no event to the listener.
            billItemTableLayout.setOnClickListener {
                val adapterPosition = getAdapterPosition()
                val swipeLayout = openedItems[adapterPosition]
                if (swipeLayout != null && swipeLayout.openStatus == SwipeLayout.Status.Open) {
                    swipeLayout.close(true)
                }
            }

            // onOpen and onClose keep openedItems matched to the positions that are revealed. The
            // click handlers above read that array to find the layout to close.
            cell_row.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onStartOpen(layout: SwipeLayout) {

                }

                override fun onOpen(layout: SwipeLayout) {
                    val adapterPosition = getAdapterPosition()
                    openedItems.put(adapterPosition, layout)
                }

                override fun onStartClose(layout: SwipeLayout) {

                }

                override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {

                }

                override fun onClose(layout: SwipeLayout) {
                    val adapterPosition = getAdapterPosition()
                    openedItems.remove(adapterPosition)
                }

                override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {

                }

            })

            // Inflated with the table as parent but not attached, so the layout params are
            // TableLayout's. The row is added explicitly after it has been filled in.
            val tableRow = inflater.inflate(R.layout.bill_item_row, billItemTableLayout, false) as TableRow
            val tvTitle = tableRow.findViewById<TextView>(R.id.list_item_text)
            val tvAmount = tableRow.findViewById<TextView>(R.id.list_item_amount)
            val tvDesc = tableRow.findViewById<TextView>(R.id.list_item_desc_text)
            val doneCheckBox = tableRow.findViewById<View>(R.id.list_item_checkbox)
            val ivUserImage = tableRow.findViewById<ImageView>(R.id.list_item_image)
            val progressBar = tableRow.findViewById<ProgressBar>(R.id.list_item_progress)
            val lSecInfo = tableRow.findViewById<LinearLayout>(R.id.sec_user_entry)

            val isClaimedByUser = childListItem.isClaimedByUser(currentUser)
            tvAmount.setText(childListItem.formattedAmount)
            tvTitle.text = childListItem.productName
            // Paid items are dimmed to 0.6 alpha and disabled. If a paid item is neither claimed
            // by the current user nor has a claimingUser, its views keep the defaults from the
            // freshly inflated layout.
            if (childListItem.isPaid) {
                progressBar.visibility = View.GONE
                cell_row.isEnabled = false
                cell_row.alpha = 0.6f
                if (isClaimedByUser) {
                    val claimingUserName = String.format(paidByUserLabel, myContext.getString(R.string.me))
                    tvDesc.text = claimingUserName
                    tvDesc.visibility = View.VISIBLE
                    doneCheckBox.setBackgroundResource(R.drawable.ic_active_tick)
                    ivUserImage.visibility = View.GONE
                    doneCheckBox.visibility = if (canClaimItem) View.VISIBLE else View.GONE

                } else if (childListItem.claimingUser != null) {
                    val imageURL = AppUtils.getProfileImageURL(childListItem.claimingUser!!.profilePhotoUrl)
                    // The user id's hashCode and display name build a text placeholder.
                    // MyImageLoader receives it together with the profile URL.
                    val textDrawable = AppUtils.getTextDrawable(myContext, childListItem.claimingUser!!.userId.hashCode(),
                            childListItem.claimingUser!!.nameToDisplay, billItemSize)
                    MyImageLoader.loadImage(myContext, imageURL, textDrawable, ivUserImage)
                    ivUserImage.visibility = View.VISIBLE
                    doneCheckBox.visibility = View.GONE
                    tvDesc.visibility = View.VISIBLE
                    // This local variable shadows the field of the same name and is built from
                    // paidByUserLabel, not claimedByUserLabel.
                    val claimedByUserLabel = String.format(paidByUserLabel, childListItem.claimingUser!!.nameToDisplay)
                    tvDesc.text = claimedByUserLabel
                }
            } else {
                cell_row.alpha = 1.0f
                // An item whose claim is in progress shows the spinner and the hollow circle, and
                // cannot be swiped until the status changes.
                if (childListItem.claimingStatus === ClaimingStatus.CLAIMING) {
                    cell_row.isEnabled = false
                    progressBar.visibility = View.VISIBLE
                    tvDesc.visibility = View.GONE
                    doneCheckBox.setBackgroundResource(R.drawable.circle_shape_white_three)
                    doneCheckBox.visibility = if (canClaimItem) View.VISIBLE else View.GONE
                    ivUserImage.visibility = View.GONE
                } else {
                    cell_row.isEnabled = true
                    progressBar.visibility = View.GONE
                    // Unpaid and not being claimed leaves three cases. Claimed by me shows a tick,
                    // claimed by someone else shows their avatar, and unclaimed shows an empty
                    // circle. In single-user mode the description is hidden.
                    if (childListItem.claimingUser != null) {
                        if (isClaimedByUser) {
                            tvDesc.visibility = if (singleUser) View.GONE else View.VISIBLE
                            val claimingUserName = String.format(claimedByUserLabel, myContext.getString(R.string.me))
                            tvDesc.text = claimingUserName
                            doneCheckBox.setBackgroundResource(R.drawable.ic_active_tick)
                            doneCheckBox.visibility = if (canClaimItem) View.VISIBLE else View.GONE
                            ivUserImage.visibility = View.GONE
                        } else {
                            val claimingUserName = String.format(claimedByUserLabel, childListItem.claimingUser!!.nameToDisplay)
                            tvDesc.text = claimingUserName
                            tvDesc.visibility = if (singleUser) View.GONE else View.VISIBLE
                            doneCheckBox.visibility = View.GONE
                            val textDrawable = AppUtils.getTextDrawable(myContext, childListItem.claimingUser!!.userId.hashCode(),
                                    childListItem.claimingUser!!.nameToDisplay, billItemSize)
                            val imageURL = AppUtils.getProfileImageURL(childListItem.claimingUser!!.profilePhotoUrl)
                            MyImageLoader.loadImage(myContext, imageURL, textDrawable, ivUserImage)
                            ivUserImage.visibility = View.VISIBLE
                        }
                    } else {
                        doneCheckBox.setBackgroundResource(R.drawable.circle_shape_white_three)
                        doneCheckBox.visibility = if (canClaimItem) View.VISIBLE else View.GONE
                        ivUserImage.visibility = View.GONE
                        tvDesc.visibility = View.GONE
                    }
                }
            }

            // findViewById returns null when the inflated row has no such container, so option
            // lines are only built when it exists.
            if (lSecInfo != null) {
                lSecInfo.removeAllViews()
                // Each selected option of each option set gets its own line, and sets whose
                // selectedOptions is null add none. For example, a BOOL set labelled "Ice" with
                // option "Yes" gives "Ice: Yes". An AMOUNT set shows its label with paymentAdjust
                // formatted in the item's currency.
                if (childListItem.optionSetModels != null && !childListItem.optionSetModels!!.isEmpty()) {
                    lSecInfo.visibility = View.VISIBLE
                    for (selectedOptionSetModel in childListItem.optionSetModels!!) {
                        selectedOptionSetModel.selectedOptions?.let {
                            for (selectedOptionModel in it) {
                                val li = inflater.inflate(R.layout.pat_bill_userselection_summary, lSecInfo, false)
                                val tvInfo = li.findViewById<TextView>(R.id.item_title)
                                when (selectedOptionSetModel.type) {
                                    OptionSetType.AMOUNT -> {
                                        val fmtAmount = Utils.getFormattedMUAmount(selectedOptionModel.paymentAdjust,
                                                childListItem.currency)
                                        val textLine = String.format("%s: %s", selectedOptionSetModel.label, fmtAmount)
                                        tvInfo.text = textLine
                                    }
                                    OptionSetType.BOOL -> {
                                        val textLine = String.format("%s: %s", selectedOptionSetModel.label,
                                                selectedOptionModel.name)
                                        tvInfo.text = textLine
                                    }
                                    OptionSetType.LIST1, OptionSetType.LIST1C, OptionSetType.LISTN, OptionSetType.UNKNOWN -> tvInfo.text = selectedOptionModel.name
                                }
                                lSecInfo.addView(li)
                            }
                        }
                    }
                } else {
                    lSecInfo.visibility = View.GONE
                }
            }

            // A single listener serves the checkbox and the avatar, and it reads the adapter
            // position at click time rather than at bind time.
            val radioClickListener = View.OnClickListener {
                val adapterPosition = getAdapterPosition()
                actionsListener.onItemClick(adapterPosition, childListItem)
            }
            doneCheckBox.setOnClickListener(radioClickListener)
            // The avatar gets its click listener before the split loop, which can later clear
            // canClaimItem. A listener set here is not taken back by that change.
            if (canClaimItem) {
                ivUserImage.setOnClickListener(radioClickListener)
            }
            // The main row is added before any split rows so that they are laid out beneath it.
            // The split code below still changes this row's views after it is added.
            billItemTableLayout.addView(tableRow)

            val numSplits = childListItem.numSplits
            // For a split item, the group icon replaces the main row's claim indicators, and the
            // checkbox, description and spinner are hidden.
            if (numSplits > 0) {
                ivUserImage.setImageResource(R.drawable.ic_split_item_group)
                ivUserImage.visibility = View.VISIBLE
                doneCheckBox.visibility = View.GONE
                tvDesc.visibility = View.GONE
                progressBar.visibility = View.GONE

                // One row is built per split while split models exist, up to MAX_SPLIT_LINES rows.
                // Any remainder is summarised on a final row. Example: numSplits 4, amount 1000
                // and two models of 250 each. Rows 0 and 1 show the users, bringing the total to
                // 500. At index 2 no model exists, so the row reads othersClaimedLabel(2, 4) with
                // an amount of 500.
                if (childListItem.cartItemSplitModels != null && !childListItem.cartItemSplitModels!!.isEmpty()) {
                    // Show a maximum of X lines of split data, and then a "other X people claimed".
                    var total = 0.0
                    for (i in 0..numSplits - 1) {
                        var itemSplitModel: CartItemSplitModel? = null
                        if (i < childListItem.cartItemSplitModels!!.size) {
                            itemSplitModel = childListItem.cartItemSplitModels!![i]
                        }
                        val tableRowO = inflater.inflate(R.layout.bill_split_item_row, billItemTableLayout, false) as TableRow
                        val tvUserTitle = tableRowO.findViewById<TextView>(R.id.splitLabel)
                        val tvSplitAmount = tableRowO.findViewById<TextView>(R.id.splitAmount)
                        val ivSplitUser = tableRowO.findViewById<ImageView>(R.id.splitUserImage)

                        // splitDiff is the part of the item amount not yet covered by the split
                        // rows shown. It appears only on a summary row.
                        val amount = childListItem.amountMinorUnits.toDouble()
                        val splitDiff = amount - total
                        val formattedClainingAmount = Utils.getFormattedMUAmount(splitDiff, childListItem.currency)
                        // A missing model means there are fewer split models than numSplits. The
                        // remaining people are shown in one row, and anotherUserClaimedLabel is
                        // used when exactly one person remains.
                        if (itemSplitModel == null) {
                            if (i < MAX_SPLIT_LINES) {
                                val others = numSplits - i
                                tvSplitAmount.text = formattedClainingAmount
                                ivSplitUser.setImageDrawable(icOthersGroup)
                                if (others > 1) {
                                    tvUserTitle.text = String.format(othersClaimedLabel, others, numSplits)
                                } else {
                                    tvUserTitle.text = String.format(anotherUserClaimedLabel, numSplits)
                                }
                                addMarginBottom(tableRowO)
                                billItemTableLayout.addView(tableRowO)
                            }
                            break
                        }

                        // With more splits than the limit, the last allowed index becomes a
                        // summary row. Example: numSplits 5 gives two user rows, then at index 2
                        // others = 5 - 2 = 3.
                        if (numSplits > MAX_SPLIT_LINES && i == MAX_SPLIT_LINES - 1) {
                            val others = numSplits - i
                            tvSplitAmount.text = formattedClainingAmount
                            ivSplitUser.setImageDrawable(icOthersGroup)
                            tvUserTitle.text = String.format(othersClaimedLabel, others, numSplits)
                            addMarginBottom(tableRowO)
                            billItemTableLayout.addView(tableRowO)
                            break
                        }

                        // When getCartUser returns null, no row is added and total is unchanged,
                        // so that split's share stays inside any later remainder. The loop carries
                        // on with the next index.
                        actionsListener.getCartUser(itemSplitModel.userId)?.let {
                            total += itemSplitModel.unitCost.toDouble()
                            if (itemSplitModel.isPaid) {
                                // Under showUnpaidOnly a paid split adds no row, but its cost
                                // still counts toward total and it still stops the item from being
                                // claimed.
                                if (showUnpaidOnly) {
                                    canClaimItem = false
                                    return@let
                                } else {
                                    val label = if (it.extUserId!!.equals(currentUser, ignoreCase = true))
                                        youLabel
                                    else
                                        it.nameToDisplay
                                    tvUserTitle.text = String.format(userPaidLabel, label, numSplits)
                                    canClaimItem = false
                                }
                            } else {
                                val label = if (it.extUserId!!.equals(currentUser, ignoreCase = true))
                                    youLabel
                                else
                                    it.nameToDisplay
                                tvUserTitle.text = String.format(userClaimedLabel, label, numSplits)
                            }
                            tvSplitAmount.text = Utils.getFormattedMUAmount(itemSplitModel.unitCost, childListItem.currency)
                            val textDrawable = AppUtils.getTextDrawable(myContext, it.userId.hashCode(),
                                    it.nameToDisplay, billItemSize)
                            val imageURL = AppUtils.getProfileImageURL(it.profilePhotoUrl)
                            MyImageLoader.loadImage(myContext, imageURL, textDrawable, ivSplitUser)
                            // Index 2 is the last row the limit allows. Both it and the last split
                            // get the bottom margin.
                            if (i == 2 || i == numSplits -1) {
                                addMarginBottom(tableRowO)
                            }
                            billItemTableLayout.addView(tableRowO)
                        }
                    }
                } else {
                    // A split item with no split models gets a single summary row. It shows the
                    // full amount and othersClaimedLabel with numSplits as both arguments.
                    val tableRowO = inflater.inflate(R.layout.bill_split_item_row, billItemTableLayout, false) as TableRow
                    val tvUserTitle = tableRowO.findViewById<TextView>(R.id.splitLabel)
                    val tvSplitAmount = tableRowO.findViewById<TextView>(R.id.splitAmount)
                    val ivSplitUser = tableRowO.findViewById<ImageView>(R.id.splitUserImage)
                    tvSplitAmount.text = Utils.getFormattedMUAmount(childListItem.amountMinorUnits, childListItem.currency)
                    ivSplitUser.setImageDrawable(icOthersGroup)
                    tvUserTitle.text = String.format(othersClaimedLabel, numSplits, numSplits)
                    addMarginBottom(tableRowO)
                    billItemTableLayout.addView(tableRowO)
                }
            }
            // Swiping is allowed only for unpaid items that the checks above still allow to be
            // claimed.
            cell_row.isSwipeEnabled = !childListItem.isPaid && canClaimItem
        } else if (childListItem is ExternalDiscountModel) {
            cell_row.isSwipeEnabled = false
            cell_row.visibility = View.VISIBLE
            cell_row.isEnabled = false
            val tableRow = inflater.inflate(R.layout.bill_item_row, billItemTableLayout, false) as TableRow
            val tvTitle = tableRow.findViewById<TextView>(R.id.list_item_text)
            val tvAmount = tableRow.findViewById<TextView>(R.id.list_item_amount)
            val tvDesc = tableRow.findViewById<TextView>(R.id.list_item_desc_text)
            val doneCheckBox = tableRow.findViewById<View>(R.id.list_item_checkbox)
            val ivUserImage = tableRow.findViewById<ImageView>(R.id.list_item_image)
            val progressBar = tableRow.findViewById<ProgressBar>(R.id.list_item_progress)
            val lSecInfo = tableRow.findViewById<LinearLayout>(R.id.sec_user_entry)
            ivUserImage.visibility = View.VISIBLE
            ivUserImage.setImageResource(R.drawable.ic_discounts)
            ivUserImage.isEnabled = canClaimItem
            progressBar.visibility = View.GONE
            tvDesc.visibility = View.GONE
            doneCheckBox.visibility = View.GONE
            if (lSecInfo != null) {
                lSecInfo.visibility = View.GONE
            }
            tvAmount.text = String.format("-%s", Utils.getFormattedMUAmount(childListItem.totalAmount,
                    childListItem.currency))
            tvTitle.text = childListItem.name
            billItemTableLayout.addView(tableRow)
        }
    }

    companion object {
        // Show a maximum of X lines of split data, and then a "other X people claimed".
        private const val MAX_SPLIT_LINES = 3
    }
}
