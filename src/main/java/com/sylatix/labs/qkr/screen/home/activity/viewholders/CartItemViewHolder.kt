/*
 * bindItemViewHolder fills one recycled row from an ActiveCartModel and wires its taps. A single
 * visit listener serves both the visit label and the whole content area, and checkout has its own
 * listener. Before a visit is reported, the three row views and their transition names go to the
 * AnimationViewListener, so the next screen can animate from them.
 */
package com.sylatix.labs.qkr.screen.home.activity.viewholders

import android.support.v4.content.ContextCompat
import android.support.v4.util.Pair
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.ActiveCartModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.screen.home.AnimateViewHolder
import com.sylatix.labs.qkr.screen.home.AnimationViewListener
import com.sylatix.labs.qkr.screen.home.activity.HomeActivityContract

/**
 * One open cart: merchant, location, number of items and total; "visit" reopens the merchant
 * (only where the cart allows it), "checkout" goes to the cart's checkout.
 */
class CartItemViewHolder(itemView: View, private val animationViewListener: AnimationViewListener) : RecyclerView.ViewHolder(itemView) {

    lateinit var layContent: View
    lateinit var imgItem: ImageView
    lateinit var tvHeader: TextView
    lateinit var tvSubHeader1: TextView
    lateinit var tvSubHeader2: TextView
    lateinit var tvPrice: TextView
    lateinit var tvVisit: TextView
    lateinit var tvCheckout: TextView

    /**
     * Transition names for the shared views; because they are lateinit, reading one before it is
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var transMerchantImg: String
    lateinit var transMerchantName: String
    lateinit var transMerchantAddress: String

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindItemViewHolder(activeCartModel: ActiveCartModel, actionsListener: HomeActivityContract.UserActionsListener) {
        val context = itemView.context
        MyImageLoader.loadImage(context, activeCartModel.imageUrl,
                ContextCompat.getDrawable(context, R.drawable.ic_placeholder_img), imgItem)
        tvHeader.text = activeCartModel.merchantName
        tvSubHeader1.text = activeCartModel.merchantLocation
        // getQuantityString picks the plural form by itemQuantity and also fills it in as the
        // format argument. For example, 1 gives the singular text with 1, and 3 gives the plural
        // text with 3.
        tvSubHeader2.text = context.resources.getQuantityString(R.plurals.scr_home_cart_items,
                activeCartModel.itemQuantity, activeCartModel.itemQuantity)
        tvPrice.text = activeCartModel.orderValue

        tvVisit.visibility = if (activeCartModel.isAllowedVisitLocation) View.VISIBLE else View.GONE
        val visit = View.OnClickListener {
            // Re-checked because layContent stays clickable when tvVisit is hidden; with
            // isAllowedVisitLocation false, tapping the row does nothing.
            if (activeCartModel.isAllowedVisitLocation) {
                // Set before the callback, so the views are in place when navigation starts; the
                // category pair is null because cart rows have none.
                animationViewListener.setAnimationViewHolder(AnimateViewHolder(
                        Pair.create(imgItem as View?, transMerchantImg),
                        Pair.create(tvHeader as View?, transMerchantName),
                        Pair.create(tvSubHeader1 as View?, transMerchantAddress), null))
                actionsListener.onActiveCartVisitLocationClicked(activeCartModel)
            }
        }
        tvVisit.setOnClickListener(visit)
        layContent.setOnClickListener(visit)
        tvCheckout.setOnClickListener { actionsListener.onActiveCartCheckoutClicked(activeCartModel) }
    }
}
