/*
 * Splits the national ID consent screen into a View that the activity implements and a
 * UserActionsListener handed to it through setUserActionsListener. Taps go from the View to the
 * listener, and screen updates come back through the View.
 */
package com.sylatix.labs.qkr.screen.merchant.consent

import com.sylatix.labs.qkr.common.model.NationalIdConsentInfoModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * A merchant asks the user to consent to sharing their national ID (entered twice when the
 * merchant needs the number itself).
 */
interface NationalIdConsentScreenContract {

    interface View : Presenter.View {

        fun setUserActionsListener(actionsListener: UserActionsListener)

        /** The consent request the screen was opened with, or null. */
        fun getNationalIdConsentInfoModel(): NationalIdConsentInfoModel?

        fun setupToolbar(nationalIdConsentInfoModel: NationalIdConsentInfoModel)

        fun setMerchantImage(imageUrl: String?)

        fun setupView(nationalIdConsentInfoModel: NationalIdConsentInfoModel)

        fun showNationalIdSection()

        fun hideNationalIdSection()

        /**
         * NationalIdConsentScreenActivity returns the typed text trimmed, and an empty string when
         * nothing was typed.
         */
        fun getNationalId(): String

        fun getConfirmNationalId(): String

        /**
         * Each field has its own show and hide pair, so one field can be cleared while the other
         * keeps its error. The label is put into the message.
         */
        fun showNationalIdValidationError(nationalIdLabel: String)

        fun hideNationalIdValidationError()

        fun showConfirmNationalIdValidationError(nationalIdLabel: String)

        fun hideConfirmNationalIdValidationError()

        fun showNationalIdMismatchError(nationalIdLabel: String)

        /** Ends the screen with this result (Constants.YES_CODE, NO_CODE or 0). */
        fun closeScreen(result: Int)
    }

    interface UserActionsListener {

        fun onYesClick()

        fun onNoClick()
    }
}
