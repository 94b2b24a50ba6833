/*
 * Runs the login screen. It inflates and binds the layout to the view model taken from the hosting
 * LoginActivity, then attaches button, focus, text and editor-action listeners that forward to
 * that activity or to the view model. Username and password are read from the views at the moment
 * of each action. Errors set by showFieldError are cleared when either field is edited, or when
 * focus moves to one field while the other shows an error. onCreateView must run before
 * onActivityCreated, since vm is assigned there and both setupUI and the subscriptions use it.
 */
package com.sylatix.labs.qkr.ui.registration.login

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView

import com.sylatix.labs.qkr.common.legacy.QkrLegacy
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.ui.R
import com.sylatix.labs.qkr.ui.databinding.FragmentLogInBinding
import com.sylatix.labs.qkr.ui.registration.common.BaseRegistrationActivity
import com.sylatix.labs.qkr.ui.utils.UIUtils
import com.sylatix.labs.qkr.ui.utils.ext.hintToUpperCase
import com.sylatix.labs.qkr.ui.utils.ext.observe
import com.sylatix.labs.qkr.viewmodel.registration.login.LogInViewModel
import com.sylatix.labs.qkr.widget.ProgressButton


class LogInFragment : Fragment() {

    private lateinit var vm: LogInViewModel
    private var viewData: FragmentLogInBinding? = null
    /**
     * These getters call findViewById on every access. Through the overridden getView they throw
     * whenever the fragment has no view, so they are only usable between onCreateView and the
     * view's destruction.
     */
    private val input_username get() = view.findViewById<TextInputEditText>(R.id.input_username)
    private val input_password get() = view.findViewById<TextInputEditText>(R.id.input_password)
    private val input_layout_username get() = view.findViewById<TextInputLayout>(R.id.input_layout_username)
    private val input_layout_password get() = view.findViewById<TextInputLayout>(R.id.input_layout_password)

    // Read only while the view exists.
    override fun getView(): View = super.getView()!!

    // region Instance
    companion object {
        fun newInstance() = LogInFragment()
    }
    // endregion

    // region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_log_in,container,false)
        val binding = DataBindingUtil.bind<FragmentLogInBinding>(view)

        // vm is assigned only when binding succeeds. It is the same view model object the activity
        // holds, so the layout bindings and this fragment see one shared state.
        binding?.let {
            // The cast requires the host activity to be LoginActivity; any other host throws
            // ClassCastException here.
            it.viewModel = (activity as LoginActivity).viewModel
            vm = it.viewModel as LogInViewModel
        }
        viewData = binding

