/*
 * Lets the header view be filled from a MerchantHeaderModel and switched between expanded and
 * collapsed states. MerchantHeadedWithMarcommsActivity calls setUpMerchant and setupOpenCloseView
 * on it. UserActionsListener declares nothing, so no taps are passed back.
 */
package com.sylatix.labs.qkr.screen.merchant.header

import com.sylatix.labs.qkr.common.model.MerchantHeaderModel
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Presenter

/**
 * The collapsing merchant header: cover, logo, name, location and whether it is open now.
 */
interface MerchantHeaderContract {

    interface View : Presenter.View {

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun setUpMerchant(merchantHeaderModel: MerchantHeaderModel)

        fun setupOpenCloseView(merchantHeaderModel: MerchantHeaderModel)

        /** Expanded header: the big name, location and logo. */
        fun showContents()

        /** Collapsed header: only the toolbar's title and subtitle. */
        fun hideContents()

        override fun dismissProgress() {
            // Default for every header view: progress is closed through the shared DialogUtils.
            DialogUtils.dismissProgress()
        }
    }

    interface UserActionsListener
}
