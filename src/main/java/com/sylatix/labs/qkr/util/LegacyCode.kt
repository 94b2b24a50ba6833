/*
 * Installs an implementation of QkrLegacy.LegacyAction into the static QkrLegacy.legacy field, so
 * code that only knows that interface can reach app-level services. Most overrides forward
 * straight to the API library from QkrApplication, to Navigator, to DialogUtils, to the model
 * mappers or to FingerprintReminderDialog. A few add logic of their own: the location lookup, the
 * email and password checks, and the link mapping for the terms dialog. init must run before
 * anything calls through QkrLegacy.legacy, and calling it again replaces the stored instance with
 * a new one.
 */
package com.sylatix.labs.qkr.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.location.Address
import android.location.Location
import android.support.v4.app.FragmentActivity
import android.util.Patterns
import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.api.data.Country
import com.sylatix.labs.qkr.api.data.Link
import com.sylatix.labs.qkr.api.data.Perk
import com.sylatix.labs.qkr.api.data.UserProfile
import com.sylatix.labs.qkr.api.response.OrbiscomResponse
import com.sylatix.labs.qkr.common.legacy.QkrLegacy
import com.sylatix.labs.qkr.common.model.CountryModel
import com.sylatix.labs.qkr.common.model.UserProfileModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.CountryModelUIMapper
import com.sylatix.labs.qkr.model.mapper.LinkModelUIMapper
import com.sylatix.labs.qkr.model.mapper.UserProfileModelUIMapper
import com.sylatix.labs.qkr.screen.fingerprint.FingerprintReminderDialog
import java.util.concurrent.ExecutionException
import java.util.regex.Pattern

object LegacyCode {

