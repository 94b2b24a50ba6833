/*
 * Shows the credits and promo codes available for one cart as groups in a sectioned RecyclerView,
 * and acts as the View half of AvailableCreditsContract. onCreate binds the views and builds the
 * adapter before creating AvailableCreditsPresenter, so presenter callbacks can use both. User
 * actions such as menu, swipe refresh, apply click and the result from the acquire-offer page are
 * passed to actionsListener, which must be set through setUserActionsListener first. The presenter
 * switches between the loading, content, no-credits and error states, fills sections through
 * addPromoCodes, and reads selections back through the two list properties.
 */
package com.sylatix.labs.qkr.screen.credit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.response.GetCartCreditSummaryForUserResponse
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.AvailableCreditsModel
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.credit.section.PromoCodesSection
import com.sylatix.labs.qkr.screen.wallet.UIMapperMyCredit
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class AvailableCreditsActivity : BasePresenterActivity(),
        SwipeRefreshLayout.OnRefreshListener,
        AvailableCreditsContract.View {
    @BindView(R.id.genericErrorView)
    lateinit var genericErrorView: View
    @BindView(R.id.noCreditsView)
    lateinit var noCreditsView: View
    @BindView(R.id.swipe_container)
    lateinit var swipeLayout: SwipeRefreshLayout
    @BindView(R.id.recyclerview)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.btn_apply)
    lateinit var btnApplyCredit: Button
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView
    private var unbinder: Unbinder? = null
    private var actionsListener: AvailableCreditsContract.UserActionsListener? = null
    private var presenter: AvailableCreditsPresenter? = null
    private var sectionAdapter: SectionedRecyclerViewAdapter? = null

    /**
     * Read from the extra that getCallingIntent puts in, so the screen must be started with that
     * intent for this non-null property to hold a value.
     */
    override val cartId: String
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_CART_ID)

    /**
     * Joins each section's selected codes in the adapter's section order. Every section must be a
     * PromoCodesSection with a non-null list, or the cast or !! throws. For example, sections "0"
     * and "1" with 1 and 2 selected codes give a list of 3.
     */
    override val selectedPromoCodes: List<MyCreditOfferModel>
        get() {
            val selectedPromoCodesList = ArrayList<MyCreditOfferModel>()
            for ((_, value) in sectionAdapter!!.copyOfSectionsMap) {
                val section = value as PromoCodesSection
                selectedPromoCodesList.addAll(section.selectedPromoCodes!!)
            }
            return selectedPromoCodesList
        }

    /**
     * Works the same way as selectedPromoCodes, but collects the codes each section reports as
     * already applied to the cart.
     */
    override val appliedToCartPromoCodes: List<MyCreditOfferModel>
        get() {
            val appliedCartPromoCodesList = ArrayList<MyCreditOfferModel>()
            for ((_, value) in sectionAdapter!!.copyOfSectionsMap) {
                val section = value as PromoCodesSection
                appliedCartPromoCodesList.addAll(section.appliedToCartPromoCodes!!)
            }
            return appliedCartPromoCodesList
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_available_credits)
        // Must run before any @BindView field is touched. onDestroy releases the returned
        // Unbinder.
        unbinder = ButterKnife.bind(this)
        swipeLayout.setOnRefreshListener(this)
        swipeLayout.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.app_swipe_progress_color))
        recyclerView.layoutManager = SafeLinearLayoutManager(this)
        sectionAdapter = SectionedRecyclerViewAdapter()
        recyclerView.adapter = sectionAdapter

        // Created last so that the views and sectionAdapter already exist when the presenter calls
        // back into this activity.
        presenter = AvailableCreditsPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.coupon_add, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_add_coupon) {
            // The menu item only forwards to the listener. Deciding what happens next, such as
            // navigateToAcquireCouponPage, is left to the listener.
            actionsListener!!.onAddOfferPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun setUserActionsListener(actionsListener: AvailableCreditsContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    /**
     * The title goes into the custom toolbarTitle view, so the action bar's own title is turned
     * off to avoid showing it twice.
     */
    override fun setupToolbar() {
        toolbarTitle.setText(R.string.available_credits)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }

    public override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    public override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun showContentView() {
        // Clears old sections so groups added next through addPromoCodes replace them instead of
        // being added after them. When there are no sections, the notify call is skipped.
        if (sectionAdapter!!.copyOfSectionsMap.size > 0) {
            sectionAdapter!!.removeAllSections()
            sectionAdapter!!.notifyDataSetChanged()
        }
        recyclerView.visibility = View.VISIBLE
        genericErrorView.visibility = View.INVISIBLE
        noCreditsView.visibility = View.INVISIBLE
        swipeLayout.isRefreshing = false
    }

    /**
     * Only the swipe spinner stays visible while loading. The other show methods turn it off
     * again.
     */
    override fun showLoadingView() {
        swipeLayout.isRefreshing = true
        genericErrorView.visibility = View.INVISIBLE
        recyclerView.visibility = View.INVISIBLE
        noCreditsView.visibility = View.INVISIBLE
    }

    public override fun showNoCreditsView() {
        noCreditsView.visibility = View.VISIBLE
        genericErrorView.visibility = View.INVISIBLE
        recyclerView.visibility = View.INVISIBLE
        swipeLayout.isRefreshing = false
    }

    public override fun showGenericErrorView() {
        genericErrorView.visibility = View.VISIBLE
        noCreditsView.visibility = View.INVISIBLE
        recyclerView.visibility = View.INVISIBLE
        swipeLayout.isRefreshing = false
    }

    /**
     * Setting the flag only when it is off avoids an update when the button is already enabled.
     */
    override fun enableButtonApplyCredit() {
        if (!btnApplyCredit.isEnabled) {
            btnApplyCredit.isEnabled = true
        }
    }

    override fun disableButtonApplyCredit() {
        btnApplyCredit.isEnabled = false
    }

    /**
     * The mapping is handed to UIMapperMyCredit with this activity as its context, and the result
     * is returned to the presenter unchanged.
     */
    override fun getAvailableCredits(r: GetCartCreditSummaryForUserResponse): List<AvailableCreditsModel> {
        return UIMapperMyCredit.INSTANCE.transform(this, r)
    }

    override fun showErrorSnackbar(text: String) {
        // The snackbar is anchored on the apply button's view.
        SnackbarUtils.showErrorSnackbar(btnApplyCredit, text)
    }

    override fun closeScreenWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The tag is the group's position as a string, for example position 2 gives tag "2".
     * selectPromoCode and getSectionsItemsCount must be passed that same string. The inserted rows
     * start at the section's adapter position and cover all of its rows.
     */
    override fun addPromoCodes(group: AvailableCreditsModel) {
        val section = PromoCodesSection()
        section.setVisible(true)
        section.setData(group)
        sectionAdapter!!.addSection(group.position.toString(), section)
        // This runs after addSection so getSectionPosition can find the new tag.
        sectionAdapter!!.notifyItemRangeInserted(
                sectionAdapter!!.getSectionPosition(group.position.toString()),
                section.sectionItemsTotal)
    }

    override fun selectPromoCode(tag: String, position: Int, selected: Boolean) {
        // The nullable cast lets an unknown tag do nothing instead of throwing.
        val section = sectionAdapter!!.getSection(tag) as PromoCodesSection?
        if (section != null) {
            // Refresh the whole section when the selection affects other items, otherwise just the touched one
            if (section.selectPromoCode(position, selected)) {
                // The range starts at content index 0 and covers contentItemsTotal rows, so it
                // spans the section's content items.
                sectionAdapter!!.notifyItemRangeChangedInSection(tag, 0, section.contentItemsTotal)
            } else {
                sectionAdapter!!.notifyItemChangedInSection(tag, position)
            }
        }
    }

    override fun getSectionsItemsCount(tag: String): Int {
        val section = sectionAdapter!!.getSection(tag) as PromoCodesSection?
        return if (section != null && section.contentItemsTotal != 0) {
            section.sectionItemsTotal
        } else {
            0
        }
    }

    override fun navigateToAcquireCouponPage() {
        Navigator.navigateToAcquireOfferPage(this, AC_REQUEST_CODE)
    }

    /**
     * Only a successful return from the acquire-offer page counts. This screen then marks its own
     * result OK, so the caller learns that credits changed even if the user backs out without
     * applying, and it reloads the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AC_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            actionsListener!!.onRefresh()
        }
    }

    override fun onRefresh() {
        // Fires when the user pulls to refresh. The listener decides what to reload, usually by
        // calling showLoadingView and the other state methods.
        actionsListener!!.onRefresh()
    }

    @OnClick(R.id.btn_apply)
    fun onApplyCreditClick() {
        actionsListener!!.onApplyCreditClick()
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the return from the acquire-offer page that
         * navigateToAcquireCouponPage opens.
         */
        const val AC_REQUEST_CODE = 4532

        /**
         * This is the intended way to open the screen, because it supplies the cart id extra that
         * cartId reads.
         */
        fun getCallingIntent(activity: Activity, cartId: String): Intent {
            val callingIntent = Intent(activity, AvailableCreditsActivity::class.java)
            callingIntent.putExtra(Constants.INTENT_EXTRA_CART_ID, cartId)
            return callingIntent
        }
    }
}
