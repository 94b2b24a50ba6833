/*
 * Drives sign-up from the form checks to a signed-in user. refreshCurrentLocation starts a
 * location lookup and loadCountries together; both meet in selectDefaultCountry, which picks a
 * default once the list is there and no lookup is pending. register validates and sends the
 * profile, then login signs in with the same credentials, starts the referral perk lookup and
 * posts the response; the screen then calls enrollFingerprint or enrollFingerprintAborted, both
 * ending in goHome. Each request is observed with observeForever by an anonymous observer that
 * removes itself on its first final answer. Updates use value, so calls belong on the main thread.
 */
package com.sylatix.labs.qkr.viewmodel.signup

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.sylatix.labs.android.livecache.utils.Resource
import com.sylatix.labs.qkr.api.data.OrbiscomError
import com.sylatix.labs.qkr.api.data.UserProfile
import com.sylatix.labs.qkr.api.response.GetMasterPassCountriesResponse
import com.sylatix.labs.qkr.api.response.GetUserPerksResponse
import com.sylatix.labs.qkr.api.response.LoginResponse
import com.sylatix.labs.qkr.api.response.RegisterUserResponse
import com.sylatix.labs.qkr.common.concurrent.AppExecutors
import com.sylatix.labs.qkr.common.fingerprint.FingerprintUtil
import com.sylatix.labs.qkr.common.legacy.QkrLegacy
import com.sylatix.labs.qkr.common.location.DeviceLocation
import com.sylatix.labs.qkr.common.model.CountryModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.common.vo.ResourceOrbiscomError
import com.sylatix.labs.qkr.repository.country.CountryRepository
import com.sylatix.labs.qkr.repository.rewards.RewardsRepository
import com.sylatix.labs.qkr.repository.user.UserRepository
import com.sylatix.labs.qkr.util.AppUtils
import com.sylatix.labs.qkr.viewmodel.injection.ViewModelInjector
import javax.inject.Inject

/**
 * Sign-up: the form's rules, the country list and choice, registration, the first log-in and the
 * optional fingerprint enrolment that follows.
 */
class SignUpViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var rewardsRepository: RewardsRepository

    /** Where to go next; HOMESCREEN carries the user's first name. */
    enum class NextPage {
        HOMESCREEN, COUNTRYSELECTION;

        /**
         * One value per constant, shared by every use of HOMESCREEN; goHome sets it just before
         * posting.
         */
        var data: String? = null
    }

    /** A server failure; a fatal one ends the sign-up screen. */
    class ServerError(val isFatal: Boolean)

    /** A page to show in the web view (terms, privacy). */
    class WebViewEvent(val message: String?, val url: String?)

    /** What the user typed into the form. */
    class Form(
            val firstName: String,
            val lastName: String,
            val email: String,
            val password: String,
            val phoneNumber: String,
            val termsAccepted: Boolean,
            val offersOptIn: Boolean
    )

    val showCountryLoadingEvent = MutableLiveData<Void>()
    val showLoadingEvent = MutableLiveData<Void>()
    val showErrorEvent = MutableLiveData<OrbiscomError>()
    val showGenericErrorEvent = MutableLiveData<ServerError>()
    val countriesSucceededEvent = MutableLiveData<List<CountryModel>>()
    val countrySelectedEvent = MutableLiveData<CountryModel>()
    val nextPage = MutableLiveData<NextPage>()
    val loginSucceededEvent = MutableLiveData<LoginResponse>()
    val fingerprintEnrolmentLoadingEvent = MutableLiveData<Resource<Boolean>>()
    val loadingCountryMessageEvent = MutableLiveData<Void>()
    /** The fields that failed the last check (empty when all passed). */
    val validationErrors = MutableLiveData<Set<Constants.REG_INPUT_TYPE>>()
    /** The e-mail the launch screen handed over. */
    val userEmail = MutableLiveData<String>()

    private val webViewEvent = MutableLiveData<WebViewEvent>()

    private var countries: List<CountryModel> = emptyList()
    private var locationCountryCode: String? = null
    /**
     * True while the location lookup runs; selectDefaultCountry waits on it so a list that arrives
     * first does not settle on countries[0] before the location can choose.
     */
    private var locationPending = false
    /**
     * Kept from register for login and enrollFingerprint; goHome clears the password, after which
     * enrollFingerprint only aborts.
     */
    private var registeredEmail: String? = null
    private var registeredPassword: String? = null
    private var firstName: String? = null

    init {
        // With no registered component the three repositories stay unset and the first call
        // reading one throws.
        ViewModelInjector.get()?.inject(this)
    }

    fun showWebView(): LiveData<WebViewEvent> = webViewEvent

    fun openWebPage(title: String?, url: String?) {
        if (!StringUtils.isEmpty(url)) {
            webViewEvent.value = WebViewEvent(title, url)
        }
    }

    fun selectedCountry(): CountryModel? = countrySelectedEvent.value

    /**
     * Reads the country of the device's last known location (off the main thread) and loads the
     * country list; the location's country becomes the default choice.
     */
    fun refreshCurrentLocation() {
        val context = getApplication<Application>()
        // With no last known location no lookup starts, and the list's first country becomes the
        // default.
        val location = DeviceLocation.lastLocation
        if (location != null) {
            locationPending = true
            // The lookup runs on the disk executor and any exception counts as no country; the
            // result is applied back on the main thread, where selectDefaultCountry runs.
            AppExecutors.diskIO.execute {
                val code = try {
                    QkrLegacy.legacy?.getCountryForLocation(context, location)?.firstOrNull()?.countryCode
                } catch (e: Exception) {
                    null
                }
                AppExecutors.mainThread.execute {
                    locationCountryCode = code
                    locationPending = false
                    selectDefaultCountry()
                }
            }
        }
        // The list load starts at once rather than after the lookup, so both run together.
        loadCountries()
    }

    fun loadCountries() {
        showCountryLoadingEvent.value = null
        val source = countryRepository.countryList
        source.observeForever(object : Observer<Resource<GetMasterPassCountriesResponse>> {
            override fun onChanged(resource: Resource<GetMasterPassCountriesResponse>?) {
                if (resource == null || resource is Resource.LoadingResource) {
                    return
                }
                // Detaches on the first final answer so later emissions of the source are ignored.
                source.removeObserver(this)
                val response = resource.data
                // On any failure the list held so far is posted again, empty on a first load,
                // loadingCountryMessageEvent fires, and no default is chosen.
                if (resource is Resource.Error || response == null || response.error != null) {
                    loadingCountryMessageEvent.value = null
                    countriesSucceededEvent.value = countries
                    return
                }
                // A missing legacy mapper gives an empty list, saved and posted like a real one;
                // selectDefaultCountry then returns without a choice.
                val models = QkrLegacy.legacy?.mapCountryToCountryModelList(response.countries) ?: emptyList()
                countries = models
                countryRepository.saveCountries(models)
                countriesSucceededEvent.value = models
                selectDefaultCountry()
            }
        })
    }

    /** The location's country when it is in the list, else the first country; a choice made stays. */
    private fun selectDefaultCountry() {
        // Called from both the lookup and the list callbacks, so whichever finishes second makes
        // the choice; an existing choice, default or picked, is never replaced here.
        if (locationPending || countrySelectedEvent.value != null || countries.isEmpty()) {
            return
        }
        val code = locationCountryCode
        // Example: a location code "fr" matches an entry with code "FR" because case is ignored; a
        // null code or no match falls back to countries[0].
        val country = countries.firstOrNull { code != null && code.equals(it.code, ignoreCase = true) } ?: countries[0]
        setSelectedCountry(country, false)
    }

    fun showCountrySelection() {
        nextPage.value = NextPage.COUNTRYSELECTION
    }

    /**
     * Chooses the country; fromList is true when the user picked it from the list.
     */
    fun setSelectedCountry(country: CountryModel, fromList: Boolean) {
        countrySelectedEvent.value = country
        // Only a pick from the list is stored on the user repository; a default is shown without
        // being stored.
        if (fromList) {
            userRepository.userCountry = country
        }
    }

    /**
     * The sign-up rules: both names, a valid e-mail, a password of at least
     * Constants.MIN_PWD_LENGTH characters that passes AppUtils.isValidPassword, a phone number
     * (optional) of at least the country's minimum length, and the accepted terms.
     */
    fun validate(form: Form): Set<Constants.REG_INPUT_TYPE> {
        // LinkedHashSet keeps the errors in the order found, first name first.
        val errors = LinkedHashSet<Constants.REG_INPUT_TYPE>()
        if (StringUtils.isEmpty(form.firstName.trim())) errors.add(Constants.REG_INPUT_TYPE.FIRST_NAME)
        if (StringUtils.isEmpty(form.lastName.trim())) errors.add(Constants.REG_INPUT_TYPE.LAST_NAME)
        val email = form.email.trim()
        if (StringUtils.isEmpty(email)) {
            errors.add(Constants.REG_INPUT_TYPE.EMAIL)
        } else if (!AppUtils.isValidEmail(email)) {
            errors.add(Constants.REG_INPUT_TYPE.BAD_EMAIL)
        }
        // The password is not trimmed, so spaces count toward its length; too short and failing
        // isValidPassword both give BAD_PASSWORD.
        if (StringUtils.isEmpty(form.password)) {
            errors.add(Constants.REG_INPUT_TYPE.PASSWORD)
        } else if (form.password.length < Constants.INSTANCE.getMIN_PWD_LENGTH() || !AppUtils.isValidPassword(form.password)) {
            errors.add(Constants.REG_INPUT_TYPE.BAD_PASSWORD)
        }
        // Only digits count: with a minimum of 8, "12-34 56" has 6 digits and fails; a field with
        // no digits passes, and with no country chosen the minimum is 0.
        val digits = form.phoneNumber.filter { it.isDigit() }
        val minLength = countrySelectedEvent.value?.phoneNumberMinLength ?: 0
        if (digits.isNotEmpty() && digits.length < minLength) {
            errors.add(Constants.REG_INPUT_TYPE.PHONE_LENGTH)
        }
        if (!form.termsAccepted) errors.add(Constants.REG_INPUT_TYPE.TERMS)
        return errors
    }

    /**
     * Registers the user when the form passes; then signs in with the new account.
     * @return false when the form failed its checks
     */
    fun register(form: Form): Boolean {
        val errors = validate(form)
        // Posted even when empty, so a passing form clears the errors from the last try.
        validationErrors.value = errors
        if (errors.isNotEmpty()) {
            return false
        }
        val country = countrySelectedEvent.value
        val profile = UserProfile()
        profile.firstName = form.firstName.trim()
        profile.lastName = form.lastName.trim()
        // The trimmed e-mail serves as both user name and external id.
        profile.userName = form.email.trim()
        profile.extUserId = form.email.trim()
        // With no country chosen, neither the residence nor the phone's country code is sent.
        profile.countryOfResidence = country?.code
        val digits = form.phoneNumber.filter { it.isDigit() }
        if (digits.isNotEmpty()) {
            profile.phoneNumber = digits
            profile.phoneNumberCountryCode = country?.phoneCountryCode
        }
        profile.newsletterOptIn = form.offersOptIn.toString()
        registeredEmail = form.email.trim()
        registeredPassword = form.password
        firstName = form.firstName.trim()
        showLoadingEvent.value = null
        val source = userRepository.register(profile, form.password)
        source.observeForever(object : Observer<Resource<RegisterUserResponse>> {
            override fun onChanged(resource: Resource<RegisterUserResponse>?) {
                if (resource == null || resource is Resource.LoadingResource) {
                    return
                }
                source.removeObserver(this)
                // Any failed answer, with or without an error body, stops the flow here and no
                // log-in is tried.
                val error = errorOf(resource)
                if (error != null) {
                    reportError(error)
                } else {
                    login()
                }
            }
        })
        return true
    }

    /** The first log-in of the new account; its profile drives the rest of the flow. */
    private fun login() {
        // Returns silently when the credentials are gone, which goHome causes by clearing the
        // password.
        val email = registeredEmail ?: return
        val password = registeredPassword ?: return
        val source = userRepository.login(email, password)
        source.observeForever(object : Observer<Resource<LoginResponse>> {
            override fun onChanged(resource: Resource<LoginResponse>?) {
                if (resource == null || resource is Resource.LoadingResource) {
                    return
                }
                source.removeObserver(this)
                val error = errorOf(resource)
                if (error != null) {
                    reportError(error)
                } else {
                    // Caches the e-mail that RegistrationViewModel reads into userEmail when it is
                    // next created.
                    userRepository.cachedUserName = email
                    // The perk lookup runs on its own; its result never reaches this view model's
                    // LiveData.
                    loadReferralPerk()
                    loginSucceededEvent.value = resource.data
                }
            }
        })
    }

    /** The referral (member-get-member) perk of the new user, kept for the home screen. */
    private fun loadReferralPerk() {
        val source = rewardsRepository.userPerks
        source.observeForever(object : Observer<Resource<GetUserPerksResponse>> {
            override fun onChanged(resource: Resource<GetUserPerksResponse>?) {
                if (resource == null || resource is Resource.LoadingResource) {
                    return
                }
                source.removeObserver(this)
                val perks = resource.data?.perks
                // Only the first perk is kept; an error or a null or empty list keeps nothing and
                // reports nothing.
                if (errorOf(resource) == null && perks != null && perks.isNotEmpty()) {
                    QkrLegacy.legacy?.setMgmPerk(perks[0])
                }
            }
        })
    }

    private fun errorOf(resource: Resource<out Any>): OrbiscomError? {
        // An OrbiscomError carried by the resource wins; a plain Error is wrapped around its
        // throwable; otherwise the error of an OrbiscomResponse body is used, or null for any
        // other body.
        if (resource is ResourceOrbiscomError<*>) {
            return resource.error
        }
        if (resource is Resource.Error) {
            return OrbiscomError(resource.throwable)
        }
        return (resource.data as? com.sylatix.labs.qkr.api.response.OrbiscomResponse)?.error
    }

    private fun reportError(error: OrbiscomError) {
        // Network errors give a non-fatal generic error and a server error without text a fatal
        // one; anything else is shown with its own text.
        if (error.isNetworkError) {
            showGenericErrorEvent.value = ServerError(false)
        } else if (error.isServerError && StringUtils.isEmpty(error.errorText)) {
            showGenericErrorEvent.value = ServerError(true)
        } else {
            showErrorEvent.value = error
        }
    }

    /**
     * Stores the password for fingerprint log-in (off the main thread), then goes home.
     */
    fun enrollFingerprint() {
        val email = registeredEmail
        val password = registeredPassword
        if (email == null || password == null) {
            enrollFingerprintAborted()
            return
        }
        val context = getApplication<Application>()
        // Loading is posted first; the later success carries whether storing worked, and goHome
        // runs either way.
        fingerprintEnrolmentLoadingEvent.value = Resource.LoadingResource(null)
        AppExecutors.diskIO.execute {
            val stored = FingerprintUtil.storePassword(context, email, password)
            if (stored) {
                // Fingerprint log-in is switched on only when the password was stored, so a failed
                // store leaves the account unchanged.
                FingerprintUtil.setFingerprintEnabled(context, email, true)
            }
            AppExecutors.mainThread.execute {
                fingerprintEnrolmentLoadingEvent.value = Resource.SuccessResource(stored)
                goHome()
            }
        }
    }

    fun enrollFingerprintAborted() {
        goHome()
    }

    private fun goHome() {
        // Clearing the password ends what login and enrollFingerprint can do; the e-mail is kept.
        registeredPassword = null
        val page = NextPage.HOMESCREEN
        page.data = firstName
        nextPage.value = page
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SignUpViewModel(application) as T
    }
}
