/*
 * Runs the log-in flow shared by the launch and log-in screens and reports each step through
 * LiveData fields the screens observe. login validates, then observes the repo's login LiveData
 * with observeForever; a successful answer caches the user name and starts the terms check, which
 * ends in either termsToConfirm or loginSucceeded. Each request keeps its LiveData and its
 * observer in a pair of fields so it can be detached when it finishes, when a new log-in replaces
 * it, or in onCleared. Every update uses value, so all methods must run on the main thread.
 */
package com.sylatix.labs.qkr.viewmodel.registration.common

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.sylatix.labs.android.livecache.utils.Resource
import com.sylatix.labs.qkr.api.data.HypertextBlock
import com.sylatix.labs.qkr.api.data.OrbiscomError
import com.sylatix.labs.qkr.api.response.DoTermsNeedReconfirmResponse
import com.sylatix.labs.qkr.api.response.LoginResponse
import com.sylatix.labs.qkr.common.fingerprint.FingerprintUtil
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.common.vo.ResourceOrbiscomError
import com.sylatix.labs.qkr.repository.user.UserRepository
import com.sylatix.labs.qkr.util.AppUtils
import com.sylatix.labs.qkr.viewmodel.injection.ViewModelInjector
import javax.inject.Inject

/**
 * Shared state of the registration screens (launch, log in): the e-mail typed so far, the field
 * errors, the progress and the log-in itself. The screens observe the LiveData below.
 */
