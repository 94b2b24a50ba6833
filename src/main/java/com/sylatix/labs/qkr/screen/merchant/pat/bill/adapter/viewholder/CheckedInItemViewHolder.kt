/*
 * RecyclerView holder for one row of the checked-in people list. ButterKnife binds the picture,
 * paid tick, name, claimed amount and paid amount views while the holder is constructed, so they
 * are ready as soon as the holder exists. These lateinit fields throw if they are read before
 * binding.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R

/** One person at the table: picture, name, what they claimed and what they paid. */
class CheckedInItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.pat_user_initials)
    lateinit var friend: ImageView

    @BindView(R.id.pat_user_paid_items)
    lateinit var paidTick: ImageView

    @BindView(R.id.pat_user_name)
    lateinit var tvDisplayName: TextView

    @BindView(R.id.pat_amount_claimed)
    lateinit var amountClaimed: TextView

    @BindView(R.id.pat_amount_paid)
    lateinit var amountPaid: TextView

    init {
        ButterKnife.bind(this, itemView)
    }
}
