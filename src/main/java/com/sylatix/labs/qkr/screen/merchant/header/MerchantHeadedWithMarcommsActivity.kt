/*
 * Gives merchant screens a shared frame. A subclass names its layout, snackbar view, bottom sheet
 * id and listener, and this class sets that layout and binds views in onCreate. The View methods
 * here fill the header, add toolbar items, open the promotion, consent, info and loyalty screens,
 * and show loyalty errors. Toolbar taps and the results of those screens go back to the listener
 * from getActionsListener.
 */
package com.sylatix.labs.qkr.screen.merchant.header

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.LoyaltyModel
import com.sylatix.labs.qkr.common.model.MerchantHeaderModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.dialog.loyalty.LoyaltyDialogFragment
import com.sylatix.labs.qkr.screen.merchant.consent.NationalIdConsentScreenActivity
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract
import com.sylatix.labs.qkr.screen.merchant.marketing.MarketingCommunicationsActivity
import com.sylatix.labs.qkr.screen.whatsnew.promotions.MerchantPromoActivity
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * Base of the merchant screens that sit under the merchant's header (menu, seats, indoor map):
 * the header itself, the toolbar's info and loyalty items, the merchant's promotion offer (once
 * per user and merchant) and the consent screens' results, handed to the screen's listener.
 */
abstract class MerchantHeadedWithMarcommsActivity : BasePresenterActivity(), MerchantWithMarcommsContract.View {

    /**
     * Read by onCreateOptionsMenu and set only by showLoyaltyMenu. It is never cleared here, so
     * the loyalty item stays once shown.
     */
    private var loyaltyMenuVisible = false

    /** The view snackbars are shown on. */
    @IdRes
    protected abstract fun getMainViewId(): Int

    @LayoutRes
    abstract fun getContentViewLayoutId(): Int

    /** The id of the view the loyalty sheet is laid over. */
    @IdRes
    protected abstract fun getBottomSheetLayoutId(): Int

    /** Receives the header's and the consent screens' answers; null until the presenter is set. */
    abstract fun getActionsListener(): MerchantWithMarcommsContract.UserActionsListener?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set and views are bound here, so a subclass's onCreate can use bound views
        // right after calling super.
        setContentView(getContentViewLayoutId())
        ButterKnife.bind(this)
    }

    protected val mainView: View
        get() = findViewById(getMainViewId()) ?: findViewById(android.R.id.content)

    override fun setUpMerchantHeader(merchantHeaderModel: MerchantHeaderModel) {
        supportActionBar?.title = merchantHeaderModel.name
        supportActionBar?.subtitle = merchantHeaderModel.location
        // The header is found by searching the whole view tree, so a subclass layout may put
        // MerchantHeaderView anywhere. With no header, only the action bar text is set.
        val header = findHeader(window.decorView)
        if (header != null) {
            header.setUpMerchant(merchantHeaderModel)
            header.setupOpenCloseView(merchantHeaderModel)
        }
    }

    private fun findHeader(view: View): MerchantHeaderView? {
        // Searches depth first, in child order, and returns the first MerchantHeaderView it meets.
        if (view is MerchantHeaderView) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val found = findHeader(view.getChildAt(i))
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /** Adds the loyalty item to the toolbar (merchants with a rewards scheme). */
    fun showLoyaltyMenu() {
        loyaltyMenuVisible = true
        // Makes the system call onCreateOptionsMenu again, which now adds the loyalty item.
        invalidateOptionsMenu()
    }

    /** Closes the screen (nothing to show, e.g. no merchant opened). */
    fun closeScreen() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Items use this class's own ids, which onOptionsItemSelected matches.
        menu.add(Menu.NONE, MENU_INFO, Menu.NONE, R.string.scr_home_merchant_info)
        if (loyaltyMenuVisible) {
            menu.add(Menu.NONE, MENU_LOYALTY, Menu.NONE, R.string.scr_home_merchant_loyalty)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            MENU_INFO -> getActionsListener()?.onMenuInfoClicked()
            MENU_LOYALTY -> getActionsListener()?.onMenuLoyaltyClicked()
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun showMarketingBanner(merchantName: String, merchantId: String, prefKey: String) {
        // Called from a timer thread: the screen is opened on the main thread, once per key.
        runOnUiThread {
            // The flag is written before navigating, so each prefKey opens the promotion screen at
            // most once while the app's stored preferences last. A finishing activity neither
            // opens the screen nor uses up the flag.
            val prefs = getSharedPreferences(PROMO_PREFS, Context.MODE_PRIVATE)
            if (!isFinishing && !prefs.getBoolean(prefKey, false)) {
                prefs.edit().putBoolean(prefKey, true).apply()
                Navigator.navigateToMerchantPromoScreen(this, merchantName, merchantId)
            }
        }
    }

    override fun showMarketingConsentPage() {
        Navigator.showMarketingCommunications(this)
    }

    override fun navigateToMerchantInfoPage() {
        Navigator.navigateToMerchantInfo(this)
    }

    override fun showLoyaltyDialog(loyalties: ArrayList<LoyaltyModel>) {
        // Shown over the view the subclass names as its bottom sheet.
        LoyaltyDialogFragment.newInstance(loyalties).show(supportFragmentManager, getBottomSheetLayoutId())
    }

    override fun showNoLoyaltyError() {
        SnackbarUtils.showErrorSnackbar(mainView, R.string.scr_home_merchant_no_loyalty)
    }

    override fun showLoyaltyErrorLoading() {
        SnackbarUtils.showErrorSnackbar(mainView, R.string.scr_home_merchant_loyalty_error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no listener yet, every result is dropped.
        val listener = getActionsListener() ?: return
        when (requestCode) {
            // Results are routed by request code; the marketing and national ID answers are passed
            // on as raw result codes for the listener to read.
            MarketingCommunicationsActivity.MARCOMM_REQUEST_CODE -> listener.onMarketingConsent(resultCode)
            NationalIdConsentScreenActivity.NATID_REQUEST_CODE -> listener.onNationalIdConsent(resultCode)
            MerchantPromoActivity.PROMO_SCREEN_REQUEST_CODE ->
                if (resultCode == Constants.YES_CODE) {
                    listener.showMerchantMarketingPage()
                }
        }
    }

    companion object {
        private const val MENU_INFO = 0x4d01
        private const val MENU_LOYALTY = 0x4d02
        private const val PROMO_PREFS = "merchant_promotions"
    }
}
