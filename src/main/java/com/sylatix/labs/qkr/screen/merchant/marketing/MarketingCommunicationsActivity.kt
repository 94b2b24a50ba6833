/*
 * Shows a merchant's marketing communications screen: a header, text blocks with clickable links,
 * an email field, a yes button and a no menu action. The screen reads its model from the launching
 * intent, which getCallingIntent fills. In onCreate it binds views and creates a presenter with
 * this activity as its view, and each lifecycle callback is then passed on to that presenter. The
 * button and menu handlers send user choices to the actions listener, so setUserActionsListener
 * must run before either is used. closeScreen sets the result and finishes, and back presses are
 * ignored.
 */
package com.sylatix.labs.qkr.screen.merchant.marketing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.MerchantMarcommsModel
import com.sylatix.labs.qkr.common.utils.CallbackLinkMovementMethod
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.ui.utils.UIUtils
import com.sylatix.labs.qkr.util.Navigator

import java.io.Serializable

class MarketingCommunicationsActivity : BasePresenterActivity(), MarketingCommunicationsContract.View {

    /**
     * Created by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private var unbinder: Unbinder? = null
    private var presenter: MarketingCommunicationsPresenter? = null
    private var actionsListener: MarketingCommunicationsContract.UserActionsListener? = null

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.tv_header)
    lateinit var tvHeader: TextView
    @BindView(R.id.sec_footer)
    lateinit var secFooter: LinearLayout
    @BindView(R.id.et_email)
    lateinit var etEmail: EditText
    @BindView(R.id.input_layout_email)
    lateinit var inputLayoutEmail: TextInputLayout

    /**
     * Read from the intent on every access, so it is null when launched through the
     * single-argument getCallingIntent. A non-null extra of another type throws
     * ClassCastException.
     */
    override val merchantMarcomms: MerchantMarcommsModel?
        get() = intent.getSerializableExtra(Constants.INTENT_EXTRA_MERCHANT_MARCOMMS) as MerchantMarcommsModel?

    /**
     * Get email from an EditText component.
     *
     * @return a non null Email address.
     */
    override var email: String
        get() = etEmail.text.toString().trim { it <= ' ' }
        set(email) {
            etEmail.setText(email)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_marketing)

        // Must follow setContentView so the bound views exist. Touching any lateinit view field
        // before this throws.
        unbinder = ButterKnife.bind(this)
        // The presenter gets this activity as its view and the application's API library.
        presenter = MarketingCommunicationsPresenter(QkrApplication.getApiLib(), this)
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
        // The presenter is told about destruction before the views are unbound.
        presenter!!.onDestroy()
        unbinder!!.unbind()
    }

    /**
     * Set the user actions listener.
     */
    override fun setUserActionsListener(actionsListener: MarketingCommunicationsContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    /**
     * Setup toolbar.
     */
    override fun setupToolbar() {
        // The toolbar becomes the action bar with home, up and title hidden. Its only action comes
        // from promo_menu in onCreateOptionsMenu.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Display validation error to email EditText.
     */
    override fun showEmailValidationError() {
        inputLayoutEmail.error = getString(R.string.validation_email_invalid)
    }

    /**
     * Remove validation error from email EditText.
     */
    override fun hideEmailValidationError() {
        inputLayoutEmail.error = null
    }

    /**
     * Display Marketing communications view.
     */
    override fun setupMarcommsView(merchantMarcomms: MerchantMarcommsModel) {
        tvHeader.text = merchantMarcomms.header

        // blocks must be non-null or this throws. An empty list adds no views below the header.
        for (textBlockModel in merchantMarcomms.blocks!!) {

            // Each block gets a fresh view that is added to secFooter explicitly at the end of the
            // loop.
            val textBlockContainerView = UIUtils.inflateViewWithTag(
                    layoutInflater, null, secFooter, R.layout.text_block_layout)

            val tvBlockHeaderView = textBlockContainerView.findViewById<TextView>(R.id.tvBlockHeader)
            tvBlockHeaderView.setTextColor(ContextCompat.getColor(this, R.color.white))

            val tvBlockMsg = textBlockContainerView.findViewById<TextView>(R.id.tvBlockMsg)
            tvBlockMsg.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvBlockMsg.setLinkTextColor(ContextCompat.getColor(this, R.color.white))

            tvBlockHeaderView.text = textBlockModel.header

            var text = textBlockModel.text
            // Every occurrence of each link's key in the block text is replaced, case-sensitively
            // because of false, by an anchor built from Constants.HREF. For example, with key
            // "{t}", each "{t}" becomes an anchor with that link's text and its URL after
            // getUrlWithHttpScheme. A null links list, or null text or key with at least one link,
            // throws.
            for (hyperlinkModel in textBlockModel.links!!) {
                text = text!!.replace(
                        hyperlinkModel.key!!, String.format(Constants.HREF,
                        StringUtils.getUrlWithHttpScheme(hyperlinkModel.url),
                        hyperlinkModel.text),
                        false)
            }

            // fromHtml turns the inserted anchors into link spans, and the movement method sends
            // taps on them to the callback below.
            tvBlockMsg.text = Html.fromHtml(text)
            tvBlockMsg.movementMethod = CallbackLinkMovementMethod(object : CallbackLinkMovementMethod.Callback {
                override fun onLinkClicked(url: String) {
                    // Only URLs starting with "http", which includes "https", open in the in-app
                    // web view. Any other link tap does nothing.
                    if (url.startsWith("http")) {
                        Navigator.navigateToWebView(this@MarketingCommunicationsActivity, null, url)
                    }
                }
            })

            secFooter.addView(textBlockContainerView)
        }
    }

    override fun closeScreen(result: Int) {
        // The caller receives this code in onActivityResult for the request it started.
        setResult(result)
        finish()
    }

    @OnClick(R.id.btnYes)
    fun onButtonYesClick() {
        // Throws if setUserActionsListener has not been called.
        actionsListener!!.onMarCommYesClick()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.promo_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The no action from promo_menu is sent to the listener, and true marks the item as
            // handled.
            item.itemId == R.id.action_no -> {
                actionsListener!!.onMarCommNoClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back press is ignored on this screen.
     */
    override fun onBackPressed() {
    }

    companion object {
        /**
         * Request code a caller can use to start this screen for a result and match the reply.
         */
        val MARCOMM_REQUEST_CODE = 8888

        /**
         * A companion method to easily return a properly configured Intent for this class.
         *
         * @param activity Calling activity.
         * @return a non null Intent to start this activity.
         */
        fun getCallingIntent(activity: Activity): Intent {
            return Intent(activity, MarketingCommunicationsActivity::class.java)
        }

        /**
         * A companion method to provide easy access to the intent to start this class also putting
         * in the extra the selected merchant marketing communications model.
         *
         * @param activity              Calling activity.
         * @param merchantMarcommsModel Selected merchant marketing communications model.
         * @return an intent carrying the model, ready to start this activity.
         */
        fun getCallingIntent(activity: Activity, merchantMarcommsModel: MerchantMarcommsModel): Intent {
            val intent = Intent(activity, MarketingCommunicationsActivity::class.java)
            // Casting to Serializable selects the Serializable putExtra overload, matching the
            // getSerializableExtra read in merchantMarcomms.
            intent.putExtra(Constants.INTENT_EXTRA_MERCHANT_MARCOMMS, merchantMarcommsModel as Serializable)
            return intent
        }
    }
}
