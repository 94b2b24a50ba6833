/*
 * The holder binds its subviews once in init. bindItemViewHolder refills them on each reuse and
 * replaces the row's tap listener, so the tap carries the current model.
 */
package com.sylatix.labs.qkr.screen.home.activity.viewholders

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.screen.home.activity.HomeActivityContract

/**
 * One card waiting for its bank-statement code: the card's picture, name and masked number; a tap
 * opens the verification.
 */
class CardVerificationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var imgItem: ImageView
    lateinit var tvHeader: TextView
    lateinit var tvSubHeader1: TextView

    init {
        // Binds the lateinit views from the row; this must happen before bindItemViewHolder reads
        // them.
        ButterKnife.bind(this, itemView)
    }

    fun bindItemViewHolder(cardVerificationModel: CardVerificationModel, actionsListener: HomeActivityContract.UserActionsListener) {
        val context = itemView.context
        MyImageLoader.loadImage(context, cardVerificationModel.cardImageUrl,
                ContextCompat.getDrawable(context, R.drawable.ic_placeholder_img), imgItem)
        tvHeader.text = cardVerificationModel.cardName
        tvSubHeader1.text = cardVerificationModel.maskedPan
        // The click listener captures this bind's model, so a reused row reports the card it now
        // shows.
        itemView.setOnClickListener { actionsListener.onCardVerificationClicked(cardVerificationModel) }
    }
}
