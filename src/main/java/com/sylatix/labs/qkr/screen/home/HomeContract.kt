/*
 * HomeActivity implements View and HomePresenter implements UserActionsListener. The presenter
 * hands itself to the view through setUserActionsListener during its onCreate, and only then can
 * the view forward messages and the logout tap.
 */
package com.sylatix.labs.qkr.screen.home

import com.sylatix.labs.qkr.util.Presenter

/**
 * The home screen: the drawer (profile header and the way to every other part of the app) around
 * the Discover, Offers and Activity tabs.
 */
interface HomeContract {

    interface View : Presenter.View {

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun showProgress()

        fun showMessage(message: String)

        fun navigateToLandingPage()
    }

    interface UserActionsListener {

        /** A message handed over by the screen that opened home (e.g. a redeemed reward code). */
        fun onMessageReceived(message: String?)

        fun onLogoutClicked()
    }
}
