/*
 * Holds the views of one product row, looked up once when the holder is made, so binding code can
 * set them without searching the layout again.
 */
package com.sylatix.labs.qkr.screen.merchant.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R

/**
 * A product row of a menu tab: image, name, short description, price and the reward mark.
 */
class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.imgItem)
    lateinit var imgItem: ImageView

    @BindView(R.id.tvHeader)
    lateinit var tvHeader: TextView

    @BindView(R.id.tvSubHeader1)
    lateinit var tvSubHeader: TextView

    @BindView(R.id.tvAmount)
    lateinit var tvAmount: TextView

    @BindView(R.id.imgReward)
    lateinit var imgReward: ImageView

    @BindView(R.id.cardView)
    lateinit var rootView: View

    init {
        // Fills the lateinit fields from the row view; reading any of them before this runs would
        // throw.
        ButterKnife.bind(this, itemView)
    }
}
