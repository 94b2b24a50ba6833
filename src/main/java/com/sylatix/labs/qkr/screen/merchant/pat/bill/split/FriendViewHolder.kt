/*
 * RecyclerView holder for one selectable person on the split screens. ButterKnife binds the
 * picture, paid tick, name and the picture's container while the holder is constructed. These
 * lateinit fields throw if they are read before that binding.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.split

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R

/** One person to share the bill or an item with: picture, name and a tick while selected. */
class FriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.pat_user_initials)
    lateinit var friend: ImageView

    @BindView(R.id.pat_user_paid_items)
    lateinit var paidTick: ImageView

    @BindView(R.id.pat_user_name)
    lateinit var tvDisplayName: TextView

    @BindView(R.id.pat_user_img)
    lateinit var rlUser: RelativeLayout

    init {
        ButterKnife.bind(this, itemView)
    }
}
