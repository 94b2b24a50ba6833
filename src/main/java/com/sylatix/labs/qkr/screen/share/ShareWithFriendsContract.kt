/*
 * Pairs the refer-a-friend screen's setters and navigation with the five actions it reports. After
 * a code is redeemed, the view offers both a go-home and a close variant, each carrying the
 * message to show.
 */
package com.sylatix.labs.qkr.screen.share

import android.app.Activity
import com.sylatix.labs.qkr.util.Presenter

/**
 * Contract between the refer-a-friend screen and its presenter: the user's referral offer, its
 * code to share, and the way on after sharing or after redeeming a friend's code.
 */
interface ShareWithFriendsContract {

    interface UserActionsListener {
        fun onDetailsClick()

        fun onShareWithFriendsClick()

        fun onMaybeLaterClick()

        fun onPromoCodeSharedWithFriends()

        fun onPromoCodeRedeemed(message: String)
    }

    interface View : Presenter.View {
        /** Opened right after sign-up (then "maybe later" leads home). */
        val isFromRegistration: Boolean

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun showMaybeLater()

        fun hideMaybeLater()

        fun setPromoTitle(promoTitle: String?)

        fun setPromoSubTitle(promoSubTitle: String?)

        fun setPromoCode(promoCode: String?)

        fun showDetails(url: String)

        fun showShareBottomSheet(message: String)

        fun navigateToHomePage()

        fun navigateToHomePageAfterRedeemingCode(message: String)

        fun closeScreenAfterReedemingCode(message: String)

        /**
         * Only an Activity view finishes; for any other implementation, as? yields null and
         * nothing happens.
         */
        fun closeScreen() {
            (this as? Activity)?.finish()
        }
    }
}
