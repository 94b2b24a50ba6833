/*
 * Builds the screen, creates CreditHistoryPresenter and forwards each lifecycle step to it. The
 * presenter talks back through bind and setRefreshing. setUserActionsListener stores the listener
 * that pull-to-refresh calls, and until it is set a pull does nothing. bind rebuilds the list from
 * a credit summary with one section per non-empty group, and shows the empty text only when all
 * groups are empty.
 */
package com.sylatix.labs.qkr.screen.wallet.credithistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.screen.wallet.UIMapperMyCredit
import com.sylatix.labs.qkr.screen.wallet.credithistory.section.CreditSection
import com.sylatix.labs.qkr.util.Navigator
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * The user's credits in three groups: available, used and expired. A tap opens a credit's details.
 */
class CreditHistoryActivity : BasePresenterActivity(), CreditHistoryContract.View {

    /**
     * Set in onCreate; reading these views before then throws.
     */
    private lateinit var swipeLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: TextView
    /**
     * Created with the activity and kept; bind replaces its sections.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()

    private var presenter: CreditHistoryPresenter? = null
    private var actionsListener: CreditHistoryContract.UserActionsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the lookups below.
        setContentView(R.layout.activity_credit_history)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.scr_misc_credit_history)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            // The action bar title is hidden because toolbar_title shows the screen name.
            it.setDisplayShowTitleEnabled(false)
        }
        swipeLayout = findViewById(R.id.swipe_container)
        recyclerView = findViewById(R.id.credit_history_list)
        emptyView = findViewById(R.id.credit_history_empty)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = sectionAdapter
        // actionsListener is read at pull time, so a listener set after this line is still used.
        swipeLayout.setOnRefreshListener { actionsListener?.onRefresh() }

        // The views are found before the presenter starts, so any view call from its onCreate
        // finds them set.
        presenter = CreditHistoryPresenter(QkrApplication.apiLib, this)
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
        presenter?.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: CreditHistoryContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun bind(response: GetCreditSummaryForUserResponse) {
        val mapper = UIMapperMyCredit.INSTANCE
        // Old sections are removed first, so a second bind replaces the list instead of adding to
        // it.
        sectionAdapter.removeAllSections()
        // Every section gets this lambda, which opens a tapped credit's details from this
        // activity.
        val open = { offer: com.sylatix.labs.qkr.common.model.MyCreditOfferModel -> Navigator.navigateToCreditDetails(this, offer) }
        val groups = listOf(
                getString(R.string.scr_misc_credit_available) to mapper.getUnused(this, response),
                getString(R.string.scr_misc_credit_used) to mapper.getUsed(this, response),
                getString(R.string.scr_misc_credit_expired) to mapper.getExpired(this, response))
        var total = 0
        // Empty groups get no section, so no header shows without rows. E.g. 2 available, 0 used
        // and 1 expired give two sections and a total of 3.
        for ((title, credits) in groups) {
            if (credits.isNotEmpty()) {
                sectionAdapter.addSection(CreditSection(title, credits, open))
                total += credits.size
            }
        }
        // One full refresh after all sections are added.
        sectionAdapter.notifyDataSetChanged()
        // total counts only credits in shown sections, so it is 0 only when all three groups are
        // empty.
        emptyView.visibility = if (total == 0) View.VISIBLE else View.GONE
    }

    override fun setRefreshing(refresh: Boolean) {
        swipeLayout.isRefreshing = refresh
    }

    companion object {
        /**
         * JvmStatic lets Java callers write CreditHistoryActivity.getCallingIntent directly.
         */
        @JvmStatic
        fun getCallingIntent(activity: Activity?): Intent = Intent(activity, CreditHistoryActivity::class.java)
    }
}
