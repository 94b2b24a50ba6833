/*
 * Builds the home screen in onCreate: binds the layout, wires the drawer toggle and menu, fills
 * the ViewPager with one fragment per tab, and starts a HomePresenter. That presenter's onCreate
 * hands itself back through setUserActionsListener. Activity lifecycle calls are forwarded to the
 * presenter until onDestroy drops it. Extras of the starting intent, or of a later one delivered
 * to onNewIntent, are read in handleIntent and removed once used. The companion builds the intents
 * that open this screen, with flags chosen by clearTasks.
 */
package com.sylatix.labs.qkr.screen.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.GravityCompat
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.view.MenuItem

import butterknife.ButterKnife

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.home.activity.HomeActivityFragment
import com.sylatix.labs.qkr.screen.home.discover.HomeDiscoverFragment
import com.sylatix.labs.qkr.screen.home.offers.HomeOffersFragment
import com.sylatix.labs.qkr.ui.registration.welcome.AddCardActivity
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * The home screen: three tabs (Discover, Offers, Activity) under a toolbar, and a drawer whose
 * items open the rest of the app.
 */
class HomeActivity : BasePresenterActivity(), HomeContract.View, HomeDiscoverFragment.Callback,
        HomeActivityFragment.Callback, NavigationView.OnNavigationItemSelectedListener {

    lateinit var toolbar: Toolbar
    lateinit var drawer: DrawerLayout
    lateinit var navigationView: NavigationView
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout

    private var presenter: HomePresenter? = null
    private var actionsListener: HomeContract.UserActionsListener? = null

    override val selectedTabPosition: Int
        get() = tabLayout.selectedTabPosition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this)

        setSupportActionBar(toolbar)
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.scr_home_drawer_open, R.string.scr_home_drawer_close)
        drawer.addDrawerListener(toggle)
        // Brings the toolbar's drawer indicator in line with the drawer's current open or closed
        // state.
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        // The header starts its own presenter when it is attached to a window, not here.
        navigationView.addHeaderView(NavigationHeaderView(this))

        viewPager.adapter = HomePagerAdapter(supportFragmentManager)
        // All three tabs stay alive, so each keeps its list while another is shown.
        viewPager.offscreenPageLimit = TAB_COUNT - 1
        tabLayout.setupWithViewPager(viewPager)

        presenter = HomePresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()

        // Runs after the presenter is created, because onMessageReceived goes through
        // actionsListener, which stays null until HomePresenter.onCreate sets it.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so getIntent returns this one from now on.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        // The rewards flag set by getCallingIntentAfterRedeemingCode switches to the Offers tab.
        if (intent.getBooleanExtra(Constants.INSTANCE.getINTENT_EXTRA_GO_TO_REWARDS_TAB(), false)) {
            viewPager.currentItem = TAB_OFFERS
        }
        // getStringExtra returns null when the extra is absent; HomePresenter passes the message
        // on only when StringUtils.isEmpty rejects it.
        actionsListener?.onMessageReceived(intent.getStringExtra(Constants.INTENT_EXTRA_MESSAGE))
        // A new user's first visit (from sign-up, with the first name): the add-card welcome page.
        intent.getStringExtra(AddCardActivity.INTENT_EXTRA)?.let { startActivity(AddCardActivity.getCallingIntent(this, it)) }
        // Handled once: a later onNewIntent or recreation does not show it again.
        intent.removeExtra(Constants.INTENT_EXTRA_MESSAGE)
        intent.removeExtra(AddCardActivity.INTENT_EXTRA)
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        // The presenter pauses before the activity does.
        presenter?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        // Nulling it makes any later presenter?. call a no-op.
        presenter = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does it leave the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun setUserActionsListener(actionsListener: HomeContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun showMessage(message: String) {
        SnackbarUtils.showSnackBar(viewPager, message)
    }

    override fun navigateToLandingPage() {
        Navigator.navigateToLandingPage(this)
        // finish removes home from the back stack, so back from the landing page does not return
        // to it.
        finish()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer closes for every item, including unknown ones that fall to else.
        drawer.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.nav_home_profile -> Navigator.navigateToProfile(this)
            R.id.nav_home_cards -> Navigator.navigateToManageCards(this)
            R.id.nav_home_offers -> Navigator.navigateToMyOffers(this)
            R.id.nav_home_promo_code -> Navigator.navigateToAcquireOfferPage(this, REQUEST_CODE_PROMO)
            R.id.nav_home_receipts -> Navigator.navigateToMyReceipts(this)
            R.id.nav_home_inbox -> Navigator.navigateToInbox(this, true)
            R.id.nav_home_donations -> Navigator.navigateToDonationsPage(this)
            R.id.nav_home_share -> Navigator.navigateToShareCodePage(this, false, REQUEST_CODE_SHARE)
            R.id.nav_home_settings -> Navigator.navigateToSettings(this, false)
            R.id.nav_home_whats_new -> Navigator.navigateToWhatsNewPage(this)
            R.id.nav_home_legal -> Navigator.navigateToLegalPage(this)
            R.id.nav_home_contact -> Navigator.navigateToContactUsPage(this)
            // Logout goes through the presenter, which ends the session and then calls
            // navigateToLandingPage.
            R.id.nav_home_logout -> actionsListener?.onLogoutClicked()
            else -> return false
        }
        // true tells NavigationView the item was handled; false from else leaves it unselected.
        return true
    }

    private inner class HomePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int = TAB_COUNT

        /**
         * FragmentPagerAdapter calls getItem only when it holds no fragment for that position.
         * Position 2, and any other, gets the Activity fragment.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            TAB_DISCOVER -> HomeDiscoverFragment()
            TAB_OFFERS -> HomeOffersFragment()
            else -> HomeActivityFragment()
        }

        override fun getPageTitle(position: Int): CharSequence = getString(when (position) {
            TAB_DISCOVER -> R.string.scr_home_tab_discover
            TAB_OFFERS -> R.string.scr_home_tab_offers
            else -> R.string.scr_home_tab_activity
        })
    }

    companion object {
        /** Tab positions; the tab fragments compare selectedTabPosition with these numbers. */
        private const val TAB_DISCOVER = 0
        private const val TAB_OFFERS = 1
        private const val TAB_COUNT = 3

        /**
         * Request codes given to Navigator when starting the promo-code and share screens.
         */
        private const val REQUEST_CODE_PROMO = 2100
        private const val REQUEST_CODE_SHARE = 2200

        @JvmStatic
        fun getCallingIntent(context: Context?, clearTasks: Boolean): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            if (clearTasks) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            return intent
        }

        /** Home on its Offers tab, showing the message the redeemed code brought. */
        @JvmStatic
        fun getCallingIntentAfterRedeemingCode(context: Context?, message: String, clearTasks: Boolean): Intent {
            // Built on getCallingIntent, so the same clearTasks flags apply; handleIntent reads
            // both extras and removes the message.
            val intent = getCallingIntent(context, clearTasks)
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_GO_TO_REWARDS_TAB(), true)
            intent.putExtra(Constants.INTENT_EXTRA_MESSAGE, message)
            return intent
        }
    }
}
