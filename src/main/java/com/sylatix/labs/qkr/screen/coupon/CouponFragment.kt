/*
 * Renders a single coupon page and serves as the View its presenter drives. newInstance writes the
 * arguments, and onViewCreated reads them to build the presenter flavour. That presenter fills the
 * page through the setters here and registers itself as the listener the buttons call. Every tap
 * goes through actionsListener, so a tap before registration does nothing. Resume, pause and
 * destroy are forwarded to the presenter, which is dropped on destroy.
 */
package com.sylatix.labs.qkr.screen.coupon

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.location.DeviceLocation
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.common.model.LocationModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * One coupon: image, merchant, name, expiry, what it saves and what must be spent, its terms, and
 * the buttons its flavour allows. The flavour (offers, checkout for a cart, thank-you after a
 * payment) decides the presenter.
 */
class CouponFragment : Fragment(), CouponContract.View {

    /**
     * The mode is stored in the arguments by name and read back with valueOf, which throws
     * IllegalArgumentException for a name that matches no constant.
     */
    enum class Mode { OFFERS, CHECKOUT, THANK_YOU }

    /**
     * Set in onViewCreated and cleared in onDestroy. The safe calls let lifecycle methods run
     * while no presenter exists.
     */
    private var presenter: CouponPresenter? = null
    /**
     * The presenter fills this in through setUserActionsListener. Each click handler reads it at
     * tap time, not when the handler is attached.
     */
    private var actionsListener: CouponContract.UserActionsListener? = null

    private lateinit var root: View
    private lateinit var couponImage: ImageView
    private lateinit var merchantName: TextView
    private lateinit var couponName: TextView
    private lateinit var expiryDate: TextView
    private lateinit var description: TextView
    private lateinit var saveLabel: TextView
    private lateinit var spendLabel: TextView
    private lateinit var termsToggle: TextView
    private lateinit var termsProgress: ProgressBar
    private lateinit var termsText: TextView
    private lateinit var mainButton: Button
    private lateinit var saveButton: Button
    private lateinit var deleteButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lateinit views are assigned here. Reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        root = inflater.inflate(R.layout.fragment_coupon, container, false)
        couponImage = root.findViewById(R.id.coupon_image)
        merchantName = root.findViewById(R.id.coupon_merchant_name)
        couponName = root.findViewById(R.id.coupon_name)
        expiryDate = root.findViewById(R.id.coupon_expiry_date)
        description = root.findViewById(R.id.coupon_description)
        saveLabel = root.findViewById(R.id.coupon_save_label)
        spendLabel = root.findViewById(R.id.coupon_spend_label)
        termsToggle = root.findViewById(R.id.coupon_terms_toggle)
        termsProgress = root.findViewById(R.id.coupon_terms_progress)
        termsText = root.findViewById(R.id.coupon_terms)
        mainButton = root.findViewById(R.id.coupon_main_button)
        saveButton = root.findViewById(R.id.coupon_save_button)
        deleteButton = root.findViewById(R.id.coupon_delete_button)

        // The main button is not wired here, because its handler changes with its label in
        // showUseNowButton and showInUseButton.
        termsToggle.setOnClickListener { actionsListener?.onViewTermsClicked() }
        saveButton.setOnClickListener { actionsListener?.onSaveCouponClicked() }
        deleteButton.setOnClickListener { actionsListener?.onDeleteCouponClicked() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments no presenter is built, the page stays empty and the lifecycle
        // forwarding does nothing.
        val args = arguments ?: return
        // A missing coupon argument gives null, and casting it to the non-null CouponModel throws.
        val coupon = args.getSerializable(ARG_COUPON) as CouponModel
        val scanned = args.getBoolean(ARG_SCANNED, false)
        val qkrLib = QkrApplication.apiLib
        // A missing mode defaults to OFFERS: a bundle without ARG_MODE gets the offers presenter.
        presenter = when (Mode.valueOf(args.getString(ARG_MODE, Mode.OFFERS.name))) {
            // A scanned coupon is not saved yet, so it is offered for saving first.
            Mode.OFFERS -> OffersCouponPresenter(qkrLib, this, coupon, scanned)
            // Checkout needs the cart id, and the !! throws if newInstance was given a null cartId
            // with CHECKOUT.
            Mode.CHECKOUT -> CheckoutCouponPresenter(qkrLib, this, coupon, args.getString(ARG_CART_ID)!!, scanned)
            Mode.THANK_YOU -> ThankYouCouponPresenter(qkrLib, this, coupon)
        }
        // Construction already touches the view: the checkout presenter hides the delete button in
        // its init. That works only because onCreateView has bound the views before this runs.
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
        // After this, every presenter?. call does nothing.
        presenter = null
    }