    fun init() {
        // The anonymous object captures no state, so every call to init builds an equivalent fresh
        // instance and only the latest one stays reachable through QkrLegacy.legacy.
        QkrLegacy.legacy = object : QkrLegacy.LegacyAction {
            // Success path: the finished response is handed to the API library as is.
            override fun handleServerResponse(call: OrbiscomResponse) {
                QkrApplication.getApiLib().sendResponse(call)
            }

            // Failure path: the response and a possibly null throwable go to sendFailure together,
            // so a failure can be reported without an exception.
            override fun <T : OrbiscomResponse> handleServerResponse(resp: T, `throwable`: Throwable?) {
                QkrApplication.getApiLib().sendFailure(resp, `throwable`)
            }

            override fun setMgmPerk(perk: Perk?) {
                QkrApplication.getApiLib().setMgmPerk(perk)
            }

            override fun clearHistoryCarts() {
                QkrApplication.getApiLib().clearHistoryCarts()
            }

            override fun goToValidatePhoneNumberFlow(activity: Activity?, phoneCountryCode: String,
                                                     phoneNumber: String, requestCode: Int, isFromSignUp: Boolean) {
                Navigator.navigateToSmsCodeValidation(activity, phoneCountryCode,
                        phoneNumber, requestCode, isFromSignUp)
            }

            override fun gotoForgotPassword(activity: FragmentActivity) {
                Navigator.goToForgotPassword(activity)
            }

            // Unlike the other gotoForgotPassword overload, this one accepts a null activity and
            // carries the username through to Navigator.
            override fun gotoForgotPassword(activity: FragmentActivity?, username: String) {
                Navigator.goToForgotPassword(activity, username)
            }

            override fun showLoginDialogError(activity: FragmentActivity, msg: String) {
                DialogUtils.showErrorSnackBar(activity, msg)
            }

            override fun showLoginDialog(activity: FragmentActivity, email: String, enableFingerPrint: Boolean, force: Boolean) {
                DialogUtils.showLoginDialog(activity, email, enableFingerPrint, force)
            }

            override fun dismissLoginDialog(activity: FragmentActivity) {
                DialogUtils.dismissLoginDialog(activity)
            }

            override fun showProgress(activity: FragmentActivity, strResId: Int) {
                DialogUtils.showProgress(activity, strResId)
            }

            override fun dismissProgress() {
                DialogUtils.dismissProgress()
            }

            override fun reStartFingerprintAuth(activity: FragmentActivity) {
                DialogUtils.restartFingerprintAuth(activity)
            }

            override fun showFingerprintError(activity: FragmentActivity, type: Constants.LOGIN_INPUT_TYPE) {
                DialogUtils.showFingerprintError(activity, type)
            }

            override fun fingerprintResetError(activity: FragmentActivity, type: Constants.LOGIN_INPUT_TYPE) {
                DialogUtils.fingerprintResetError(activity, type)
            }

            // Always returns a non-null list; it is empty when the lookup gives nothing or fails.
            override fun getCountryForLocation(context: Context, location: Location?): List<Address> {
                val countryList = mutableListOf<Address>()
                try {
                    // get() waits for the task's result, so the calling thread is held until the
                    // reverse geocoding finishes; a null result leaves the list empty.
                    val resultList = ReverseGeocodingTask(context).execute(location)?.get()
                    resultList?.apply {
                        countryList.addAll(this)
                    }
                } catch (interruptedException: InterruptedException) {
                    Logger.e(interruptedException)
                } catch (e: ExecutionException) {
                    Logger.e(e)
                } catch (e: Throwable) {
                    Logger.e(e)
                }
                return countryList
            }

            // These mapper calls accept nulls, and their results stay nullable, so callers must
            // handle null models.
            override fun mapCountryToCountryModel(country: Country?): CountryModel? {
                return CountryModelUIMapper.INSTANCE.transform(country)
            }

            override fun mapCountryModelToCountry(model: CountryModel?): Country? {
                return CountryModelUIMapper.INSTANCE.reverseTransform(model)
            }

            override fun mapCountryToCountryModelList(countries: List<Country>?): List<CountryModel>? {
                return CountryModelUIMapper.INSTANCE.transform(countries)
            }

            override fun mapUserProfileToUserProfileModel(userProfile: UserProfile): UserProfileModel? {
                return UserProfileModelUIMapper.INSTANCE.transform(userProfile)
            }

            override fun isValidEmail(target: CharSequence?): Boolean {
                // The emptiness check runs first, so a null target never reaches Pattern.matcher,
                // which would throw on null.
                return !StringUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
            }

            override fun isValidPassword(target: CharSequence?): Boolean {
                if (StringUtils.isEmpty(target)) {
                    return false
                }
                // At least two of: letters, digits, other characters
                val pattern = Pattern.compile("^(((?=.*[A-Za-z])(?=.*\\d))|((?=.*[^A-Za-z0-9])(?=.*\\d))|((?=.*[^A-Za-z0-9])(?=.*[A-Za-z]))).{1,}$")
                // Trimming drops every character up to and including space from both ends, so edge
                // whitespace cannot supply the "other" class. Because "." has no DOTALL flag, a
                // line break left inside the text makes the match fail.
                if (pattern.matcher(target.toString().trim { it <= ' ' }).matches()) {
                    // No character repeated more than twice in a row
                    val adjacentPattern = Pattern.compile("^((.)\\2?(?!\\2))+$")
                    return adjacentPattern.matcher(target.toString().trim { it <= ' ' }).matches()
                }
                return false
            }

            // Passes back displayIfNeeded's result unchanged.
            override fun showFingerprintReminderDialog(activity: FragmentActivity, username: String): Boolean {
                return FingerprintReminderDialog.displayIfNeeded(activity, username)
            }

            override fun setFingerprintReminderLoadingDialog(activity: FragmentActivity, isLoading: Boolean) {
                DialogUtils.setFingerprintReminderLoadingDialog(activity, isLoading)
            }

            override fun showAddCardFromRegistration(activity: FragmentActivity?) {
                Navigator.navigateToAddCardFromRegistration(activity)
            }

            override fun showConfirmCancelDialog(activity: Activity, title: String, content: String, cancelBtnTitle: String,
                                                 confirmButtonTitle: String, onClickListener: DialogInterface.OnClickListener) {
                DialogUtils.showConfirmCancelDialog(activity, title, content, cancelBtnTitle, confirmButtonTitle, onClickListener)
            }

            override fun showNewTermsAndPrivacyConfirmDialog(activity: FragmentActivity, header: String?, footer: String?,
                                                             links: List<Link>?, gotoHome: Boolean, afterSessionExpired: Boolean) {
                // API Link objects are mapped to UI models before the dialog sees them, and the
                // trailing true is fixed for every call made through this interface.
                DialogUtils.showNewTermsAndPrivacyConfirmDialog(activity, header, footer,
                        LinkModelUIMapper.INSTANCE.transform(links), gotoHome, afterSessionExpired, true)
            }

            override fun showNewTermsAndPrivacyConfirmDialogLoading(activity: FragmentActivity, loading: Boolean) {
                DialogUtils.showNewTermsAndPrivacyConfirmDialogLoading(activity, loading)
            }

            override fun dismissLoadingTCDialog(activity: FragmentActivity) {
                DialogUtils.dismissLoadingTCDialog(activity)
            }

        }
    }


}
