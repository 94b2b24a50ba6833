/*
 * Shows a single coupon full-screen. One of three static builders packs the coupon, its mode name,
 * a scanned flag and, for checkout, a cart id into an Intent, and setupView later unpacks them
 * into a CouponFragment placed in the container. The activity owns a SingleCouponPresenter,
 * forwards its lifecycle callbacks to it, and keeps whatever listener is handed to
 * setUserActionsListener. On a fresh start the presenter's onCreate runs; after re-creation only
 * the listener is wired.
 */
package com.sylatix.labs.qkr.screen.coupon.singleview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.coupon.CouponFragment

/**
 * One coupon on its own screen, opened from the offers, from checkout (for a cart) or from the
 * payment-confirmed page. The coupon itself is a [CouponFragment] in the flavour of the opener.
 */
class SingleCouponActivity : BasePresenterActivity(), SingleCouponContract.View {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; null before that.
     */
    private var unbinder: Unbinder? = null
    private var presenter: SingleCouponPresenter? = null
    private var actionsListener: SingleCouponContract.UserActionsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_coupon)
        unbinder = ButterKnife.bind(this)
        toolbarTitle.setText(R.string.coupon_title)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        // Built on every creation with the shared API library and this view, so the lifecycle
        // forwards below always find it.
        presenter = SingleCouponPresenter(QkrApplication.apiLib, this)
        // The page is added once; after a re-creation the fragment manager restores it.
        if (savedInstanceState == null) {
            presenter?.onCreate()
        } else {
            // The presenter is made the listener directly because its onCreate is skipped here;
            // the !! holds since it was assigned just above.
            setUserActionsListener(presenter!!)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding drops the bound view references before the presenter is told to finish.
        unbinder?.unbind()
        presenter?.onDestroy()
    }

    override fun setUserActionsListener(userActionsListener: SingleCouponContract.UserActionsListener) {
        actionsListener = userActionsListener
    }

    override fun setupView() {
        // The cast relies on a builder below having set the coupon extra, as all three do.
        val coupon = intent.getSerializableExtra(EXTRA_COUPON) as CouponModel
        // The mode travels as its enum name; an absent extra means OFFERS, and valueOf throws on a
        // name that matches no Mode.
        val mode = CouponFragment.Mode.valueOf(intent.getStringExtra(EXTRA_MODE) ?: CouponFragment.Mode.OFFERS.name)
        // The cart id is null unless the checkout builder added it; scanned falls back to false.
        val fragment = CouponFragment.newInstance(coupon, mode, intent.getStringExtra(Constants.INTENT_EXTRA_CART_ID),
                intent.getBooleanExtra(EXTRA_SCANNED, false))
        // Because replace is used rather than add, the container holds at most one coupon page.
        supportFragmentManager.beginTransaction().replace(R.id.single_coupon_container, fragment).commit()
    }

    companion object {
        private const val EXTRA_COUPON = "single_coupon_model"
        private const val EXTRA_MODE = "single_coupon_mode"
        private const val EXTRA_SCANNED = "single_coupon_scanned"

        /**
         * Shared by the three public builders; the mode goes in as mode.name so that setupView can
         * turn it back with valueOf.
         */
        private fun intent(activity: Activity?, couponModel: CouponModel, mode: CouponFragment.Mode, scanned: Boolean): Intent {
            val intent = Intent(activity, SingleCouponActivity::class.java)
            intent.putExtra(EXTRA_COUPON, couponModel)
            intent.putExtra(EXTRA_MODE, mode.name)
            intent.putExtra(EXTRA_SCANNED, scanned)
            return intent
        }

        @JvmStatic
        fun getCallingIntentForOffers(activity: Activity?, couponModel: CouponModel, scanned: Boolean): Intent =
                intent(activity, couponModel, CouponFragment.Mode.OFFERS, scanned)

        /**
         * putExtra returns the same Intent, so the cart id lands on the one built by intent.
         */
        @JvmStatic
        fun getCallingIntentForCheckout(activity: Activity?, couponModel: CouponModel, scanned: Boolean, cartId: String): Intent =
                intent(activity, couponModel, CouponFragment.Mode.CHECKOUT, scanned).putExtra(Constants.INTENT_EXTRA_CART_ID, cartId)

        /**
         * A thank-you coupon is never marked as scanned and carries no cart id.
         */
        @JvmStatic
        fun getCallingIntentForThankYou(activity: Activity?, couponModel: CouponModel): Intent =
                intent(activity, couponModel, CouponFragment.Mode.THANK_YOU, false)
    }
}
