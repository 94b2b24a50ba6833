/*
 * Runs the launch screen, where the user types an email and picks login or signup, passing the
 * typed text to the LaunchViewModel owned by the hosting LaunchActivity. onCreateView binds the
 * layout and takes the view model from the activity, and onActivityCreated then wires listeners,
 * subscribes to the view model's email and starts the entry animations, so vm must be set before
 * that callback runs. showError puts a message on the email field, and a text watcher clears it as
 * soon as the user edits the field. A long press on the logo opens the demo server selection.
 */
package com.sylatix.labs.qkr.ui.registration.launch

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.sylatix.labs.qkr.common.QkrConfiguration
import com.sylatix.labs.qkr.common.config.App
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.ui.R
import com.sylatix.labs.qkr.ui.databinding.FragmentLaunchBinding
import com.sylatix.labs.qkr.ui.demoserver.DemoServerSelectionView
import com.sylatix.labs.qkr.ui.registration.common.BaseRegistrationActivity
import com.sylatix.labs.qkr.ui.utils.ext.hintToUpperCase
import com.sylatix.labs.qkr.ui.utils.ext.observe
import com.sylatix.labs.qkr.ui.utils.ext.startAnimation
import com.sylatix.labs.qkr.viewmodel.registration.launch.LaunchViewModel
import com.sylatix.labs.qkr.widget.ProgressButton

/**
 * Represents the Launch/Splash screen fragment
 */
class LaunchFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws an uninitialized-property exception.
     */
    private lateinit var vm: LaunchViewModel
    private var viewData: FragmentLaunchBinding? = null
    private var demoServerSelectionView: DemoServerSelectionView? = null

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance in the process: only the first
         * fragment created plays the entry animations, and recreated fragments skip them.
         */
        private var animationShown: Boolean = false

        fun newInstance() : LaunchFragment {
            return LaunchFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_launch,
                container,
                false)
        viewData = DataBindingUtil.bind<FragmentLaunchBinding>(view)
        viewData?.run {
            // The cast means this fragment only works inside a LaunchActivity; any other host
            // throws ClassCastException here.
            viewModel = (activity as LaunchActivity).viewModel
            vm = viewModel as LaunchViewModel
        }
        val quickerWayText = view.findViewById<TextView>(R.id.quicker_way_text)
        // The line is hidden only when the configured app is PLAZEZ and shown for every other app.
        quickerWayText.visibility = if (QkrConfiguration.APP == App.PLAZEZ) View.GONE else View.VISIBLE
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast requires the host to be an AppCompatActivity.
        demoServerSelectionView = DemoServerSelectionView(activity as AppCompatActivity)
        // setupUI runs before the subscription, so text pushed by the view model's email goes
        // through both watchers attached to the field.
        setupUI()
        subscribeToViewModel(vm)
        startAnimations()

    }

    /**
     * Setup the Android UI
     */
    private fun setupUI() {
        view!!.findViewById<Button>(R.id.btn_login).setOnClickListener { onLoginClicked() }
        view!!.findViewById<ProgressButton>(R.id.btn_signup).setOnClickListener { onSignUpClicked() }
        view!!.findViewById<ImageView>(R.id.one_landing_logo).setOnLongClickListener {
            onLogoLongClick()
            // Returning false reports the long press as not consumed.
            false
        }
        // Two watchers share this field: the EmailTextWatcher first, then errorTextWatcher, and
        // both run on every text change.
        view!!.findViewById<TextInputEditText>(R.id.input_username).addTextChangedListener(BaseRegistrationActivity.EmailTextWatcher(view!!.findViewById(R.id.input_username)))
        view!!.findViewById<TextInputEditText>(R.id.input_username).addTextChangedListener(errorTextWatcher)
        view!!.findViewById<TextInputLayout>(R.id.input_layout_username).apply {
            hintToUpperCase()
        }
    }

    /**
     * Called when the login button is clicked
     */
    private fun onLoginClicked() {
        //LOGIN
        val  email = view!!.findViewById<TextInputEditText>(R.id.input_username)!!.text.toString()
        // The raw field text goes to the view model as is, with no trimming or validation here; an
        // empty field sends an empty string.
        vm.showLogin(email)
    }

    /**
     * Called when the signup button is clicked
     */
    private fun onSignUpClicked() {
        //SIGNUP
        val  email = view!!.findViewById<TextInputEditText>(R.id.input_username)!!.text.toString()
        vm.showSignup(email)
    }

    /**
     * Subscribe Android UI to the events triggered by the view model
     * @param vm instance of {@link LaunchViewModel}
     */
    private fun subscribeToViewModel(vm: LaunchViewModel?) {
        vm?.run {
            // The observer is bound to this fragment's lifecycle, and each emitted email replaces
            // the field's current text.
            observe(this.userEmail, this@LaunchFragment) {
                view!!.findViewById<TextInputEditText>(R.id.input_username).setText(it)
            }
        }
    }

    /**
     * Listener to remove error indicated on email field
     */
    private val errorTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val emailLayout = view!!.findViewById<TextInputLayout>(R.id.input_layout_username)
            // The error is cleared only when one is showing, so ordinary typing does not reset the
            // layout on every keystroke.
            if (emailLayout.error != null) {
                resetError()
            }
        }
    }

    /**
     * Reset error state on email field
     */
    fun resetError() {
        // view!! throws if this is called after the fragment's view is destroyed.
        view!!.findViewById<TextInputLayout>(R.id.input_layout_username)?.error = null
    }


    /**
     * Show an error message on email field on the UI
     * @param type indicate whether it is an empty or invalid email
     */
    fun showError(type: Constants.LOGIN_INPUT_TYPE) {
        // USERNAME is the empty-email case and USERNAME_NOT_VALID the malformed one; any other
        // type leaves the field unchanged.
        when (type) {
            Constants.LOGIN_INPUT_TYPE.USERNAME -> view!!.findViewById<TextInputLayout>(R.id.input_layout_username).run {
                error = getString(R.string.validation_empty_email)
                requestFocusFromTouch()
            }
            Constants.LOGIN_INPUT_TYPE.USERNAME_NOT_VALID -> view!!.findViewById<TextInputLayout>(R.id.input_layout_username).run {
                error = getString(R.string.validation_email_invalid)
                requestFocusFromTouch()
            }
            else -> { }
        }
    }

    /**
     * Starts the animations on the screen
     */
    private fun startAnimations() {
        if (!animationShown) {
            // The flag is set before the animations start, so a later instance sees it as true
            // even if this view goes away mid-animation.
            animationShown = true
            view!!.findViewById<Button>(R.id.btn_login).startAnimation(activity, R.anim.slide_up_slow, 0, 1200)
            view!!.findViewById<ProgressButton>(R.id.btn_signup).startAnimation(activity, R.anim.slide_up_slow, 100, 1200)
            view!!.findViewById<TextInputLayout>(R.id.input_layout_username).startAnimation(activity, R.anim.slide_up_slow, 100, 1800)
        }
    }

    /**
     * When the logo is long clicked then open the demo options
     */
    private fun onLogoLongClick() {
        // The view is null only until onActivityCreated runs, and the safe call makes an earlier
        // long press do nothing.
        demoServerSelectionView?.showServerSelection()
    }
}
