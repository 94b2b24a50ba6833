/*
 * Declares the calls a merchant-opening presenter makes on its view: progress, failures, card
 * prompts and one call per destination screen, with an empty listener. DefaultImpls gives Java
 * callers static helpers that forward dismissProgress and showLoginDialog to
 * Presenter.View.DefaultImpls.
 */
package com.sylatix.labs.qkr.screen.merchant.navigator;

import com.sylatix.labs.qkr.common.model.CardVerificationModel;
import com.sylatix.labs.qkr.util.Presenter;

/**
 * A screen from which a merchant can be opened. MerchantNavigatorPresenter picks the merchant's
 * screen (school, seat, indoor map, charity, landing page or straight to the menu) and asks the
 * view to go there, or for a card or its verification first.
 */
public interface MerchantNavigatorContract {

    interface View extends Presenter.View {

        void showProgress();

        /**
         * @param showNoProducts true when the merchant opened but its menu holds no product
         */
        void showFailedToOpenMerchantError(Boolean showNoProducts);

        /**
         * The form without arguments reports a plain failure, as showNoProducts false.
         */
        default void showFailedToOpenMerchantError() {
            showFailedToOpenMerchantError(false);
        }

        void showAddCardDialog();

        void navigateToVerifyBankStatement(CardVerificationModel cardVerificationModel);

        void navigateToVerifyCard(String cardId);

        void navigateToMerchantSchoolPage();

        void navigateToMerchantSeatPage();

        void navigateToMerchantSeatMapPage();

        void navigateToCharityPage();

        /**
         * The landing page opens straight at this feature; null leaves its plain buttons.
         */
        void navigateToMerchantLandingPage(String featureToShow);

        void navigateToOAMenuPage();

        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void dismissProgress(View view) {
                Presenter.View.DefaultImpls.dismissProgress(view);
            }

            public static void showLoginDialog(View view, String username) {
                Presenter.View.DefaultImpls.showLoginDialog(view, username);
            }
        }
    }

    interface UserActionsListener {
    }
}
