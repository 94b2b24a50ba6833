/*
 * Declares what the start-verification screen and its presenter call on each other. The view
 * reports card picking and the verify tap. The presenter shows the card choice, the CVV dialog and
 * errors, and on success hands the started verification to navigateToVerifyBankStatement.
 */
package com.sylatix.labs.qkr.screen.card.verification;

import android.app.Activity;
import android.content.Context;

import com.sylatix.labs.qkr.common.model.CardModel;
import com.sylatix.labs.qkr.common.model.CardVerificationModel;
import com.sylatix.labs.qkr.util.DialogUtils;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

/**
 * Contract between the start-card-verification screen and its presenter: pick a card, enter its
 * CVV, and go on to the bank-statement step with the verification the server started.
 */
public interface VerifyCardContract {

    interface UserActionsListener {
        void onCardSelectionClicked();

        void onVerifyCardClicked();

        void refreshCards();

        void getCardsFromServer();

        void expireSession();
    }

    interface View extends Presenter.View {
        /** Id of the card the screen was opened for, or null. */
        String getSelectedCardId();

        void setUserActionsListener(UserActionsListener actionsListener);

        void setWelcomeMessage();

        /**
         * Gets the current selection id along with the cards to choose from.
         */
        void showCardSelectionDialog(String selectedCardId, List<CardModel> cards, boolean masterPassUser);

        void showAddCardDialog();

        void showCardSelectionView();

        void hideCardSelectionView();

        void setSelectedCard(String cardAlias, String maskedPan);

        void showCvvDialog();

        void showErrorSnackBar(String errorText);

        void navigateToVerifyBankStatement(CardVerificationModel cardVerificationModel);

        void showProgress();

        /** Shows the server's message in a dialog the user has to acknowledge. */
        default void showErrorDialog(String errorText) {
            // Only a view that is a Context can show the dialog; any other implementation drops
            // the message.
            if (this instanceof Context) {
                DialogUtils.INSTANCE.showErrorDialog((Context) this, errorText, null);
            }
        }

        default void closeScreen() {
            // A view that is not an Activity is left open.
            if (this instanceof Activity) {
                ((Activity) this).finish();
            }
        }
    }
}
