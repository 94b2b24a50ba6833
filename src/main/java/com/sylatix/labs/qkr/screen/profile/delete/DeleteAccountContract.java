/*
 * Interfaces that pair the close-account activity with its presenter. The listener carries the two
 * button taps to the presenter, and the view lets the presenter pick the message, reveal the
 * more-info button and navigate.
 */
package com.sylatix.labs.qkr.screen.profile.delete;

import com.sylatix.labs.qkr.util.Presenter;

/**
 * Contract between the close-account screen and its presenter: what closing means (with a word
 * for wallet users), and closing after signing in again.
 */
public interface DeleteAccountContract {

    interface UserActionsListener {
        void onDeleteAccountClicked();

        void onMoreInfoMPClicked();
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void setupToolbar();

        void showProgress();

        void setDeleteMessage(String appName);

        void setMPDeleteMessage(String appName);

        void showViewMoreInfoMPButton();

        /**
         * Opens the given URL in a web view.
         */
        void navigateToMoreInfoMP(String url);

        void navigateToLandingPage();

        void showErrorUnknown();

        void showServerError(String message);
    }
}
