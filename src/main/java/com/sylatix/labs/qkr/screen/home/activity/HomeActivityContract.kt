/*
 * The presenter drives the view through whole-tab states (loading, no activity, generic error,
 * content). Each section also has a show call with the loaded list, a hide call and an error
 * message. The listener extends ReceiptsNavigator, so order-history rows report to the same
 * listener as the carts, check-ins and verifications. The view extends
 * MerchantNavigatorContract.View.
 */
package com.sylatix.labs.qkr.screen.home.activity

import com.sylatix.labs.qkr.common.model.ActiveCartModel
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.model.CheckedInMerchantModel
import com.sylatix.labs.qkr.common.model.OrderHistoryModel
import com.sylatix.labs.qkr.screen.home.ReceiptsNavigator
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorContract

/**
 * The Activity tab of the home screen: checked-in tables, open carts, pending card verifications
 * and the order history.
 */
interface HomeActivityContract {

    interface View : MerchantNavigatorContract.View {

        /** True while the Activity tab is the one shown. */
        val isTabSelected: Boolean

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun setupSections()

        fun showLoadingTab()

        fun showNoActivityView()

        fun showGenericErrorView()

        fun showContentView()

        /**
         * Card verifications are drawn by CardVerificationItemViewHolder, whose tap calls
         * onCardVerificationClicked.
         */
        fun showCardVerificationSection(cardVerificationModels: List<CardVerificationModel>)

        fun hideCardVerificationSection()

        fun showLoadedCheckedInMerchantSection(modelList: List<CheckedInMerchantModel>)

        fun hideCheckedInSection()

        /**
         * Carts are drawn by CartItemViewHolder, whose visit and checkout taps call the two cart
         * methods below.
         */
        fun showLoadedActiveCartsSection(activeCartModelList: List<ActiveCartModel>)

        fun hideActiveCartsSection()

        /**
         * Order-history rows are drawn by ReceiptItemViewHolder.
         */
        fun showLoadedOrderHistorySection(orderHistoryModelList: List<OrderHistoryModel>)

        fun hideOrderHistorySection()

        /**
         * Puts the order history into its failed state, which OrderHistorySection draws as a
         * single sign-in row.
         */
        fun showFailedOrderHistorySection()

        fun showActiveCartsErrorMessage()

        fun showCheckedInErrorMessage()

        fun showOrderHistoryErrorMessage()

        fun showCardVerificationsErrorMessage()

        fun showErrorLoadingReceipt()

        fun showOrderClosedNotification()

        fun showReadyForPaymentNotification(amount: String)

        fun navigateToReceiptPage(transactionId: String)

        fun showFailedToOpenCartError()

        fun navigateToCheckoutPage(cartId: String)
    }

    interface UserActionsListener : ReceiptsNavigator {

        fun onCheckedInMerchantClicked(checkedInMerchantModel: CheckedInMerchantModel)

        fun onActiveCartVisitLocationClicked(activeCartModel: ActiveCartModel)

        fun onActiveCartCheckoutClicked(activeCartModel: ActiveCartModel)

        fun onCardVerificationClicked(cardVerificationModel: CardVerificationModel)

        fun onRefreshTab()
    }
}
