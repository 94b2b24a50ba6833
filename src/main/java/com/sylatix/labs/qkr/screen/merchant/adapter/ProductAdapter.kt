/*
 * Binds a list of menu products to item rows, loading each product's image over a placeholder and
 * filling in name, short description, amount and a reward badge. When a row is tapped, the adapter
 * stores that row's image and title views with their transition names in animateViewHolder. It
 * then passes the position to the actions listener, which can read animateViewHolder to animate
 * into the product screen.
 */
package com.sylatix.labs.qkr.screen.merchant.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.util.Pair
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.OAMenuProductModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.screen.merchant.menu.ProductListContract

class ProductAdapter(private val context: Context, private val actionsListener: ProductListContract.UserActionsListener) :
        RecyclerView.Adapter<ProductViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until a list is supplied.
     */
    private var oaMenuProductModelList: List<OAMenuProductModel> = emptyList()
    /**
     * Null until the first tap; afterwards it holds the views of the most recently tapped row.
     */
    var animateViewHolder: ProductAnimateViewHolder? = null
        private set
    private val imageLoader = MyImageLoader

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must trigger a
     * refresh afterwards.
     */
    fun setOaMenuProductModelList(oaMenuProductModelList: List<OAMenuProductModel>) {
        this.oaMenuProductModelList = oaMenuProductModelList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.oa_item_product, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val oaMenuProductModel = oaMenuProductModelList[position]
        imageLoader.loadImage(context, oaMenuProductModel.imageUrl,
                ContextCompat.getDrawable(context, R.drawable.ic_placeholder_img),
                holder.imgItem
        )
        holder.tvHeader.text = oaMenuProductModel.name
        holder.tvSubHeader.text = oaMenuProductModel.shortDescription
        holder.tvAmount.text = oaMenuProductModel.amount
        // INVISIBLE keeps the badge's space, so rows line up whether or not the product is a
        // reward.
        holder.imgReward.visibility =
                if (oaMenuProductModel.isReward) View.VISIBLE else View.INVISIBLE

        holder.rootView.setOnClickListener {
            // The position is read at click time because rows can move after binding; NO_POSITION
            // taps are ignored.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // Remember the shared views so the product screen can animate from them
                animateViewHolder = ProductAnimateViewHolder(
                        Pair.create(holder.imgItem as View,
                                context.getString(R.string.transition_product_image)),
                        Pair.create(holder.tvHeader as View,
                                context.getString(R.string.transition_product_name))
                )
                // animateViewHolder is set before this call, so the listener sees this row's
                // views.
                actionsListener.onProductClick(adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return oaMenuProductModelList.size
    }
}
