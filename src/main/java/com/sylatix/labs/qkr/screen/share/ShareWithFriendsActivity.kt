/*
 * Shows a referral promotion (title, subtitle and code) and lets the user copy the code, share a
 * message through an app-picker bottom sheet, open details in a web view or redeem a friend's
 * code. onCreate binds the views and then builds the presenter from the application's apiLib and
 * this view; lifecycle calls go straight to that presenter. Button clicks go to actionsListener
 * instead, which is set only through setUserActionsListener. Results from the redeem screen and
 * from the chosen share app come back through onActivityResult, which tells them apart by request
 * code and hands them on.
 */
package com.sylatix.labs.qkr.screen.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.flipboard.bottomsheet.BottomSheetLayout
import com.flipboard.bottomsheet.commons.IntentPickerSheetView
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.QkrCommon
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.share.redeem.RedeemCodeActivity
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator

class ShareWithFriendsActivity : BasePresenterActivity(), ShareWithFriendsContract.View {

    companion object {
        /**
         * The two request codes must differ, because onActivityResult uses them alone to tell a
         * redeem result from a return from the share target.
         */
        val PROMO_CODE_REQUEST_CODE = 2001
        val SHARE_WITH_FRIENDS_RC = 2002

        /**
         * Stores the flag under the same extra key that isFromRegistration reads back.
         */
        fun getCallingIntent(activity: Activity, isFromRegistration: Boolean): Intent {
            val intent = Intent(activity, ShareWithFriendsActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_IS_FROM_REGISTRATION, isFromRegistration)
            return intent
        }
    }

    private var unbinder: Unbinder? = null

    private var presenter: ShareWithFriendsPresenter? = null
    private var actionsListener: ShareWithFriendsContract.UserActionsListener? = null

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.tv_reward_title)
    lateinit var tvRewardTitle: TextView

    @BindView(R.id.tv_reward_sub_title)
    lateinit var tvRewardSubTitle: TextView

    @BindView(R.id.tv_reward_code)
    lateinit var tvRewardCode: TextView

    @BindView(R.id.tv_maybe_later)
    lateinit var tvMaybeLater: TextView

    @BindView(R.id.bottom_sheet_layout)
    lateinit var bottomSheetLayout: BottomSheetLayout

    /**
     * Read from the launch intent on every access, and false when the extra is missing, for
     * example when the screen is started without getCallingIntent.
     */
    override val isFromRegistration: Boolean
        get() = intent.getBooleanExtra(Constants.INTENT_EXTRA_IS_FROM_REGISTRATION, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_with_friends)
        // Must come after setContentView, since ButterKnife looks the @BindView fields up in the
        // inflated layout; touching a lateinit field before this throws.
        unbinder = ButterKnife.bind(this)
        setupToolbar()

        // Built only after binding, so any view method the presenter calls from onCreate finds
        // bound views.
        presenter = ShareWithFriendsPresenter(QkrApplication.apiLib, this)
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
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: ShareWithFriendsContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    fun setupToolbar() {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        // supportActionBar can be null, and in that case the toolbar setup is skipped.
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.coupon_add, menu)
        return true
    }

    /** "Add" redeems a friend's code; the screen's result comes back under PROMO_CODE_REQUEST_CODE. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_add_coupon) return super.onOptionsItemSelected(item)
        startActivityForResult(Intent(this, RedeemCodeActivity::class.java), PROMO_CODE_REQUEST_CODE)
        return true
    }

    override fun showMaybeLater() {
        tvMaybeLater.visibility = View.VISIBLE
    }

    override fun hideMaybeLater() {
        tvMaybeLater.visibility = View.GONE
    }

    override fun setPromoTitle(promoTitle: String?) {
        tvRewardTitle.text = promoTitle
    }

    override fun setPromoSubTitle(promoSubTitle: String?) {
        tvRewardSubTitle.text = promoSubTitle
    }

    override fun setPromoCode(promoCode: String?) {
        tvRewardCode.text = promoCode
    }

    override fun showDetails(url: String) {
        Navigator.navigateToWebView(this, this.getString(R.string.details), url)
    }

    @OnClick(R.id.btn_share_with_friends)
    fun onShareWithFriendsClick() {
        actionsListener!!.onShareWithFriendsClick()
    }

    @OnClick(R.id.btn_copy)
    fun onCopyClick() {
        // Gets a handle to the clipboard service.
        val code = tvRewardCode.text.toString()
        // Copies whatever the code view shows, which is the last value passed to setPromoCode or
        // else the layout's own text.
        val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", code)
        clipboard.primaryClip = clip
        // The confirmation snackbar is anchored to the bottom sheet layout.
        SnackbarUtils.showTopTooltipSnackBar(bottomSheetLayout, getString(R.string.code_copied))
    }

    @OnClick(R.id.btn_details)
    fun onDetailsClick() {
        actionsListener!!.onDetailsClick()
    }

    @OnClick(R.id.tv_maybe_later)
    fun onMaybeLaterClick() {
        actionsListener!!.onMaybeLaterClick()
    }

    override fun showShareBottomSheet(message: String) {
        // A plain-text ACTION_SEND intent, so the picker lists only apps that accept shared text;
        // the message goes in EXTRA_TEXT and the app name in EXTRA_SUBJECT.
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, QkrCommon.getAppName())
        shareIntent.type = "text/plain"
        val shareSheetView = IntentPickerSheetView(this, shareIntent, R.string.share_with_friends,
                IntentPickerSheetView.OnIntentPickedListener { activityInfo ->
                    bottomSheetLayout.dismissSheet()
                    // The sheet is dismissed first, then the intent aimed at the chosen app is
                    // started for a result so that the return is seen in onActivityResult.
                    startActivityForResult(activityInfo.getConcreteIntent(shareIntent), ShareWithFriendsActivity.SHARE_WITH_FRIENDS_RC)
                })
        bottomSheetLayout.showWithSheetView(shareSheetView)
    }

    override fun navigateToHomePage() {
        // finish removes this screen from the back stack after opening home.
        Navigator.navigateToHome(this, true)
        finish()
    }

    override fun navigateToHomePageAfterRedeemingCode(message: String) {
        Navigator.navigateToHomeRewards(this, message, true)
        finish()
    }

    /**
     * Sends the message back to the caller under INTENT_EXTRA_MESSAGE with RESULT_OK, the same key
     * this screen reads from the redeem screen's result.
     */
    override fun closeScreenAfterReedemingCode(message: String) {
        val intent = Intent()
        intent.putExtra(Constants.INTENT_EXTRA_MESSAGE, message)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A redeem result is passed on only when it is RESULT_OK and carries data; for example,
        // backing out of RedeemCodeActivity gives RESULT_CANCELED and is ignored.
        if (requestCode == PROMO_CODE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                actionsListener!!.onPromoCodeRedeemed(data.getStringExtra(Constants.INTENT_EXTRA_MESSAGE))
            }
        } else if (requestCode == SHARE_WITH_FRIENDS_RC) {
            presenter?.onPromoCodeSharedWithFriends()
        }
    }
}
