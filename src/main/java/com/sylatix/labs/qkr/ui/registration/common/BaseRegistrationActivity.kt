/*
 * Hosts the registration fragments and turns the view model's live data into screen output.
 * Subclasses supply the view model and four display hooks, and must call subscribeViewModel while
 * they are created. The loginFromDialog flag decides where output goes: to the sign-in dialog
 * through DialogUtils, or to the screen's own hooks. A log-in from the dialog sets the flag, and
 * it is cleared by the screen's own log-in, by closing the dialog, by the terms prompt and by
 * success. A successful log-in opens the home screen with its flag set to true and finishes this
 * activity.
 */
package com.sylatix.labs.qkr.ui.registration.common

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.sylatix.labs.qkr.common.fingerprint.OnFingerprintAuthListener
import com.sylatix.labs.qkr.common.legacy.QkrLegacy
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.ui.common.BaseFragmentActivity
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.viewmodel.registration.common.RegistrationViewModel

/**
 * Host of the registration fragments (launch, log in): shows what the view model reports (field
 * errors, progress, errors) and signs in, with a password or with the fingerprint dialog.
 */
abstract class BaseRegistrationActivity : BaseFragmentActivity(), OnFingerprintAuthListener {

    /**
     * onCreate below reads this before a subclass's own onCreate body runs, so it must already be
     * usable then; LaunchActivity gets that with a lazy delegate.
     */
    abstract val viewModel: RegistrationViewModel

    /** True while a log-in started from the sign-in dialog runs: its errors go to the dialog. */
    private var loginFromDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen that opened this one hands over the e-mail typed there.
        if (savedInstanceState == null) {
            // This is skipped when state is restored, so the extra is applied once and a recreated
            // screen does not overwrite the e-mail again.
            intent?.getStringExtra(Constants.ARG_USERNAME)?.let { viewModel.setUserEmail(it) }
        }
    }

    protected abstract fun showFieldError(type: Constants.LOGIN_INPUT_TYPE)

    protected abstract fun resetFieldValidationError()

    protected abstract fun showProgress()

    protected abstract fun dismissProgress()

    abstract fun showSnackBarError(msg: String)

    /**
     * Call this once, from onCreate after super. Every observer ignores null values, and the
     * routed ones check loginFromDialog at the moment each value arrives, not when subscribing.
     */
    protected open fun subscribeViewModel(vm: RegistrationViewModel) {
        vm.fieldError.observe(this, Observer { type ->
            if (type != null) {
                if (loginFromDialog) {
                    DialogUtils.showFingerprintError(this, type)
                } else {
                    showFieldError(type)
                }
            }
        })
        vm.resetFieldError.observe(this, Observer {
            if (loginFromDialog) {
                // Both dialog fields are cleared, since the reset event does not say which field
                // had the error.
                DialogUtils.fingerprintResetError(this, Constants.LOGIN_INPUT_TYPE.USERNAME)
                DialogUtils.fingerprintResetError(this, Constants.LOGIN_INPUT_TYPE.PASSWORD)
            } else {
                resetFieldValidationError()
            }
        })
        // A null loading value counts as not loading and hides the progress.
        vm.loading.observe(this, Observer { loading ->
            if (loading == true) showProgress() else dismissProgress()
        })
        vm.errorMessage.observe(this, Observer { msg ->
            if (msg != null) {
                if (loginFromDialog) {
                    DialogUtils.showErrorSnackBar(this, msg)
                } else {
                    showSnackBarError(msg)
                }
            }
        })
        vm.upgradeRequired.observe(this, Observer { error ->
            if (error != null) {
                showUpgradeAppDialog(error)
            }
        })
        vm.loginSucceeded.observe(this, Observer { userName ->
            if (userName != null) {
                onLoginSucceeded(userName)
            }
        })
        vm.termsToConfirm.observe(this, Observer { terms ->
            if (terms != null) {
                // The sign-in dialog closes and the flag drops before the terms prompt opens, so
                // later errors go to the screen rather than to a dismissed dialog.
                if (loginFromDialog) {
                    DialogUtils.dismissLoginDialog(this)
                    loginFromDialog = false
                }
                // With no legacy instance set, no terms prompt is shown.
                QkrLegacy.legacy?.showNewTermsAndPrivacyConfirmDialog(this, terms.header, terms.text, terms.links)
            }
        })
    }

    /**
     * Signed in: the sign-in dialog (if any) closes and the home screen replaces the registration
     * screens.
     */
    protected open fun onLoginSucceeded(userName: String) {
        if (loginFromDialog) {
            DialogUtils.dismissLoginDialog(this)
            loginFromDialog = false
        }
        Navigator.navigateToHome(this, true)
        finish()
    }

    fun performLogin(email: String, password: String) {
        // The flag is cleared first, so results reach the screen even if a dialog log-in ran
        // earlier.
        loginFromDialog = false
        viewModel.login(email, password)
    }

    /**
     * Opens the sign-in dialog on its fingerprint page for the given (or first stored) account.
     */
    fun showFingerPrintDialog(email: String) {
        DialogUtils.showLoginDialog(this, email, false, email.isEmpty())
    }

    override fun onAuthSuccess(email: String, password: String) {
        loginFromDialog = true
        // A fingerprint success passes true as the third argument; a sign-in typed into the dialog
        // (below) does not.
        viewModel.login(email, password, true)
    }

    override fun onSignInClicked(email: String, password: String) {
        loginFromDialog = true
        viewModel.login(email, password)
    }

    override fun onFingerprintClosed() {
        // Once the dialog is gone, later output goes back to the screen.
        loginFromDialog = false
    }

    /**
     * Keeps spaces out of an e-mail field as it is typed (pasted addresses often carry them).
     */
    class EmailTextWatcher(private val field: EditText) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }
            val text = s.toString()
            if (text.any { Character.isWhitespace(it) }) {
                val cursor = field.selectionEnd
                val before = text.substring(0, cursor.coerceIn(0, text.length))
                val removedBefore = before.count { Character.isWhitespace(it) }
                val cleaned = text.filterNot { Character.isWhitespace(it) }
                // Setting the text runs this watcher again; the cleaned text has nothing to remove.
                field.setText(cleaned)
                field.setSelection((cursor - removedBefore).coerceIn(0, cleaned.length))
            }
        }
    }
}
