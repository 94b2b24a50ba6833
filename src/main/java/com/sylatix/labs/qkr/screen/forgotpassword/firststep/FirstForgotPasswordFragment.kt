/*
 * Runs the first step of a password-reset flow. It collects an email address, shows validation
 * errors on it, and passes the send request to a listener set through setUserActionsListener.
 * onCreateView binds the views and creates a presenter that gets this fragment as its view, so the
 * overridden contract methods are how it fills in the email, picks the subtitle and reports
 * errors. The host must implement ActionCommands, which supplies the last email entered and moves
 * the flow to the next page. The presenter exists only between onCreateView and onDestroyView.
 */
package com.sylatix.labs.qkr.screen.forgotpassword.firststep

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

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
import com.sylatix.labs.qkr.screen.forgotpassword.ActionCommands
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.ui.utils.UIUtils

class FirstForgotPasswordFragment : MonitoredBaseFragment(), FirstForgotPasswordContract.View {

    @BindView(R.id.input_email) lateinit var userEmail: EditText
    @BindView(R.id.input_layout_firstname) lateinit var layoutInputEmail: TextInputLayout
    @BindView(R.id.snackbar_holder) lateinit var snackbarHolder: View
    @BindView(R.id.tvWelcomeMsg) lateinit var tvWelcomeMsg: TextView

    private var mCallback: ActionCommands? = null
    private var unbinder: Unbinder? = null
    private var presenter: FirstForgotPasswordPresenter? = null
    private var actionsListener: FirstForgotPasswordContract.UserActionsListener? = null

    override val email: String
        get() = userEmail.text.toString().trim { it <= ' ' }

    override val lastEmailEntered: String
        get() = mCallback!!.lastEmailEntered

    /**
     * Returns an empty string when there are no arguments or the error key is absent, so callers
     * never get null despite the nullable type.
     */
    override val errorMsg: String?
        get() {
            if (arguments != null) {
                val errormsg = arguments!!.getString(Constants.ARG_ERROR_MSG)
                if (errormsg != null)
                    return errormsg
            }
            return ""
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.first_forgot_password, container, false)
        hintToUpper(root)
        unbinder = ButterKnife.bind(this, root)
        // The presenter gets the application's shared API object and this fragment. onCreate runs
        // after binding, so any view methods it calls can already use the bound fields.
        presenter = FirstForgotPasswordPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
        return root
    }

    /**
     * Looks the layout up on the inflated root rather than through bound fields, which is why it
     * can run before ButterKnife.bind.
     */
    private fun hintToUpper(root: View?) {
        val layout = root?.findViewById<TextInputLayout>(R.id.input_layout_firstname)
        val hint = layout?.hint
        layout?.hint = hint.toString().uppercase()
    }

    /**
     * Also reached from onEditorAction when the keyboard's Done key is pressed.
     */
    @OnClick fun sendCode() {
        UIUtils.hideKeyboard(activity, snackbarHolder)
        actionsListener!!.sendMessage(email)
    }

    override fun setUserActionsListener(actionsListener: FirstForgotPasswordContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setEmail(email: String, editable: Boolean) {
        userEmail.setText(email)
        userEmail.isEnabled = editable
    }

    override fun showNextPage() {
        // Advances exactly one page from the host's current position, for example from 0 to 1.
        mCallback!!.showStepPage(mCallback!!.currentPosition + 1)
    }

    override fun showErrorSnackBar(errorMessage: String) {
        SnackbarUtils.showErrorSnackbar(snackbarHolder, errorMessage)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            // A failed cast is logged and rethrown with a message naming the host, so a wrong host
            // fails on attach rather than at a later !! use of mCallback.
            mCallback = context as ActionCommands
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException("$context must implement ActionCommands")
        }

    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            mCallback = activity as ActionCommands
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException("$activity must implement ActionCommands")
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Once cleared, lastEmailEntered and showNextPage would throw until the fragment is
        // attached again.
        mCallback = null
    }

    override fun showEmailValidationError() {
        layoutInputEmail.error = getString(R.string.validation_mandatory)
    }

    override fun showBadEmailValidationError() {
        layoutInputEmail.error = getString(R.string.validation_email_invalid)
    }

    override fun setMPWelcomeTest() {
        tvWelcomeMsg.setText(R.string.forgot_password_subtitle_mp)
    }

    override fun setWelcomeText() {
        tvWelcomeMsg.setText(R.string.forgot_password_subtitle)
    }

    override fun setLandingWelcomeText() {
        tvWelcomeMsg.setText(R.string.forgot_password_subtitle_landing)
    }

    override fun resetEmailErrors() {
        layoutInputEmail.error = null
    }

    @OnTextChanged
    fun onEmailChanged() {
        // Any edit clears the shown error straight away; validation runs again only when focus
        // leaves the field.
        resetEmailErrors()
    }

    @OnFocusChange
    fun onEmailChanged(v: TextInputEditText, focused: Boolean) {
        // Validates only on focus loss, passing text trimmed the same way as email.
        if (!focused) {
            actionsListener!!.validateEmail(v.text.toString().trim { it <= ' ' })
        }
    }

    @OnEditorAction
    fun onEditorAction(actionId: Int): Boolean {
        // Only Done is consumed; other actions return false so the default handling still runs.
        return if (EditorInfo.IME_ACTION_DONE == actionId) {
            sendCode()
            true
        } else false
    }

    override fun onPauseFragment() {
        presenter!!.onPause()
    }

    override fun onResumeFragment() {
        presenter!!.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is dropped along with the view; the next onCreateView builds a new one.
        unbinder!!.unbind()
        presenter!!.onDestroy()
        presenter = null
    }
}
