/*
 * Declares what the order history screen and its presenter call on each other. The presenter also
 * opens receipts through ReceiptsNavigator, and reloads or pages the list. The view builds on the
 * merchant navigator view with loading, content, empty and error states, a loaded or failed
 * history section, and opening a receipt by its transaction id.
 */
package com.sylatix.labs.qkr.screen.receipt.list;

import com.sylatix.labs.qkr.common.model.OrderHistoryModel;
import com.sylatix.labs.qkr.screen.home.ReceiptsNavigator;
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorContract;

import java.util.List;

/**
 * Contract between the order history screen and its presenter: the history page by page, a
 * receipt opened from a row, and the merchant of a row visited again.
 */
public interface MyReceiptsContract {

    interface UserActionsListener extends ReceiptsNavigator {
        void onLoadMore(int currentPage);

        void onRefresh();
    }

    interface View extends MerchantNavigatorContract.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void setupToolbar();

        void setupSections();

        void showLoadingMoreProgress();

        void showContentView();

        void showEmptyView();

        void showGenericErrorView();

        void showErrorLoadingReceipt();

        void showFailedOrderHistorySection();

        void showLoadedOrderHistorySection(List<OrderHistoryModel> orderHistoryModels);

        void navigateToReceiptPage(String transactionId);
    }
}
