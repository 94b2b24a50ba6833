/*
 * Checks the new password and its confirmation from the screen's fields, then sends the password
 * through qkrLib.changePassword. The outcome comes back separately, as an UpdatePasswordResponse
 * on the event bus. onCreate must run first: it makes this presenter the view's listener and
 * subscribes onEvent, and onDestroy drops that subscription. changePass runs the full check and
 * shows progress before the request, and onEvent ends that progress in both outcomes.
 * validateField checks a single field and touches only that field's error.
 */
package com.sylatix.labs.qkr.screen.forgotpassword.thirdstep

import com.sylatix.labs.qkr.api.response.UpdatePasswordResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.AppUtils
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Step 3 of the password reset: checks the new password and sets it in the session the verified
 * code opened (no old password is needed there), then returns to the launch screen.
 */
class ThirdForgotPasswordPresenter(qkrLib: QkRLib, private val mView: ThirdForgotPasswordContract.View)
    : BaseUserPresenter(qkrLib, mView), ThirdForgotPasswordContract.UserActionsListener {

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        // Without this subscription onEvent never runs, and the progress shown by changePass stays
        // up.
        BusProvider.getEventBus().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only when registered keeps a second onDestroy from unregistering twice.
        if (BusProvider.getEventBus().isRegistered(this)) {
            BusProvider.getEventBus().unregister(this)
        }
    }

    /** A password must be at least Constants.MIN_PWD_LENGTH long and pass AppUtils.isValidPassword. */
    private fun isStrong(password: String): Boolean =
            password.length >= Constants.INSTANCE.getMIN_PWD_LENGTH() && AppUtils.isValidPassword(password)

    /** Checks both fields, shows every failure; true when the password can be sent. */
    private fun validateInputs(): Boolean {
        val password = mView.password
        val confirm = mView.confirmPassword
        var valid = true
        // Empty is tested before strength, so an empty password shows just the empty message.
        when {
            StringUtils.isEmpty(password) -> {
                mView.showEmptyPasswordValidationError()
                valid = false
            }
            !isStrong(password) -> {
                mView.showBadPasswordValidationError()
                valid = false
            }
            else -> mView.resetPasswordError()
        }
        when {
            StringUtils.isEmpty(confirm) -> {
                mView.showEmptyConfirmPasswordValidationError()
                valid = false
            }
            // Mismatch is tested only when the password passed. For example, a too-short password
            // with a different confirmation shows only the bad-password error, and the confirm
            // error is left as it was.
            valid && password != confirm -> {
                mView.showMismatchPasswordsValidationError()
                valid = false
            }
            else -> if (valid) mView.resetConfPasswordError()
        }
        return valid
    }

    override fun changePass() {
        if (validateInputs()) {
            mView.showProgress()
            // The reset session needs no old password; the request still carries the field.
            qkrLib.changePassword("", mView.password)
        }
    }

    override fun validateField(inputType: Constants.CHANGE_PWD_INPUT_TYPE, value: String) {
        when (inputType) {
            Constants.CHANGE_PWD_INPUT_TYPE.PASSWORD -> when {
                StringUtils.isEmpty(value) -> mView.showEmptyPasswordValidationError()
                !isStrong(value) -> mView.showBadPasswordValidationError()
                else -> mView.resetPasswordError()
            }
            Constants.CHANGE_PWD_INPUT_TYPE.CONF_PASSWORD -> when {
                StringUtils.isEmpty(value) -> mView.showEmptyConfirmPasswordValidationError()
                value != mView.password.trim() -> mView.showMismatchPasswordsValidationError()
                else -> mView.resetConfPasswordError()
            }
            else -> {
            }
        }
    }

    @Subscribe
    fun onEvent(r: UpdatePasswordResponse) {
        mView.dismissProgress()
        val error = r.error
        if (error != null) {
            mView.showErrorSnackBar(error.errorText ?: "")
        } else {
            // On success the fields are cleared and the alert is shown, then the view leaves for
            // the launch screen.
            mView.clearPasswords()
            mView.showCustomAlert()
            mView.navigateToLandingPage()
        }
    }
}
