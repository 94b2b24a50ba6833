/*
 * Drives the credit history screen from the summary QkRLib holds and from the answers that arrive
 * on the event bus. onCreate registers on the bus and binds any error-free summary already held.
 * It then always starts a refresh, whose GetCreditSummaryForUserResponse replaces that binding. An
 * expired session instead opens the sign-in dialog, and the LoginAfterSessionExpiredEvent that
 * follows sign-in starts the refresh again. Registration in onCreate is paired with the unregister
 * in onDestroy.
 */
package com.sylatix.labs.qkr.screen.wallet.credithistory

import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter of the credit history: shows the credit summary the library holds at once, and
 * loads it again from the server when there is none or the user pulls to refresh.
 */
class CreditHistoryPresenter(qkrLib: QkRLib, private val mView: CreditHistoryContract.View)
    : BaseUserPresenter(qkrLib, mView), CreditHistoryContract.UserActionsListener {

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        // Registering before onRefresh means the answer to that refresh cannot reach the bus
        // before this presenter listens for it.
        BusProvider.getEventBus().register(this)
        val held = qkrLib.creditSummary
        // The held summary is null before the first good answer and after QkRLib clears the user's
        // data, so the list may stay empty until the refresh answers.
        if (held != null && held.error == null) {
            mView.bind(held)
        }
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    override fun onRefresh() {
        mView.setRefreshing(true)
        qkrLib.getCreditSummaryForUser()
    }

    @Subscribe
    fun onEvent(response: GetCreditSummaryForUserResponse) {
        // Every answer stops the spinner, failures included. An error other than an expired
        // session leaves the earlier binding on screen with no message.
        mView.setRefreshing(false)
        val error = response.error
        if (error == null) {
            mView.bind(response)
        } else if (error.isSessionExpired) {
            // The cached user name is passed so the dialog can show which account must sign in
            // again.
            mView.showLoginDialog(userRepo.cachedUserName)
        }
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        onRefresh()
    }
}
