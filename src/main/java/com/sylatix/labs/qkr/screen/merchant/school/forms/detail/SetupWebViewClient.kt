/*
 * Tracks the form web view with three flags. When the first page finishes, the form counts as
 * loaded. The next real navigation marks the form submitted, and the page that finishes after it
 * reports success. Any load error reports failure once and mutes all later page events.
 */
package com.sylatix.labs.qkr.screen.merchant.school.forms.detail

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Follows the form page: the first page loaded is the form (its progress is dismissed); a failure
 * to load it closes the screen with an error; any page that loads after the form was submitted
 * means the school received it.
 */
class SetupWebViewClient(private val view: FormDetailsContract.View) : WebViewClient() {

    private var formLoaded = false
    private var failed = false

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        // javascript: loads are skipped because the presenter's submit script is itself loaded as
        // an address.
        if (formLoaded && url != null && !url.startsWith("javascript:")) {
            // the form's own submit navigates away from it
            formLoaded = false
            submitted = true
        }
    }

    private var submitted = false

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        view.dismissProgress()
        // failed is never cleared, so after an error no later page reports success.
        if (failed) {
            return
        }
        if (submitted) {
            submitted = false
            view.onWebViewSuccess()
        } else {
            formLoaded = true
        }
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        failed = true
        view.dismissProgress()
        view.onWebViewError()
    }
}
