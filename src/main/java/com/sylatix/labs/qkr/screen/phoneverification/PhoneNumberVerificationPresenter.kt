/*
 * Drives the phone number entry screen: it keeps a country code plus number prefix at the start of
 * the input, validates what follows, and asks QkRLib to send a validation code. The input text is
 * treated as one leading character, then the country code, then the prefix and the rest of the
 * number. sendCode starts the request, and the outcome arrives later through the event bus in
 * onEvent. That handler only runs between onResume and onPause, when the presenter is registered.
 */
package com.sylatix.labs.qkr.screen.phoneverification

import com.sylatix.labs.qkr.api.response.SendMobileValidationCodeResponse
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import com.sylatix.labs.qkr.util.Presenter
import org.greenrobot.eventbus.Subscribe

class PhoneNumberVerificationPresenter(qkrLib: QkRLib, private val mView: PhoneNumberVerificationContract.View) : Presenter(qkrLib, mView), PhoneNumberVerificationContract.UserActionsListener {

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        val country = mView.selectedCountry
        if (country != null) {
            mView.setPhoneNumberCountryCode(country.getPhoneCountryCode()!! + country.getPhoneNumberPrefix()!!)
            // The filter length is the country's maximum length plus the country code and the one
            // leading character; for example, a maximum of 9 with code "44" allows 12 characters.
            mView.setPhoneNumberFilter(country.getPhoneNumberMaxLength() + country.getPhoneCountryCode()!!.length + 1)
        }
    }

    public override fun onResume() {
        super.onResume()
        // Registration lasts only while resumed, so a response posted while paused does not reach
        // onEvent here.
        BusProvider.getEventBus().register(this)
    }

    public override fun onPause() {
        super.onPause()
        BusProvider.getEventBus().unregister(this)
    }

    override fun sendCode() {
        val fullPhoneNumber = mView.phoneNumber
        val country = mView.selectedCountry
        if (country != null) {
            // Skips the leading character and the country code, so the prefix stays in pureNumber
            // and counts toward the minimum length; with code "44", the number starts at index 3.
            val pureNumber = fullPhoneNumber.substring(country.getPhoneCountryCode()!!.length + 1, fullPhoneNumber.length)

            if (StringUtils.isEmpty(pureNumber)) {
                mView.showNumberValidationError(Constants.REG_INPUT_TYPE.PHONE)
            } else if (pureNumber.length < country.getPhoneNumberMinLength()) {
                mView.showNumberValidationError(Constants.REG_INPUT_TYPE.PHONE_LENGTH)
            } else {
                mView.resetNumberValidationError()
                mView.showProgress()
                // No result is returned here; the progress indicator stays up until onEvent
                // handles the bus response.
                getQkrLib().sendMobileValidationCode(country.getPhoneCountryCode()!!, pureNumber)
            }
        }
    }

    override fun checkPhoneNumber(result: String, needsValidation: Boolean) {
        val country = mView.selectedCountry
        if (country != null) {
            // Let L be the code length plus the prefix length plus 1. Shorter text means part of
            // the prefix was deleted, so it is restored.
            if (result.length < country.getPhoneCountryCode()!!.length + country.getPhoneNumberPrefix()!!.length + 1) {
                mView.setPhoneNumberCountryCode(country.getPhoneCountryCode()!! + country.getPhoneNumberPrefix()!!)
            } else if (result.length == country.getPhoneCountryCode()!!.length + country.getPhoneNumberPrefix()!!.length + 1) {
                if (!result.substring(1).equals(country.getPhoneCountryCode()!! + country.getPhoneNumberPrefix()!!, ignoreCase = true)) {
                    mView.setPhoneNumberCountryCode(country.getPhoneCountryCode()!! + country.getPhoneNumberPrefix()!!)
                }
            } else {
                // Longer text is only checked for the code and prefix segment; the rest is left as
                // typed.
                val enteredPrefix = result.substring(1, country.getPhoneCountryCode()!!.length + country.getPhoneNumberPrefix()!!.length + 1)
                if (!enteredPrefix.equals(country.getPhoneCountryCode()!! + country.getPhoneNumberPrefix()!!, ignoreCase = true)) {
                    mView.setPhoneNumberCountryCode(country.getPhoneCountryCode()!! + country.getPhoneNumberPrefix()!!)
                } else {
                    if (needsValidation) {
                        // These are the same empty and minimum-length checks that sendCode
                        // applies, but they only run when the caller asks for validation.
                        val pureNumber = result.substring(country.getPhoneCountryCode()!!.length + 1, result.length)
                        if (StringUtils.isEmpty(pureNumber)) {
                            mView.showNumberValidationError(Constants.REG_INPUT_TYPE.PHONE)
                        } else if (pureNumber.length < country.getPhoneNumberMinLength()) {
                            mView.showNumberValidationError(Constants.REG_INPUT_TYPE.PHONE_LENGTH)
                        } else {
                            mView.resetNumberValidationError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Receive a bus event containing the result of sending the mobile validation code
     *
     * @param response SendMobileValidationCodeResponse
     */
    @Subscribe
    fun onEvent(response: SendMobileValidationCodeResponse) {
        // The progress indicator is dismissed first, on both the success and the error path.
        mView.dismissProgress()
        if (response.getError() == null) {
            val country = mView.selectedCountry
            if (country != null) {
                val countryCode = country.getPhoneCountryCode()
                if (countryCode != null) {
                    // The full input text from the view is passed, not the stripped number that
                    // was sent.
                    mView.navigateToCodeValidation(countryCode, mView.phoneNumber)
                }
            }
        } else {
            val error = response.getError()!!
            mView.showError(error.getErrorText())
        }
    }
}
