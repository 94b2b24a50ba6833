/*
 * Declares the two sides of the landing page. MerchantLandingPresenter drives a View that extends
 * the merchant marcomms view. The view reports taps back through the UserActionsListener it is
 * given. The presenter hands itself over with setUserActionsListener first thing in onCreate, so
 * taps can only reach it after that.
 */
package com.sylatix.labs.qkr.screen.merchant.landing

import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract

/**
 * A merchant's landing page: what the user can do there (start a table, start a bar tab, join
 * one with its code, order for collection) and the card a table or tab is paid with.
 */
interface MerchantLandingContract {

    interface View : MerchantWithMarcommsContract.View {

        /**
         * Receives the presenter during its onCreate; the view keeps it to forward the feature
         * buttons, the card footer and the entered check-in code.
         */
        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun setupToolbar(merchantName: String?)

        fun setWelcomeMessage(merchantName: String)

        /** Shows the buttons of the features the merchant offers and hides the others. */
        fun showFeatures(startTable: Boolean, startTab: Boolean, join: Boolean, collection: Boolean)

        fun showCardFooter(visible: Boolean)

        fun showSelectedCard(cardModel: CardModel?)

        /**
         * selectedCardId is null when no card has been chosen yet.
         */
        fun showCardSelectionDialog(cardModels: List<CardModel>, selectedCardId: String?)

        fun showAddCardDialog()

        /** Asks for the check-in code of the table or tab to join. */
        fun askCheckinCode()

        /** The collection menus and time slots, in place of the feature buttons. */
        fun showCollectionPage()

        /** Where the user is checked in here (table or bar tab), the bill and leaving, in place of the feature buttons. */
        fun showCheckinSection(featureType: String)

        /**
         * featureType is the feature the presenter opened or found the table cart for; cartId is
         * never null here, since the presenter checks it first.
         */
        fun navigateToOATMenu(cartId: String, featureType: String)

        /**
         * Receives the error text of a failed table or tab request.
         */
        fun showErrorMessage(message: String)

        fun closeScreen()
    }

    interface UserActionsListener : MerchantWithMarcommsContract.UserActionsListener {

        fun onStartTableClicked()

        fun onStartTabClicked()

        fun onJoinClicked()

        /**
         * Receives the raw text; the presenter ignores it when it is null or blank after trimming.
         */
        fun onCheckinCodeEntered(checkinCode: String)

        fun onCollectionClicked()

        fun onCardClicked()
    }
}
