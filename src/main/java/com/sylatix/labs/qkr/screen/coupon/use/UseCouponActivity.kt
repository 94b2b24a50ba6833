/*
 * Runs the coupon-use screen: it reads an intent extra to pick either an offers or a checkout
 * presenter and forwards its own lifecycle events to that presenter. The presenter drives the
 * screen through the view methods below, which fill in the location, item, price and savings rows,
 * show errors and dialogs, and open other screens through Navigator. Button taps and dialog
 * buttons go back through actionsListener, which stays null until setUserActionsListener is
 * called. Because of the `!!`, any such event before then throws.
 */
package com.sylatix.labs.qkr.screen.coupon.use

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.screen.coupon.header.CouponHeadedActivity
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

class UseCouponActivity : CouponHeadedActivity(), UseCouponContract.View {
    companion object {

        /**
         * Intent extra key whose value chooses the presenter. Only the two values below are
         * accepted, and onCreate throws on anything else.
         */
        private const val EXTRA_PRESENTER = "presenter"

        private const val EXTRA_PRESENTER_VALUE_CHECKOUT = "checkoutPresenter"

        private const val EXTRA_PRESENTER_VALUE_OFFERS = "offersPresenter"

        /**
         * Builds an intent that makes onCreate create a CheckoutUseCouponPresenter. The caller is
         * responsible for starting it.
         */
        fun getCallingIntentForCheckout(activity: Activity): Intent {
            val i = Intent(activity, UseCouponActivity::class.java)
            i.putExtra(EXTRA_PRESENTER, EXTRA_PRESENTER_VALUE_CHECKOUT)

            return i
        }

        /**
         * Builds an intent that makes onCreate create an OffersUseCouponPresenter.
         */
        fun getCallingIntentForOffers(activity: Activity): Intent {
            val i = Intent(activity, UseCouponActivity::class.java)
            i.putExtra(EXTRA_PRESENTER, EXTRA_PRESENTER_VALUE_OFFERS)

            return i
        }
    }

    @BindView(R.id.use_coupon_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.use_coupon_toolbar_title)
    lateinit var toolbarTitle: TextView

    @BindView(R.id.use_coupon_tv_location_badge)
    lateinit var tvLocationBadge: TextView

    @BindView(R.id.use_coupon_tv_location)
    lateinit var tvLocation: TextView

    @BindView(R.id.use_coupon_img_location_more)
    lateinit var imgLocationMore: ImageView

    @BindView(R.id.use_coupon_tv_location_label)
    lateinit var tvLocationLabel: TextView

    @BindView(R.id.use_coupon_view_choose_product)
    lateinit var selectProductView: View

    @BindView(R.id.use_coupon_tv_item_badge)
    lateinit var tvItemBadge: TextView

    @BindView(R.id.use_coupon_tv_item)
    lateinit var tvItem: TextView

    @BindView(R.id.use_coupon_img_item_more)
    lateinit var imgItemMore: ImageView

    @BindView(R.id.use_coupon_view_price)
    lateinit var tvItemPriceView: View

    @BindView(R.id.use_coupon_tv_item_amount)
    lateinit var tvItemAmount: TextView

    @BindView(R.id.use_coupon_tv_item_amount_discount)
    lateinit var tvItemAmountDiscount: TextView

    @BindView(R.id.use_coupon_tv_item_label)
    lateinit var tvItemLabel: TextView

    @BindView(R.id.use_coupon_lay_save_label)
    lateinit var laySaveLabel: LinearLayout

    @BindView(R.id.use_coupon_tv_spend_label)
    lateinit var tvSpendLabel: TextView

    @BindView(R.id.use_coupon_tv_save_label)
    lateinit var tvSaveLabel: TextView

    @BindView(R.id.use_coupon_tv_save_value)
    lateinit var tvSaveValue: TextView

    @BindView(R.id.use_coupon_btn_use_now)
    lateinit var btnUseNow: Button