        return view
    }

    /**
     * Listener wiring and observers start here, after onCreateView has set both the view and vm.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupUI()
        subscribeToViewModel(vm)
    }
    // endregion

    private fun setupUI() {

        view.findViewById<Button>(R.id.btn_forgot_pwd).setOnClickListener { vm.onForgotPasswordClicked() }
        view.findViewById<Button>(R.id.btn_fingerprint).setOnClickListener { showFingerprintDialog() }
        view.findViewById<ProgressButton>(R.id.btn_login).setOnClickListener { onLoginClicked() }
        with(input_username) {
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->  onFocusChange(v, hasFocus)}
        }
        input_password.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }

        input_username.addTextChangedListener(errorTextWatcher)
        input_password.addTextChangedListener(errorTextWatcher)
        input_username.addTextChangedListener(BaseRegistrationActivity.EmailTextWatcher(input_username))
        input_password.setOnEditorActionListener { v, actionId, event -> onPasswordEditorAction(v, actionId, event) }

        input_layout_username.hintToUpperCase()
        input_layout_password.hintToUpperCase()
    }

    private fun subscribeToViewModel(viewModel: LogInViewModel) {
        // Observing live data

        viewModel.userEmail.observe(this) {
            // Setting the text fires errorTextWatcher too, which clears any errors currently
            // shown.
            input_username.setText(it)
            // The observer expects a non-null value. An empty email leaves focus where it is, and
            // any other value moves focus to the password field.
            if (it!!.isNotEmpty()) {
                input_password.requestFocusFromTouch()
            }
        }

        viewModel.isFingerprintEnabled().observe(this) {
            // GONE removes the fingerprint button from layout entirely rather than leaving blank
            // space.
            view.findViewById<Button>(R.id.btn_fingerprint).visibility = if(it!!) View.VISIBLE else View.GONE
        }

        // Forgot-password is a round trip: the button calls vm.onForgotPasswordClicked, and
        // navigation happens only when the view model emits on this LiveData.
        viewModel.forgotPasswordClicked.observe(this) {

            gotoForgotPassword()

        }

    }

    private fun showFingerprintDialog() {
        (activity as BaseRegistrationActivity).showFingerPrintDialog(view.findViewById<TextInputEditText>(R.id.input_username).text.toString())
    }

    private fun gotoForgotPassword() {
        // If QkrLegacy.legacy is null, the safe call skips navigation silently. The current
        // username text is passed along as typed.
        QkrLegacy.legacy?.gotoForgotPassword(activity, view.findViewById<TextInputEditText>(R.id.input_username).text.toString())
    }

    private fun onLoginClicked() {

        (activity as LoginActivity).performLogin(view.findViewById<TextInputEditText>(R.id.input_username).text.toString(),
                view.findViewById<TextInputEditText>(R.id.input_password).text.toString())
    }

    /**
     * Each handled case sets the matching layout's error text and requests focus on that layout.
     * Any other LOGIN_INPUT_TYPE value leaves the screen unchanged.
     */
    fun showFieldError(type: Constants.LOGIN_INPUT_TYPE) {
        when (type) {
            Constants.LOGIN_INPUT_TYPE.USERNAME -> {
                view.findViewById<TextInputLayout>(R.id.input_layout_username).error = getString(R.string.validation_empty_email)
                view.findViewById<TextInputLayout>(R.id.input_layout_username).requestFocusFromTouch()
            }

            Constants.LOGIN_INPUT_TYPE.USERNAME_NOT_VALID -> {
                view.findViewById<TextInputLayout>(R.id.input_layout_username).error = getString(R.string.validation_email_invalid)
                view.findViewById<TextInputLayout>(R.id.input_layout_username).requestFocusFromTouch()
            }
            Constants.LOGIN_INPUT_TYPE.PASSWORD -> {
                view.findViewById<TextInputLayout>(R.id.input_layout_password).error = getString(R.string.validation_empty_password)
                view.findViewById<TextInputLayout>(R.id.input_layout_password).requestFocusFromTouch()
            }
            else -> {

            }
        }
    }

    fun resetFieldValidationError() {
        view.findViewById<TextInputLayout>(R.id.input_layout_username).error = null
        view.findViewById<TextInputLayout>(R.id.input_layout_password).error = null
    }

    /**
     * Example: the username field shows the empty-email error and the user taps the password
     * field. This runs with v as the password field, finds the username error and clears both
     * errors. Focusing a field clears nothing unless the other field has an error.
     */
    private fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (v == view.findViewById<TextInputEditText>(R.id.input_username) && view.findViewById<TextInputLayout>(R.id.input_layout_password).error != null) {
                resetFieldValidationError()
            } else if (v == view.findViewById<TextInputEditText>(R.id.input_password) && view.findViewById<TextInputLayout>(R.id.input_layout_username).error != null) {
                resetFieldValidationError()
            }
        }
    }

    /**
     * Only IME_ACTION_DONE submits. The keyboard is hidden first when a view is supplied, and
     * returning true consumes the action. Any other action returns false so default handling
     * continues.
     */
    private fun onPasswordEditorAction(v: TextView?, actionId: Int?, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v?.let {
                UIUtils.hideKeyboard(activity, it)
            }
            onLoginClicked()
            return true
        }
        return false
    }

    /**
     * Switches the login button into its loading state; dismissLoginProgress switches it back.
     */
    fun showLoginProgress() {
        view.findViewById<ProgressButton>(R.id.btn_login).setLoading(true)
    }

    fun dismissLoginProgress() {
        view.findViewById<ProgressButton>(R.id.btn_login).setLoading(false)
    }

    // Clears shown validation errors as soon as either field is edited

    private val errorTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                   count: Int) {

            // This check runs on every keystroke in either field, so resetFieldValidationError is
            // called only while an error is actually shown.
            if (view.findViewById<TextInputLayout>(R.id.input_layout_username).error != null
                    || view.findViewById<TextInputLayout>(R.id.input_layout_password).error != null) {
                resetFieldValidationError()
            }
        }
    }

}
