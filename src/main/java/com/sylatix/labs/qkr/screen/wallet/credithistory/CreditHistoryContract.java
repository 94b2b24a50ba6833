/*
 * Defines how the credit-history screen and its presenter talk to each other. The view accepts a
 * listener whose only user action is onRefresh. It then takes a credit summary response to bind
 * and a flag for the refreshing state.
 */
package com.sylatix.labs.qkr.screen.wallet.credithistory;

import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.util.Presenter;

public interface CreditHistoryContract {

    interface UserActionsListener {
        void onRefresh();
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void bind(GetCreditSummaryForUserResponse response);

        void setRefreshing(boolean refresh);

        /**
         * Static helpers that pass dismissProgress and showLoginDialog on to Presenter.View's own
         * helpers, so implementers can delegate to them.
         */
        final class DefaultImpls {
            public static void dismissProgress(View view) {
                Presenter.View.DefaultImpls.dismissProgress(view);
            }

            public static void showLoginDialog(View view, String username) {
                Presenter.View.DefaultImpls.showLoginDialog(view, username);
            }
        }
    }
}
