/*
 * Pairs the inbox screen with its presenter. The listener side carries taps, deletions and fetch
 * requests from the screen. The View side is what the presenter calls to show state and to leave
 * for another page. Through its parent, the View also carries the merchant navigation calls of
 * MerchantNavigatorContract.View.
 */
package com.sylatix.labs.qkr.screen.inbox

import android.arch.lifecycle.LifecycleOwner
import com.sylatix.labs.qkr.api.data.InboxMessage
import com.sylatix.labs.qkr.common.model.InboxMessageModel
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorContract

/**
 * Contract between the inbox and its presenter: the messages (read, deleted with a swipe), and
 * where a message leads (a merchant, an outlet, a product, a reward code).
 */
interface InboxContract {

    interface UserActionsListener {
        fun onInboxMessageClicked(model: InboxMessageModel)

        fun onInboxMessageDeleted(model: InboxMessageModel)

        /**
         * The screen passes true on pull to refresh.
         */
        fun getUserInboxMessages(forceFetch: Boolean)
    }

    interface View : MerchantNavigatorContract.View {
        /** The screen, for location updates that end with it. */
        val lifecycleOwner: LifecycleOwner

        fun setUserActionsListener(actionsListener: UserActionsListener)

        /** Whether the messages must come from the server rather than the stored copy. */
        fun needsRefresh(): Boolean

        fun setRefreshing(refreshing: Boolean)

        fun showMessages(messages: List<InboxMessage>)

        fun showNoMessages()

        fun showErrorSnackbar(message: String?)

        fun navigateToPromoCodePage(rewardScanId: String)

        /**
         * Each of these destinations comes in two forms: with a product name to open at, or
         * without one.
         */
        fun navigateToMerchantSchoolWithProduct(productName: String)

        fun navigateToMerchantSchoolWithNoProduct()

        fun navigateToOAMenuPageWithProduct(productName: String)

        fun navigateToOAMenuPageWithNoProduct()
    }
}
