/*
 * Binds one row per cart user, showing a name, an avatar and how much that user has paid and
 * claimed, all read from the shared CartModel. The list passed in sets the row count and order. A
 * user flagged isOtherUser gets a fixed row with the combined paid total of the other users. Every
 * other row gets its amounts by looking up the user's extUserId in the cart.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.model.CartUserModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder.CheckedInItemViewHolder
import com.sylatix.labs.qkr.util.AppUtils

class CheckedInItemAdapter(
    private val cartModel: CartModel,
    private val cartUserModels: List<CartUserModel>
) : RecyclerView.Adapter<CheckedInItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckedInItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pat_friend_item, parent, false)
        return CheckedInItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: CheckedInItemViewHolder, position: Int) {
        val cartUserModel = cartUserModels[position]
        val context = holder.itemView.context
        // The others row always shows the tick and the paid amount, and never a claimed amount.
        if (cartUserModel.isOtherUser) {
            holder.tvDisplayName.setText(R.string.others)
            holder.paidTick.visibility = View.VISIBLE
            holder.amountPaid.text =
                context.getString(R.string.paid, cartModel.formattedOtherUsersPaidTotal)
            holder.amountClaimed.visibility = View.GONE
            holder.amountPaid.visibility = View.VISIBLE
            holder.friend.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_others))
        } else {
            //Set user name
            holder.tvDisplayName.text = cartUserModel.nameToDisplay
            //Set text drawable
            val textDrawable = AppUtils.getTextDrawable(
                context, cartUserModel.userId.hashCode(),
                cartUserModel.nameToDisplay,
                context.resources.getDimensionPixelSize(R.dimen.bill_user_image_size)
            )
            //Get image URL
            val imageURL = AppUtils.getProfileImageURL(cartUserModel.profilePhotoUrl)
            //Set user image
            if (!cartUserModel.isHost && !cartUserModel.extUserId.equals(cartModel.hostUser?.extUserId, true)) {
                MyImageLoader.loadImage(
                    context,
                    imageURL,
                    textDrawable,
                    holder.friend
                )
            } else {
                holder.friend.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_host))
            }
            //Check if user payment done or not
            val paidTotal = cartUserModel.extUserId?.let { cartModel.getPaidTotalForUser(it) }
            // The paid section is hidden only when the paid item count is exactly 0. A null
            // extUserId makes the lookup null and the comparison false, so the row is shown with a
            // null paid total.
            if (cartUserModel.extUserId?.let { cartModel.getPaidItemCountForUser(it) } == 0) {
                holder.amountPaid.visibility = View.GONE
                holder.paidTick.visibility = View.GONE
            } else {
                //Show paid amount for the user and tick
                holder.paidTick.visibility = View.VISIBLE
                holder.amountPaid.text =
                    context.getString(
                        R.string.paid, Utils.getFormattedMUAmount(
                            paidTotal, cartModel.currency
                        )
                    )
                holder.amountPaid.visibility = View.VISIBLE
            }
            val claimedTotal = cartUserModel.extUserId?.let { cartModel.getClaimedTotalForUser(it) }
            // Same rule as the paid section: a count of 0 hides the claimed amount, while any
            // other count, or a missing extUserId, shows it formatted in the cart currency.
            if (cartUserModel.extUserId?.let { cartModel.getClaimedItemCountForUser(it) } == 0) {//hide amount claimed
                holder.amountClaimed.visibility = View.GONE
            } else {
                //Show claimed amount for the user
                holder.amountClaimed.text =
                    context.getString(
                        R.string.claimed, Utils.getFormattedMUAmount(
                            claimedTotal, cartModel.currency
                        )
                    )
                holder.amountClaimed.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return cartUserModels.size
    }
}
