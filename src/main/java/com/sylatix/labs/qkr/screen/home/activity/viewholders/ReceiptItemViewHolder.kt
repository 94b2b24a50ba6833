/*
 * bindItemViewHolder fills one recycled row from an OrderHistoryModel and wires its taps: visit,
 * plus one receipt listener shared by the view-receipt label and the content area. A visit first
 * hands the image, name and location views with their transition names to the
 * AnimationViewListener, then reports the model to the ReceiptsNavigator.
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
import com.sylatix.labs.qkr.common.model.OrderHistoryModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.screen.home.AnimateViewHolder
import com.sylatix.labs.qkr.screen.home.AnimationViewListener
import com.sylatix.labs.qkr.screen.home.ReceiptsNavigator

/**
 * One past order: merchant, location, time, total and whether it was refunded; "visit" reopens the
 * merchant (where allowed), the row and "view receipt" open the receipt.
 */
class ReceiptItemViewHolder(itemView: View, private val animationViewListener: AnimationViewListener) : RecyclerView.ViewHolder(itemView) {

    lateinit var layContent: View
    lateinit var imgItem: ImageView
    lateinit var tvHeader: TextView
    lateinit var tvSubHeader1: TextView
    lateinit var tvSubHeader2: TextView
    lateinit var tvPrice: TextView
    lateinit var tvRefunded: TextView
    lateinit var tvVisit: TextView
    lateinit var tvViewReceipt: TextView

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

    fun bindItemViewHolder(orderHistoryModel: OrderHistoryModel, actionsListener: ReceiptsNavigator) {
        val context = itemView.context
        MyImageLoader.loadImage(context, orderHistoryModel.imageUrl,
                ContextCompat.getDrawable(context, R.drawable.ic_placeholder_img), imgItem)
        tvHeader.text = orderHistoryModel.merchantName
        tvSubHeader1.text = orderHistoryModel.merchantLocation
        // The pattern gives short weekday, two-digit day, short month, four-digit year and 24-hour
        // time.
        tvSubHeader2.text = Utils.formatDate("EEE, dd MMM yyyy, HH:mm", null, orderHistoryModel.orderTimeStamp)
        tvPrice.text = orderHistoryModel.orderValue
        // The refunded label shows only for refunded orders; such an order keeps its row and
        // actions.
        tvRefunded.visibility = if (orderHistoryModel.isRefunded) View.VISIBLE else View.GONE

        tvVisit.visibility = if (orderHistoryModel.isAllowedVisitLocation) View.VISIBLE else View.GONE
        // There is no allowed check here, unlike the cart row, because only tvVisit carries this
        // listener and it is hidden when visits are not allowed.
        tvVisit.setOnClickListener {
            animationViewListener.setAnimationViewHolder(AnimateViewHolder(
                    Pair.create(imgItem as View?, transMerchantImg),
                    Pair.create(tvHeader as View?, transMerchantName),
                    Pair.create(tvSubHeader1 as View?, transMerchantAddress), null))
            actionsListener.onOrderHistoryVisitLocationClicked(orderHistoryModel)
        }
        // Unlike visiting, opening the receipt is always available from the row itself.
        val openReceipt = View.OnClickListener { actionsListener.onOrderHistoryViewReceiptClicked(orderHistoryModel) }
        tvViewReceipt.setOnClickListener(openReceipt)
        layContent.setOnClickListener(openReceipt)
    }
}
