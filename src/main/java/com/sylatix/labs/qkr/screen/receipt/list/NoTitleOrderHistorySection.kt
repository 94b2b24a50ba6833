/*
 * Reuses the order history section but hides the header title: the header holder is cast to
 * TitleViewHolder and its title view set to GONE.
 */
package com.sylatix.labs.qkr.screen.receipt.list

import android.support.v7.widget.RecyclerView
import android.view.View
import com.sylatix.labs.qkr.screen.home.AnimationViewListener
import com.sylatix.labs.qkr.screen.home.ReceiptsNavigator
import com.sylatix.labs.qkr.screen.home.activity.sections.OrderHistorySection
import com.sylatix.labs.qkr.util.TitleViewHolder

class NoTitleOrderHistorySection(actionsListener: ReceiptsNavigator, animationViewListener: AnimationViewListener) : OrderHistorySection(actionsListener, animationViewListener) {

    /**
     * The cast throws if the header holder is null or another holder type.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as TitleViewHolder).tvTitle.visibility = View.GONE
    }
}
