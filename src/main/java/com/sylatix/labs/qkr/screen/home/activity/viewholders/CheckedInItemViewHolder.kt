/*
 * Fills one RecyclerView row for a merchant the user is checked in at, and turns a tap on that row
 * into a merchant-click event. ButterKnife injects the row's views and string resources when the
 * holder is built. bindItemViewHolder then copies image, name, location, a table-or-tab label and
 * bill status from a CheckedInMerchantModel into those views. A tap on the row or on the visit
 * text registers shared-element view/name pairs with the AnimationViewListener before it reports
 * the click to the UserActionsListener.
 */
package com.sylatix.labs.qkr.screen.home.activity.viewholders

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CheckedInMerchantModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.screen.home.AnimateViewHolder
import com.sylatix.labs.qkr.screen.home.AnimationViewListener
import com.sylatix.labs.qkr.screen.home.activity.HomeActivityContract

class CheckedInItemViewHolder(itemView: View, private val animationViewListener: AnimationViewListener) : RecyclerView.ViewHolder(itemView) {
    private val imageLoader = MyImageLoader
    @BindView(R.id.img_item)
    lateinit var imgItem: ImageView

    @BindView(R.id.tv_header)
    lateinit var tvHeader: TextView

    @BindView(R.id.tv_sub_header1)
    lateinit var tvSubHeader1: TextView

    @BindView(R.id.tv_sub_header2)
    lateinit var tvSubHeader2: TextView

    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    @BindView(R.id.tv_visit)
    lateinit var tvVisit: TextView

    @BindString(R.string.transition_merchant_img)
    lateinit var transMerchantImg: String

    @BindString(R.string.transition_merchant_name)
    lateinit var transMerchantName: String

    @BindString(R.string.transition_merchant_address)
    lateinit var transMerchantAddress: String

    @BindString(R.string.table)
    lateinit var table: String

    @BindString(R.string.tab)
    lateinit var tab: String

    @BindString(R.string.bill_ready)
    lateinit var billReady: String

    @BindString(R.string.bill_not_ready)
    lateinit var billNotReady: String


    /**
     * Every lateinit view and string above is set only here, so binding must happen before
     * bindItemViewHolder reads any of them.
     */
    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindItemViewHolder(checkedInMerchantModel: CheckedInMerchantModel, actionsListener: HomeActivityContract.UserActionsListener) {

        val imgUrl = checkedInMerchantModel.imageUrl
        imageLoader.loadImage(itemView.context, imgUrl, ContextCompat.getDrawable(itemView.context, R.drawable.ic_placeholder_img), imgItem)
        tvHeader.text = checkedInMerchantModel.merchantName
        tvSubHeader1.text = checkedInMerchantModel.location

        // Throws if the model's table is null; a table of "a12" becomes "A12" under the default
        // locale.
        val tableNo = checkedInMerchantModel.table!!.uppercase(java.util.Locale.getDefault())
        val barTab = Constants.FEATURE_BAR_TAB
        // featureType must be non-null; when it matches FEATURE_BAR_TAB ignoring case the tab
        // format string wraps tableNo, otherwise the table format string does.
        val tableTabStr = if (barTab.equals(checkedInMerchantModel.featureType!!, true)) String.format(tab, tableNo) else String.format(table, tableNo)

        tvSubHeader2.text = tableTabStr
        tvStatus.text = if (checkedInMerchantModel.isOrderReady) billReady else billNotReady

        // The animation holder is handed over before the click is reported, so the listener
        // already holds it when the click handler runs.
        val listener = View.OnClickListener {
            val animateViewHolder = AnimateViewHolder(android.support.v4.util.Pair.create(imgItem as View?, transMerchantImg), android.support.v4.util.Pair.create(tvHeader as View?, transMerchantName), android.support.v4.util.Pair.create(tvSubHeader1 as View?, transMerchantAddress), null)
            animationViewListener.setAnimationViewHolder(animateViewHolder)
            actionsListener.onCheckedInMerchantClicked(checkedInMerchantModel)
        }

        // Both views share one listener, so tapping either gives the same result.
        itemView.setOnClickListener(listener)
        tvVisit.setOnClickListener(listener)
    }
}
