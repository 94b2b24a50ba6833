/*
 * Shows the details of one credit offer that arrives in the launching Intent, acting as the View
 * half of a presenter pair. onCreate binds the views with ButterKnife, sets up the toolbar, then
 * creates the presenter and calls its onCreate. The presenter then drives the screen through bind,
 * setParticipatingMerchants and navigateToTermsPage, and pause, resume and destroy are forwarded
 * to it. Taps on the terms text go to whichever listener was passed to setUserActionsListener.
 * Taps on the participating title show or hide the merchant list, tracked by mExpanded.
 */
package com.sylatix.labs.qkr.screen.wallet.creditdetails

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.data.ParticipatingLocation
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.util.Navigator

import java.io.Serializable

class CreditDetailsActivity : BasePresenterActivity(), CreditDetailsContract.View {

    /**
     * Created in onCreate; the lifecycle overrides use !! on it, so they rely on onCreate having
     * run first.
     */
    private var presenter: CreditDetailsPresenter? = null

    private var unbinder: Unbinder? = null
    /**
     * Filled only by setUserActionsListener; onTermsClick dereferences it with !!, so a tap before
     * it is set throws.
     */
    private var actionsListener: CreditDetailsContract.UserActionsListener? = null

    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.backdrop_image) lateinit var mBackdropImage: ImageView
    @BindView(R.id.toolbarTitle) lateinit var toolbarTitle: TextView

    @BindView(R.id.activity_credit_details_parent) lateinit var mContainer: CoordinatorLayout

    @BindView(R.id.activity_credit_details_acquisition_text) lateinit var mAcquisitionText: TextView
    @BindView(R.id.activity_credit_details_code_text) lateinit var mCodeText: TextView
    @BindView(R.id.activity_credit_details_code_title_text) lateinit var mCodeTitleText: TextView
    @BindView(R.id.activity_credit_details_expires_text) lateinit var mExpiresText: TextView
    @BindView(R.id.activity_credit_details_amount_text) lateinit var mAmountText: TextView
    @BindView(R.id.activity_credit_details_conditions_text) lateinit var mConditionsText: TextView
    @BindView(R.id.activity_credit_details_card_conditions_text) lateinit var mCardConditionsText: TextView
    @BindView(R.id.activity_credit_details_participating_text) lateinit var mParticipatingText: TextView
    @BindView(R.id.activity_credit_details_participating_title_text) lateinit var mParticipatingTitleText: TextView
    @BindView(R.id.activity_credit_details_terms_text) lateinit var mTermsText: TextView

    /**
     * False means the merchant list is hidden, which matches bind hiding it; onClick flips it.
     */
    private var mExpanded: Boolean = false

    /**
     * Re-read from the extras on every access. extras!! throws if the Intent carries no extras,
     * and a missing key yields null. The key is the one getCallingIntent writes.
     */
    override val myCreditOfferModel: MyCreditOfferModel?
        get() = intent.extras!![Constants.INTENT_EXTRA_CREDIT_MODEL] as MyCreditOfferModel?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_details)
        // Must come before setUpToolbar and the presenter, because the lateinit views throw if
        // they are read before binding.
        unbinder = ButterKnife.bind(this)
        setUpToolbar()

        presenter = CreditDetailsPresenter(QkrApplication.apiLib, this)
        // Called last so that any call back into bind finds the views already bound.
        presenter!!.onCreate()
    }

    override fun bind(model: MyCreditOfferModel) {
        if (!StringUtils.isEmpty(model.image)) {
            // Both callbacks return false, so Glide still applies the result to the target itself.
            // A failed load additionally hides the backdrop instead of leaving an empty area.
            MyImageLoader.loadImage(this, model.image, mBackdropImage, object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                          isFirstResource: Boolean): Boolean {
                    mBackdropImage.visibility = View.GONE
                    return false
                }
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource,
                                             isFirstResource: Boolean): Boolean {
                    return false
                }
            })
        } else {
            mBackdropImage.visibility = View.GONE
        }

        // An empty acquisition both hides and clears the view, so text from an earlier bind cannot
        // show through.
        if (StringUtils.isEmpty(model.acquisition)) {
            mAcquisitionText.visibility = View.GONE
            mAcquisitionText.text = ""
        }
        else {
            mAcquisitionText.text = model.acquisition
            mAcquisitionText.visibility = View.VISIBLE
        }
        mCodeText.text = getString(R.string.code, model.code)
        mCodeTitleText.text = model.title
        mExpiresText.text = model.description
        // Joins with no separator; for example, currency "$" and amount 10 give "$10".
        mAmountText.text = "%s%s".format(model.currency, model.amount)
        mConditionsText.text = model.conditions

        // Set only when a restriction exists; otherwise the view keeps its existing text.
        if(!StringUtils.isEmpty(model.cardRestriction))
        {
            mCardConditionsText.text = getString(R.string.available_credits_card_restriction, model.cardRestriction)
        }

        // Both start hidden; setParticipatingMerchants reveals only the title, and the list itself
        // waits for onClick.
        mParticipatingText.visibility = View.GONE
        mParticipatingTitleText.visibility = View.GONE

        if (StringUtils.isEmpty(model.terms)) {
            // INVISIBLE rather than GONE, so the terms row keeps its space in the layout.
            mTermsText.visibility = View.INVISIBLE
        } else {
            mTermsText.visibility = View.VISIBLE
        }
    }

    override fun setParticipatingMerchants(locations: List<ParticipatingLocation>) {
        mParticipatingTitleText.visibility = View.VISIBLE
        // Fades the title from fully transparent to opaque over 500 ms.
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 500
        mParticipatingTitleText.startAnimation(animation)

        var participatingText = ""

        for (participatingLocation in locations)  {
            // Every name is followed by ", ", so ["A", "B"] builds "A, B, " and the trim below
            // turns it into "A, B".
            participatingText = "%s%s, ".format(participatingText, participatingLocation.name)
        }

        // Drop the trailing ", " separator
        participatingText = participatingText.substring(0, participatingText.length - 2)
        mParticipatingText.text = participatingText
    }

    override fun navigateToTermsPage(terms: String) {
        Navigator.navigateToWebView(this, getString(R.string.terms_and_conditions), terms)
    }

    @OnClick(R.id.activity_credit_details_terms_text)
    fun onTermsClick() {
        actionsListener!!.onTermsClick()
    }

    @OnClick(R.id.participating_title_text)
    fun onClick() {
       // Each tap swaps the title text and the list visibility together, keeping the label
       // consistent with what is shown.
       if (mExpanded) {
           mParticipatingTitleText.setText(R.string.view_participating_merchants)
           mParticipatingText.visibility = View.GONE
           mExpanded = false
       }
        else {
           mParticipatingTitleText.setText(R.string.hide_participating_merchants)
           mParticipatingText.visibility = View.VISIBLE
           mExpanded = true
       }
    }

    private fun setUpToolbar() {
        toolbarTitle.setText(R.string.credit_details)
        setSupportActionBar(mToolbar)

        // The built-in title is turned off because toolbarTitle already shows the screen title;
        // the home button is enabled as an up arrow.
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ButterKnife bindings before the presenter is told to shut down.
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun setUserActionsListener(actionsListener: CreditDetailsContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    companion object {

        fun getCallingIntent(activity: Activity, model: MyCreditOfferModel): Intent {
            val intent = Intent(activity, CreditDetailsActivity::class.java)
            // The Serializable cast picks the putExtra overload for Serializable values and throws
            // ClassCastException if the model does not implement it. The key matches the one read
            // by myCreditOfferModel.
            intent.putExtra(Constants.INTENT_EXTRA_CREDIT_MODEL, model as Serializable)
            return intent
        }
    }
}
