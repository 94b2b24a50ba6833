/*
 * Shows a login dialog that acts as the view half of a login contract, with a password form and a
 * fingerprint panel in the same layout. The fragment builds its LoginPresenter in onCreate, then
 * inflates and binds its views when onCreateDialog reads contentView, and only then calls
 * presenter.onCreate, so that order has to hold. A fingerprint match reads the stored password for
 * the email picked in the spinner, and a Sign In tap reads the typed fields. Either result goes to
 * the host activity when it implements OnFingerprintAuthListener; otherwise it goes to the
 * presenter or the actions listener. After a successful login, closeScreen can store the password
 * for fingerprint use before it dismisses the dialog.
 */
package com.sylatix.labs.qkr.dialog.login

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.support.v4.os.CancellationSignal
import android.text.method.PasswordTransformationMethod
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.Unbinder

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.data.OrbiscomError
import com.sylatix.labs.qkr.common.fingerprint.FingerprintUtil
import com.sylatix.labs.qkr.common.fingerprint.KeyStoreUtil
import com.sylatix.labs.qkr.common.fingerprint.OnFingerprintAuthListener
import com.sylatix.labs.qkr.common.model.LinkModel
import com.sylatix.labs.qkr.common.utils.Constants.ARG_DEFAULT_USERNAME
import com.sylatix.labs.qkr.common.utils.Constants.INTENT_EXTRA_ENABLE_FINGERPRINT
import com.sylatix.labs.qkr.common.utils.Constants.INTENT_EXTRA_FORCE_FINGERPRINT
import com.sylatix.labs.qkr.common.utils.Constants.LOGIN_INPUT_TYPE
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.screen.fingerprint.FingerprintEnableFailureEvent
import com.sylatix.labs.qkr.screen.fingerprint.FingerprintReminderDialog
import com.sylatix.labs.qkr.screen.settings.SettingsActivity
import com.sylatix.labs.qkr.ui.registration.launch.LaunchActivity
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.ui.utils.UiDialogUtils
import com.sylatix.labs.qkr.util.AppUtils
import com.sylatix.labs.qkr.util.BusProvider
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

class LoginDialogFragment : DialogFragment(), LoginContract.View {

    /**
     * Assigned only through setUserActionsListener. The back key, home item, cancel button and
     * button handlers use it, most with !!, so it has to be set before the user can act.
     */
    private var actionsListener: LoginContract.UserActionsListener? = null
    /**
     * Created in onCreate and set back to null in onDestroyView. The lifecycle callbacks
     * dereference it with !!.
     */
    private var presenter: LoginPresenter? = null
    private lateinit var unbinder: Unbinder

    @BindView(R.id.snackbar_holder)
    lateinit var snackbarHolder: View

    @BindView(R.id.layout_normal_main)
    lateinit var normalLayout: LinearLayout

    @BindView(R.id.layout_fingerprint)
    lateinit var fingerprintLayout: LinearLayout

    /**
     * Holds the host activity only when it implements the interface. While it is non-null, sign-in
     * and fingerprint results go to the host and not to the presenter.
     */
    private var onFingerprintAuthListener: OnFingerprintAuthListener? = null
    /**
     * Signal for the fingerprint scan now running. Each startFingerprintAuth replaces it, and
     * stopFingerprintAuth cancels it.
     */
    private var fingerprintSignal: CancellationSignal? = null

    @BindView(R.id.spinner_fingerprint_user_email)
    lateinit var fingerprintSpinner: Spinner

    @BindView(R.id.button_use_password)
    lateinit var fingerprintUsePasswordButton: Button

    @BindView(R.id.button_fingerprint_cancel)
    lateinit var fingerprintCancelButton: Button

    @BindView(R.id.text_fingerprint_touch)
    lateinit var fingerprintTouchText: TextView

    @BindView(R.id.text_user_email)
    lateinit var email: TextView

    /**
     * Built on the first fingerprint UI setup and reused afterwards, so the spinner keeps the
     * email list that was read at that moment.
     */
    private var fingerprintAdapter: ArrayAdapter<String>? = null

    /**
     * When true, the next onItemSelected callback only copies the email into the fields. Later
     * selections also restart authentication for the chosen user.
     */
    private var firstSelection = true

    @BindView(R.id.fragment_dialog_login_email)
    lateinit var inputUsername: EditText

    @BindView(R.id.fragment_dialog_login_password)
    lateinit var inputPassword: TextInputEditText

    @BindView(R.id.fragment_dialog_login_email_layout)
    lateinit var inputLayoutUsername: TextInputLayout

    @BindView(R.id.fragment_dialog_login_password_layout)
    lateinit var inputLayoutPassword: TextInputLayout

    /**
     * Read from the arguments in onCreate. When true, startFingerprintAuth fills the fields with
     * the first stored fingerprint email before it scans.
     */
    private var forceFingerprint = false

