/*
 * Shows how many coupons the API layer currently holds as a round badge, and opens the offers
 * screen when the row is tapped. bind reads the count on each call, so the badge reflects the list
 * as it is at bind time.
 */
package com.sylatix.labs.qkr.screen.wallet

import android.app.Activity
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.amulyakhare.textdrawable.TextDrawable
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.util.Navigator

class MyOffersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.my_offers_count_image)
    lateinit var mNumOffersImage: ImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind() {
        // A null coupon list counts as zero, which hides the badge.
        var offerCount = 0

        if (QkrApplication.apiLib.couponList != null) {
            offerCount = QkrApplication.apiLib.couponList!!.size
        }

        if (offerCount > 0) {
            // The badge is a round TextDrawable with the count drawn in the bold default font on
            // another_red_color; for example, 4 coupons show "4".
            val drawable = TextDrawable.builder().beginConfig()
                    .fontSize(itemView.context.resources.getDimensionPixelSize(R.dimen.my_offers_bubble_text_size))
                    .useFont(Typeface.create("", Typeface.BOLD))
                    .endConfig()
                    .buildRound(offerCount.toString(), android.support.v4.content.ContextCompat.getColor(itemView.context, R.color.another_red_color))

            mNumOffersImage.setImageDrawable(drawable)
            mNumOffersImage.visibility = View.VISIBLE
        } else {
            mNumOffersImage.visibility = View.GONE
        }
    }

    @OnClick(R.id.my_offers_item)
    fun onClick() {
        // The item view's context must be an Activity for this cast to succeed.
        Navigator.navigateToMyOffers(itemView.context as Activity)
    }
}
