/*
 * HomeActivityContract.UserActionsListener extends this interface. OrderHistorySection and
 * ReceiptItemViewHolder call it with the tapped row's OrderHistoryModel, or with nothing from the
 * sign-in row.
 */
package com.sylatix.labs.qkr.screen.home

import com.sylatix.labs.qkr.common.model.OrderHistoryModel

/**
 * What a row of the order history can ask for: visit the merchant again, open the receipt, or sign
 * in (a guest sees a sign-in row instead of the history).
 */
interface ReceiptsNavigator {

    fun onOrderHistoryVisitLocationClicked(orderHistoryModel: OrderHistoryModel)

    fun onOrderHistoryViewReceiptClicked(orderHistoryModel: OrderHistoryModel)

    fun onOrderHistorySignInClicked()
}
