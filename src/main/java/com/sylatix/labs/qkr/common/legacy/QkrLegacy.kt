/*
 * Declares a process-wide hook through which shared code reaches behaviour defined elsewhere. A
 * single nullable slot holds an implementation of a callback interface covering dialogs and
 * progress indicators, login and fingerprint screens, navigation, conversion between API data and
 * models, server response handling and input validation. The slot starts empty, so an
 * implementation must be assigned before any call can reach it.
 */
package com.sylatix.labs.qkr.common.legacy

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.location.Address
import android.location.Location
import android.support.v4.app.FragmentActivity
import com.sylatix.labs.qkr.api.data.Country
import com.sylatix.labs.qkr.api.data.Link
import com.sylatix.labs.qkr.api.data.Perk
import com.sylatix.labs.qkr.api.data.UserProfile
import com.sylatix.labs.qkr.api.response.OrbiscomResponse
import com.sylatix.labs.qkr.common.model.CountryModel
import com.sylatix.labs.qkr.common.model.UserProfileModel
import com.sylatix.labs.qkr.common.utils.Constants

/**
 * As a Kotlin object there is exactly one instance per process, so the slot below is shared by
 * every caller.
 */
object QkrLegacy {

    /**
     * A plain mutable property with no synchronization; callers must handle the unassigned null
     * case, and a later assignment replaces the implementation for everyone.
     */
    var legacy: LegacyAction? = null


    interface LegacyAction {

        fun showAddCardFromRegistration(activity: FragmentActivity?)
        fun getCountryForLocation(context: Context, location: Location?): List<Address>?
        fun mapCountryModelToCountry(countryModel: CountryModel?): Country?
        fun mapUserProfileToUserProfileModel(userProfile: UserProfile): UserProfileModel?

        fun handleServerResponse(call: OrbiscomResponse)
        /**
         * The type bound accepts any OrbiscomResponse subtype, and the cause parameter lets a
         * failure travel with the response, unlike the single-argument overload above.
         */
        fun <T : OrbiscomResponse> handleServerResponse(resp: T, cause: Throwable?)

        fun mapCountryToCountryModel(country: Country?): CountryModel?
        fun mapCountryToCountryModelList(countries: List<Country>?): List<CountryModel>?

        fun showProgress(activity: FragmentActivity, strResId: Int)
        fun dismissProgress()
        fun showConfirmCancelDialog(
            activity: Activity,
            title: String,
            content: String,
            cancelBtnTitle: String,
            confirmButtonTitle: String,
            onClickListener: DialogInterface.OnClickListener
        )

        fun clearHistoryCarts()

        fun reStartFingerprintAuth(activity: FragmentActivity)

        fun showFingerprintReminderDialog(activity: FragmentActivity, username: String): Boolean
        fun setFingerprintReminderLoadingDialog(activity: FragmentActivity, isLoading: Boolean)


        fun gotoForgotPassword(activity: FragmentActivity)
        /**
         * Unlike the overload above, this one accepts a null activity and also takes a username.
         */
        fun gotoForgotPassword(activity: FragmentActivity?, username: String)
        fun fingerprintResetError(launchActivity: FragmentActivity, type: Constants.LOGIN_INPUT_TYPE)
        fun showFingerprintError(activity: FragmentActivity, type: Constants.LOGIN_INPUT_TYPE)
        fun showLoginDialog(activity: FragmentActivity, email: String, enableFingerPrint: Boolean, force: Boolean)
        fun showLoginDialogError(activity: FragmentActivity, msg: String)
        fun dismissLoginDialog(activity: FragmentActivity)

        fun setMgmPerk(get: Perk?)
        fun goToValidatePhoneNumberFlow(
            activity: Activity?,
            phoneCountryCode: String,
            phoneNumber: String,
            requestCode: Int,
            isFromSignUp: Boolean
        )

        fun isValidEmail(target: CharSequence?): Boolean
        fun isValidPassword(target: CharSequence?): Boolean

        /**
         * Kotlin forbids overriding implementations from declaring their own defaults, so a call
         * omitting both flags always gets gotoHome true and afterSessionExpired false.
         */
        fun showNewTermsAndPrivacyConfirmDialog(activity: FragmentActivity, header: String?, footer: String?, links: List<Link>?, gotoHome:Boolean = true , afterSessionExpired: Boolean = false)
        fun dismissLoadingTCDialog (activity: FragmentActivity)
        fun showNewTermsAndPrivacyConfirmDialogLoading (activity: FragmentActivity, loading:Boolean)

    }

}
