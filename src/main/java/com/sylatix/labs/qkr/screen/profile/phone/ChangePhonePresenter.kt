/*
 * Walks a new mobile number through the check, the SMS code and the profile update. Field text is
 * reduced to the local part after the "+code" prefix and checked by validate. It is stored in
 * pendingNumber once both entries match, and sendCode and onPhoneNumberVerified then work from
 * that stored value. lastOp records which request is out, so each bus response is handled only for
 * a request this presenter sent, and after a re-login the same step is sent again. The presenter
 * is registered on the event bus from onCreate to onDestroy.
 */
package com.sylatix.labs.qkr.screen.profile.phone

import com.sylatix.labs.qkr.api.response.SendMobileValidationCodeResponse
import com.sylatix.labs.qkr.api.response.UpdateProfileResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.event.ProfileChangedEvent
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter of the change-mobile-number screen. Both fields start with the "+code" of the user's
 * country; the number after it must have the country's length and be typed the same twice. The
 * server then sends an SMS code; once the code screen reports it right, the number is saved in
 * the profile.
 */
class ChangePhonePresenter(qkrLib: QkRLib, private val mView: ChangePhoneContract.View)
    : BaseUserPresenter(qkrLib, mView), ChangePhoneContract.UserActionsListener {

    /**
     * Which request awaits its response. It is kept on session expiry so
     * LoginAfterSessionExpiredEvent can repeat the request, and reset to NONE on success or on
     * other errors.
     */
    private var lastOp = LastOp.NONE
    private var countryCode = ""
    private var minLength = 0
    private var maxLength = 0
    /** The local part of the number being verified (without the "+code" prefix). */
    private var pendingNumber: String? = null

    override fun onCreate() {
        super.onCreate()
        BusProvider.getEventBus().register(this)
        mView.setUserActionsListener(this)
        mView.setupToolbar()
        val country = userRepo.userCountry
        // The country code comes from the user's country, else from the profile, else stays empty,
        // which means no prefix. Without a country both lengths stay 0, meaning no minimum and no
        // length cap.
        countryCode = country?.phoneCountryCode ?: userRepo.profile?.phoneNumberCountryCode.orEmpty()
        minLength = country?.phoneNumberMinLength ?: 0
        maxLength = country?.phoneNumberMaxLength ?: 0
        if (maxLength > 0) {
            // The fields hold "+code" too.
            mView.setPhoneNumberFilter(prefix().length + maxLength)
        }
        mView.setPhoneCountryCode(countryCode)
        mView.setConfPhoneCountryCode(countryCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    override fun checkPhoneNumber(conf: Boolean, focusLost: Boolean, phoneNumber: String) {
        val local = localPart(phoneNumber)
        val field = if (conf) Constants.REG_INPUT_TYPE.CONF_PHONE else Constants.REG_INPUT_TYPE.PHONE
        if (!conf && local.isNotEmpty()) {
            // A number being typed needs its confirmation.
            mView.showConfPhoneNumber()
        }
        // While the user is typing, an error is only cleared once the field has text; errors are
        // shown only when the field loses focus.
        if (!focusLost) {
            if (local.isNotEmpty()) mView.resetErrors(field)
            return
        }
        when {
            local.isEmpty() -> mView.showValidationError(field)
            // The minimum length is checked only on the number field; the confirmation and the
            // match wait for changePhoneNumber.
            !conf && local.length < minLength -> mView.showPhoneNumberLengthError(minLength)
            else -> mView.resetErrors(field)
        }
    }

    override fun changePhoneNumber() {
        val number = localPart(mView.phoneNumber)
        val conf = localPart(mView.confPhoneNumber)
        // Any result not listed, which here is PHONE_LENGTH, shows the length error with
        // minLength.
        when (validate(number, conf, minLength)) {
            Constants.REG_INPUT_TYPE.PHONE -> mView.showValidationError(Constants.REG_INPUT_TYPE.PHONE)
            Constants.REG_INPUT_TYPE.CONF_PHONE -> mView.showValidationError(Constants.REG_INPUT_TYPE.CONF_PHONE)
            Constants.REG_INPUT_TYPE.PHONE_MISMATCH -> mView.showValidationError(Constants.REG_INPUT_TYPE.PHONE_MISMATCH)
            Constants.REG_INPUT_TYPE.ALL -> {
                mView.resetErrors(Constants.REG_INPUT_TYPE.ALL)
                // Stored for sendCode and onPhoneNumberVerified, which do nothing while it is
                // null.
                pendingNumber = number
                mView.showValidateMobileNumberDialog()
            }
            else -> mView.showPhoneNumberLengthError(minLength)
        }
    }

    override fun sendCode() {
        val number = pendingNumber ?: return
        // Set before the request so that the matching response is accepted.
        lastOp = LastOp.SEND_CODE
        mView.showProgress()
        qkrLib.sendMobileValidationCode(countryCode, number)
    }

    override fun onPhoneNumberVerified() {
        val number = pendingNumber ?: return
        val profile = userRepo.profile ?: return
        // Writes the number and code onto the profile object from userRepo, then sends that
        // profile with the view's last location, which may be null.
        profile.phoneNumber = number
        profile.phoneNumberCountryCode = countryCode
        lastOp = LastOp.UPDATE_PROFILE
        mView.showProgress()
        qkrLib.updateProfile(profile, LocationModelUIMapper.INSTANCE.reverseTransform(mView.lastLocation))
    }

    @Subscribe
    fun onEvent(r: SendMobileValidationCodeResponse) {
        // Responses to requests this presenter didn't send are ignored.
        if (lastOp != LastOp.SEND_CODE) return
        mView.dismissProgress()
        val error = r.error
        when {
            error == null -> {
                lastOp = LastOp.NONE
                mView.navigateToCodeValidation(countryCode, pendingNumber.orEmpty())
            }
            // On session expiry lastOp stays SEND_CODE, so after login the code is requested
            // again.
            error.isSessionExpired -> mView.showLoginDialog(userRepo.cachedUserName)
            else -> {
                lastOp = LastOp.NONE
                mView.showErrorSnackBar(error.errorText.orEmpty())
            }
        }
    }

    @Subscribe
    fun onEvent(r: UpdateProfileResponse) {
        if (lastOp != LastOp.UPDATE_PROFILE) return
        mView.dismissProgress()
        val error = r.error
        when {
            error == null -> {
                lastOp = LastOp.NONE
                // ProfileChangedEvent tells other subscribers that the profile changed, before the
                // screen closes.
                BusProvider.getEventBus().post(ProfileChangedEvent())
                mView.closeScreen()
            }
            error.isSessionExpired -> mView.showLoginDialog(userRepo.cachedUserName)
            else -> {
                lastOp = LastOp.NONE
                mView.showErrorSnackBar(error.errorText.orEmpty())
            }
        }
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        // Repeats the request that the expired session interrupted, or does nothing when none is
        // pending.
        when (lastOp) {
            LastOp.SEND_CODE -> sendCode()
            LastOp.UPDATE_PROFILE -> onPhoneNumberVerified()
            LastOp.NONE -> {
            }
        }
    }

    /**
     * "44" gives "+44"; an empty code gives no prefix.
     */
    private fun prefix(): String = if (countryCode.isEmpty()) "" else "+$countryCode"

    /** The digits typed after the "+code" prefix, spaces left out. */
    private fun localPart(text: String?): String {
        val clean = text.orEmpty().replace(" ", "")
        val prefix = prefix()
        // "+44 7700 900" loses its spaces to become "+447700900", then loses the prefix, giving
        // "7700900". Text without the prefix is kept whole once spaces are removed.
        return if (prefix.isNotEmpty() && clean.startsWith(prefix)) clean.substring(prefix.length) else clean
    }

    private enum class LastOp { NONE, SEND_CODE, UPDATE_PROFILE }

    companion object {
        /**
         * What is wrong with a new number and its confirmation (local parts): PHONE or CONF_PHONE
         * when empty, PHONE_MISMATCH when they differ, PHONE_LENGTH when the number is shorter than
         * minLength, ALL when they are fine.
         */
        @JvmStatic
        fun validate(number: String, conf: String, minLength: Int): Constants.REG_INPUT_TYPE = when {
            number.isEmpty() -> Constants.REG_INPUT_TYPE.PHONE
            conf.isEmpty() -> Constants.REG_INPUT_TYPE.CONF_PHONE
            number != conf -> Constants.REG_INPUT_TYPE.PHONE_MISMATCH
            // Order matters: an empty number wins over an empty confirmation, and a mismatch wins
            // over length. Non-digits also count as PHONE_LENGTH, so "12a4" typed twice with
            // minLength 3 gives PHONE_LENGTH, and minLength 0 leaves only the digit check.
            number.length < minLength || !number.all { it.isDigit() } -> Constants.REG_INPUT_TYPE.PHONE_LENGTH
            else -> Constants.REG_INPUT_TYPE.ALL
        }
    }
}
