package com.sylatix.labs.qkr.dialog.terms;

import com.sylatix.labs.qkr.util.Presenter;

public interface ConfirmTermsAndPrivacyContract {

    interface UserActionsListener {
    }

    /**
     * DefaultImpls only routes each default call to Presenter.View's own, so behaviour matches
     * the parent.
     */
    interface View extends Presenter.View {

        /** The server stored the acceptance. */
        void onTermsAccepted();

        /** The server did not store the acceptance; message may be null (generic text). */
        void showAcceptTermsError(String message);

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