    /**
     * Every read inflates a new view and binds the fragment to it; only onCreateDialog reads it.
     * presenter.onCreate runs after binding, and it relies on presenter already being built in
     * onCreate.
     */
    private val contentView: View
        @SuppressLint("InflateParams")
        get() {
            val inflater = requireActivity().layoutInflater

            // A null parent is passed because the AlertDialog hosts the view through setView.
            val view = inflater.inflate(R.layout.fragment_dialog_login, null, false)
            unbinder = ButterKnife.bind(this, view)
            presenter!!.onCreate()
            inputPassword.transformationMethod = PasswordTransformationMethod()
            return view
        }

    override fun getPassword(): String {
        return inputPassword.text.toString()
    }

    /**
     * Consumes both the down and up events of the back key, so the non-cancelable dialog never
     * handles back itself. handleDismiss runs only on ACTION_UP, which gives one call per press.
     * Any other key returns false and passes on.
     */
    private val backButtonListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                actionsListener!!.handleDismiss()
            }
            return@OnKeyListener true
        }
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // When there are no arguments, forceFingerprint stays false.
        presenter = LoginPresenter(QkrApplication.apiLib, this)
        arguments?.apply {
            forceFingerprint = getBoolean(INTENT_EXTRA_FORCE_FINGERPRINT)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves the listener null, and results then
        // go through the presenter.
        if (context is OnFingerprintAuthListener) {
            onFingerprintAuthListener = context
        }
    }

    /**
     * Cancels any earlier scan and then starts a new one with a fresh signal. The Boolean returned
     * by FingerprintUtil.startAuthentication goes straight to setFingerprintUI, so it decides
     * whether the fingerprint panel or the password form is shown.
     */
    override fun startFingerprintAuth() {
        stopFingerprintAuth()
        fingerprintSignal = CancellationSignal()

        if (forceFingerprint) {
            val emails = FingerprintUtil.getEmailList(requireContext())
            if (emails.isNotEmpty()) {
                // With emails [a, b] and force on, the fields become "a". getEmail below then
                // hands "a" to startAuthentication.
                inputUsername.setText(emails[0])
                email.text = emails[0]
            }
        }

        setFingerprintUI(FingerprintUtil.startAuthentication(requireContext(), getEmail(), object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                super.onAuthenticationSucceeded(result)
                val cryptoObject = result!!.cryptoObject
                // The email comes from the spinner, not the text field. The selection listener
                // keeps the two in step.
                val email = fingerprintSpinner.selectedItem as String
                val password = FingerprintUtil.loadPassword(requireContext(), email, cryptoObject!!)
                if (onFingerprintAuthListener != null) {
                    onFingerprintAuthListener?.onAuthSuccess(email, password)
                } else {
                    presenter!!.doLogin(email, password, isFingerprintLogin = true)
                }
            }

            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                super.onAuthenticationError(errMsgId, errString)
                // Error code 5 returns and leaves the prompt text unchanged. Every other error
                // code shows the too-many-attempts message.
                if (errMsgId == 5) {
                    return
                }
                fingerprintTouchText.setText(R.string.fingerprint_too_many)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                fingerprintTouchText.setText(R.string.fingerprint_try_again)
            }
        }, fingerprintSignal!!))
    }

    /**
     * Cancels the current scan but keeps the reference, and the next start replaces it.
     */
    override fun stopFingerprintAuth() {
        if (fingerprintSignal != null) {
            fingerprintSignal!!.cancel()
        }
    }

    /**
     * true shows the fingerprint panel and hides the form; false does the reverse.
     */
    private fun setFingerprintVisibility(visibility: Boolean) {
        normalLayout.visibility = if (visibility) View.GONE else View.VISIBLE
        fingerprintLayout.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun setFingerprintUI(useFingerPrintUI: Boolean) {
        if (useFingerPrintUI) {
            setFingerprintVisibility(true)

            val emails = FingerprintUtil.getEmailList(requireContext())

            // On first setup only, selects the spinner row that equals the current email. With
            // emails [a, b] and email b, row 1 is selected; if nothing matches, the spinner stays
            // on row 0.
            if (fingerprintAdapter == null) {
                fingerprintAdapter = ArrayAdapter(context, R.layout.simple_spinner_item, emails)
                fingerprintSpinner.adapter = fingerprintAdapter
                selectFingerprintUser(fingerprintSpinner, getEmail())
            }

            // Users can switch accounts only when the host is LaunchActivity or implements the
            // listener. Any other host gets a disabled spinner dimmed to 0.54 alpha with a
            // translucent tint.
            if (activity is LaunchActivity || (activity is OnFingerprintAuthListener)) {
                fingerprintSpinner.isEnabled = true
                fingerprintSpinner.alpha = 1f
                fingerprintSpinner.background
                        .setColorFilter(ContextCompat.getColor(requireContext(), R.color.black),
                                PorterDuff.Mode.SRC_ATOP)
            } else {
                fingerprintSpinner.isEnabled = false
                fingerprintSpinner.alpha = 0.54f
                fingerprintSpinner.background
                        .setColorFilter(ContextCompat.getColor(requireContext(), R.color.black_opacity_8A),
                                PorterDuff.Mode.SRC_ATOP)
            }

            // Reset on every call, so the callback after a new listener is attached does not
            // restart the scan.
            firstSelection = true
            fingerprintSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    inputUsername.setText(fingerprintAdapter!!.getItem(position))
                    email.text = fingerprintAdapter!!.getItem(position)
                    // On a user pick, force is switched off for the restart so
                    // startFingerprintAuth keeps the picked email and does not overwrite it with
                    // the first stored one. The saved value is restored afterwards.
                    if (!firstSelection) {
                        val forceFp = forceFingerprint
                        forceFingerprint = false
                        startFingerprintAuth()
                        forceFingerprint = forceFp
                        firstSelection = false
                    } else {
                        firstSelection = false
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            // Notifies both the actions listener and the host listener, each only when it is
            // present.
            fingerprintCancelButton.setOnClickListener {
                if (actionsListener != null) {
                    actionsListener!!.handleDismiss()
                }

                if (onFingerprintAuthListener != null) {
                    onFingerprintAuthListener!!.onFingerprintClosed()
                }
            }

            // Only swaps the panels back to the password form.
            fingerprintUsePasswordButton.setOnClickListener {
                setFingerprintVisibility(false)
            }
        } else {
            setFingerprintVisibility(false)
            normalLayout.visibility = View.VISIBLE
            fingerprintLayout.visibility = View.GONE
        }
    }

    /**
     * Linear scan using ==, that is, equals. A null email matches no row, so the selection does
     * not change.
     */
    private fun selectFingerprintUser(spinner: Spinner, email: String?) {
        for (i in 0 until spinner.count) {
            if (spinner.getItemAtPosition(i) == email) {
                spinner.setSelection(i)
                break
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Outside taps and the cancel action cannot close the dialog; the back key is routed
        // through backButtonListener instead. Reading contentView here does the inflation and
        // binding.
        val dialog = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AppTheme_DialogTheme)).create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setView(contentView)
        dialog.setOnKeyListener(backButtonListener)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    /**
     * Stops any scan before unbinding the views, then lets the presenter clean up before dropping
     * it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopFingerprintAuth()
        unbinder.unbind()
        presenter!!.onDestroy()
        presenter = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            actionsListener!!.handleDismiss()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setUserActionsListener(actionsListener: LoginContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun getEmail(): String {
        return inputUsername.text.toString()
    }

    /**
     * When the key is present with a non-empty value, the email is filled in, its field is locked
     * and hidden, and the value is shown in the label. When the value is empty or null, the field
     * is enabled and visible. When the key is absent, nothing changes, but newInstance always
     * writes the key.
     */
    override fun setDefaultEmail() {
        arguments?.apply {
            if (containsKey(ARG_DEFAULT_USERNAME)) {
                val email = getString(ARG_DEFAULT_USERNAME)
                if (!StringUtils.isEmpty(email)) {
                    inputUsername.setText(email)
                    inputUsername.isEnabled = false
                    inputUsername.visibility = View.GONE

                    this@LoginDialogFragment.email.text = email
                } else {
                    inputUsername.isEnabled = true
                    inputUsername.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun showSigningInProgress() {
        DialogUtils.showProgress(activity, R.string.signing_in)
    }

    override fun dismissProgress() {
        DialogUtils.dismissProgress()
    }

    override fun showUpgradeAppDialog(error: OrbiscomError) {
        UiDialogUtils.showUpgradeMessage(activity, error)
    }

    /**
     * Any other input type shows no error.
     */
    override fun showValidationError(inputType: LOGIN_INPUT_TYPE) {
        when (inputType) {
            LOGIN_INPUT_TYPE.USERNAME -> {
                inputLayoutUsername.error = getString(R.string.validation_empty_email)
                inputLayoutUsername.requestFocusFromTouch()
            }
            LOGIN_INPUT_TYPE.USERNAME_NOT_VALID -> {
                inputLayoutUsername.error = getString(R.string.validation_email_invalid)
                inputLayoutUsername.requestFocusFromTouch()
            }
            LOGIN_INPUT_TYPE.PASSWORD -> {
                inputLayoutPassword.error = getString(R.string.validation_empty_password)
                inputLayoutPassword.requestFocusFromTouch()
            }
            else -> {}
        }
    }

    /**
     * Both username types clear the username error and PASSWORD clears the password error. Any
     * other type clears both.
     */
    override fun resetErrors(inputType: LOGIN_INPUT_TYPE) {
        when (inputType) {
            LOGIN_INPUT_TYPE.USERNAME, LOGIN_INPUT_TYPE.USERNAME_NOT_VALID -> inputLayoutUsername.error = null
            LOGIN_INPUT_TYPE.PASSWORD -> inputLayoutPassword.error = null
            else -> {
                inputLayoutUsername.error = null
                inputLayoutPassword.error = null
            }
        }
    }

    override fun showErrorSnackBar(msg: String) {
        SnackbarUtils.showTopErrorSnackbar(snackbarHolder, msg)
    }

    override fun showErrorSnackBar(msg: Int) {
        SnackbarUtils.showTopErrorSnackbar(snackbarHolder, msg)
    }

    override fun navigateToForgotPassword(email: String) {
        Navigator.goToForgotPassword(activity, email)
    }

    /**
     * Always passes true as the fifth argument. A null afterSessionExpired becomes false and a
     * null sendSessionEvent becomes true.
     */
    override fun showNewTermsAndPrivacyDialog(header: String?, footer: String?, links: List<LinkModel>,
                                              afterSessionExpired: Boolean?, sendSessionEvent: Boolean?,
                                              header1: String?, footer1: String?, links1: List<LinkModel>?) {
        DialogUtils.showNewTermsAndPrivacyConfirmDialog(activity, header, footer, links, true,
                afterSessionExpired ?: false, sendSessionEvent
                        ?: true, header1, footer1, links1)
    }

    /**
     * A true result increases the login count. When fingerprint enabling was also requested, the
     * old key pair for the email is removed and the password is stored; a failed store posts a
     * failure event only for a SettingsActivity host, and success marks fingerprint as enabled.
     * Example: result true, enabling false, host SettingsActivity, so the failure event is still
     * posted.
     */
    override fun closeScreen(result: Boolean) {
        if (result) {
            FingerprintReminderDialog.increaseLoginCount(requireContext())
        }

        val enabledFingerprint = arguments?.getBoolean(INTENT_EXTRA_ENABLE_FINGERPRINT, false) ?: false
        if (result && enabledFingerprint) {
            KeyStoreUtil.removeKeyPair(getEmail())

            if (!FingerprintUtil.storePassword(requireContext(), getEmail(), getPassword())) {
                if (activity is SettingsActivity) {
                    BusProvider.getEventBus().post(FingerprintEnableFailureEvent())
                }

            } else {
                FingerprintUtil.setFingerprintEnabled(requireContext(), getEmail(), true)
            }
        } else if (activity is SettingsActivity) {
            BusProvider.getEventBus().post(FingerprintEnableFailureEvent())
        }

        // An IllegalStateException from dismiss is logged rather than rethrown, so closeScreen
        // still returns normally.
        try {
            dismiss()
        } catch (e: IllegalStateException) {
            Logger.e(e)
        }
    }

    @OnClick(R.id.fragment_dialog_login_sign_in_btn)
    fun onSignInBtnClick() {
        if (onFingerprintAuthListener != null) {
            onFingerprintAuthListener?.onSignInClicked(getEmail(), getPassword())
        } else {
            if (!AppUtils.isNetworkAvailable(requireContext())) {
                actionsListener!!.showNetworkError()
            } else {
                actionsListener!!.doLogin()
            }
        }
    }

    @OnClick(R.id.fragment_dialog_login_forgot_pwd_btn)
    fun onForgotPwdClick() {
        actionsListener!!.doForgotPassword()
    }

    @OnEditorAction(R.id.fragment_dialog_login_password)
    fun onInputPasswordEditorAction(actionId: Int): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.onSignInBtnClick()
            true
        } else {
            false
        }
    }

    override fun dismissLoginDialog() {
        try {
            // A failed dismiss is logged the same way as in closeScreen.
            dismiss()
        } catch (e: IllegalStateException) {
            Logger.e(e)
        }
    }

    override fun showLoginDialog(username: String) {
        // Opens another login dialog for the given username, with both fingerprint flags set to
        // false.
        DialogUtils.showLoginDialog(requireActivity(), username, false, false)
    }

    companion object {
        /**
         * All three arguments are always written, and defaultInput may be null. setDefaultEmail
         * and closeScreen read these values back later.
         */
        fun newInstance(defaultInput: String?, enableFingerprint: Boolean, force: Boolean): LoginDialogFragment {
            val dialogFragment = LoginDialogFragment()

            val bundle = Bundle()
            bundle.putString(ARG_DEFAULT_USERNAME, defaultInput)
            bundle.putBoolean(INTENT_EXTRA_ENABLE_FINGERPRINT, (enableFingerprint))
            bundle.putBoolean(INTENT_EXTRA_FORCE_FINGERPRINT, (force))
            dialogFragment.arguments = bundle

            return dialogFragment
        }
    }
}
