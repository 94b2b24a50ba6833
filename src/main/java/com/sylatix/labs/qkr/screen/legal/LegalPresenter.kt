/*
 * Presenter for a legal screen that fills the view with term links taken from the user's country
 * registration data. On create it registers on the event bus and calls setupView. If no country is
 * cached, it requests one through qkrLib and waits for a GetUserCountryResponse on the bus, which
 * calls setupView again. lastOp records which step is in flight, so a
 * LoginAfterSessionExpiredEvent can retry it. The presenter stays registered until onDestroy
 * unregisters it.
 */
package com.sylatix.labs.qkr.screen.legal

import com.sylatix.labs.qkr.api.response.GetUserCountryResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

class LegalPresenter(qkrLib: QkRLib, private val mView: LegalContract.View) :
        BaseUserPresenter(qkrLib, mView), LegalContract.UserActionsListener {

    /**
     * Marks the step in progress; TBD means there is nothing to retry after a re-login.
     */
    private enum class LAST_OP {
        GET_COUNTRY,
        SETUP_VIEW,
        TBD
    }

    /**
     * Set once registration data has been read, so getUserCountry sends no further request.
     */
    private var mCountryLoaded: Boolean = false

    private var lastOp: LAST_OP = LAST_OP.TBD

    override fun onCreate() {
        super.onCreate()
        BusProvider.getEventBus().register(this)
        mView.setUserActionsListener(this)
        mView.setupToolbar()
        setupView()
    }

    /**
     * Reads the cached country; a country without registration data shows an error snackbar
     * instead of links.
     */
    private fun setupView() {
        lastOp = LAST_OP.SETUP_VIEW
        if (userRepo.getUserCountry() != null) {
            val country = userRepo.getUserCountry()
            if (country?.registration != null) {
                mCountryLoaded = true
                // Flattens the link lists of every term, skipping null or empty lists and links
                // lacking text or url. For example, two terms with links [a] and null yield one
                // createLink call, for a.
                if (country.registration!!.qkrTerms != null && !country.registration!!.qkrTerms!!.isEmpty()) {
                    country.registration!!.qkrTerms!!.let {
                        it.map {
                            it.links
                        }.filter {
                            it != null
                        }.map {
                            it!!
                        }.filter {
                            it.isNotEmpty()
                        }.flatMap {
                            it
                        }.filter {
                            it.text != null && it.url != null
                        }.forEach {
                            mView.createLink(it.text!!, it.url!!)
                        }
                    }
                }
                // MasterPass links are added, through createMPLink, only when the country has the
                // MasterPass flag set.
                if (country.isMasterPass && country.registration!!.masterPassTerms != null && !country.registration!!.masterPassTerms!!.isEmpty()) {
                    country.registration!!.masterPassTerms!!.let {
                        it.map {
                            it.links
                        }.filter {
                            it != null
                        }.map {
                            it!!
                        }.filter {
                            it.isNotEmpty()
                        }.flatMap {
                            it
                        }.filter {
                            it.text != null && it.url != null
                        }.forEach {
                            mView.createMPLink(it.text!!, it.url!!)
                        }
                    }
                }
            } else {
                mView.showErrorSnackBar()
            }
            // Reset after a finished setup so that a later re-login does not rebuild the links.
            lastOp = LAST_OP.TBD
        } else {
            // With no cached country the fetch runs, and lastOp becomes GET_COUNTRY.
            getUserCountry()
        }
    }

    private fun getUserCountry() {
        // Skips the request once links have been built.
        if (!mCountryLoaded) {
            lastOp = LAST_OP.GET_COUNTRY
            mView.showProgress()
            qkrLib.getLoggedInUserCountry()
        }
    }

    override fun onPause() {
        super.onPause()
        mView.dismissProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    override fun onLinkClicked(text: String, url: String) {
        mView.showWebView(text, url)
    }

    /**
     * A successful response with a country reruns setupView, which reads the cached country again.
     * On an error lastOp keeps GET_COUNTRY, so after a session-expiry login the fetch is repeated.
     */
    @Subscribe
    fun onEvent(r: GetUserCountryResponse) {
        mView.dismissProgress()

        if(r.error == null) {
            if (r.country != null) {
                setupView()
                lastOp = LAST_OP.TBD
            }
        } else {
            if (r.error!!.isSessionExpired) {
                mView.showLoginDialog(userRepo.getCachedUserName())
            } else if (r.error!!.isUpgradeRequired) {
                mView.showUpgradeAppDialog(r.error!!)
            } else {
                mView.showErrorSnackBar(r.error!!.errorText)
            }
        }
    }

    @Subscribe
    fun onEvent(event: LoginDismissedEvent) {
        mView.closeScreen()
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        // Replays the interrupted step after logging in again; TBD does nothing.
        if (lastOp == LAST_OP.GET_COUNTRY) {
            getUserCountry()
        } else if (lastOp == LAST_OP.SETUP_VIEW) {
            setupView()
        }
    }
}
