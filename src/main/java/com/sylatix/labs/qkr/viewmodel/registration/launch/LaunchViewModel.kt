/*
 * Chooses, from the e-mail on the launch screen, whether to open log-in or sign-up, using the
 * e-mail check and field-error LiveData inherited from RegistrationViewModel. Each path either
 * posts a field error and stops, or clears the errors and posts the trimmed e-mail to openLogin or
 * openSignUp for the screen to act on.
 */
package com.sylatix.labs.qkr.viewmodel.registration.launch

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.sylatix.labs.qkr.common.QkrConfiguration
import com.sylatix.labs.qkr.common.config.App
import com.sylatix.labs.qkr.viewmodel.registration.common.RegistrationViewModel

/**
 * The launch screen: one e-mail field that leads to log-in or to sign-up.
 */
class LaunchViewModel(application: Application) : RegistrationViewModel(application) {

    /** The checked e-mail to log in with. */
    val openLogin = MutableLiveData<String>()

    /** The e-mail (possibly empty) to sign up with. */
    val openSignUp = MutableLiveData<String>()

    /** The "powered by" panel is shown for the partner app only. */
    fun isPlazez(): Boolean = QkrConfiguration.APP == App.PLAZEZ

    /**
     * Log in needs a well-formed e-mail; otherwise the field shows why.
     */
    fun showLogin(email: String) {
        val trimmed = email.trim()
        val error = emailError(trimmed)
        if (error != null) {
            fieldError.value = error
            return
        }
        resetFieldError.value = null
        // Only the log-in path writes the trimmed e-mail back to userEmail.
        userEmail.value = trimmed
        openLogin.value = trimmed
    }

    /**
     * Sign up takes the e-mail along when one was typed; a typed one must be well-formed.
     */
    fun showSignup(email: String) {
        val trimmed = email.trim()
        // An empty or all-space field skips the check and posts an empty string; anything typed
        // must pass emailError.
        if (trimmed.isNotEmpty()) {
            val error = emailError(trimmed)
            if (error != null) {
                fieldError.value = error
                return
            }
        }
        resetFieldError.value = null
        openSignUp.value = trimmed
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LaunchViewModel(application) as T
    }
}
