/*
 * Shows one merchant's details screen and acts as the View side of MerchantInfoContract. onCreate
 * binds the views and builds MerchantInfoPresenter with this activity, then every lifecycle step
 * is forwarded to the presenter. The presenter fills the screen by calling the show, hide and set
 * methods here, and registers the listener that receives clicks, dialog answers and consent
 * results. Screens opened through Navigator report back in onActivityResult, which turns their
 * result codes into listener calls.
 */
package com.sylatix.labs.qkr.screen.merchant.info

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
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
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.LocationModel
import com.sylatix.labs.qkr.common.model.MerchantMarcommsModel
import com.sylatix.labs.qkr.common.model.MerchantModel
import com.sylatix.labs.qkr.common.model.NationalIdConsentInfoModel
import com.sylatix.labs.qkr.common.model.SubscriptionModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.screen.merchant.consent.NationalIdConsentScreenActivity
import com.sylatix.labs.qkr.screen.merchant.marketing.MarketingCommunicationsActivity
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager

class MerchantInfoActivity : BasePresenterActivity(), MerchantInfoContract.View {

    @BindView(R.id.settings)
    lateinit var settings: View
    @BindView(R.id.map)
    lateinit var mapOverlay: ImageView
    @BindView(R.id.contact)
    lateinit var merchantContact: TextView
    @BindView(R.id.phone)
    lateinit var merchantPhone: TextView
    @BindView(R.id.website)
    lateinit var merchantWebsite: TextView
    @BindView(R.id.category)
    lateinit var merchantCategory: TextView
    /**
     * The four title views are the only views the show and hide methods toggle; the matching value
     * TextViews get new text but their visibility is never changed here.
     */
    @BindView(R.id.contact_title)
    lateinit var secContact: View
    @BindView(R.id.phone_title)
    lateinit var secPhone: View
    @BindView(R.id.website_title)
    lateinit var secWebsite: View
    @BindView(R.id.category_title)
    lateinit var secCategory: View
    @BindView(R.id.list)
    lateinit var subscriptionsList: RecyclerView
    @BindView(R.id.progress)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView
    @BindView(R.id.toolbar_subtitle)
    lateinit var toolbarSubtitle: TextView

    /**
     * Holds the ButterKnife binding from onCreate so onDestroy can release it.
     */
    private var unbinder: Unbinder? = null

