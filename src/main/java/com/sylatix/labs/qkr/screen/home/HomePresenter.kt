/*
 * Wired to the view in onCreate, then driven by the activity's lifecycle and two actions. Every
 * resume asks the library for the cards, a handed-over message reaches the view only when not
 * empty, and logout ends on the landing page.
 */
package com.sylatix.labs.qkr.screen.home

import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.service.QkRLib

/**
 * Presenter of the home screen. The tabs and the drawer header have presenters of their own; this
 * one shows what the opener handed over, fetches the stored cards and ends the session on log out.
 */
class HomePresenter(qkrLib: QkRLib, private val mView: HomeContract.View) : BaseUserPresenter(qkrLib, mView), HomeContract.UserActionsListener {

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The screens reached from home read the stored cards the library holds (after a log-in, or a card added)
        qkrLib.getCards(null)
    }

    override fun onMessageReceived(message: String?) {
        // Only a message that StringUtils.isEmpty rejects reaches the view.
        if (!StringUtils.isEmpty(message)) {
            mView.showMessage(message!!)
        }
    }

    override fun onLogoutClicked() {
        mView.showProgress()
        // The local session, carts and cached lists are dropped; the server is told in the
        // background.
        qkrLib.logout()
        // Progress ends as soon as logout returns, before the screen is left.
        mView.dismissProgress()
        mView.navigateToLandingPage()
    }
}
