/*
 * Binds the Discover tab's featured row: it loads the merchant image, then fills the two text
 * lines either with the merchant's name and location or with fixed see-all strings, and wires the
 * row's tap. On a tap it first hands the image and both text views, each paired with its
 * transition name, to the AnimationViewListener. It then reports the merchant to the presenter's
 * UserActionsListener. Apart from the views it finds once when built, the holder keeps no state
 * between binds.
 */
package com.sylatix.labs.qkr.screen.home.discover.viewholders

import android.support.v4.content.ContextCompat
import android.support.v4.util.Pair
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.screen.home.AnimateViewHolder
import com.sylatix.labs.qkr.screen.home.AnimationViewListener
import com.sylatix.labs.qkr.screen.home.discover.HomeDiscoverContract

/**
 * The one featured row of the Discover tab. With a single featured merchant it shows that
 * merchant; with several it invites the user to see them all (the presenter then opens the list).
 */
class FeaturedItemViewHolder(itemView: View, private val animationViewListener: AnimationViewListener) : RecyclerView.ViewHolder(itemView) {

    /**
     * Found once, when the holder is built. Assigning the lookup to a non-null Kotlin type makes
     * the holder fail at construction if the layout lacks the id.
     */
    val mainView: View = itemView.findViewById(R.id.mainView)
    val imgItem: ImageView = itemView.findViewById(R.id.imgItem)
    val tvHeader: TextView = itemView.findViewById(R.id.tvHeader)
    val tvSubHeader1: TextView = itemView.findViewById(R.id.tvSubHeader1)

    fun bindItemViewHolder(discoverMerchantModel: DiscoverMerchantModel,
                           actionsListener: HomeDiscoverContract.UserActionsListener,
                           hasManyMerchants: Boolean) {
        val context = itemView.context
        // The image always comes from the model, even in the see-all case. The placeholder
        // drawable is passed along with it.
        MyImageLoader.loadImage(context, discoverMerchantModel.imageUrl,
                ContextCompat.getDrawable(context, R.drawable.ic_placeholder_img), imgItem)
        if (hasManyMerchants) {
            tvHeader.setText(R.string.scr_home_featured_see_all)
            tvSubHeader1.setText(R.string.scr_home_featured_see_all_sub)
        } else {
            tvHeader.text = discoverMerchantModel.name
            tvSubHeader1.text = discoverMerchantModel.location
        }
        mainView.setOnClickListener {
            val res = context.resources
            // This is stored before the click is reported, so whatever the click opens can already
            // pick up these shared views. The fourth slot is null, so only three views take part.
            animationViewListener.setAnimationViewHolder(AnimateViewHolder(
                    Pair.create(imgItem as View?, res.getString(R.string.transition_merchant_image)),
                    Pair.create(tvHeader as View?, res.getString(R.string.transition_merchant_name)),
                    Pair.create(tvSubHeader1 as View?, res.getString(R.string.transition_merchant_address)),
                    null))
            actionsListener.onFeaturedLocationClicked(discoverMerchantModel)
        }
    }
}