    override fun setUserActionsListener(actionsListener: CouponContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun showProgress() {
        DialogUtils.showProgress(activity, R.string.core_loading)
    }

    override fun dismissProgress() {
        DialogUtils.dismissProgress()
    }

    override fun showLoginDialog(username: String) {
        DialogUtils.showLoginDialog(activity, username, false, false)
    }

    override fun setCouponImage(imageUrl: String) {
        MyImageLoader.loadImage(context, imageUrl, couponImage)
    }

    override fun setMerchantName(merchantName: String) {
        this.merchantName.text = merchantName
    }

    override fun setCouponName(name: String) {
        couponName.text = name
    }

    override fun setCouponExpiryDate(expiryDate: String) {
        // Made visible on every call because hideExpiryDate may have hidden it earlier.
        this.expiryDate.visibility = View.VISIBLE
        this.expiryDate.text = getString(R.string.scr_misc_coupon_expires, expiryDate)
    }

    override fun hideExpiryDate() {
        expiryDate.visibility = View.GONE
    }

    override fun setCouponDescription(description: String) {
        this.description.text = description
    }

    override fun setCouponTerms(terms: String) {
        termsText.text = terms
    }

    override fun showTermsProgress() {
        termsProgress.visibility = View.VISIBLE
    }

    override fun hideTermsProgress() {
        termsProgress.visibility = View.GONE
    }

    override fun isTermsVisible(): Int = termsText.visibility

    override fun showTerms() {
        termsText.visibility = View.VISIBLE
    }

    override fun hideTerms() {
        termsText.visibility = View.GONE
    }

    override fun setSaveLabel(label: String) {
        saveLabel.visibility = View.VISIBLE
        // setSaveLabel and setSaveUpToLabel write the same TextView, so whichever runs last is
        // shown.
        saveLabel.text = getString(R.string.scr_misc_coupon_save_x, label)
    }

    override fun setSaveUpToLabel(label: String) {
        saveLabel.visibility = View.VISIBLE
        saveLabel.text = getString(R.string.scr_misc_coupon_save_up_to_x, label)
    }

    override fun setSpendLabel(label: String) {
        spendLabel.visibility = View.VISIBLE
        spendLabel.text = getString(R.string.coupon_spend_x, label)
    }

    override fun showSaveButton() {
        // The save and main buttons never show together: this hides the main button, and both
        // main-button methods hide save.
        saveButton.visibility = View.VISIBLE
        mainButton.visibility = View.GONE
    }

    override fun showUseNowButton() {
        saveButton.visibility = View.GONE
        mainButton.visibility = View.VISIBLE
        mainButton.setText(R.string.scr_misc_coupon_use_now)
        // Setting the listener replaces the previous one. After a successful save, for example,
        // showInUseButton makes the next tap call onDoNotUseNowClicked.
        mainButton.setOnClickListener { actionsListener?.onUseNowClicked() }
    }

    override fun showInUseButton() {
        saveButton.visibility = View.GONE
        mainButton.visibility = View.VISIBLE
        mainButton.setText(R.string.scr_misc_coupon_do_not_use_now)
        mainButton.setOnClickListener { actionsListener?.onDoNotUseNowClicked() }
    }

    override fun hideMainButton() {
        mainButton.visibility = View.GONE
    }

    override fun showDeleteButton() {
        deleteButton.visibility = View.VISIBLE
    }

    override fun hideDeleteButton() {
        deleteButton.visibility = View.GONE
    }

    override fun showCouponAlreadyAddedDialog() {
        DialogUtils.showErrorDialog(context, getString(R.string.scr_misc_coupon_already_added), null)
    }

    override fun showAddCouponError(errorText: String) {
        // Snackbars anchor on root, so these error methods need onCreateView to have run.
        SnackbarUtils.showErrorSnackbar(root, errorText)
    }

    override fun showRemoveCouponError() {
        SnackbarUtils.showErrorSnackbar(root, getString(R.string.scr_misc_coupon_remove_failed))
    }

    override fun showFailedToOpenCouponError() {
        SnackbarUtils.showErrorSnackbar(root, getString(R.string.scr_misc_coupon_open_failed))
    }

    override fun showFailedToRemoveCouponError() {
        SnackbarUtils.showErrorSnackbar(root, getString(R.string.scr_misc_coupon_remove_failed))
    }

    override fun navigateToUseCouponFromOffers() {
        Navigator.navigateToUseCouponFromOffers(activity)
    }

    override fun navigateToUseCouponFromCheckout() {
        Navigator.navigateToUseCouponFromCheckout(activity)
    }

    override fun getBestLastKnownLocation(): LocationModel? =
            LocationModelUIMapper.INSTANCE.transform(DeviceLocation.lastLocation)

    /** The hosting screen closes; a page of the coupon list only closes its list. */
    override fun finishActivity() {
        val host: Activity? = activity
        host?.finish()
    }

    companion object {
        private const val ARG_COUPON = "coupon"
        private const val ARG_MODE = "mode"
        private const val ARG_CART_ID = "cartId"
        private const val ARG_SCANNED = "scanned"

        @JvmStatic
        fun newInstance(couponModel: CouponModel, mode: Mode, cartId: String?, scanned: Boolean): CouponFragment {
            val fragment = CouponFragment()
            val args = Bundle()
            args.putSerializable(ARG_COUPON, couponModel)
            // Stored as the enum's name, which onViewCreated turns back into the enum with
            // Mode.valueOf.
            args.putString(ARG_MODE, mode.name)
            args.putString(ARG_CART_ID, cartId)
            args.putBoolean(ARG_SCANNED, scanned)
            fragment.arguments = args
            return fragment
        }
    }
}
