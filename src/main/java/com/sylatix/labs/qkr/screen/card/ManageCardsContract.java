/*
 * Declares the two sides of the saved-cards screen. UserActionsListener holds what the presenter
 * does in answer to the user, and View holds what the presenter can ask the screen to show or
 * open. The view receives its listener through setUserActionsListener and calls it for every
 * choice.
 */
package com.sylatix.labs.qkr.screen.card;

import android.app.Activity;

import com.sylatix.labs.qkr.common.model.CardModel;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

/**
 * Contract between the saved-cards screen and its presenter: the view shows the cards in a pager
 * and reports the user's choices (add, edit, delete, make default) to the listener.
 */
public interface ManageCardsContract {

    interface UserActionsListener {
        void onCardSelected(int cardSelectedIndex);

        void addCard();

        void editCard(CardModel cardModel);

        void deleteCard(CardModel cardModel);

        void setDefaultCard(CardModel cardModel);

        /**
         * Takes a pager position, as showDeleteCardDialog and selectCard(int) do, while
         * deleteCard, editCard and setDefaultCard take the CardModel itself.
         */
        void onDeleteCardClick(int position);

        void refreshCards();

        void selectCard(String alias);

        void getCardsFromServer(String selectedCardAlias);

        void expireSession();
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void setupToolbar();

        void setupViewPager(List<CardModel> cardModels);

        void showEmptyView();

        void setCardAlias();

        void setCardActions();

        void showAddCardPage();

        void showEditCardPage(CardModel cardModel);

        void updateItems(List<CardModel> items);

        void showSnackBar(String msg);

        /**
         * Takes a string resource id instead of text.
         */
        void showSnackBar(int msg);

        void showErrorSnackBar(String msg);

        void showDeleteCardDialog(int position);

        void selectCard(int pos);

        void showProgress();

        /** Leaves the screen; an activity view simply finishes. */
        default void closeScreen() {
            if (this instanceof Activity) {
                ((Activity) this).finish();
            }
        }
    }
}
