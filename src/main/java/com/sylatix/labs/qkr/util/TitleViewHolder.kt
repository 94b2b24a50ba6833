package com.sylatix.labs.qkr.util

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R

/**
 * The title row of a list section (the section's header layout holds a tvTitle).
 */
class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    init {
        ButterKnife.bind(this, itemView)
    }
}
