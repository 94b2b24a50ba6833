/*
 * Declares what the bank-statement verification screen and its presenter call on each other. The
 * view exposes the verification it was opened with and the typed amount, and the presenter drives
 * the description, currency, validation and result dialogs.
 */
package com.sylatix.labs.qkr.screen.card.verification

import android.app.Activity
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * Contract between the bank-statement step of card verification and its presenter: the user types
 * the amount charged to the card, and the presenter checks it with the server.
 */
interface VerifyBankStatementContract {

    interface UserActionsListener {
        fun onVerifyClicked()

        fun checkAmount(amount: String)
    }

    interface View : Presenter.View {
        /** The verification this step was opened for. */
        val cardVerification: CardVerificationModel

        /** The amount as typed. */
        val amount: String

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun setDescription(cardNumber: String, statement: String)

        fun setAmountCurrency(currency: String)

        fun showCardVerificationSuccessDialog()

        fun showErrorSnackBar(errorText: String)

        fun showDontForgetMessage()

        fun showAmountValidationError()

        fun hideAmountValidationError()

        fun showCardVerificationExpiredDialog(message: String)

        fun showProgress()

        /**
         * as? yields null for a view that is not an Activity, and then nothing happens.
         */
        fun closeScreen() {
            (this as? Activity)?.finish()
        }
    }
}
