/*
 * Shows a purchase receipt. It implements ReceiptContract.View and hands itself to a
 * ReceiptPresenter built in onCreate, either from a transaction id or from a ready ReceiptModel,
 * so the screen is filled through the View methods below. Those methods reveal sections and append
 * inflated rows to the product, tax, offer, discount, reward and loyalty tables. User input flows
 * back the other way: the email menu item, the buy-again button, the cancel icon on dated
 * beneficiary headers, and the results of the email and cancel-products dialogs all go to the
 * listener registered through setUserActionsListener. Append methods only add at the end of their
 * table, so the order of calls fixes the order of rows, and the clear methods empty a table
 * without hiding its section.
 */
package com.sylatix.labs.qkr.screen.receipt

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.ReceiptCancelProductsModel
import com.sylatix.labs.qkr.common.model.ReceiptModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.screen.receipt.cancelproduct.ReceiptCancelProductsDialogFragment
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.AppUtils
import com.sylatix.labs.qkr.util.BitMapUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator
import java.io.Serializable

/**
 * Besides the View contract, it implements the callbacks of the enter-email dialog and the
 * cancel-products dialog fragment, so both dialogs can return their results here; each result is
 * passed on unchanged to actionsListener.
 */
class ReceiptActivity : BasePresenterActivity(), ReceiptContract.View, ReceiptEnterEmailDialog.Callback, ReceiptCancelProductsDialogFragment.Callback {

