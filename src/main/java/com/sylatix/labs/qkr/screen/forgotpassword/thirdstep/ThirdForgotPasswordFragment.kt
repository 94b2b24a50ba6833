/*
 * A fragment for the third step of a password reset that collects a new password and its
 * confirmation and passes user actions to a presenter through the contract's listener.
 * onCreateView binds the views and builds the presenter around this view. The presenter then calls
 * back into the show, reset, clear, alert and navigate methods. actionsListener is assigned only
 * through setUserActionsListener, and the click, editor, text and focus handlers use it with !!,
 * so it must be set before any input arrives.
 */
package com.sylatix.labs.qkr.screen.forgotpassword.thirdstep

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnFocusChange
import butterknife.OnTextChanged
import butterknife.Unbinder

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.MonitoredBaseFragment
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.ToastBuilder
import com.sylatix.labs.qkr.screen.forgotpassword.ActionCommands
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.ui.utils.UIUtils
import com.sylatix.labs.qkr.util.Navigator

class ThirdForgotPasswordFragment : MonitoredBaseFragment(), ThirdForgotPasswordContract.View {

    private var actionsListener: ThirdForgotPasswordContract.UserActionsListener? = null
    private var presenter: ThirdForgotPasswordPresenter? = null
    /**
     * Set from the host in onAttach and cleared in onDetach, so it is non-null only while the
     * fragment is attached.
     */
    private var mCallback: ActionCommands? = null

    private var unbinder: Unbinder? = null

    @BindView(R.id.snackbar_holder) lateinit var snackbarHolder: View
    @BindView(R.id.input_new_password) lateinit var newPass: EditText
    @BindView(R.id.input_confirm_password) lateinit var confirmPass: EditText
    @BindView(R.id.layout_new_password) lateinit var layoutInputNewPass: TextInputLayout
    @BindView(R.id.layout_confirm_password) lateinit var layoutInputConfirmPass: TextInputLayout

    override val password: String
        get() = newPass.text.toString()

    override val confirmPassword: String
        get() = confirmPass.text.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.third_forgot_password, container, false)
        // Binding must happen before any @BindView field or bound handler is used. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView)
        presenter = ThirdForgotPasswordPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both calls use !!, so this relies on onCreateView having run and assigned unbinder and
        // presenter.
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: ThirdForgotPasswordContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun navigateToLandingPage() {
        Navigator.navigateToLandingPage(activity)
    }

    /**
     * Hides the keyboard first, then asks the listener to change the password. The IME Done action
     * also reaches this method through onEditorAction.
     */
    @OnClick
    fun btnCheckPassAndUpdatePass() {
        UIUtils.hideKeyboard(activity, snackbarHolder)
        actionsListener!!.changePass()
    }

    override fun showErrorSnackBar(errorCode: String) {
        SnackbarUtils.showErrorSnackbar(snackbarHolder, errorCode)
    }

    override fun onPauseFragment() {
        presenter!!.onPause()
    }

    override fun onResumeFragment() {
        presenter!!.onResume()
    }

    /**
     * Fails fast if the host does not implement ActionCommands: the cause is logged and a new
     * ClassCastException names the host.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context?) {
        super.onAttach(context)

        try {
            mCallback = context as ActionCommands
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException(context.toString() + " must implement ActionCommands")
        }

    }

    /**
     * Applies the same cast and error handling as the Context overload, for the Activity-based
     * attach callback.
     */
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)

        try {
            mCallback = activity as ActionCommands
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException(activity.toString() + " must implement ActionCommands")
        }

    }

    override fun onDetach() {
        super.onDetach()
        mCallback = null
    }

    override fun showEmptyPasswordValidationError() {
        layoutInputNewPass.error = getString(R.string.validation_mandatory)
    }

    override fun showEmptyConfirmPasswordValidationError() {
        layoutInputConfirmPass.error = getString(R.string.validation_mandatory)
    }

    override fun showBadPasswordValidationError() {
        layoutInputNewPass.error = getString(R.string.validation_password)
    }

    override fun showBadConfirmPasswordValidationError() {
        layoutInputConfirmPass.error = getString(R.string.validation_password)
    }

    override fun showMismatchPasswordsValidationError() {
        layoutInputConfirmPass.error = getString(R.string.validation_password_mismatch)
    }

    /**
     * Clears only the new-password layout's error. The confirm field has its own reset below.
     */
    override fun resetPasswordError() {
        layoutInputNewPass.error = null
    }

    override fun resetConfPasswordError() {
        layoutInputConfirmPass.error = null
    }

    /**
     * Returning true consumes only IME_ACTION_DONE. Any other action returns false, so the default
     * editor handling still runs.
     */
    @OnEditorAction
    fun onEditorAction(actionId: Int): Boolean {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            btnCheckPassAndUpdatePass()
            return true
        }
        return false
    }

    override fun clearPasswords() {
        newPass.setText("")
        confirmPass.setText("")
    }

    /**
     * Shows the success message as a custom toast with an icon, text size 16 and padding 20, built
     * against the current context.
     */
    override fun showCustomAlert() {
        ToastBuilder
                .withMessage(getString(R.string.password_update_success))
                .withImage(R.drawable.ic_done_white_24dp)
                .withTextSize(16)
                .withPadding(20).build(context)
    }

    @OnTextChanged
    fun afterPasswordChanged(s: Editable) {
        // The new password is validated on every text change. trim { it <= ' ' } strips leading
        // and trailing spaces and control characters, so " ab\t" is checked as "ab".
        actionsListener!!.validateField(Constants.CHANGE_PWD_INPUT_TYPE.PASSWORD, s.toString().trim { it <= ' ' })
    }

    @OnTextChanged
    fun afterConfPasswordChanged() {
        // While the confirm field is being edited, only its error is cleared. Full validation of
        // that field waits for focus loss.
        resetConfPasswordError()
    }

    @OnFocusChange
    fun afterConfPasswordChanged(v: TextInputEditText, hasFocus: Boolean) {
        // Validation runs only when the field loses focus, using the same trimming as the
        // new-password check.
        if (!hasFocus) {
            val s = v.text.toString()
            actionsListener!!.validateField(Constants.CHANGE_PWD_INPUT_TYPE.CONF_PASSWORD, s.trim { it <= ' ' })
        }
    }

}
