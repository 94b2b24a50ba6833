/*
 * Ties the feedback dialog view to its presenter. The listener receives the first answer through
 * userSelection, and the presenter then switches the view to one of two stages. The answer from
 * that stage arrives through goToPlayStore or goToFeedbackResponseActivity, and the view carries
 * out the store, form or dismiss step.
 */
package com.sylatix.labs.qkr.dialog.feedback;

import com.sylatix.labs.qkr.util.Presenter;

import kotlin.Unit;

/**
 * Contract between the feedback dialog and its presenter. The dialog asks whether the user likes
 * the app; a yes leads to the store rating, a no to the feedback form.
 */
public interface AskForFeedbackDialogContract {

    interface View extends Presenter.View {

        /** Second stage after a yes: thanks, and an offer to rate the app. */
        void setupHappyToHearView();

        /** Second stage after a no: sorry, and an offer to leave feedback. */
        void setupSorryToHearView();

        /**
         * Called to close the dialog, including after the rating answer, whichever way it goes.
         */
        void dismissDialog();

        /** Opens the app's page in the store. */
        void goToPlayStore();

        /** Opens the feedback form; null when the dialog is no longer attached. */
        Unit showFeedbackResponse();

        // Forwards to the default implementations of Presenter.View.
        final class DefaultImpls {
            /**
             * Only holds static helpers, so it is never instantiated.
             */
            private DefaultImpls() {
            }

            /**
             * Java implementers of View call these helpers to reuse Presenter.View's
             * dismissProgress and showLoginDialog behaviour instead of writing their own.
             */
            public static void dismissProgress(View view) {
                Presenter.View.DefaultImpls.dismissProgress(view);
            }

            public static void showLoginDialog(View view, String username) {
                Presenter.View.DefaultImpls.showLoginDialog(view, username);
            }
        }
    }

    interface UserActionsListener {

        /** The answer to the first question: true for yes. */
        void userSelection(boolean userSelection);

        /** The answer to the rating offer: true opens the store; the dialog closes either way. */
        void goToPlayStore(boolean userSelection);

        /** The answer to the feedback offer: true opens the form, false records the negative answer. */
        void goToFeedbackResponseActivity(boolean userSelection);
    }
}
