/*
 * Registered on the event bus from onCreate to onDestroy, and it receives the server's
 * LoginResponse there. doLogin validates the fields, sets loginPending, shows progress and calls
 * qkrLib.login. The response handler acts only while that flag is set. On success it stores the
 * user name and waits for the terms check to reach a final result. It then either shows the terms
 * dialog or posts LoginAfterSessionExpiredEvent, and closes with true in both cases.
 */
package com.sylatix.labs.qkr.dialog.login

import android.arch.lifecycle.Observer
import com.sylatix.labs.android.livecache.utils.Resource
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.response.DoTermsNeedReconfirmResponse
import com.sylatix.labs.qkr.api.response.LoginResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent
import com.sylatix.labs.qkr.common.fingerprint.FingerprintUtil
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.LinkModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.AppUtils
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Signs the user in again from the dialog: checks the fields, sends the log-in and, once signed
 * in, tells the waiting screens (LoginAfterSessionExpiredEvent) and closes.
 */
class LoginPresenter(qkrLib: QkRLib, private val mView: LoginContract.View)
    : BaseUserPresenter(qkrLib, mView), LoginContract.UserActionsListener {

    /**
     * Set by doLogin and cleared by the first response, so responses to sign-ins not started here
     * are ignored.
     */
    private var loginPending = false

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        mView.setDefaultEmail()
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!BusProvider.getEventBus().isRegistered(this)) {
            BusProvider.getEventBus().register(this)
        }
        // A context exists only when the view is a support Fragment; otherwise the fingerprint UI
        // is turned off.
        val context = (mView as? android.support.v4.app.Fragment)?.context
        // The fingerprint page is offered when this account stored its password for it.
        if (context != null && FingerprintUtil.isFingerprintAvailable(context) &&
                FingerprintUtil.getEmailList(context).isNotEmpty()) {
            mView.startFingerprintAuth()
        } else {
            mView.setFingerprintUI(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After unregistering, no LoginResponse reaches this presenter.
        if (BusProvider.getEventBus().isRegistered(this)) {
            BusProvider.getEventBus().unregister(this)
        }
    }

    override fun doLogin() {
        doLogin(mView.getEmail(), mView.getPassword(), isFingerprintLogin = false)
    }

    /**
     * Checks e-mail then password (empty e-mail, malformed e-mail, empty password) and signs in.
     */
    fun doLogin(email: String, password: String, isFingerprintLogin: Boolean) {
        val trimmed = email.trim()
        // The first failing check wins: "" gives USERNAME, and "abc" gives USERNAME_NOT_VALID even
        // with an empty password. A valid e-mail with an empty password gives PASSWORD.
        val error = when {
            StringUtils.isEmpty(trimmed) -> Constants.LOGIN_INPUT_TYPE.USERNAME
            !AppUtils.isValidEmail(trimmed) -> Constants.LOGIN_INPUT_TYPE.USERNAME_NOT_VALID
            StringUtils.isEmpty(password) -> Constants.LOGIN_INPUT_TYPE.PASSWORD
            else -> null
        }
        if (error != null) {
            // All marks are cleared first, so only the current error is shown.
            mView.resetErrors(Constants.LOGIN_INPUT_TYPE.ALL)
            mView.showValidationError(error)
            return
        }
        mView.resetErrors(Constants.LOGIN_INPUT_TYPE.ALL)
        // A fingerprint sign-in stops the fingerprint listener before the request is sent; a typed
        // sign-in leaves it as it is.
        if (isFingerprintLogin) {
            mView.stopFingerprintAuth()
        }
        // The flag is set before the request, so even an immediate response is accepted.
        loginPending = true
        mView.showSigningInProgress()
        qkrLib.login(trimmed, password)
    }

    override fun doForgotPassword() {
        // Passes the trimmed e-mail to the reset screen and closes without posting
        // LoginDismissedEvent, unlike handleDismiss.
        mView.navigateToForgotPassword(mView.getEmail().trim())
        mView.dismissLoginDialog()
    }

    /** Closing without signing in: the waiting screens learn the sign-in was dropped. */
    override fun handleDismiss() {
        mView.stopFingerprintAuth()
        BusProvider.getEventBus().post(LoginDismissedEvent())
        mView.closeScreen(false)
    }

    override fun showNetworkError() {
        mView.showErrorSnackBar(R.string.error_network_msg)
    }

    @Subscribe
    fun onEvent(r: LoginResponse) {
        if (!loginPending) {
            return
        }
        // Cleared at once, so a duplicate response is ignored.
        loginPending = false
        mView.dismissProgress()
        val error = r.error
        when {
            error == null -> {
                // The trimmed e-mail from the view is cached as the user name before the terms
                // check.
                userRepo.cachedUserName = mView.getEmail().trim()
                val check = userRepo.checkTerms()
                // The presenter has no lifecycle, so it observes forever. The observer removes
                // itself at the first result that is neither null nor loading, so onTermsChecked
                // runs once.
                check.observeForever(object : Observer<Resource<DoTermsNeedReconfirmResponse>> {
                    override fun onChanged(resource: Resource<DoTermsNeedReconfirmResponse>?) {
                        if (resource == null || resource is Resource.LoadingResource) return
                        check.removeObserver(this)
                        onTermsChecked(resource)
                    }
                })
            }
            error.isUpgradeRequired -> mView.showUpgradeAppDialog(error)
            else -> mView.showErrorSnackBar(error.errorText ?: "")
        }
    }

    /**
     * Signed in: changed terms are shown to accept again, and their dialog tells the waiting
     * screens once they are accepted; otherwise, or when the check fails, the screens go on now.
     */
    private fun onTermsChecked(resource: Resource<DoTermsNeedReconfirmResponse>) {
        // A failed check is treated like "no terms to accept", so it never blocks sign-in.
        val terms = if (resource is Resource.Error) null else resource.data?.termsToAccept()
        if (terms != null) {
            // The terms dialog is marked as following an expired session, with the session event
            // enabled and no second page.
            mView.showNewTermsAndPrivacyDialog(terms.header, terms.text, LinkModelUIMapper.INSTANCE.transform(terms.links),
                    true, true, null, null, null)
        } else {
            BusProvider.getEventBus().post(LoginAfterSessionExpiredEvent())
        }
        // Runs in both branches, so the sign-in dialog closes even while terms still wait for
        // acceptance.
        mView.closeScreen(true)
    }
}
