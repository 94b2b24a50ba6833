/*
 * Defines the form details contract. The view exposes the form's launch details (name, school,
 * address, mode, student, and the signature and consent flags) and drives the web view and its
 * modes. User taps and the captured signature come back through UserActionsListener.
 */
package com.sylatix.labs.qkr.screen.merchant.school.forms.detail

import com.sylatix.labs.qkr.common.model.FormViewMode
import com.sylatix.labs.qkr.util.Presenter

/**
 * A school form shown in a web view: read one already sent (and send it again), or fill it in,
 * sign it when the school asks for a signature, and submit or skip it.
 */
interface FormDetailsContract {

    interface View : Presenter.View {
        val formName: String?
        val merchantName: String?
        val isSignatureRequired: Boolean
        val isConsentRequired: Boolean
        val formUrl: String?
        val formViewMode: FormViewMode
        val beneficiaryId: String?
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun setupToolbar(title: String?, subTitle: String?)
        fun setupViewMode()
        /**
         * Edit mode is entered from view mode when the user chooses to update a form that was
         * already sent.
         */
        fun setupEditMode(signatureRequired: Boolean)
        fun setupInsertMode(signatureRequired: Boolean, consentRequired: Boolean)
        fun setupWebView()
        fun enabledSubmitButton()
        fun showUpdateSnackbar()
        fun signForm(merchantName: String, formName: String)
        fun skipForm()
        fun loadWebView(url: String)
        fun onWebViewSuccess()
        fun onWebViewError()
        fun showLoadingFormProgress()
        fun showSubmitFormProgress()
        fun closeScreen()
    }

    interface UserActionsListener {
        fun onUpdateClick()
        fun onSignClick()
        fun onSubmitClick()
        fun onSkipClick()
        /**
         * The captured signature as text; receiving it enables the submit button.
         */
        fun onSignatureCaptured(signature: String)
    }
}