open class RegistrationViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var repo: UserRepository

    /** The e-mail to show in the e-mail field: the last signed-in user's, or what was typed before. */
    val userEmail = MutableLiveData<String>()

    /** A field that failed validation. */
    val fieldError = MutableLiveData<Constants.LOGIN_INPUT_TYPE>()

    /** Emits when the shown field errors are to be cleared. */
    val resetFieldError = MutableLiveData<Void>()

    /** True while a request runs. */
    val loading = MutableLiveData<Boolean>()

    /** A message to show in the error snackbar. */
    val errorMessage = MutableLiveData<String>()

    /** This app version is no longer served. */
    val upgradeRequired = MutableLiveData<OrbiscomError>()

    /** The user name of a successful log-in. */
    val loginSucceeded = MutableLiveData<String>()

    /** Terms that changed since the user last accepted them: accepted again before going on. */
    val termsToConfirm = MutableLiveData<HypertextBlock>()

    /**
     * Recomputed on each isFingerprintEnabled call and not updated otherwise.
     */
    private val fingerprintEnabled = MutableLiveData<Boolean>()

    private var loginRequest: LiveData<Resource<LoginResponse>>? = null
    /**
     * Kept in a field so the same instance can be removed later; a new lambda would not match the
     * registered one.
     */
    private val loginObserver = Observer<Resource<LoginResponse>> { onLoginResource(it) }
    private var termsRequest: LiveData<Resource<DoTermsNeedReconfirmResponse>>? = null
    private val termsObserver = Observer<Resource<DoTermsNeedReconfirmResponse>> { onTermsResource(it) }
    /**
     * Remembered when the request starts, because the callback only receives the response yet must
     * cache and report this e-mail.
     */
    private var loginEmail: String = ""
    private var fingerprintLogin = false

    init {
        ViewModelInjector.get()?.inject(this)
        // Guards the lateinit read: without a registered component repo is unset and the field
        // starts empty instead of throwing.
        userEmail.value = if (::repo.isInitialized) repo.cachedUserName ?: "" else ""
    }

    /**
     * Fingerprint log-in is offered when the device has a sensor with enrolled fingers and a
     * password was stored for at least one account.
     */
    fun isFingerprintEnabled(): LiveData<Boolean> {
        val context = getApplication<Application>()
        fingerprintEnabled.value = FingerprintUtil.isFingerprintAvailable(context) &&
                FingerprintUtil.getEmailList(context).any { FingerprintUtil.isFingerprintEnabled(context, it) }
        return fingerprintEnabled
    }

    fun setUserEmail(email: String?) {
        userEmail.value = email ?: ""
    }

    /**
     * Checks the e-mail: empty gives USERNAME, a malformed one USERNAME_NOT_VALID; null when it
     * is fine.
     */
    protected fun emailError(email: String?): Constants.LOGIN_INPUT_TYPE? {
        // Order matters: an empty e-mail gives USERNAME and never USERNAME_NOT_VALID.
        return when {
            StringUtils.isEmpty(email) -> Constants.LOGIN_INPUT_TYPE.USERNAME
            !AppUtils.isValidEmail(email) -> Constants.LOGIN_INPUT_TYPE.USERNAME_NOT_VALID
            else -> null
        }
    }

    /**
     * Checks both fields (the e-mail first) and signs in when they pass.
     * @return false when a field error was raised and nothing was sent
     */
    fun login(email: String, password: String, isFingerprintLogin: Boolean = false): Boolean {
        val trimmedEmail = email.trim()
        // The password is checked only when the e-mail passes, so one error is raised at a time; a
        // blank e-mail with a blank password gives USERNAME.
        val error = emailError(trimmedEmail)
                ?: if (StringUtils.isEmpty(password)) Constants.LOGIN_INPUT_TYPE.PASSWORD else null
        if (error != null) {
            fieldError.value = error
            return false
        }
        // Setting null is the emission; observers are called with null as a bare signal.
        resetFieldError.value = null
        loginEmail = trimmedEmail
        fingerprintLogin = isFingerprintLogin
        // Detaches any earlier log-in still running so its late answer cannot reach
        // onLoginResource for the new e-mail.
        loginRequest?.removeObserver(loginObserver)
        loading.value = true
        loginRequest = repo.login(trimmedEmail, password).also { it.observeForever(loginObserver) }
        return true
    }

    private fun onLoginResource(resource: Resource<LoginResponse>?) {
        when (resource) {
            // Loading updates are ignored; only a final error or success ends the request.
            null, is Resource.LoadingResource -> return
            is Resource.Error -> {
                finishLoginRequest()
                // An error resource that already carries an OrbiscomError keeps it; any other is
                // wrapped around its throwable.
                val error = (resource as? ResourceOrbiscomError<*>)?.error ?: OrbiscomError(resource.throwable)
                showError(error)
            }
            else -> {
                finishLoginRequest()
                val response = resource.data
                // A successful transport can still carry a server error in the body, shown the
                // same way.
                val error = response?.error
                if (error != null) {
                    showError(error)
                } else {
                    repo.cachedUserName = loginEmail
                    // Turns loading back on after finishLoginRequest cleared it, since the terms
                    // check follows at once.
                    loading.value = true
                    termsRequest = repo.checkTerms().also { it.observeForever(termsObserver) }
                }
            }
        }
    }

    /** Signed in: changed terms are shown to accept again; otherwise, or when the check fails, the user goes on. */
    private fun onTermsResource(resource: Resource<DoTermsNeedReconfirmResponse>?) {
        if (resource == null || resource is Resource.LoadingResource) return
        loading.value = false
        termsRequest?.removeObserver(termsObserver)
        termsRequest = null
        val terms = if (resource is Resource.Error) null else resource.data?.termsToAccept()
        if (terms != null) {
            termsToConfirm.value = terms
        } else {
            loginSucceeded.value = loginEmail
        }
    }

    private fun finishLoginRequest() {
        loading.value = false
        loginRequest?.removeObserver(loginObserver)
        loginRequest = null
    }

    /** True when the last log-in was made with the fingerprint. */
    fun isFingerprintLogin(): Boolean = fingerprintLogin

    protected fun showError(error: OrbiscomError) {
        // Upgrade errors go only to upgradeRequired, never to errorMessage; a null errorText is
        // sent as an empty string.
        if (error.isUpgradeRequired) {
            upgradeRequired.value = error
        } else {
            errorMessage.value = error.errorText ?: ""
        }
    }

    /**
     * observeForever registrations are not tied to any lifecycle, so any still attached are
     * removed here.
     */
    override fun onCleared() {
        super.onCleared()
        loginRequest?.removeObserver(loginObserver)
        termsRequest?.removeObserver(termsObserver)
    }
}