    private var presenter: MerchantInfoPresenter? = null
    /**
     * Set only through setUserActionsListener; every click handler, dialog callback and result
     * handler dereferences it with !!, so any of them throws if it runs before the listener is
     * set.
     */
    private var actionsListener: MerchantInfoContract.UserActionsListener? = null
    private var imageLoader: MyImageLoader? = null
    /**
     * Built on the first showSubscriptions call and reused after that, so the RecyclerView keeps
     * the same adapter instance.
     */
    private var adapter: SubscriptionsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_merchant_info)

        // Must run before any @BindView field is read, such as subscriptionsList on the next line.
        unbinder = ButterKnife.bind(this)

        subscriptionsList.layoutManager = SafeLinearLayoutManager(this)

        imageLoader = MyImageLoader
        // The presenter gets this activity as its view, and its onCreate runs only after binding,
        // so view calls it makes can reach bound widgets.
        presenter = MerchantInfoPresenter(QkrApplication.apiLib, this)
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
        // Views are unbound before the presenter is told the screen is gone.
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    @OnClick(R.id.map)
    fun onMapClick() {
        actionsListener!!.openMapPage()
    }

    @OnClick(R.id.phone)
    fun onPhoneClick() {
        actionsListener!!.callPhoneNumber()
    }

    @OnClick(R.id.website)
    fun onWebsiteClick() {
        actionsListener!!.showWebsite()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back; returning true consumes the event.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun setUserActionsListener(actionsListener: MerchantInfoContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setupToolbar(merchantModel: MerchantModel) {
        toolbarTitle.text = merchantModel.merchantName
        toolbarSubtitle.text = merchantModel.locName

        // supportActionBar is only non-null after this call, so the block below depends on this
        // order.
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionBar ->
            // Turn on the Toolbar's home button.
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            // The framework title is hidden because toolbarTitle and toolbarSubtitle show the
            // merchant name and location instead.
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }

    override fun hideMap() {
        mapOverlay.visibility = View.GONE
    }

    override fun showContact(text: String) {
        secContact.visibility = View.VISIBLE
        merchantContact.text = text
    }

    override fun hideContact() {
        secContact.visibility = View.GONE
    }

    override fun setPhoneNumber(text: String) {
        secPhone.visibility = View.VISIBLE
        merchantPhone.text = text
    }

    override fun hidePhoneNumber() {
        secPhone.visibility = View.GONE
    }

    override fun setWebsite(text: String) {
        secWebsite.visibility = View.VISIBLE
        merchantWebsite.text = text
    }

    override fun hideWebsite() {
        secWebsite.visibility = View.GONE
    }

    override fun showCategory(category: String) {
        secCategory.visibility = View.VISIBLE
        merchantCategory.text = category
    }

    override fun hideCategory() {
        secCategory.visibility = View.GONE
    }

    override fun showSubscriptions(subscriptionModels: List<SubscriptionModel>) {
        // settings is the container that holds the subscriptions list; hideSubscriptions hides it
        // again.
        settings.visibility = View.VISIBLE

        if (adapter == null) {
            // A toggle in a row is forwarded with its row position, so positions must match the
            // order of the list the presenter passed in.
            adapter = SubscriptionsAdapter(subscriptionModels, object : SubscriptionsAdapter.OnSubscriptionChangedListener {
                override fun onSubscriptionChanged(position: Int, subscribed: Boolean) {
                    actionsListener!!.onSubscriptionChanged(position, subscribed)
                }
            }, presenter!!.userRepo)
            subscriptionsList.adapter = adapter
        } else {
            // Later lists replace the rows in the existing adapter, which keeps its first listener
            // and userRepo.
            adapter!!.updateItems(subscriptionModels)
        }
    }

    override fun hideSubscriptions() {
        settings.visibility = View.GONE
    }

    override fun showMap(locationModel: LocationModel) {
        // The map width comes from the screen width, while the height comes from a dimension
        // resource.
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        var width = size.x
        var height = resources.getDimensionPixelSize(R.dimen.merchant_info_map_height)
        // The static maps service limits the image width to 640 pixels; keep the aspect ratio.
        if (width > 640) {
            // Multiplying before dividing keeps integer precision: a 1080 px wide screen with a
            // 300 px height gives 300*640/1080 = 177, then width 640.
            height = height * 640 / width
            width = 640
        }
        // The same lat,lng string is both the map centre and the marker position; %7C is the
        // URL-encoded pipe that separates the marker style from its location.
        val latlng = locationModel.latitude.toString() + "," + locationModel.longitude
        val url = "http://maps.googleapis.com/maps/api/staticmap?sensor=false&size=" + width + "x" + height +
                "&zoom=15&center=" + latlng + "&format=png&markers=color:orange%7C" + latlng
        // Both callbacks hide the spinner and return false, so Glide still delivers the image or
        // error to mapOverlay as usual.
        imageLoader!!.loadImage(this, url, mapOverlay, object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                progressBar.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                progressBar.visibility = View.GONE
                return false
            }
        })

    }

    override fun openWebsite(title: String?, website: String) {
        Navigator.navigateToWebView(this, title, website)
    }

    override fun callPhoneNumber(phoneNumber: String) {
        Navigator.handlePhoneIntent(this, phoneNumber)
    }

    override fun openMapPage(locationModel: LocationModel?, title: String?, markerTitle: String?) {
        Navigator.navigateToMapPage(this, title, locationModel, markerTitle)
    }

    override fun showNationalIdDialog(nationalIdConsentInfoModel: NationalIdConsentInfoModel) {
        Navigator.showNationalIdConsentScreen(this, nationalIdConsentInfoModel)
    }

    override fun showMerchantMarcommsDialog(merchantMarcommsModel: MerchantMarcommsModel) {
        Navigator.showMarketingCommunications(this, merchantMarcommsModel)
    }

    override fun showOptOutNationalIdDialog(nationalIdLabel: String, merchantName: String) {
        DialogUtils.showOptOutNationalIdDialog(this, nationalIdLabel, merchantName, object: DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Only the positive button confirms the opt-out; any other button reloads the
                // subscriptions through the listener instead.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    actionsListener!!.onConfirmOptOutClick()
                } else {
                    actionsListener!!.loadSubscriptions()
                }
            }
        })
    }

    override fun showOptOutMerchantMarcommsDialog(merchantName: String) {
        // The listener does nothing, so this dialog only informs the user and reports no answer
        // back.
        DialogUtils.showOptOutMerchantMarcommsDialog(this, merchantName, DialogInterface.OnClickListener { _, _ -> })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // For each consent screen, YES_CODE or NO_CODE counts as an answer. Any other result code,
        // such as a cancel, goes to onNothingChanged, and request codes other than these two are
        // ignored.
        if (requestCode == MarketingCommunicationsActivity.MARCOMM_REQUEST_CODE) {
            if (resultCode == Constants.YES_CODE || resultCode == Constants.NO_CODE) {
                actionsListener!!.onMarketingConsent()
            } else {
                actionsListener!!.onNothingChanged()
            }
        } else if (requestCode == NationalIdConsentScreenActivity.NATID_REQUEST_CODE) {
            if (resultCode == Constants.YES_CODE || resultCode == Constants.NO_CODE) {
                actionsListener!!.onNationalIdConsent()
            } else {
                actionsListener!!.onNothingChanged()
            }
        }
    }

    companion object {
        fun getCallingIntent(activity: Activity): Intent {
            // The intent carries no extras, so nothing about the merchant is passed to the screen
            // through it.
            return Intent(activity, MerchantInfoActivity::class.java)
        }
    }

}
