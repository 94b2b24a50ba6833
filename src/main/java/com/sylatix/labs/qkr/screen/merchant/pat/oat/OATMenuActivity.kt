/*
 * Shows a merchant's menu as tabbed category pages for the cart and feature type passed in the
 * launching intent, and acts as the view for OATMenuPresenter. onCreate binds the views and then
 * creates the presenter with this activity. Lifecycle calls are forwarded to the presenter. Menu
 * taps and child-screen results go to the actions listener, which must be set through
 * setUserActionsListener before the options menu is built. The result codes that finish the child
 * screen are passed up to this activity's caller.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.oat

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.MerchantModel
import com.sylatix.labs.qkr.common.model.OACategoryModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.screen.merchant.adapter.MenuPagerAdapter
import com.sylatix.labs.qkr.screen.merchant.favourites.MenuFavoritesContract
import com.sylatix.labs.qkr.screen.merchant.favourites.MenuFavoritesHandler
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

class OATMenuActivity : BasePresenterActivity(), OATMenuContract.View {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.toolbarTitle)
    lateinit var toolbarTitle: TextView

    @BindView(R.id.toolbar_subtitle)
    lateinit var toolbarSubtitle: TextView

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.iv_tab_favorites)
    lateinit var favoritesIcon: ImageView

    /**
     * Created only in setupMenu; the tab listener dereferences it, so tab callbacks assume
     * setupMenu has run.
     */
    private var pageAdapter: MenuPagerAdapter? = null
    private var actionsListener: OATMenuContract.UserActionsListener? = null
    private var presenter: OATMenuPresenter? = null
    /**
     * Stays null until setupMenu, so addfavoritesTab and removeFavoritesTab do nothing before the
     * menu exists.
     */
    private var menuFavoritesHandler: MenuFavoritesContract? = null
    private var unbinder: Unbinder? = null

    /**
     * Both getters read the extras that getCallingIntent stores, and return null when an extra is
     * absent.
     */
    override val cartId: String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_CART_ID)

    override val featureType: String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_FEATURE_TYPE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oat_menu)
        // Binding comes before presenter creation, so the @BindView fields are set before the
        // presenter can call back into this view.
        unbinder = ButterKnife.bind(this)

        presenter = OATMenuPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
    }

    override fun setUserActionsListener(actionsListener: OATMenuContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setupToolbar(merchantModel: MerchantModel) {
        toolbarTitle.setText(R.string.add_to_order)
        toolbarSubtitle.text = merchantModel.merchantName

        // The title and subtitle appear in the custom TextViews, so the action bar's own title is
        // turned off while the up arrow stays.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ButterKnife bindings, then tells the presenter the screen is gone.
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

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pat_bill, menu)
        // The listener must already be set here; the menu is built after onCreate has handed this
        // view to the presenter.
        val checkInCode = actionsListener!!.checkInCode

        // The table item is made visible only for a non-empty check-in code. For example, "ab12"
        // with a pay-at-table feature type, matched ignoring case, gives label_table formatted
        // with "AB12"; any other feature type gives label_tab.
        if (!StringUtils.isEmpty(checkInCode)) {
            val checkInCodeUppercase = checkInCode!!.uppercase()
            val title = if (featureType.equals(Constants.FEATURE_PAY_AT_TABLE, ignoreCase = true))
                getString(R.string.label_table, checkInCodeUppercase)
            else
                getString(R.string.label_tab, checkInCodeUppercase)

            menu.findItem(R.id.action_table).setTitle(title).isVisible = true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item is consumed here, and the listener decides what viewing friends means.
        if (item.itemId == R.id.action_table) {
            actionsListener!!.viewFriends()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupMenu(OACategoryModelList: List<OACategoryModel>) {
        pageAdapter = MenuPagerAdapter(supportFragmentManager, OACategoryModelList, false, true, false)
        // The handler shares the pager, the tab layout and the adapter, so favourites-tab changes
        // act on the same widgets this activity shows.
        menuFavoritesHandler = MenuFavoritesHandler(viewPager, tabLayout, pageAdapter!!)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only the first tab, and only while the adapter has a favourites tab, gets its
                // icon swapped: black when selected and grey when unselected. The one bound
                // ImageView is reused as that tab's custom view.
                if (tab.position == 0 && pageAdapter!!.hasFavouritesTab()) {
                    favoritesIcon.setImageResource(R.drawable.ic_favourite_tab_black)
                    tab.setCustomView(favoritesIcon)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.position == 0 && pageAdapter!!.hasFavouritesTab()) {
                    favoritesIcon.setImageResource(R.drawable.ic_favourite_tab_grey)
                    tab.setCustomView(favoritesIcon)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun showFriends(featureType: String) {
        Navigator.navigateToMerchantPATBillFriends(this, featureType)
    }

    override fun showOrderPlacedDialog() {
        // Result 7782 is set whichever button is pressed, but only the negative button closes the
        // screen.
        DialogUtils.showOrderPlacedDialog(this, DialogInterface.OnClickListener { _, which ->
            setResult(7782)
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                finish()
            }
        })

    }

    /**
     * Result 7781 is set only for a closed order; the screen finishes in both cases.
     */
    override fun closeScreen(orderClosed: Boolean) {
        if (orderClosed) {
            setResult(7781)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 7778 is handled. A 7782 result refreshes via onProductAdded and stays open.
        // A 7780 or 7781 result is passed on unchanged and the screen finishes. A 901 result with
        // data refreshes favourites when its action matches either favourites action, ignoring
        // case.
        if (requestCode == 7778) {
            if (resultCode == 7782) {
                actionsListener!!.onProductAdded()
            } else if (resultCode == 7780) {
                setResult(7780)
                finish()
            } else if (resultCode == 7781) {
                setResult(7781)
                finish()
            } else if (data != null && resultCode == 901) {
                // A menu item's favourite state was changed
                val action = data.action!!
                if ("action_add_favourites".equals(action, true) || "action_remove_favourites".equals(action, true)) {
                    actionsListener!!.updateUserMenuFavorites()
                }
            }
        }
    }

    override fun addfavoritesTab() {
        if (menuFavoritesHandler != null) menuFavoritesHandler!!.addfavoritesTab()
    }

    override fun removeFavoritesTab() {
        if (menuFavoritesHandler != null) menuFavoritesHandler!!.removeFavoritesTab()
    }

    companion object {

        /**
         * Builds the intent whose extras the cartId and featureType getters read; featureType may
         * be null.
         */
        fun getCallingIntent(activity: Activity, cartId: String, featureType: String?): Intent {
            val intent = Intent(activity, OATMenuActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_CART_ID, cartId)
            intent.putExtra(Constants.INTENT_EXTRA_FEATURE_TYPE, featureType)
            return intent
        }
    }
}