    /**
     * ButterKnife.bind in onCreate fills these views, and they are uninitialised until then, so no
     * View method may run before setContentView and binding have finished.
     */
    @BindView(R.id.toolbarTitle) lateinit var toolbarTitle: TextView
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.tvTotalAmount) lateinit var tvTotalAmount: TextView
    @BindView(R.id.tvDate) lateinit var tvDate: TextView
    @BindView(R.id.tvTableNum) lateinit var tvTableNum: TextView
    @BindView(R.id.tvSeat) lateinit var tvSeat: TextView
    @BindView(R.id.llCollectionTimeSlot) lateinit var llCollectionTimeSlot: LinearLayout
    @BindView(R.id.tvCollectionTimeSlot) lateinit var tvCollectionTimeSlot: TextView
    @BindView(R.id.tvItemsCancelMessage) lateinit var tvItemsCancelMessage: TextView
    @BindView(R.id.tvRefundMessage) lateinit var tvRefundMessage: TextView
    @BindView(R.id.tvRefundToCardMessage) lateinit var tvRefundToCardMessage: TextView
    @BindView(R.id.tvRefundAsCreditNoteMessage) lateinit var tvRefundAsCreditNoteMessage: TextView
    @BindView(R.id.tvTotalFooter) lateinit var tvTotalFooter: TextView
    @BindView(R.id.tvCardRef) lateinit var tvCardRef: TextView
    @BindView(R.id.cardInfoView) lateinit var cardInfoView: View
    @BindView(R.id.tvSimpleTax) lateinit var tvSimpleTax: TextView
    @BindView(R.id.tvRefNum) lateinit var tvRefNum: TextView
    @BindView(R.id.tvMerchantName) lateinit var tvMerchantName: TextView
    @BindView(R.id.tvMerchantLocation) lateinit var tvMerchantLocation: TextView
    @BindView(R.id.productTableLayout) lateinit var productTableLayout: TableLayout
    @BindView(R.id.taxView) lateinit var taxView: View
    @BindView(R.id.taxTableLayout) lateinit var taxTableLayout: TableLayout
    @BindView(R.id.offerView) lateinit var offerView: View
    @BindView(R.id.offerTableLayout) lateinit var offerTableLayout: TableLayout
    @BindView(R.id.discountView) lateinit var discountView: View
    @BindView(R.id.discountTableLayout) lateinit var discountTableLayout: TableLayout
    @BindView(R.id.rewardsView) lateinit var rewardsView: View
    @BindView(R.id.rewardTableLayout) lateinit var rewardTableLayout: TableLayout
    @BindView(R.id.loyaltiesView) lateinit var loyaltiesView: View
    @BindView(R.id.loyaltyTableLayout) lateinit var loyaltyTableLayout: TableLayout
    @BindView(R.id.creditView) lateinit var creditView: View
    @BindView(R.id.tvCreditAmount) lateinit var tvCreditAmount: TextView
    @BindView(R.id.userCreditView) lateinit var userCreditView: View
    @BindView(R.id.tvUserCreditAmount) lateinit var tvUserCreditAmount: TextView
    @BindView(R.id.tipView) lateinit var tipView: View
    @BindView(R.id.tvTip) lateinit var tvTip: TextView
    @BindView(R.id.tvTipAmount) lateinit var tvTipAmount: TextView
    @BindView(R.id.serviceChargeView) lateinit var serviceChargeView: View
    @BindView(R.id.tvServiceChargeAmount) lateinit var tvServiceChargeAmount: TextView
    @BindView(R.id.tvPartnerLogo) lateinit var tvPartnerLogo: TextView
    @BindView(R.id.ivPartnerLogo) lateinit var ivPartnerLogo: ImageView
    @BindView(R.id.btnBuyAgain) lateinit var btnBuyAgain: Button
    @BindView(R.id.tvCustomFooter) lateinit var tvCustomFooter: TextView

    /**
     * It is created in onCreate from whichever extras the intent carries, and every lifecycle
     * relay dereferences it with !!, so onCreate must have built it.
     */
    private var presenter: ReceiptPresenter? = null
    /**
     * It is set only through setUserActionsListener, and each forwarding method dereferences it
     * with !!, so it must be registered before any user action reaches this screen.
     */
    private var actionsListener: ReceiptContract.UserActionsListener? = null
    private var unbinder: Unbinder? = null
    /**
     * It starts true and is overwritten only on the transaction-id launch path. An activity opened
     * with a ReceiptModel keeps true.
     */
    private var reBuyButtonVisibleAfterPayment: Boolean = true
    override fun isReBuyButtonVisibleAfterPayment(): Boolean = reBuyButtonVisibleAfterPayment
    /**
     * When true, back opens the home screen instead of the default back behaviour. Only an intent
     * carrying the clearTask extra can set it, and only the transaction-id getCallingIntent adds
     * that extra.
     */
    private var clearTask = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt)
        // Binding must follow setContentView because ButterKnife looks the ids up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this)

        // The id branch is tested first and needs both the id and the show-button flag, so an
        // intent that also carries a summary still takes this branch. The intent has to satisfy
        // one of the two branches for presenter to exist when onCreate is relayed below.
        if (intent != null && intent.hasExtra(EXTRA_TRANSACTION_ID) && intent.hasExtra(EXTRA_SHOW_BTN_REPAY_AFTER_PAY)) {
            val transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID)
            reBuyButtonVisibleAfterPayment = intent.getBooleanExtra(EXTRA_SHOW_BTN_REPAY_AFTER_PAY, false)
            presenter = ReceiptPresenter(QkrApplication.apiLib, this, transactionId)
        } else if (intent != null && intent.hasExtra(EXTRA_TRANSACTION_SUMMARY)) {
            // The second getCallingIntent stored the summary as Serializable, so it is read back
            // with getSerializableExtra and cast. Any other object under this key makes the cast
            // fail.
            val receiptModel = intent.getSerializableExtra(EXTRA_TRANSACTION_SUMMARY) as ReceiptModel
            presenter = ReceiptPresenter(QkrApplication.apiLib, this, receiptModel)
        }
        if (intent != null && intent.hasExtra(EXTRA_CLEAR_TASK)) {
            clearTask = intent.getBooleanExtra(EXTRA_CLEAR_TASK, false)
        }
        // This is relayed last, after presenter and both flags are settled, so anything it
        // triggers sees the final reBuyButtonVisibleAfterPayment and clearTask values.
        presenter!!.onCreate()
    }

    /**
     * The action bar's own title is switched off so that only toolbarTitle shows text. The
     * home-as-up settings show the up arrow, which onOptionsItemSelected hands to the superclass.
     */
    override fun setupToolbar() {
        toolbarTitle.setText(R.string.receipt)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Bindings are released first, then the presenter is told the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    /**
     * Pause and resume are relayed one to one, each after the framework call.
     */
    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.receipt, menu)
        return true
    }

    /**
     * Only the email action is handled here. Any other item, including the up arrow, goes to the
     * superclass. Email is forwarded to actionsListener, and returning true marks the event
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_email) {
            return super.onOptionsItemSelected(item)
        }
        actionsListener!!.onMenuEmailClicked()
        return true
    }

    /**
     * With clearTask set, back goes through Navigator to the home screen instead of returning to
     * whatever opened the receipt.
     */
    override fun onBackPressed() {
        if (clearTask) {
            Navigator.navigateToHome(this, true)
        } else {
            super.onBackPressed()
        }
    }

    override fun closeScreen() {
        finish()
    }

    override fun setCustomHeader(header: String) {
        // The default locale's casing rules apply, so the same header can upper-case differently
        // on devices with different locales.
        toolbarTitle.text = header.uppercase(java.util.Locale.getDefault())
    }

    override fun setTotalAmount(total: String) {
        tvTotalAmount.text = total
    }

    override fun setDate(date: String) {
        // The date arrives as a numeric string and is parsed to Double before formatting, so a
        // non-numeric value throws NumberFormatException. The pattern gives the short day name,
        // day, short month, year and 24-hour time.
        tvDate.text = Utils.getFormattedDate(date.toDouble(), "EEE, dd MMM yyyy, HH:mm")
    }

    override fun setTableNumber(tableNumber: String) {
        // This is the only place that makes the table line visible, so a receipt that never gets a
        // table number never shows it.
        tvTableNum.visibility = View.VISIBLE
        tvTableNum.text = getString(R.string.receipt_table_num, tableNumber.uppercase(java.util.Locale.getDefault()))
    }

    override fun setSeat(seat: String) {
        tvSeat.visibility = View.VISIBLE
        tvSeat.text = seat
    }

    override fun setTimeSlot(userOrderAheadTimeSlot: String) {
        llCollectionTimeSlot.visibility = View.VISIBLE
        // It follows the same numeric-string rule as setDate but uses a shorter pattern, with no
        // weekday and no year.
        val timeSlot = userOrderAheadTimeSlot.toDouble()
        tvCollectionTimeSlot.text = Utils.getFormattedDate(timeSlot, "MMM dd, HH:mm")
    }

    override fun setItemsCancelledMessage(quantity: Int) {
        tvItemsCancelMessage.visibility = View.VISIBLE
        // The quantity both picks the plural form and fills the format argument. In English, 1
        // selects the singular string and 4 selects the plural string with 4 inserted.
        tvItemsCancelMessage.text = resources.getQuantityString(R.plurals.receipt_items_cancel_msg, quantity, quantity)
    }

    override fun setRefundedMessage(totalRefunded: String) {
        tvRefundMessage.visibility = View.VISIBLE
        tvRefundMessage.text = getString(R.string.receipt_refund_msg, totalRefunded)
    }

    /**
     * The refund messages each reveal their own line, so several can show at once if the presenter
     * calls more than one.
     */
    override fun setRefundedToCardMessage(totalRefunded: String) {
        tvRefundToCardMessage.visibility = View.VISIBLE
        tvRefundToCardMessage.text = getString(R.string.receipt_refund_to_card_msg, totalRefunded)
    }

    override fun setRefundedAsCreditNoteMessage(totalRefunded: String) {
        tvRefundAsCreditNoteMessage.visibility = View.VISIBLE
        tvRefundAsCreditNoteMessage.text = getString(R.string.receipt_refund__as_credit_note_msg, totalRefunded)
    }

    override fun setTotalFooter(total: String) {
        tvTotalFooter.text = total
    }

    override fun setPaidWith(cardRef: String) {
        cardInfoView.visibility = View.VISIBLE
        // Only this call shows cardInfoView. The card reference is placed into the masked-card
        // format string.
        tvCardRef.text = getString(R.string.receipt_payment_card_mask, cardRef)
    }

    override fun setSimpleTax(name: String, amount: String) {
        tvSimpleTax.visibility = View.VISIBLE
        tvSimpleTax.text = getString(R.string.receipt_simple_tax, name, amount)
    }

    override fun setReferenceNumber(refNum: String) {
        tvRefNum.visibility = View.VISIBLE
        tvRefNum.text = getString(R.string.ref_num, refNum)
    }

    override fun setMerchantName(name: String) {
        tvMerchantName.text = name
    }

    override fun setMerchantLocation(location: String) {
        tvMerchantLocation.text = location
    }

    override fun setCustomFooter(footer: String) {
        tvCustomFooter.visibility = View.VISIBLE
        // The two-argument fromHtml exists only from API 24, and flag 0 is the legacy mode, which
        // matches what the one-argument call does on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvCustomFooter.text = Html.fromHtml(footer, 0)
        } else {
            tvCustomFooter.text = Html.fromHtml(footer)
        }
    }

    /**
     * This empties the whole product table, including beneficiary headers, extras, subtotals and
     * adjustment rows, since all of them are appended to productTableLayout.
     */
    override fun clearProducts() {
        productTableLayout.removeAllViews()
    }

    /**
     * It builds one product row and, when numSplits > 0, a second row for the "you" share below
     * it. With splits, the product row shows preSplitPrice and the split row shows amount. Without
     * splits, the product row shows amount and preSplitPrice is ignored. Refunded values turn
     * scarlet and are wrapped in refunded_x. Example: numSplits 2 labels the split row from "you"
     * and "2".
     */
    override fun addProduct(name: String?, menuName: String?, quantity: String?, amount: String?, refunded: Boolean, showMenuName: Boolean, numSplits: Int, preSplitPrice: String?) {
        // attachToRoot is false, so inflate returns the row itself, which the TableRow cast needs,
        // while the table still supplies the layout params. The row is added explicitly once it is
        // filled.
        val productRow = layoutInflater.inflate(R.layout.receipt_row_product, productTableLayout, false) as TableRow
        var splitRow: TableRow? = null

        val tvProductName = productRow.findViewById<TextView>(R.id.tvName)
        val tvMenuName = productRow.findViewById<TextView>(R.id.tvMenuName)
        val tvProductQuantity = productRow.findViewById<TextView>(R.id.tvQuantity)
        val tvProductCost = productRow.findViewById<TextView>(R.id.tvAmount)
        tvProductName.text = name
        if (showMenuName) {
            tvMenuName.text = menuName
            tvMenuName.visibility = View.VISIBLE
        } else {
            tvMenuName.visibility = View.GONE
        }
        tvProductQuantity.text = getString(R.string.quantity_multiplier, quantity)

        // In the split case the cost column of the product row keeps the full pre-split price, and
        // the split row carries the amount paid.
        if (numSplits > 0) {
            splitRow = layoutInflater.inflate(R.layout.receipt_row_split_item, productTableLayout, false) as TableRow
            val tvSplitName = splitRow.findViewById<TextView>(R.id.tvSplitName)
            val tvSplitCost = splitRow.findViewById<TextView>(R.id.tvSplitAmount)
            tvSplitName.text = getString(R.string.split_user_paid_label, getString(R.string.you), numSplits.toString())
            if (refunded) {
                tvProductCost.setTextColor(ContextCompat.getColor(this, R.color.scarlet))
                tvProductCost.text = getString(R.string.refunded_x, preSplitPrice)
                tvSplitCost.setTextColor(ContextCompat.getColor(this, R.color.scarlet))
                tvSplitCost.text = getString(R.string.refunded_x, amount)
            } else {
                tvProductCost.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown))
                tvProductCost.text = preSplitPrice
                tvSplitCost.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                tvSplitCost.text = amount
            }
        } else {
            if (refunded) {
                tvProductCost.setTextColor(ContextCompat.getColor(this, R.color.scarlet))
                tvProductCost.text = getString(R.string.refunded_x, amount)
            } else {
                tvProductCost.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown))
                tvProductCost.text = amount
            }
        }

        // The product row goes first and the split row directly under it, so extras added
        // afterwards land below the split row.
        productTableLayout.addView(productRow)
        splitRow?.let { productTableLayout.addView(splitRow) }
    }

    /**
     * Each variant becomes its own extras row appended at the end of the product table, so this
     * must be called right after addProduct for the product it belongs to. An empty list adds
     * nothing.
     */
    override fun addProductVariants(variants: List<String>) {
        for (variant in variants) {
            val productExtraRow = layoutInflater.inflate(R.layout.receipt_row_product_extras, productTableLayout, false) as TableRow
            val tvName = productExtraRow.findViewById<TextView>(R.id.tvName)
            tvName.text = variant
            productTableLayout.addView(productExtraRow)
        }
    }

    /**
     * It uses the same row layout as the variants, with each option wrapped in plus_x.
     */
    override fun addProductOptionsSet(optionsSet: List<String>) {
        for (options in optionsSet) {
            val productExtraRow = layoutInflater.inflate(R.layout.receipt_row_product_extras, productTableLayout, false) as TableRow
            val tvName = productExtraRow.findViewById<TextView>(R.id.tvName)
            tvName.text = getString(R.string.plus_x, options)
            productTableLayout.addView(productExtraRow)
        }
    }

    /**
     * It adds one extras row with the note wrapped in quoted_x, appended in call order like the
     * other extras.
     */
    override fun addProductPurchaseNote(purchaseNote: String) {
        val purchaseNoteRow = layoutInflater.inflate(R.layout.receipt_row_product_extras, productTableLayout, false) as TableRow
        val tvName = purchaseNoteRow.findViewById<TextView>(R.id.tvName)
        tvName.text = getString(R.string.quoted_x, purchaseNote)
        productTableLayout.addView(purchaseNoteRow)
    }

    /**
     * This is the dated header. It shows the date block, draws a circular avatar and, when
     * cancellable, wires the cancel icon to report date and beneficiaryId. Its inflated root is
     * added without a TableRow cast.
     */
    override fun addBeneficiaryHeader(dayOfWeek: String?, dayAndMonth: String?, beneficiaryName: String?, beneficiaryImgURL: String?, cancellable: Boolean, date: String, beneficiaryId: String) {
        val beneficiaryRow = layoutInflater.inflate(R.layout.receipt_beneficiary_header, productTableLayout, false)

        val dateView: View = beneficiaryRow.findViewById(R.id.dateView)
        val tvDay: TextView = beneficiaryRow.findViewById(R.id.tvDay)
        val tvDate: TextView = beneficiaryRow.findViewById(R.id.tvDate)
        val tvBeneficiaryName = beneficiaryRow.findViewById<TextView>(R.id.tvName)
        val imgIcon = beneficiaryRow.findViewById<ImageView>(R.id.imgIcon)
        val imgCancel = beneficiaryRow.findViewById<ImageView>(R.id.imgCancel)

        // With no image string, the drawable comes from AppUtils.getTextDrawable keyed by
        // beneficiaryId.hashCode(), so the same beneficiary always passes the same key. Otherwise
        // the string is decoded as base64 into a bitmap.
        if (StringUtils.isEmpty(beneficiaryImgURL)) {
            val mDrawableBuilder = AppUtils.getTextDrawable(this, beneficiaryId.hashCode(), beneficiaryName, resources.getDimensionPixelSize(R.dimen.bill_user_image_size))
            imgIcon.setImageDrawable(mDrawableBuilder)
        } else {
            val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, BitMapUtils.base64toBitmap(beneficiaryImgURL!!))
            roundedBitmapDrawable.isCircular = true
            imgIcon.setImageDrawable(roundedBitmapDrawable)
        }

        dateView.visibility = View.VISIBLE
        tvDay.text = dayOfWeek
        tvDate.text = dayAndMonth
        tvBeneficiaryName.text = beneficiaryName
        // The icon is shown, and given a listener, only for cancellable rows. The lambda captures
        // this header's date and beneficiaryId, so each icon reports its own pair.
        imgCancel.visibility = if (cancellable) View.VISIBLE else View.GONE
        if (cancellable) {
            imgCancel.setOnClickListener { actionsListener!!.onCancelItemsClicked(date, beneficiaryId) }
        }
        productTableLayout.addView(beneficiaryRow)
    }

    /**
     * This is the undated header. It leaves dateView untouched and sets the decoded bitmap without
     * rounding. Unlike the dated overload, it shows the cancel icon for cancellable rows but
     * attaches no click listener.
     */
    override fun addBeneficiaryHeader(beneficiaryId: String, beneficiaryName: String?, beneficiaryImgURL: String?, cancellable: Boolean) {
        val beneficiaryRow = layoutInflater.inflate(R.layout.receipt_beneficiary_header, productTableLayout, false)
        val tvBeneficiaryName = beneficiaryRow.findViewById<TextView>(R.id.tvName)
        val imgIcon = beneficiaryRow.findViewById<ImageView>(R.id.imgIcon)
        val imgCancel = beneficiaryRow.findViewById<ImageView>(R.id.imgCancel)

        if (StringUtils.isEmpty(beneficiaryImgURL)) {
            val mDrawableBuilder = AppUtils.getTextDrawable(this, beneficiaryId.hashCode(), beneficiaryName, resources.getDimensionPixelSize(R.dimen.bill_user_image_size))
            imgIcon.setImageDrawable(mDrawableBuilder)
        } else {
            imgIcon.setImageBitmap(BitMapUtils.base64toBitmap(beneficiaryImgURL!!))
        }

        tvBeneficiaryName.text = beneficiaryName
        imgCancel.visibility = if (cancellable) View.VISIBLE else View.GONE
        productTableLayout.addView(beneficiaryRow)
    }

    /**
     * The subtotal is appended to the product table, so it sits below whatever rows were added
     * before it.
     */
    override fun addSubTotal(amount: String) {
        val subTotalRow = layoutInflater.inflate(R.layout.receipt_row_subtotal, productTableLayout, false) as TableRow
        val tvSubTotal = subTotalRow.findViewById<TextView>(R.id.tvAmount)
        tvSubTotal.text = amount
        productTableLayout.addView(subTotalRow)
    }

    /**
     * Only the tax rows are removed, and taxView keeps whatever visibility it had.
     */
    override fun clearTaxes() {
        taxTableLayout.removeAllViews()
    }

    /**
     * Each call reveals the tax section and appends one row. Refunded taxes turn scarlet and are
     * wrapped in refunded_x, like product lines.
     */
    override fun addTaxes(name: String, amount: String, refunded: Boolean) {
        taxView.visibility = View.VISIBLE
        val taxTotalRow = layoutInflater.inflate(R.layout.receipt_row_simple, taxTableLayout, false) as TableRow
        val tvName = taxTotalRow.findViewById<TextView>(R.id.tvName)
        val tvAmount = taxTotalRow.findViewById<TextView>(R.id.tvAmount)
        tvName.text = name
        if (refunded) {
            tvAmount.setTextColor(ContextCompat.getColor(this, R.color.scarlet))
            tvAmount.text = getString(R.string.refunded_x, amount)
        } else {
            tvAmount.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown))
            tvAmount.text = amount
        }
        taxTableLayout.addView(taxTotalRow)
    }

    /**
     * It reuses the subtotal layout inside the product table, relabelled as an adjustment and
     * coloured red. The cast to LinearLayout.LayoutParams works because the params generated for
     * TableLayout extend that class. The top margin of 6 is in raw pixels, and reassigning the
     * params applies it.
     */
    override fun addAdjustmentValue(amount: String) {
        val adjustmentTotalRow = layoutInflater.inflate(R.layout.receipt_row_subtotal, productTableLayout, false) as TableRow
        val params = adjustmentTotalRow.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, 6, 0, 0)
        adjustmentTotalRow.layoutParams = params
        val tvAdjustmentDetail = adjustmentTotalRow.findViewById<TextView>(R.id.tvName)
        tvAdjustmentDetail.setTextColor(ContextCompat.getColor(this, R.color.another_red_color))
        tvAdjustmentDetail.text = getString(R.string.adjustment)
        val adjustmentValueTextView = adjustmentTotalRow.findViewById<TextView>(R.id.tvAmount)
        adjustmentValueTextView.setTextColor(ContextCompat.getColor(this, R.color.another_red_color))
        adjustmentValueTextView.text = amount
        productTableLayout.addView(adjustmentTotalRow)
    }

    override fun clearOffers() {
        offerTableLayout.removeAllViews()
    }

    /**
     * Offers, discounts and rewards share one pattern: each call reveals its section, appends a
     * simple row and prefixes the amount with minus_x.
     */
    override fun addOffer(name: String, amount: String) {
        offerView.visibility = View.VISIBLE
        val offerRow = layoutInflater.inflate(R.layout.receipt_row_simple, offerTableLayout, false) as TableRow
        val tvName = offerRow.findViewById<TextView>(R.id.tvName)
        val tvAmount = offerRow.findViewById<TextView>(R.id.tvAmount)
        tvName.text = name
        tvAmount.text = getString(R.string.minus_x, amount)
        offerTableLayout.addView(offerRow)

    }

    override fun clearDiscounts() {
        discountTableLayout.removeAllViews()
    }

    /**
     * As with offers, the section is revealed on the first discount, and clearDiscounts leaves it
     * visible.
     */
    override fun addDiscount(name: String, amount: String) {
        discountView.visibility = View.VISIBLE
        val discountRow = layoutInflater.inflate(R.layout.receipt_row_simple, discountTableLayout, false) as TableRow
        val tvName = discountRow.findViewById<TextView>(R.id.tvName)
        val tvAmount = discountRow.findViewById<TextView>(R.id.tvAmount)
        tvName.text = name
        tvAmount.text = getString(R.string.minus_x, amount)
        discountTableLayout.addView(discountRow)
    }

    override fun clearRewards() {
        rewardTableLayout.removeAllViews()
    }

    /**
     * Rewards follow the same minus_x pattern in their own table.
     */
    override fun addReward(name: String, amount: String) {
        rewardsView.visibility = View.VISIBLE
        val rewardTotalRow = layoutInflater.inflate(R.layout.receipt_row_simple, rewardTableLayout, false) as TableRow
        val tvName = rewardTotalRow.findViewById<TextView>(R.id.tvName)
        val tvAmount = rewardTotalRow.findViewById<TextView>(R.id.tvAmount)
        tvName.text = name
        tvAmount.text = getString(R.string.minus_x, amount)
        rewardTableLayout.addView(rewardTotalRow)
    }

    override fun clearLoyalty() {
        loyaltyTableLayout.removeAllViews()
    }

    /**
     * The points value picks the plural form and fills it, so in English 1 gives the singular
     * wording and 25 gives the plural with 25.
     */
    override fun addLoyalty(name: String, points: Int) {
        loyaltiesView.visibility = View.VISIBLE
        val loyaltyPromoTotalRow = layoutInflater.inflate(R.layout.receipt_row_simple, loyaltyTableLayout, false) as TableRow
        val tvName = loyaltyPromoTotalRow.findViewById<TextView>(R.id.tvName)
        val tvAmount = loyaltyPromoTotalRow.findViewById<TextView>(R.id.tvAmount)
        tvName.text = name
        tvAmount.text = resources.getQuantityString(R.plurals.receipt_loyalty_points, points, points)
        loyaltyTableLayout.addView(loyaltyPromoTotalRow)
    }

    /**
     * The credit note and the user credit each have a single fixed row shown as a deduction; a
     * repeated call replaces the text.
     */
    override fun setCreditNote(amount: String) {
        creditView.visibility = View.VISIBLE
        tvCreditAmount.text = getString(R.string.minus_x, amount)
    }

    override fun setUserCreditApplied(amount: String) {
        userCreditView.visibility = View.VISIBLE
        tvUserCreditAmount.text = getString(R.string.minus_x, amount)
    }

    /**
     * setTip, setPercentageTip and setCustomTip write to the same label and amount views, so
     * whichever is called last decides what the tip row says.
     */
    override fun setTip(amount: String) {
        tipView.visibility = View.VISIBLE
        tvTip.setText(R.string.tip)
        tvTipAmount.text = amount
    }

    /**
     * The tip string goes into the x_tip label, and the amount goes into the value column.
     */
    override fun setPercentageTip(tip: String, amount: String) {
        tipView.visibility = View.VISIBLE
        tvTip.text = getString(R.string.x_tip, tip)
        tvTipAmount.text = amount
    }

    override fun setCustomTip(amount: String) {
        tipView.visibility = View.VISIBLE
        tvTip.setText(R.string.custom_tip)
        tvTipAmount.text = amount
    }

    override fun setServiceCharge(amount: String) {
        serviceChargeView.visibility = View.VISIBLE
        tvServiceChargeAmount.text = amount
    }

    /**
     * Both the sponsor text, built with appName, and the image are revealed here, and
     * MyImageLoader loads partnerLogoUrl into ivPartnerLogo.
     */
    override fun showPartnerLogo(appName: String, partnerLogoUrl: String) {
        tvPartnerLogo.text = getString(R.string.school_welcome_sponsor_message, appName)
        tvPartnerLogo.visibility = View.VISIBLE
        ivPartnerLogo.visibility = View.VISIBLE
        MyImageLoader.loadImage(this, partnerLogoUrl, ivPartnerLogo)
    }

    /**
     * The chosen item ids come back through onCancelProducts, which this activity implements for
     * the dialog fragment's Callback.
     */
    override fun showCancelItemsDialog(receiptCancelProductsModel: ReceiptCancelProductsModel) {
        DialogUtils.showCancelProductsDialog(this, receiptCancelProductsModel)
    }

    override fun showCancelItemsSuccessMessage() {
        SnackbarUtils.showSnackBar(toolbar, R.string.items_cancelled)
    }

    /**
     * This is the only place that shows the buy-again button; clickOnBuyAgain is bound to it.
     */
    override fun showReBuyButton() {
        btnBuyAgain.visibility = View.VISIBLE
    }

    /**
     * ButterKnife wires this handler during bind in onCreate.
     */
    @OnClick(R.id.btnBuyAgain)
    fun clickOnBuyAgain() {
        actionsListener!!.onBuyAgainClicked()
    }

    override fun showEnterEmailDialog(defaultEmail: String) {
        DialogUtils.showEnterEmailDialog(this, defaultEmail)
    }

    /**
     * The email address is inserted into the confirmation text shown in a snackbar anchored to the
     * toolbar.
     */
    override fun showEmailSentMessage(email: String) {
        val message = getString(R.string.receipt_email_sent, email)
        SnackbarUtils.showSnackBar(toolbar, message, Toast.LENGTH_SHORT)
    }

    override fun showEmailErrorMessage() {
        SnackbarUtils.showErrorSnackbar(toolbar, R.string.validation_email_invalid)
    }

    /**
     * The message is shown as given, with no resource lookup.
     */
    override fun showServerErrorMessage(message: String) {
        SnackbarUtils.showErrorSnackbar(toolbar, message)
    }

    override fun navigateToCheckoutPage(cartId: String) {
        Navigator.navigateToCheckout(this, cartId)
    }

    /**
     * Confirming the dialog still opens checkout with the same cartId, just as
     * navigateToCheckoutPage does.
     */
    override fun showItemsUnavailableDialog(cartId: String, products: String) {
        DialogUtils.showItemsUnavailableDialog(this, products, DialogInterface.OnClickListener { _, _ ->
            Navigator.navigateToCheckout(this, cartId)
        })
    }

    /**
     * The button listener is empty, so confirming does nothing beyond what DialogUtils does with
     * the dialog.
     */
    override fun showCannotRebuyDialog() {
        DialogUtils.showCannotRebuyDialog(this, DialogInterface.OnClickListener { _, _ ->  })
    }

    override fun setUserActionsListener(actionsListener: ReceiptContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    /**
     * The enter-email dialog's result is passed on unchanged to actionsListener.
     */
    override fun onEnterEmail(email: String) {
        actionsListener!!.onEnterEmail(email)
    }

    /**
     * The cancel dialog's selected ids are passed on unchanged to actionsListener.
     */
    override fun onCancelProducts(cancelTransactionItemIds: List<String>) {
        actionsListener!!.onCancelProducts(cancelTransactionItemIds)
    }

    /**
     * The keys are private to this class, so callers build intents through the getCallingIntent
     * functions rather than setting extras themselves.
     */
    companion object {

        private const val EXTRA_TRANSACTION_ID = "TransactionId"
        private const val EXTRA_TRANSACTION_SUMMARY = "TransactionSummary"
        private const val EXTRA_SHOW_BTN_REPAY_AFTER_PAY = "ShowButtonAfterPay"
        private const val EXTRA_CLEAR_TASK = "clearTask"

        /**
         * It builds an intent for the id branch of onCreate, always carrying both the id and the
         * show-button flag that branch requires, plus clearTask for back handling.
         */
        fun getCallingIntent(activity: Activity, transactionId: String, isShowingButtonAfterPay: Boolean, clearTask: Boolean): Intent {
            val intent = Intent(activity, ReceiptActivity::class.java)
            intent.putExtra(EXTRA_TRANSACTION_ID, transactionId)
            intent.putExtra(EXTRA_SHOW_BTN_REPAY_AFTER_PAY, isShowingButtonAfterPay)
            intent.putExtra(EXTRA_CLEAR_TASK, clearTask)
            return intent
        }

        /**
         * This is the summary launch. It adds no flag and no clearTask extra, so back behaves
         * normally and reBuyButtonVisibleAfterPayment stays true.
         */
        fun getCallingIntent(activity: Activity, receiptModel: ReceiptModel): Intent {
            val intent = Intent(activity, ReceiptActivity::class.java)
            // The cast selects the Serializable overload of putExtra, which matches
            // getSerializableExtra in onCreate.
            intent.putExtra(EXTRA_TRANSACTION_SUMMARY, receiptModel as Serializable)
            return intent
        }
    }
}
