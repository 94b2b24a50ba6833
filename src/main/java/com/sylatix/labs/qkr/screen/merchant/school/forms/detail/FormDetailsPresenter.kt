/*
 * Drives the form details screen from the view's launch values. onCreate closes the screen at once
 * when there is no form address. Otherwise it picks view or insert mode and loads the form with
 * the student's id appended. Once captured, the signature is kept in memory and used only at
 * submit time, when a script is injected into the page.
 */
package com.sylatix.labs.qkr.screen.merchant.school.forms.detail

import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.model.FormViewMode
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.service.QkRLib

/**
 * A school form in the web view. A form already sent opens read-only and can be sent again
 * (edit mode). A new form is filled in on the page; when the school asks for a signature, submit
 * stays off until the user signs; a form whose consent is not required can be skipped. Submitting
 * puts the signature into the page's form and submits it; the page that follows tells success.
 */
class FormDetailsPresenter(qkrLib: QkRLib, private val mView: FormDetailsContract.View)
    : BaseUserPresenter(qkrLib, mView), FormDetailsContract.UserActionsListener {

    /**
     * Null until a signature is captured. Nothing here resets it, so a second submit reuses the
     * same signature.
     */
    private var signature: String? = null

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        val url = mView.formUrl
        // This is checked before any setup, so an empty address closes the screen without a
        // toolbar or web view being set up.
        if (StringUtils.isEmpty(url)) {
            mView.closeScreen()
            return
        }
        mView.setupToolbar(mView.formName, mView.merchantName)
        mView.setupWebView()
        if (mView.formViewMode == FormViewMode.VIEW) {
            mView.setupViewMode()
        } else {
            mView.setupInsertMode(mView.isSignatureRequired, mView.isConsentRequired)
        }
        mView.showLoadingFormProgress()
        mView.loadWebView(formUrlFor(url!!))
    }

    /** The form's address for the student the form is about. */
    private fun formUrlFor(url: String): String {
        val beneficiaryId = mView.beneficiaryId
        // Example: "form?id=3" with student id "b 1" becomes "form?id=3&beneficiaryId=b+1". An
        // address that already names a student, or an empty student id, is left as it is.
        if (StringUtils.isEmpty(beneficiaryId) || url.contains("beneficiaryId=")) {
            return url
        }
        val separator = if (url.contains("?")) "&" else "?"
        return url + separator + "beneficiaryId=" + java.net.URLEncoder.encode(beneficiaryId, "UTF-8")
    }

    override fun onUpdateClick() {
        mView.setupEditMode(mView.isSignatureRequired)
        mView.showUpdateSnackbar()
    }

    override fun onSignClick() {
        mView.signForm(mView.merchantName ?: "", mView.formName ?: "")
    }

    override fun onSignatureCaptured(signature: String) {
        this.signature = signature
        mView.enabledSubmitButton()
    }

    override fun onSubmitClick() {
        // Without a signature, submitting does not start; signing is offered again instead.
        if (mView.isSignatureRequired && signature == null) {
            mView.signForm(mView.merchantName ?: "", mView.formName ?: "")
            return
        }
        mView.showSubmitFormProgress()
        mView.loadWebView(submitScript(signature))
    }

    override fun onSkipClick() {
        // A form whose consent is required cannot be skipped, so the tap is ignored.
        if (!mView.isConsentRequired) {
            mView.skipForm()
        }
    }

    companion object {
        /**
         * Script that fills the page form's "signature" field (when there is one) and submits the
         * first form of the page.
         */
        @JvmStatic
        fun submitScript(signature: String?): String {
            // Backslashes are escaped before quotes so that the backslashes added for quotes are
            // not doubled. Example: a'b becomes a\'b inside the single-quoted script string.
            val value = (signature ?: "").replace("\\", "\\\\").replace("'", "\\'")
            return "javascript:(function(){var f=document.forms[0];if(!f){return;}" +
                    "var s=f.elements['signature'];if(s){s.value='" + value + "';}f.submit();})()"
        }
    }
}
