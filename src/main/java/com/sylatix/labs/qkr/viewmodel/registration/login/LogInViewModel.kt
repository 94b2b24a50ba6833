/*
 * Adds a forgotten-password event to the shared registration state; the log-in, its checks and its
 * results all come from RegistrationViewModel.
 */
package com.sylatix.labs.qkr.viewmodel.registration.login

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.sylatix.labs.qkr.viewmodel.registration.common.RegistrationViewModel

/**
 * The log-in screen: e-mail and password, fingerprint, forgotten password.
 */
class LogInViewModel(application: Application) : RegistrationViewModel(application) {

    /** Emits when "forgot password" was tapped. */
    val forgotPasswordClicked = MutableLiveData<Void>()

    fun onForgotPasswordClicked() {
        // Setting null is the emission: observers get onChanged with null as a bare signal
        // carrying no data.
        forgotPasswordClicked.value = null
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LogInViewModel(application) as T
    }
}
