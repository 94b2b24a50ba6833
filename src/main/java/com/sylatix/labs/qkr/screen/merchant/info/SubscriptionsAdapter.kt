/*
 * Binds each SubscriptionModel to a row with a title, an optional subtitle and a switch, and
 * forwards switch flips to OnSubscriptionChangedListener. updateItems swaps the whole list and
 * redraws every row, so reported positions refer to the newest list.
 */
package com.sylatix.labs.qkr.screen.merchant.info

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.SubscriptionModel
import com.sylatix.labs.qkr.common.model.SubscriptionType
import com.sylatix.labs.qkr.repository.user.UserRepository

/**
 * The user's subscriptions with the merchant, one switch each. A change is reported by position in
 * the list last given; marketing rows name the address the messages go to.
 */
class SubscriptionsAdapter(private var items: List<SubscriptionModel>,
                           private val listener: OnSubscriptionChangedListener,
                           private val userRepo: UserRepository) : RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder>() {

    interface OnSubscriptionChangedListener {
        fun onSubscriptionChanged(position: Int, subscribed: Boolean)
    }

    fun updateItems(items: List<SubscriptionModel>) {
        // The list is kept by reference, not copied, so later changes to it should be followed by
        // another updateItems call.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_subscription, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        val context = holder.itemView.context
        // National ID and marketing rows put the merchant name into their own strings; any other
        // type shows the bare name.
        holder.tvTitle.text = when (model.type) {
            SubscriptionType.NationalId -> context.getString(R.string.scr_home_subscription_national_id, model.merchantName)
            SubscriptionType.Marketing -> context.getString(R.string.scr_home_subscription_marketing, model.merchantName)
            else -> model.merchantName
        }
        // Marketing rows show the cached user name as the address the messages go to. When that
        // name is null, or the row is not marketing, the subtitle is hidden, which also resets a
        // recycled row.
        val email = userRepo.cachedUserName
        if (model.type == SubscriptionType.Marketing && email != null) {
            holder.tvSubtitle.text = email
            holder.tvSubtitle.visibility = View.VISIBLE
        } else {
            holder.tvSubtitle.visibility = View.GONE
        }
        // The listener is detached while the state is set, so binding reports no change.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = model.isSubscribed
        holder.switch.setOnCheckedChangeListener { _, isChecked ->
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onSubscriptionChanged(adapterPosition, isChecked)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvSubscriptionTitle)
        val tvSubtitle: TextView = itemView.findViewById(R.id.tvSubscriptionSubtitle)
        val switch: SwitchCompat = itemView.findViewById(R.id.switchSubscription)
    }
}
