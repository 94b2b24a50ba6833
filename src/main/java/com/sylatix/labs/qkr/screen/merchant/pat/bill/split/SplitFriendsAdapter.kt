/*
 * Renders each cart user as a selectable row and records the user's split choice in the shared
 * selectedSplitUsers map, keyed by external user id. Binding reads that map to show or hide the
 * tick. A tap flips the tick, writes the new value back to the map, adjusts numSplits and then
 * calls the listener's onUserSelected. The caller passes the map in, so it sees every change, and
 * getSelectedSplitUsers turns it into a list of ids.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.split

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CartUserModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.util.AppUtils

/**
 * @Description SplitFriendsAdapter that lists the cart users to select for splitting the bill
 *
 */

class SplitFriendsAdapter(private val cartUserModels: List<CartUserModel>,
                          private val selectedSplitUsers: MutableMap<String, Boolean>,
                          private val userId: String,
                          private val actionsListener: SplitBillContract.UserActionsListener)
    : RecyclerView.Adapter<FriendViewHolder>() {

    /**
     * Starts as the number of entries in the passed-in map, whatever their values. After that,
     * only row taps change it, one step at a time.
     */
    var numSplits: Int = selectedSplitUsers.size
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.split_bill_user_layout, parent, false)
        return FriendViewHolder(v)
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val context = holder.itemView.context
        val cartUserModel = cartUserModels[position]
        var name = cartUserModel.nameToDisplay
        val id = cartUserModel.userId
        // Compares ignoring case, so a row whose external id differs from userId only in letter
        // case is still labelled as the current user.
        if (userId.equals(cartUserModel.extUserId, ignoreCase = true)) {
            /* Current user, set name as self */
            name = context.getString(R.string.you)
        }
        holder.tvDisplayName.text = name
        // The text drawable is the fallback image for the loader, and its colour seed is the hash
        // of the internal user id.
        val txtDrawable = AppUtils.getTextDrawable(context, id.hashCode(), cartUserModel.nameToDisplay, context.resources.getDimensionPixelSize(R.dimen.bill_user_image_size))
        val profileImage = cartUserModel.profilePhotoUrl
        val profileImageUrl = AppUtils.getProfileImageURL(profileImage)
        if (cartUserModel.isHost) {
            holder.friend.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_host))
        } else {
            MyImageLoader.loadImage(context, profileImageUrl, txtDrawable, holder.friend)
        }

        // A user missing from the map is treated the same as one mapped to false, so no tick is
        // shown.
        if (selectedSplitUsers.containsKey(cartUserModel.extUserId)) {
            val isSelected = selectedSplitUsers[cartUserModel.extUserId]
            if (isSelected!!) {
                holder.paidTick.visibility = View.VISIBLE
                holder.friend.clearColorFilter()
            } else
                holder.paidTick.visibility = View.GONE
        } else
            holder.paidTick.visibility = View.GONE

        // Disabling the row turns off clicks for users marked as gone.
        holder.rlUser.isEnabled = !cartUserModel.isGone
        holder.rlUser.setOnClickListener {
            // The toggle reads the tick's current visibility, not the map, to decide whether this
            // tap deselects or selects.
            if (holder.paidTick.isShown) {
                holder.paidTick.visibility = View.GONE
                holder.friend.setColorFilter(Color.GRAY, PorterDuff.Mode.LIGHTEN)
                // The position is read at click time, because the holder may have been rebound to
                // another row since this listener was set.
                val pos = holder.adapterPosition
                val extUserId = cartUserModels[pos].extUserId
                if (extUserId != null) {
                    selectedSplitUsers[extUserId] = false
                    // Kept at zero or above. For example, with numSplits at 0 a deselect leaves it
                    // at 0.
                    if (numSplits > 0)
                        numSplits -= 1
                }
            } else {
                holder.paidTick.visibility = View.VISIBLE
                holder.friend.clearColorFilter()
                val pos = holder.adapterPosition
                val extUserId = cartUserModels[pos].extUserId
                if (extUserId != null) {
                    selectedSplitUsers[extUserId] = true
                    // Kept at most the list size. For example, with 3 users and numSplits already
                    // 3, a further select leaves it at 3.
                    if (numSplits < cartUserModels.size)
                        numSplits += 1
                }
            }
            // Called after the map and count are updated, so the listener reads the new state.
            actionsListener.onUserSelected()
        }
    }

    override fun getItemCount() = cartUserModels.size

    /**
     * Returns the keys whose value is true, in the map's own iteration order.
     */
    fun getSelectedSplitUsers(): List<String> {
        val selectedSplitUsers = ArrayList<String>(selectedSplitUsers.size)

        for ((key, value) in this.selectedSplitUsers) {
            if (value) {
                selectedSplitUsers.add(key)
            }
        }
        return selectedSplitUsers
    }
}
