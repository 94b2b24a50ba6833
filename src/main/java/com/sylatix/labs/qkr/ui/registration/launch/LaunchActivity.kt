/*
 * Launcher screen. It builds one LaunchFragment per activity instance and a lazily obtained
 * LaunchViewModel, which the fragment shares. onCreate wires the base observers and then two
 * navigation events: each opens the log-in or sign-up screen with the typed e-mail. The display
 * hooks reach into the fragment's views.
 */
package com.sylatix.labs.qkr.ui.registration.launch

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.ui.registration.common.BaseRegistrationActivity
import com.sylatix.labs.qkr.ui.registration.login.LoginActivity
import com.sylatix.labs.qkr.ui.signup.SignUpActivity
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.viewmodel.registration.launch.LaunchViewModel

/**
 * The launcher screen: hosts LaunchFragment (logo, e-mail, Log in, Sign up) and shares its view
 * model with it.
 */
class LaunchActivity : BaseRegistrationActivity() {

    /**
     * Created with the activity object, so each activity instance gets a fresh fragment.
     */
    private val fragmentInstance = LaunchFragment.newInstance()

    override val viewModel: LaunchViewModel by lazy {
        obtainViewModel(LaunchViewModel::class.java, LaunchViewModel.Factory(application))
    }

    override fun getFragmentInstance(): LaunchFragment = fragmentInstance

    override fun getTitleResId(): Int? = R.string.app_name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // This runs after super.onCreate, where the lazy view model was already created while the
        // e-mail extra was applied.
        subscribeViewModel(viewModel)
        viewModel.openLogin.observe(this, Observer { email ->
            if (email != null) {
                // The event is cleared before navigating. A later re-delivery then holds null, for
                // instance when the observer becomes active again on returning to this screen, so
                // the screen is not opened twice.
                viewModel.openLogin.value = null
                startActivity(Intent(this, LoginActivity::class.java).putExtra(Constants.ARG_USERNAME, email))
            }
        })
        viewModel.openSignUp.observe(this, Observer { email ->
            if (email != null) {
                viewModel.openSignUp.value = null
                startActivity(Intent(this, SignUpActivity::class.java).putExtra(Constants.ARG_USERNAME, email))
            }
        })
    }

    override fun showFieldError(type: Constants.LOGIN_INPUT_TYPE) {
        fragmentInstance.showError(type)
    }

    override fun resetFieldValidationError() {
        fragmentInstance.resetError()
    }

    override fun showProgress() {
        // Before the fragment has a view, or after it loses it, the progress call does nothing.
        fragmentInstance.view?.findViewById<android.view.View>(R.id.progress_bar)?.visibility = android.view.View.VISIBLE
    }

    override fun dismissProgress() {
        fragmentInstance.view?.findViewById<android.view.View>(R.id.progress_bar)?.visibility = android.view.View.GONE
    }

    override fun showSnackBarError(msg: String) {
        // Without the holder view, the message is dropped.
        val holder = findViewById<CoordinatorLayout>(R.id.bottom_snackbar_holder) ?: return
        SnackbarUtils.showErrorSnackbar(holder, msg)
    }
}
