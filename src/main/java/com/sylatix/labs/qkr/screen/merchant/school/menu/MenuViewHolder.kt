/*
 * Holds the name and description TextViews of one menu row. ButterKnife fills the lateinit fields
 * in init, so they are ready as soon as the holder exists.
 */
package com.sylatix.labs.qkr.screen.merchant.school.menu

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R

/** One menu of a school department: its title and description. */
class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tvName)
    lateinit var tvName: TextView

    @BindView(R.id.tvDescription)
    lateinit var tvDescription: TextView

    init {
        ButterKnife.bind(this, itemView)
    }
}
