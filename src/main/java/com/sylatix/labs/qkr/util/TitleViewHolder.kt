/*
 * Keeps the single title text view of one list row, looked up once by ButterKnife when the holder
 * is built, so binding only sets its text.
 */
package com.sylatix.labs.qkr.util

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R

/**
 * Holder of a section header that is just a title (tvTitle).
 */
class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    init {
        ButterKnife.bind(this, itemView)
    }
}