    /**
     * Target of all click and dialog callbacks. It is assigned only through
     * setUserActionsListener.
     */
    private var actionsListener: UseCouponContract.UserActionsListener? = null
    /**
     * Created in onCreate. The lifecycle overrides dereference it with `!!`, so they assume
     * onCreate got past presenter creation.
     */
    private var presenter: UseCouponPresenter? = null

    override val contentViewLayoutId: Int
        get() = R.layout.activity_use_coupon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches the lateinit toolbar views, which throw if they are read before being bound.
        // That is why this call comes after super.onCreate.
        setUpToolbar()

        // A missing intent or extra aborts creation with IllegalArgumentException. There is no
        // default presenter.
        if (intent == null || intent.getStringExtra(EXTRA_PRESENTER) == null) {
            throw IllegalArgumentException("Invalid presenter")
        }

        // For example, an intent from getCallingIntentForOffers carries "offersPresenter", so it
        // selects OffersUseCouponPresenter. Both presenters receive the shared apiLib and this
        // activity as their view.
        presenter = when (intent.getStringExtra(EXTRA_PRESENTER)) {
            EXTRA_PRESENTER_VALUE_OFFERS -> OffersUseCouponPresenter(QkrApplication.apiLib, this)
            EXTRA_PRESENTER_VALUE_CHECKOUT -> CheckoutUseCouponPresenter(QkrApplication.apiLib, this)
            else -> throw IllegalArgumentException("Invalid presenter")
        }

        presenter!!.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()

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

    /**
     * Shows a count string in a badge. setSelectedLocation hides the badge again once a location
     * is chosen.
     */
    override fun setViewLocations(numLocations: String) {
        tvLocationBadge.text = numLocations
        tvLocationBadge.visibility = View.VISIBLE
    }

