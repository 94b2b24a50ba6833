package com.sylatix.labs.qkr.dialog.terms;

import com.sylatix.labs.qkr.util.Presenter;

public interface ConfirmTermsAndPrivacyContract {

    interface UserActionsListener {
    }

    /**
     * Adds nothing beyond Presenter.View; DefaultImpls only routes each default call to
     * Presenter.View's own, so behaviour matches the parent.
     */
    interface View extends Presenter.View {

        // Forwards to the default implementations of Presenter.View.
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
