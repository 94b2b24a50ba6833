/*
 * Lists the user's saved coupons and talks to MyOffersPresenter through MyOffersContract. onCreate
 * binds the views, sets up the toolbar and pull-to-refresh, then creates the presenter and
 * forwards onCreate to it. From then on the presenter drives the list or the empty state through
 * the View methods. Adding an offer starts the acquire page for a result, and an OK result
 * triggers a refresh. The remaining lifecycle callbacks are forwarded to the presenter.
 */
package com.sylatix.labs.qkr.screen.wallet.myoffers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * The user's saved offers. Pull to refresh; tap one to open it; the menu adds one by code.
 */
class MyOffersActivity : BasePresenterActivity(), MyOffersContract.View {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView
    @BindView(R.id.rvOffers)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.swipe_container)
    lateinit var swipeLayout: SwipeRefreshLayout
    @BindView(R.id.empty_container)
    lateinit var mEmptyContainer: LinearLayout
    @BindView(R.id.acquire_root)
    lateinit var acquireRoot: LinearLayout
    @BindView(R.id.tvKeepEyeOut)
    lateinit var tvKeepEyeOut: TextView

    /**
     * Keeps the ButterKnife binding so onDestroy can release the views.
     */
    private var unbinder: Unbinder? = null
    private var presenter: MyOffersPresenter? = null
    /**
     * Null until setUserActionsListener is called, so pulls and taps before then are dropped by
     * the safe calls.
     */
    private var actionsListener: MyOffersContract.UserActionsListener? = null
    /**
     * Created with the activity but attached to the list only in setupRecyclerView.
     */
    private val adapter = OffersAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_offers)
        unbinder = ButterKnife.bind(this)
        toolbarTitle.setText(R.string.scr_misc_my_offers)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        // The listener is read at the moment of the pull, so a pull before the presenter has
        // registered does nothing.
        swipeLayout.setOnRefreshListener { actionsListener?.onRefresh() }
        // The presenter is built only after the views are bound, because its onCreate may call
        // view methods straight away.
        presenter = MyOffersPresenter(QkrApplication.apiLib, this)
        presenter?.onCreate()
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
        unbinder?.unbind()
        presenter?.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.coupon_add, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_coupon) {
            // The request code lets onActivityResult tell the acquire page's result from any
            // other.
            Navigator.navigateToAcquireOfferPage(this, ACQUIRE_REQUEST_CODE)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACQUIRE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // SwipeRefreshLayout shows its spinner by itself only for a user's pull, so it is
            // switched on here for this programmatic refresh.
            setRefreshing(true)
            actionsListener?.onRefresh()
        }
    }

    override fun setUserActionsListener(actionsListener: MyOffersContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setupRecyclerView() {
        // The guard keeps repeated calls from resetting the layout manager and adapter, which
        // would lose the scroll position.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
        }
    }

    override fun showCoupons(coupons: List<CouponModel>) {
        // The empty view and the list are switched in opposite order to showNoCoupons, so exactly
        // one of them is visible after either call.
        mEmptyContainer.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        adapter.setItems(coupons)
    }

    override fun showNoCoupons() {
        // The adapter is emptied too, so a later showCoupons starts from a clean list rather than
        // briefly showing stale rows.
        adapter.setItems(emptyList())
        recyclerView.visibility = View.GONE
        mEmptyContainer.visibility = View.VISIBLE
    }

    override fun setRefreshing(refreshing: Boolean) {
        swipeLayout.isRefreshing = refreshing
    }

    override fun showErrorSnackBar(msg: String) {
        // The snackbar is anchored to acquireRoot.
        SnackbarUtils.showErrorSnackbar(acquireRoot, msg)
    }

    override fun showFailedToOpenCouponError() {
        SnackbarUtils.showErrorSnackbar(acquireRoot, R.string.scr_misc_coupon_open_failed)
    }

    override fun navigateToSingleCouponPage(couponModel: CouponModel, scanned: Boolean) {
        Navigator.navigateToSingleCouponFromOffers(this, couponModel, scanned)
    }

    /**
     * An inner class so that rows can reach the activity's actionsListener and getString.
     */
    private inner class OffersAdapter : RecyclerView.Adapter<OfferHolder>() {
        private var items: List<CouponModel> = emptyList()

        fun setItems(coupons: List<CouponModel>) {
            // The given list is kept as it is, not copied, and every row is redrawn.
            items = coupons
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferHolder =
                OfferHolder(LayoutInflater.from(parent.context).inflate(R.layout.my_offers_coupon_item, parent, false))

        override fun onBindViewHolder(holder: OfferHolder, position: Int) {
            val coupon = items[position]
            holder.name.text = coupon.name
            holder.merchant.text = coupon.merchantName
            // Without a formatted expiry date the text is set to null, which a TextView shows as
            // empty.
            holder.expiry.text = coupon.expiryDateFormatted?.let { getString(R.string.scr_misc_coupon_expires, it) }
            MyImageLoader.loadImage(this@MyOffersActivity, coupon.thumbnailImageUrl, holder.image)
            // The listener looks up actionsListener when the row is tapped, not when it is bound.
            holder.itemView.setOnClickListener { actionsListener?.onSavedOfferClicked(coupon) }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Each holder looks up its four views once, on creation, so binds only set their content.
     */
    private class OfferHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.my_offers_coupon_image)
        val name: TextView = view.findViewById(R.id.my_offers_coupon_name)
        val merchant: TextView = view.findViewById(R.id.my_offers_coupon_merchant)
        val expiry: TextView = view.findViewById(R.id.my_offers_coupon_expiry)
    }

    companion object {
        /**
         * Matched in onActivityResult against the request made from the add-offer menu item.
         */
        private const val ACQUIRE_REQUEST_CODE = 2201
    }
}
