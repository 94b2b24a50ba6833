/*
 * Shows a form page in a WebView and acts as the View side of the form-details contract, while
 * FormDetailsPresenter drives it. onCreate binds the views, then builds the presenter with the
 * app's API library and this activity, and forwards each lifecycle step to it. The presenter reads
 * the form's data from the intent-backed properties and calls the setup, load and progress methods
 * here. Button clicks and a returned signature go to whatever listener was passed to
 * setUserActionsListener. The screen closes with YES_CODE after a skip or success, and with
 * RESULT_CANCELED after a load error or closeScreen.
 */
package com.sylatix.labs.qkr.screen.merchant.school.forms.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.FormViewMode
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.ToastBuilder
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

class FormDetailsActivity : BasePresenterActivity(), FormDetailsContract.View {

    @BindView(R.id.webView)
    lateinit var webView: WebView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.toolbarTitle)
    lateinit var toolbarTitle: TextView
    @BindView(R.id.toolbarSubtitle)
    lateinit var toolbarSubtitle: TextView
    @BindView(R.id.btnSubmit)
    lateinit var btnSubmit: Button
    @BindView(R.id.btnSkip)
    lateinit var btnSkip: Button
    @BindView(R.id.btnSign)
    lateinit var btnSign: Button
    @BindView(R.id.layControl)
    lateinit var layControl: View
    @BindView(R.id.layUpdate)
    lateinit var layUpdate: View

    /**
     * Set in onCreate and released in onDestroy, so the bound views must not be used after
     * onDestroy.
     */
    private var unbinder: Unbinder? = null
    private var presenter: FormDetailsPresenter? = null
    /**
     * Stays null until setUserActionsListener is called; the click handlers and onActivityResult
     * dereference it with !!, so it must be set before the user can act.
     */
    private var actionsListener: FormDetailsContract.UserActionsListener? = null

    /**
     * These properties are read from the launching intent on every access; getCallingIntent writes
     * each of these extras.
     */
    override val formName: String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_FORM_NAME)

    override val merchantName: String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_MERCHANT_NAME)

    override val isSignatureRequired: Boolean
        get() = intent.getBooleanExtra(Constants.INTENT_EXTRA_FORM_SIGN_REQ, false)

    override val isConsentRequired: Boolean
        get() = intent.getBooleanExtra(Constants.INTENT_EXTRA_FORM_CONSENT_REQ, false)

    override val formUrl: String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_URL)

    /**
     * The mode extra must be present, as getCallingIntent guarantees; without it this cast of null
     * to a non-null type throws.
     */
    override val formViewMode: FormViewMode
        get() = intent.getSerializableExtra(Constants.INTENT_EXTRA_FORM_VIEW_MODE) as FormViewMode

    override val beneficiaryId: String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_BENEFICIARY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_details)
        unbinder = ButterKnife.bind(this)
        // Created after ButterKnife.bind, so the presenter's onCreate can already call view
        // methods that touch bound views.
        presenter = FormDetailsPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: FormDetailsContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setupToolbar(title: String?, subTitle: String?) {
        toolbarTitle.text = title
        // A null subtitle leaves whatever text the layout already holds.
        if (subTitle != null) {
            toolbarSubtitle.text = subTitle
        }
        setSupportActionBar(toolbar)
        // The title is shown in toolbarTitle instead of the action bar's own title, which is
        // hidden, while the Up arrow is shown.
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Read-only display: the sign, submit and skip controls are hidden and only the update block
     * is visible.
     */
    override fun setupViewMode() {
        layControl.visibility = View.GONE
        layUpdate.visibility = View.VISIBLE
    }

    override fun setupEditMode(signatureRequired: Boolean) {
        layControl.visibility = View.VISIBLE
        layUpdate.visibility = View.GONE
        // With a signature required, submit stays disabled until enabledSubmitButton is called;
        // otherwise submit keeps its current state and only sign is disabled.
        if (signatureRequired) {
            btnSign.isEnabled = true
            btnSubmit.isEnabled = false
        } else {
            btnSign.isEnabled = false
        }
        // Editing an existing form never allows skipping, whatever the consent flag.
        btnSkip.isEnabled = false
    }

    override fun setupInsertMode(signatureRequired: Boolean, consentRequired: Boolean) {
        layControl.visibility = View.VISIBLE
        layUpdate.visibility = View.GONE
        if (signatureRequired) {
            btnSign.isEnabled = true
            btnSubmit.isEnabled = false
        } else {
            btnSign.isEnabled = false
        }
        // Skip is offered only for optional forms, e.g. consentRequired = true leaves it disabled
        // and the user must submit.
        btnSkip.isEnabled = !consentRequired
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebView() {
        val webSettings = webView.settings
        // No cached copy is used, so each load fetches the form page again.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptEnabled = true
        webView.webViewClient = SetupWebViewClient(this)
    }

    override fun enabledSubmitButton() {
        btnSubmit.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the signature capture screen
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            // A null data intent or a missing signature extra is ignored, so the listener is told
            // only about a captured signature string.
            val signature = data?.getStringExtra(Constants.INTENT_EXTRA_SIGNATURE)
            if (signature != null) {
                actionsListener!!.onSignatureCaptured(signature)
            }
        }
    }

    @OnClick(R.id.btn_sendAgain)
    fun onUpdateClick() {
        actionsListener!!.onUpdateClick()
    }

    @OnClick(R.id.btn_sign)
    fun onSignClick() {
        actionsListener!!.onSignClick()
    }

    @OnClick(R.id.btn_submit)
    fun onSubmitClick() {
        actionsListener!!.onSubmitClick()
    }

    @OnClick(R.id.btn_skip)
    fun onSkipClick() {
        actionsListener!!.onSkipClick()
    }

    override fun showUpdateSnackbar() {
        SnackbarUtils.showSnackBar(webView, R.string.purchase_form_update_message)
    }

    override fun signForm(merchantName: String, formName: String) {
        Navigator.navigateToSignForm(this, merchantName, formName)
    }

    /**
     * Reports the same YES_CODE as a successful submission, so the caller gets the same result
     * either way.
     */
    override fun skipForm() {
        setResult(Constants.YES_CODE)
        finish()
    }

    override fun loadWebView(url: String) {
        webView.loadUrl(url)
    }

    override fun onWebViewSuccess() {
        setResult(Constants.YES_CODE)
        finish()
    }

    /**
     * Shows a toast, then closes with RESULT_CANCELED so the caller sees the form as not
     * completed.
     */
    override fun onWebViewError() {
        val errorMessage = getString(R.string.error_loading_form)
        ToastBuilder.withMessage(errorMessage)
            .withTextSize(16)
            .withPadding(20)
            .build(this)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showLoadingFormProgress() {
        DialogUtils.showProgress(this, R.string.loading_form)
    }

    override fun showSubmitFormProgress() {
        DialogUtils.showProgress(this, R.string.submitting_form)
    }

    override fun closeScreen() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {

        const val FORM_REQUEST_CODE = 10888

        /**
         * Builds the launch intent carrying every extra the properties above read back; the mode
         * travels as a Serializable extra.
         */
        fun getCallingIntent(activity: Activity,
                             merchantName: String,
                             formName: String,
                             beneficiaryId: String,
                             formUrl: String,
                             mode: FormViewMode,
                             signatureRequired: Boolean,
                             consentRequired: Boolean): Intent {

            val intent = Intent(activity, FormDetailsActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_BENEFICIARY, beneficiaryId)
            intent.putExtra(Constants.INTENT_EXTRA_MERCHANT_NAME, merchantName)
            intent.putExtra(Constants.INTENT_EXTRA_FORM_NAME, formName)
            intent.putExtra(Constants.INTENT_EXTRA_FORM_VIEW_MODE, mode)
            intent.putExtra(Constants.INTENT_EXTRA_FORM_SIGN_REQ, signatureRequired)
            intent.putExtra(Constants.INTENT_EXTRA_FORM_CONSENT_REQ, consentRequired)
            intent.putExtra(Constants.INTENT_EXTRA_URL, formUrl)
            return intent
        }
    }
}