    override fun setSelectedLocation(name: String) {
        tvLocation.text = name
        // Puts the tick drawable in the start slot with no other drawables, marking the row as
        // chosen.
        tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_active_tick, 0, 0, 0)
        tvLocationBadge.visibility = View.GONE
    }

    override fun hideLocationArrow() {
        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift.
        imgLocationMore.visibility = View.INVISIBLE
    }

    override fun setYourLocationLabel() {
        tvLocationLabel.setText(R.string.your_location)
    }

    override fun hideItemsView() {
        selectProductView.visibility = View.GONE
    }

    /**
     * Shows the item row with its count badge but hides the price row until an item has been
     * selected.
     */
    override fun setViewItems(numItems: String) {
        selectProductView.visibility = View.VISIBLE
        tvItemBadge.text = numItems
        tvItemBadge.visibility = View.VISIBLE
        tvItemPriceView.visibility = View.GONE
    }

    /**
     * Replaces the count badge with the chosen item and reveals its price row.
     */
    override fun setSelectedItem(name: String, value: String, discount: String) {
        selectProductView.visibility = View.VISIBLE
        tvItem.text = name
        tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_active_tick, 0, 0, 0)
        tvItemAmount.text = value
        // Sets the strike-through bit with a bitwise OR, so other paint flags are kept and
        // repeated calls have no further effect. The original value appears crossed out next to
        // the discounted one.
        tvItemAmount.paintFlags = tvItemAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvItemAmountDiscount.text = discount
        tvItemBadge.visibility = View.GONE
        tvItemPriceView.visibility = View.VISIBLE
    }

    override fun hideItemArrow() {
        imgItemMore.visibility = View.INVISIBLE
    }

    override fun hideItemPrices() {
        tvItemPriceView.visibility = View.GONE
    }

    override fun setYourItemLabel() {
        tvItemLabel.setText(R.string.coupon_your_item)
    }

    override fun setItemInYourCartLabel() {
        tvItemLabel.setText(R.string.coupon_item_in_your_cart)
    }

    /**
     * The savings label and the Use Now button are always shown and hidden together.
     */
    override fun showSaveLabelAndContinueButton() {
        laySaveLabel.visibility = View.VISIBLE
        btnUseNow.visibility = View.VISIBLE
    }

    override fun hideSaveLabelAndContinueButton() {
        laySaveLabel.visibility = View.GONE
        btnUseNow.visibility = View.GONE
    }

    /**
     * Writes to the same value view as setSaveLabel. The two methods differ only in the label
     * text.
     */
    override fun setSaveUpToLabel(value: String) {
        tvSaveLabel.setText(R.string.coupon_save_upto)
        tvSaveValue.text = value
    }

    override fun setSaveLabel(value: String) {
        tvSaveLabel.setText(R.string.save)
        tvSaveValue.text = value
    }

    override fun setSpendLabel(value: String) {
        tvSpendLabel.visibility = View.VISIBLE
        // Inserts the value into a formatted string resource and makes the spend label visible.
        tvSpendLabel.text = getString(R.string.coupon_spend_x, value)
    }

    override fun showErrorSelectLocation() {
        // Error snackbars are anchored to the toolbar view.
        SnackbarUtils.showErrorSnackbar(toolbar, R.string.coupon_error_select_location)
    }

    override fun showErrorSelectItem() {
        SnackbarUtils.showErrorSnackbar(toolbar, R.string.coupon_error_select_item)
    }

    override fun showFailedToUseCoupon(errorMessage: String) {
        DialogUtils.showUseCouponErrorDialog(this, errorMessage)
    }

    override fun showMinCartTotalDialog(minCartTotal: String) {
        // The dialog button's callback ignores dialog and which, and only notifies
        // actionsListener. It throws if no listener has been set.
        DialogUtils.showCouponMinCartTotalDialog(this, minCartTotal, DialogInterface.OnClickListener { dialog, which -> actionsListener!!.onMinCartTotalDialogDismissed() })
    }

    override fun showCouponClaimedDialog() {
        // Same pattern as the min-cart-total dialog: dismissing the dialog is reported to
        // actionsListener, which must already be set.
        DialogUtils.showCouponClaimedDialog(this, DialogInterface.OnClickListener { dialog, which -> actionsListener!!.onCouponClaimedDialogDismissed() })
    }

    override fun navigateToLocationSelectionPage() {
        Navigator.navigateToCouponLocationSel(this)
    }

    override fun navigateToProductSelectionPage() {
        Navigator.navigateToCouponProductSel(this)
    }

    override fun navigateToOAMenuPage() {
        Navigator.navigateToOAMenu(this)
    }

    override fun showFailedToOpenMerchantError() {
        DialogUtils.showOpenMerchantError(this)
    }

    override fun setUserActionsListener(actionsListener: UseCouponContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun navigateToMerchantSchoolPage() {
        Navigator.navigateToMerchantSchool(this)
    }

    override fun navigateToMerchantSeatPage() {
        Navigator.navigateToMerchantSeat(this)
    }

    override fun navigateToMerchantSeatMapPage() {
        Navigator.navigateToMerchantSeatMap(this)
    }

    override fun navigateToMerchantLandingPage() {
        // Passes null as the second argument to the merchant landing navigation.
        Navigator.navigateToMerchantLanding(this, null)
    }

    private fun setUpToolbar() {
        // The title is shown in a custom TextView, so the action bar's built-in title is disabled
        // while the up arrow is enabled. If there is no action bar, the flags are skipped.
        setSupportActionBar(toolbar)

        toolbarTitle.setText(R.string.coupon_title)

        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Butter Knife wires these handlers by view id. Each one forwards straight to actionsListener
     * and throws if it is unset. The location and item handlers bind to the row layouts rather
     * than their text views.
     */
    @OnClick(R.id.use_coupon_btn_use_now)
    fun onUseNowClicked() {
        actionsListener!!.onContinueClicked()
    }

    @OnClick(R.id.use_coupon_lay_location)
    fun onLocationClicked() {
        actionsListener!!.onLocationClicked()
    }

    @OnClick(R.id.use_coupon_lay_item)
    fun onItemClicked() {
        actionsListener!!.onItemClicked()
    }
}
