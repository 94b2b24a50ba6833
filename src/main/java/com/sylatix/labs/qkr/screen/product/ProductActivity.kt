/*
 * Shows one product and lets the user pick quantity, variant values, option sets and a purchase
 * note, then run the main action (add to cart, update, select or place order). onCreate reads a
 * presenter key from the launching intent and builds one of four presenters; the companion factory
 * methods are the only code here that writes that key. The presenter fills the screen through the
 * ProductContract.View methods, and every user event goes back to actionsListener. Option set rows
 * are tracked in two maps keyed by option set id, so later calls can update check marks and
 * amounts. Lifecycle calls are passed on to the presenter in the same order the platform delivers
 * them.
 */
package com.sylatix.labs.qkr.screen.product

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.Unbinder
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.FormModel
import com.sylatix.labs.qkr.common.model.FormViewMode
import com.sylatix.labs.qkr.common.model.OptionSetType
import com.sylatix.labs.qkr.common.model.ProductModel
import com.sylatix.labs.qkr.common.model.ProductOptionSetModel
import com.sylatix.labs.qkr.common.model.ProductOptionSetOptModel
import com.sylatix.labs.qkr.common.model.ProductVariantModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.common.utils.ToastBuilder
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.dialog.EnterAmountDialog
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.widget.ExpandableTextView
import java.util.HashMap

/**
 * Passive view: it holds no business rules and only changes widgets when the presenter calls it.
 * It also receives the enter-amount dialog's callbacks and passes them to actionsListener.
 */
class ProductActivity : BasePresenterActivity(), EnterAmountDialog.Callback, ProductContract.View {

    @BindView(R.id.toolbarTitle)
    lateinit var toolbarTitle: TextView

    @BindView(R.id.toolbarSubtitle)
    lateinit var toolbarSubtitle: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.imgProduct)
    lateinit var imgProduct: ImageView

    @BindView(R.id.tvName)
    lateinit var tvName: TextView

    @BindView(R.id.tvCategory)
    lateinit var tvCategory: TextView

    @BindView(R.id.tvDescription)
    lateinit var tvDescription: ExpandableTextView

    @BindView(R.id.tvAmount)
    lateinit var tvAmount: TextView

    @BindView(R.id.imgReward)
    lateinit var imgReward: ImageView

    @BindView(R.id.tvAgeRestriction)
    lateinit var tvAgeRestriction: TextView

    @BindView(R.id.quantityView)
    lateinit var quantityView: View

    @BindView(R.id.tvQuantity)
    lateinit var tvQuantity: TextView

    @BindView(R.id.btnQtyPlus)
    lateinit var btnQtyPlus: Button

    @BindView(R.id.btnQtyMinus)
    lateinit var btnQtyMinus: Button

    @BindView(R.id.etPurchaseNote)
    lateinit var etPurchaseNote: EditText

    @BindView(R.id.purchaseNoteView)
    lateinit var purchaseNoteView: TextInputLayout

    @BindView(R.id.btnMain)
    lateinit var btnMain: Button

    @BindView(R.id.variantsView)
    lateinit var variantsView: LinearLayout

    @BindView(R.id.tvInvalidVariant)
    lateinit var tvInvalidVariant: TextView

    @BindView(R.id.optionsSetView)
    lateinit var optionsSetView: LinearLayout

    @BindView(R.id.boolOptionsSetView)
    lateinit var boolOptionsSetView: LinearLayout

    @BindView(R.id.imageCount)
    lateinit var imageCount: TextView

    @BindView(R.id.imageCountContainer)
    lateinit var imageCountContainer: LinearLayout

    /**
     * Chosen once in onCreate from the intent extra. The lifecycle methods below use !!, so they
     * depend on onCreate having set it.
     */
    private var presenter: ProductPresenter? = null

    private var imageLoader: MyImageLoader? = null
    private var unbinder: Unbinder? = null
    /**
     * Set only through setUserActionsListener. Every click, menu, spinner and dialog handler
     * dereferences it with !!, so any user event that arrives while it is null throws.
     */
    internal var actionsListener: ProductContract.UserActionsListener? = null

    /**
     * Maps option set id to the OptionSetView that holds that set's amount and check views.
     * setUpOptionSets replaces it with a new map, so ids from an earlier render are dropped. Sets
     * whose id is null are never stored here.
     */
    private var optionSetViewMap: MutableMap<String, OptionSetView> = HashMap()
    /**
     * Same role as optionSetViewMap, but for the yes/no option sets built by setUpBoolOptionSets.
     */
    private var boolOptionSetViewMap: MutableMap<String, OptionSetView> = HashMap()

    /**
     * No separate field backs this property: the getter reads the EditText and the setter
     * overwrites it, so the value is always what the field currently shows.
     */
    override var purchaseNote: String
        get() = etPurchaseNote.text.toString()
        set(purchaseNote) {
            etPurchaseNote.setText(purchaseNote)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product)
        // Must run before setupToolbar and the presenter, because both touch bound views.
        unbinder = ButterKnife.bind(this)
        imageLoader = MyImageLoader
        setupToolbar()

        val intent = intent
        // Picks the presenter from the key the factory methods store. A missing or unknown key
        // ends up in the else branch and crashes with IllegalArgumentException. Example:
        // getCallingIntentForOAT stores oatPresenter, so OATProductPresenter is built with the
        // merchant name and location id.
        when (intent.getStringExtra(EXTRA_PRESENTER)) {
            EXTRA_PRESENTER_VALUE_UPDATE -> {
                // Intents from getCallingIntentWithBeneficiaryForUpdate carry no tax flag, so
                // getBooleanExtra falls back to false for them.
                presenter = UpdateProductPresenter(
                    QkrApplication.apiLib,
                    this,
                    intent.getStringExtra(EXTRA_MERCHANT_NAME),
                    intent.getStringExtra(EXTRA_CART_ITEM_ID),
                    intent.getBooleanExtra(EXTRA_TOTAL_TAX_PROVIDED, false)
                )
            }
            EXTRA_PRESENTER_VALUE_COUPON -> {
                presenter = CouponProductPresenter(QkrApplication.apiLib, this, intent.getStringExtra(EXTRA_MERCHANT_NAME))
            }
            EXTRA_PRESENTER_VALUE_ADD -> {
                // getCallingIntent does not put the beneficiary or date extras, so both arrive
                // here as null. Only getCallingIntentWithBeneficiary fills them.
                presenter = AddProductPresenter(
                    QkrApplication.apiLib,
                    this,
                    intent.getStringExtra(EXTRA_MERCHANT_NAME),
                    intent.getStringExtra(EXTRA_MERCHANT_ID),
                    intent.getStringExtra(EXTRA_PRODUCT_GROUP_ID),
                    intent.getStringExtra(EXTRA_LOCATED_SCAN_ID),
                    intent.getStringExtra(EXTRA_SELECTED_BENEFICIARY),
                    intent.getStringExtra(EXTRA_SELECTED_DATE)
                )
            }
            EXTRA_PRESENTER_VALUE_OAT -> {
                presenter = OATProductPresenter(
                    QkrApplication.apiLib,
                    this,
                    intent.getStringExtra(EXTRA_MERCHANT_NAME),
                    intent.getStringExtra(EXTRA_MERCHANT_LOC_ID)
                )
            }
            else -> throw IllegalArgumentException("Invalid presenter")
        }
        // Runs only after the views are bound and the toolbar is set up, so the presenter can call
        // view methods straight away.
        presenter!!.onCreate()
        // Tapping the product image is passed to the listener. Any gallery navigation comes back
        // through goToGallery.
        imgProduct.setOnClickListener { actionsListener!!.onImageClick() }
    }

    /**
     * This and the three setters below change only the label of btnMain. Whatever the label, a
     * click always goes to onMainButtonClicked.
     */
    override fun setUpAddToCartButton() {
        btnMain.setText(R.string.product_add_to_cart)
    }

    override fun setUpUpdateButton() {
        btnMain.setText(R.string.update)
    }

    override fun setUpOATButton() {
        btnMain.setText(R.string.place_order)
    }

    override fun setUpSelectButton() {
        btnMain.setText(R.string.product_select)
    }

    override fun setToolbarTitleToSelectItem() {
        toolbarTitle.text = getString(R.string.select_item)
    }

    /**
     * ButterKnife's unbind releases the view bindings before presenter.onDestroy runs.
     */
    override fun onDestroy() {
        super.onDestroy()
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

    //region private
    private fun setupToolbar() {
        toolbarTitle.setText(R.string.product_title)
        setSupportActionBar(toolbar)

        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }
    }
    //endregion

    //region - toolbar

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.product, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs each time the menu is prepared. The favourite item is shown only when the listener
     * allows it, and its icon is chosen from isFavourite. The null check allows for the menu
     * resource having no favourite item.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.action_favourite)
        if (item != null) {
            item.isVisible = actionsListener!!.isFavouriteEnabled
            if (item.isVisible) {
                val res = if (actionsListener!!.isFavourite)
                    R.drawable.ic_favourite
                else
                    R.drawable.ic_nonfavourite
                item.setIcon(res)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Only the favourite item is handled here and reported as consumed. Every other item,
     * including the up arrow, goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_favourite) {
            actionsListener!!.onFavouriteClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Marks the options menu as stale so onPrepareOptionsMenu runs again and shows the current
     * favourite state.
     */
    override fun invalidateMenu() {
        supportInvalidateOptionsMenu()
    }
    //endregion

    //region PRODUCT

    override fun setToolbarSubTitle(subTitle: String) {
        toolbarSubtitle.text = subTitle
    }

    /**
     * The count text is set even when the container is hidden. shouldShow alone controls
     * visibility.
     */
    override fun setupImagesView(shouldShow: Boolean, numImages: Int) {
        imageCount.text = numImages.toString()
        imageCountContainer.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * The placeholder drawable is shown until imageUrl loads. The reward and age badges are
     * removed from the layout (GONE) when their flags are false.
     */
    override fun setUpProduct(productModel: ProductModel) {
        imageLoader!!.loadImage(this, productModel.imageUrl, ContextCompat.getDrawable(this, R.drawable.ic_placeholder_img), imgProduct)
        tvName.text = productModel.name
        tvCategory.text = productModel.category
        tvDescription.text = productModel.description
        imgReward.visibility = if (productModel.isRewards) View.VISIBLE else View.GONE
        tvAgeRestriction.visibility = if (productModel.isAgeRestricted) View.VISIBLE else View.GONE
    }
    //endregion

    //region QUANTITY
    override fun hideQuantityButtons() {
        // Removes the whole quantity row. Nothing in this class makes it visible again.
        quantityView.visibility = View.GONE
    }

    override fun setQuantity(quantity: Int) {
        tvQuantity.text = quantity.toString()
    }

    /**
     * The view keeps no quantity limits. These four enable/disable calls are the only way the
     * minus and plus buttons change state.
     */
    override fun disableMinusQtyButton() {
        btnQtyMinus.isEnabled = false
    }

    override fun enableMinusQtyButton() {
        btnQtyMinus.isEnabled = true
    }

    override fun disablePlusQtyButton() {
        btnQtyPlus.isEnabled = false
    }

    override fun enablePlusQtyButton() {
        btnQtyPlus.isEnabled = true
    }

    /**
     * Shows the string exactly as given. Formatting is done by the caller.
     */
    override fun setTotal(amount: String) {
        tvAmount.text = amount
    }

    /**
     * The click is only forwarded. tvQuantity changes only when setQuantity is called back.
     */
    @OnClick(R.id.btnQtyMinus)
    fun onBtnQtyMinusClicked() {
        actionsListener!!.onQuantityMinusClicked()
    }

    @OnClick(R.id.btnQtyPlus)
    fun onBtnQtyPlusClicked() {
        actionsListener!!.onQuantityPlusClicked()
    }
    //endregion

    //region To provide a note
    override fun showPurchaseNote() {
        // Focus is cleared so the newly shown field does not take focus as it appears.
        purchaseNoteView.visibility = View.VISIBLE
        etPurchaseNote.clearFocus()
    }

    override fun setPurchaseNoteLabel(purchaseNoteLabel: String) {
        purchaseNoteView.hint = purchaseNoteLabel
    }

    @OnEditorAction(R.id.etPurchaseNote)
    fun onEditorAction(actionId: Int, event: KeyEvent?): Boolean {
        // event is null for IME actions, so it is checked before reading keyCode. Either Done or a
        // hardware Enter clears focus.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            etPurchaseNote.clearFocus()
        }
        // Returning false leaves the action unconsumed, so the default editor-action handling
        // still runs.
        return false
    }

    override fun showPurchaseNoteMandatoryError() {
        val errorMsg = getString(R.string.product_error_note_mandatory)
        // Anchored to the toolbar so the error appears at the top of the screen.
        SnackbarUtils.showTopErrorSnackbar(toolbar, errorMsg)
    }
    //endregion

    //region variants
    override fun setUpVariants(productVariantModelList: List<ProductVariantModel>) {
        // Clearing the container first makes repeated calls replace the spinners instead of adding
        // more. Each addVariant call may report a default selection straight away.
        variantsView.removeAllViews()
        variantsView.visibility = View.VISIBLE

        for (productVariantModel in productVariantModelList) {
            addVariant(productVariantModel)
        }
    }

    /**
     * The invalid-variant and out-of-stock messages share tvInvalidVariant. Whichever show call
     * runs last decides the text, and either hide call hides both.
     */
    override fun showInvalidVariantSelectionLabel(variants: String) {
        tvInvalidVariant.visibility = View.VISIBLE
        tvInvalidVariant.text = getString(R.string.product_invalid_variant_msg, variants)
    }

    override fun hideInvalidVariantSelectionLabel() {
        tvInvalidVariant.visibility = View.GONE
    }

    override fun showStockNotAvailableLabel(variants: String) {
        tvInvalidVariant.visibility = View.VISIBLE
        tvInvalidVariant.text = getString(R.string.product_stock_not_available_msg, variants)
    }

    override fun hideStockNotAvailableLabel() {
        tvInvalidVariant.visibility = View.GONE
    }
    //endregion

    //region options set
    override fun setUpOptionSets(productOptionSetModelList: List<ProductOptionSetModel>) {
        // A fresh map, so refresh calls cannot reach rows from a previous render.
        optionSetViewMap = HashMap()

        optionsSetView.removeAllViews()
        optionsSetView.visibility = View.VISIBLE

        for (productOptionSetModel in productOptionSetModelList) {
            addOptionSet(productOptionSetModel)
        }
    }

    override fun setUpBoolOptionSets(productOptionSetModelList: List<ProductOptionSetModel>) {
        boolOptionSetViewMap = HashMap()

        boolOptionsSetView.removeAllViews()
        boolOptionsSetView.visibility = View.VISIBLE

        // All yes/no sets share one section titled with the "other" string. Each set adds one row
        // to that section's table.
        val sectionView = layoutInflater.inflate(R.layout.product_section_optionset, boolOptionsSetView, false) as LinearLayout
        val tvTitle = sectionView.findViewById<View>(R.id.tvTitle) as TextView
        tvTitle.text = getString(R.string.product_optionset_other)

        for (productOptionSetModel in productOptionSetModelList) {
            addBoolOptionSet(sectionView, productOptionSetModel)
        }

        // The section is attached only after all rows are added. If the list is empty, it still
        // appears with its title alone.
        boolOptionsSetView.addView(sectionView)
    }

    override fun checkDescriptionTruncation() {
        // Counts only sets with non-null ids, registered by the setUp methods. It must therefore
        // run after them. If either map has an entry, the description keeps its collapsed line
        // limit.
        if (optionSetViewMap.isEmpty() && boolOptionSetViewMap.isEmpty()) {
            // display full description
            tvDescription.setMaxLinesToCollapse(Integer.MAX_VALUE)
        }
    }

    /**
     * Looks in the regular map first, then the yes/no map. An id found in neither is ignored. Each
     * option's check mark is set from its model's isSelected; options with a null id are skipped.
     */
    override fun refreshOptionSetSelections(productOptionSetModel: ProductOptionSetModel) {
        if (optionSetViewMap.containsKey(productOptionSetModel.id)) {
            val optionSetView = optionSetViewMap[productOptionSetModel.id]

            val optList = productOptionSetModel.productOptionSetOptModelList
            if (optList != null) {
                for (productOptionSetOptModel in optList) {
                    val checked = productOptionSetOptModel.isSelected
                    val id = productOptionSetOptModel.id

                    if (id != null && optionSetView != null) {
                        optionSetView.setChecked(id, checked)
                    }
                }
            }
        } else if (boolOptionSetViewMap.containsKey(productOptionSetModel.id)) {
            val optionSetView = boolOptionSetViewMap[productOptionSetModel.id]

            val optList = productOptionSetModel.productOptionSetOptModelList
            if (optList != null) {
                for (productOptionSetOptModel in optList) {
                    val checked = productOptionSetOptModel.isSelected
                    val id = productOptionSetOptModel.id

                    if (id != null && optionSetView != null) {
                        optionSetView.setChecked(id, checked)
                    }
                }
            }
        }
    }

    override fun updateOptionSetEnterAmount(optionSetId: String, productOptionSetOptModel: ProductOptionSetOptModel) {
        // Only regular option sets are checked. An enter-amount option inside a yes/no set is not
        // updated here.
        if (optionSetViewMap.containsKey(optionSetId)) {
            val optionSetView = optionSetViewMap[optionSetId]

            val id = productOptionSetOptModel.id
            if (id != null && optionSetView != null) {
                // The amount gets a plus sign from getFormattedAmount, so a 2.50 adjustment shows
                // as "+" followed by the formatted money value.
                optionSetView.updateAmount(id, getFormattedAmount(productOptionSetOptModel.paymentAdjust, productOptionSetOptModel.currency))
            }

        }
    }

    override fun showMaxOptionsSelectedError() {
        SnackbarUtils.showErrorSnackbar(toolbar, R.string.product_optionset_max_exceeded)
    }
    //endregion

    //region dialog

    override fun onCancel() {}

    /**
     * The callback is dropped when the dialog returns a null id. The entered amount is forwarded
     * as the raw string the user typed.
     */
    override fun onEnterAmount(optionSetId: String?, optionSetOptId: String?, amount: String) {
        if (optionSetId != null && optionSetOptId != null) {
            actionsListener!!.onOptionSetEnterAmount(optionSetId, optionSetOptId, amount)
        }
    }

    /**
     * The currency is formatted for display before it is shown in the dialog. A null amount is
     * passed through unchanged.
     */
    override fun showEnterAmountPrompt(optionSetId: String, optionSetOptId: String, currency: String, amount: String?) {
        DialogUtils.showOAEnterAmountDialog(this,
                optionSetId,
                optionSetOptId,
                Utils.getFormattedCurrency(currency), amount)
    }

    override fun finishActivity(animate: Boolean, resultCode: Int) {
        // setResult must come before finish so the caller receives resultCode.
        setResult(resultCode)
        finish()

        if (animate) {
            // The transition override follows finish, so the screen slides down as it closes.
            // Without animate, the default exit transition is used.
            overridePendingTransition(R.anim.no_change, R.anim.slide_down)
        }
    }

    /**
     * The dialog is dismissed first. The positive button replies true, and any other button
     * replies false.
     */
    override fun showAgeRestrictionDialog(age: Int) {
        DialogUtils.showAgeRestrictionDialog(
            this, age,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                actionsListener!!.onAgeRestrictionReply(which == DialogInterface.BUTTON_POSITIVE)
            })
    }

    /**
     * Same reply rule as the overload above, but with a prompt message supplied by the caller.
     */
    override fun showAgeRestrictionDialog(agePromptMessage: String, ageRestricted: Int) {
        DialogUtils.showAgeRestrictionDialog(
            this, agePromptMessage, ageRestricted,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                actionsListener!!.onAgeRestrictionReply(which == DialogInterface.BUTTON_POSITIVE)
            })
    }

    override fun showViewFormDialog() {
        // The positive button means the user agreed to view the form. Any other button sends
        // false.
        DialogUtils.showViewFormDialog(this, DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            actionsListener!!.onShowFormReply(which == DialogInterface.BUTTON_POSITIVE)
        })
    }
    //endregion

    //region main
    override fun showInvalidVariantError() {
        SnackbarUtils.showTopErrorSnackbar(toolbar, R.string.product_error_variant_not_available)
    }

    override fun showAddToCartError(message: String) {
        // Error from the add-to-cart call, shown in a generic error dialog.
        DialogUtils.showGenericError(this, message)
    }

    override fun showAddToFavoritesError(message: String) {
        // Same generic error dialog, used for failures from the favourites action.
        DialogUtils.showGenericError(this, message)
    }

    override fun showAddToCartInvalidAmount() {
        // Shows a fixed incorrect-amount message instead of a caller-supplied one.
        DialogUtils.showGenericError(this, getString(R.string.error_incorrect_amount))
    }

    override fun setUserActionsListener(actionsListener: ProductContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun showForm(merchantName: String, beneficiaryId: String, form: FormModel) {
        // Opens the form screen in INSERT mode. The !! on formName and formURL throws if the form
        // model lacks either.
        Navigator.navigateToFormDetails(this@ProductActivity,
                merchantName,
                form.formName!!,
                beneficiaryId,
                form.formURL!!,
                FormViewMode.INSERT,
                form.isSignatureRequired,
                form.isConsentRequired)
    }

    override fun handleOrderClosedNotification() {
        // Finishes straight away with result code 7781 and no custom transition, unlike
        // finishActivity.
        setResult(7781)
        finish()
    }

    override fun setFavouriteAddedResult() {
        // Add and remove share RESULT_CODE_FAVOURITES; only the intent action tells them apart.
        // This does not finish the activity, so the last of these calls before closing decides the
        // result.
        setResult(RESULT_CODE_FAVOURITES, Intent(ACTION_ADD_FAVOURITES))
    }

    override fun setFavouriteRemovedResult() {
        setResult(RESULT_CODE_FAVOURITES, Intent(ACTION_REMOVE_FAVOURITES))
    }

    @OnClick(R.id.btnMain)
    fun onBtnMainClicked() {
        actionsListener!!.onMainButtonClicked()
    }

    //endregion

    private fun addVariant(productVariantModel: ProductVariantModel) {
        // Inflated without attaching, because the section is added to variantsView only after the
        // spinner is wired.
        val sectionView = layoutInflater.inflate(R.layout.product_section_variant, variantsView, false)
        val tvTitle = sectionView.findViewById<View>(R.id.tvTitle) as TextView
        val spinner = sectionView.findViewById<View>(R.id.spnVariantDetails) as Spinner
        // The variant title is uppercased with the default locale.
        tvTitle.text = getString(R.string.select_x, productVariantModel.title?.uppercase(java.util.Locale.getDefault()))
        val spinnerArrayAdapter = ArrayAdapter(
            this,
            R.layout.simple_spinner_item,
            productVariantModel.values
        )

        spinner.adapter = spinnerArrayAdapter

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The selection is written into the model object itself, so whoever holds that
                // model sees the new index.
                productVariantModel.selectedPosition = position
                actionsListener!!.onVariantSelected(productVariantModel)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // -1 marks "no selection"; the default-selection logic below also uses it.
                productVariantModel.selectedPosition = -1
                actionsListener!!.onVariantSelected(productVariantModel)
            }
        }

        variantsView.addView(sectionView)

        // set the default selected value
        if (productVariantModel.selectedPosition > -1) {
            spinner.setSelection(productVariantModel.selectedPosition)
        } else {
            spinner.setSelection(0)
            productVariantModel.selectedPosition = 0
            actionsListener!!.onVariantSelected(productVariantModel)
        }

    }

    private fun addOptionSet(productOptionSetModel: ProductOptionSetModel) {
        val optionSetView = OptionSetView()
        val sectionView = layoutInflater.inflate(R.layout.product_section_optionset, optionsSetView, false) as LinearLayout
        val tvTitle = sectionView.findViewById<View>(R.id.tvTitle) as TextView
        val optionSetTableLayout = sectionView.findViewById<View>(R.id.optionSetTableLayout) as LinearLayout

        // An empty label leaves the title at the layout's default text. Single-choice types
        // (LIST1, LIST1C) show "LABEL (select n)". Multi-choice sets show the select-max string
        // instead. Example: label Size, type LISTN, maxSelected 3 gives "SIZE (" plus
        // product_optionset_select_max formatted with 3 plus ")".
        if (!StringUtils.isEmpty(productOptionSetModel.label)) {

            if (productOptionSetModel.type == OptionSetType.LIST1 ||
                    productOptionSetModel.type == OptionSetType.LIST1C) {
                val title = String.format("%s (%s)",
                        productOptionSetModel.label!!.uppercase(java.util.Locale.getDefault()),
                        getString(R.string.select_x, productOptionSetModel.maxSelected.toString()))
                tvTitle.text = title

            } else if (productOptionSetModel.maxSelected > 1 ||
                    productOptionSetModel.type === OptionSetType.LISTN) {
                val title = String.format("%s (%s)",
                        productOptionSetModel.label!!.uppercase(java.util.Locale.getDefault()),
                        getString(R.string.product_optionset_select_max,
                                productOptionSetModel.maxSelected.toString()))
                tvTitle.text = title

            } else {
                tvTitle.text = productOptionSetModel.label!!.uppercase(java.util.Locale.getDefault())
            }
        }

        val optList = productOptionSetModel.productOptionSetOptModelList
        if (optList != null) {
            for (productOptionSetOptModel in optList) {

                val itemView = layoutInflater.inflate(R.layout.product_item_optionset, sectionView, false)
                val tvName = itemView.findViewById<View>(R.id.tvName) as TextView
                val tvAmount = itemView.findViewById<View>(R.id.tvAmount) as TextView

                // Enter-amount options show a generic label instead of their own name.
                if (productOptionSetOptModel.isEnterAmount) {
                    tvName.setText(R.string.enter_amount)
                } else {
                    tvName.text = productOptionSetOptModel.name
                }

                // Fixed options with no positive adjustment show an empty amount. Enter-amount
                // options always show their current amount, even zero.
                if (productOptionSetOptModel.isEnterAmount || productOptionSetOptModel.paymentAdjust.toDouble() > 0) {
                    tvAmount.text = getFormattedAmount(productOptionSetOptModel.paymentAdjust, productOptionSetOptModel.currency)
                } else {
                    tvAmount.text = ""
                }

                // The tick or empty circle reflects isSelected at build time. Later changes go
                // through OptionSetView.setChecked.
                tvName.setCompoundDrawablesWithIntrinsicBounds(
                        if (productOptionSetOptModel.isSelected)
                            R.drawable.ic_active_tick
                        else
                            R.drawable.circle_shape_white_three, 0, 0, 0)

                // Each row gets its own listener carrying both ids, the section views and the
                // shared optionSetView for this set.
                tvName.setOnClickListener(ProductOptionSetClickListener(
                        productOptionSetModel.id,
                        productOptionSetOptModel.id,
                        this,
                        sectionView,
                        productOptionSetModel,
                        optionSetTableLayout,
                        optionSetView))

                optionSetTableLayout.addView(itemView)

                // save reference to the Amount and CheckBox text views
                val optId = productOptionSetOptModel.id
                // Rows whose option id is null still appear and can be clicked, but are not
                // registered. refreshOptionSetSelections and updateOptionSetEnterAmount therefore
                // cannot reach them.
                if (optId != null) {
                    optionSetView.addAmountTextView(optId, tvAmount)
                    optionSetView.addCheckBox(optId, tvName)
                }
            }

        }

        optionsSetView.addView(sectionView)

        // save reference to the Options for future reference
        val optionSetId = productOptionSetModel.id
        if (optionSetId != null) {
            // A set with a null id is rendered but not registered, so checkDescriptionTruncation
            // does not count it.
            optionSetViewMap[optionSetId] = optionSetView
        }

    }

    private fun addBoolOptionSet(sectionView: LinearLayout, productOptionSetModel: ProductOptionSetModel) {
        // One row per yes/no set, labelled with the set's label. Only options flagged isYesOption
        // are wired to that row.
        val optionSetView = OptionSetView()

        val optionSetTableLayout = sectionView.findViewById<View>(R.id.optionSetTableLayout) as LinearLayout

        val itemView = layoutInflater.inflate(R.layout.product_item_optionset, sectionView, false)
        val tvName = itemView.findViewById<View>(R.id.tvName) as TextView
        val tvAmount = itemView.findViewById<View>(R.id.tvAmount) as TextView

        tvName.text = productOptionSetModel.label

        val optList = productOptionSetModel.productOptionSetOptModelList
        if (optList != null) {
            for (productOptionSetOptModel in optList) {

                // If several yes options exist, each later one overwrites the amount, icon and
                // listener set by the one before. If none exists, the row has no click listener
                // and its amount text is left as inflated.
                if (productOptionSetOptModel.isYesOption) {
                    // A zero adjustment shows a blank amount. Anything else, including a negative
                    // value, gets the "+" prefix.
                    if (productOptionSetOptModel.paymentAdjust.toDouble() == 0.0) {
                        tvAmount.text = ""
                    } else {
                        tvAmount.text = getFormattedAmount(productOptionSetOptModel.paymentAdjust, productOptionSetOptModel.currency)
                    }

                    tvName.setCompoundDrawablesWithIntrinsicBounds(
                            if (productOptionSetOptModel.isSelected)
                                R.drawable.ic_active_tick
                            else
                                R.drawable.circle_shape_white_three, 0, 0, 0)

                    tvName.setOnClickListener(ProductBoolOptionSetClickListener(
                            productOptionSetModel.id,
                            productOptionSetOptModel.id,
                            this,
                            tvAmount,
                            tvName,
                            productOptionSetModel,
                            optionSetView))


                    // save reference to the Amount and CheckBox text views
                    val optId = productOptionSetOptModel.id
                    if (optId != null) {
                        optionSetView.addAmountTextView(optId, tvAmount)
                        optionSetView.addCheckBox(optId, tvName)
                    }
                }
            }
        }

        // The row is added even when the set has no yes option.
        optionSetTableLayout.addView(itemView)

        // save reference to the Options for future reference
        val optionSetId = productOptionSetModel.id
        if (optionSetId != null) {
            boolOptionSetViewMap[optionSetId] = optionSetView
        }
    }

    private fun getFormattedAmount(paymentAdjust: String?, currency: String?): String {
        // Only adds a leading plus to whatever Utils.getFormattedMUAmount returns for the amount
        // and currency.
        return String.format("+%s", Utils.getFormattedMUAmount(paymentAdjust, currency))
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 10888 with Constants.YES_CODE reports a signed form. Any other result is
        // left to super.
        if (requestCode == 10888 && resultCode == Constants.YES_CODE) {
            actionsListener!!.onFormSigned()
        }
    }

    override fun showMessageAddToFavorites() {
        // Confirms an added favourite with a toast using the filled favourite icon.
        val message = getString(R.string.added_to_your_favourites)
        setToastBuilder(R.drawable.ic_favourite, message)
    }

    override fun showMessageRemoveFromFavorites() {
        // Confirms a removal with a toast using the empty favourite icon.
        val message = getString(R.string.remove_from_your_favourites)
        setToastBuilder(R.drawable.ic_nonfavourite, message)
    }

    private fun setToastBuilder(resId: Int, message: String) {
        // Builds and shows the toast at once. The 16 passed to text size and padding is
        // interpreted by ToastBuilder.
        ToastBuilder.withTextSize(16)
                .withImage(resId)
                .withPadding(16)
                .withMessage(message)
                .build(this)
    }

    override fun goToGallery() {
        // Opens the product gallery.
        Navigator.navigateToProductsGallery(this)
    }

    companion object {

        /**
         * The public codes and actions are for callers that start this screen and read its result.
         * The two favourite actions pair with RESULT_CODE_FAVOURITES.
         */
        const val ACTION_ADD_FAVOURITES = "action_add_favourites"
        const val ACTION_REMOVE_FAVOURITES = "action_remove_favourites"
        const val REQUEST_CODE_FAVOURITES = 101
        const val RESULT_CODE_FAVOURITES = 901

        const val SCHOOL_PRODUCT_REQUEST_CODE = 6667
        const val UPDATE_PRODUCT_REQUEST_CODE = 6666
        const val COUPON_PRODUCT_REQUEST_CODE = 1001
        const val PAT_OAT_REQUEST_CODE = 7778
        const val PAT_OAT_RESULT_PRODUCT_ADDED_CODE = 7782

        const val COUPON_PRODUCT_RESULT_SUCCESS = 1

        /**
         * The extra keys are private, so only the factory methods below can build a launch intent
         * that onCreate accepts.
         */
        private const val EXTRA_PRESENTER = "presenter"
        private const val EXTRA_PRESENTER_VALUE_ADD = "addPresenter"
        private const val EXTRA_PRESENTER_VALUE_UPDATE = "updatePresenter"
        private const val EXTRA_PRESENTER_VALUE_COUPON = "couponPresenter"
        private const val EXTRA_PRESENTER_VALUE_OAT = "oatPresenter"
        private const val EXTRA_MERCHANT_NAME = "merchantName"
        private const val EXTRA_MERCHANT_ID = "merchantId"
        private const val EXTRA_PRODUCT_GROUP_ID = "productGroupId"
        private const val EXTRA_LOCATED_SCAN_ID = "locatedScanId"
        private const val EXTRA_CART_ITEM_ID = "cartItemId"
        private const val EXTRA_MERCHANT_LOC_ID = "merchantLocId"
        private const val EXTRA_SELECTED_BENEFICIARY = "selectedBeneficiary"
        private const val EXTRA_SELECTED_DATE = "selectedDate"
        private const val EXTRA_TOTAL_TAX_PROVIDED = "totalTaxProvided"

        /**
         * Add mode without a beneficiary or date. locatedScanId may be null.
         */
        fun getCallingIntent(activity: Activity, merchantId: String, merchantName: String, productGroupId: String, locatedScanId: String?): Intent {
            val intent = Intent(activity, ProductActivity::class.java)
            intent.putExtra(EXTRA_PRESENTER, EXTRA_PRESENTER_VALUE_ADD)
            intent.putExtra(EXTRA_MERCHANT_ID, merchantId)
            intent.putExtra(EXTRA_MERCHANT_NAME, merchantName)
            intent.putExtra(EXTRA_PRODUCT_GROUP_ID, productGroupId)
            intent.putExtra(EXTRA_LOCATED_SCAN_ID, locatedScanId)
            return intent
        }

        /**
         * Update mode for an existing cart item. The tax flag is stored explicitly.
         */
        fun getCallingIntentForUpdate(activity: Activity, cartItemId: String, merchantName: String, totalTaxAmountProvided: Boolean): Intent {
            val intent = Intent(activity, ProductActivity::class.java)
            intent.putExtra(EXTRA_PRESENTER, EXTRA_PRESENTER_VALUE_UPDATE)
            intent.putExtra(EXTRA_CART_ITEM_ID, cartItemId)
            intent.putExtra(EXTRA_MERCHANT_NAME, merchantName)
            intent.putExtra(EXTRA_TOTAL_TAX_PROVIDED, totalTaxAmountProvided)
            return intent
        }

        /**
         * Order mode, which needs only the merchant name and location id.
         */
        fun getCallingIntentForOAT(activity: Activity, merchantName: String, merchantLocId: String): Intent {
            val intent = Intent(activity, ProductActivity::class.java)
            intent.putExtra(EXTRA_PRESENTER, EXTRA_PRESENTER_VALUE_OAT)
            intent.putExtra(EXTRA_MERCHANT_NAME, merchantName)
            intent.putExtra(EXTRA_MERCHANT_LOC_ID, merchantLocId)
            return intent
        }

        /**
         * Add mode that also carries a beneficiary and date; either may be null.
         */
        fun getCallingIntentWithBeneficiary(activity: Activity, merchantId: String, merchantName: String, productGroupId: String, locatedScanId: String?, selectedBeneficiaryId: String?,
                                            selectedDate: String?): Intent {
            val intent = Intent(activity, ProductActivity::class.java)
            intent.putExtra(EXTRA_PRESENTER, EXTRA_PRESENTER_VALUE_ADD)
            intent.putExtra(EXTRA_MERCHANT_ID, merchantId)
            intent.putExtra(EXTRA_MERCHANT_NAME, merchantName)
            intent.putExtra(EXTRA_PRODUCT_GROUP_ID, productGroupId)
            intent.putExtra(EXTRA_LOCATED_SCAN_ID, locatedScanId)
            intent.putExtra(EXTRA_SELECTED_BENEFICIARY, selectedBeneficiaryId)
            intent.putExtra(EXTRA_SELECTED_DATE, selectedDate)
            return intent
        }

        /**
         * Update mode without the tax flag, so onCreate reads it as false.
         */
        fun getCallingIntentWithBeneficiaryForUpdate(activity: Activity, cartItemId: String, merchantName: String): Intent {
            val intent = Intent(activity, ProductActivity::class.java)
            intent.putExtra(EXTRA_PRESENTER, EXTRA_PRESENTER_VALUE_UPDATE)
            intent.putExtra(EXTRA_CART_ITEM_ID, cartItemId)
            intent.putExtra(EXTRA_MERCHANT_NAME, merchantName)
            return intent
        }

        /**
         * Coupon mode, which carries only the merchant name.
         */
        fun getCallingIntentForCouponProduct(activity: Activity, merchantName: String): Intent {
            val intent = Intent(activity, ProductActivity::class.java)
            intent.putExtra(EXTRA_PRESENTER, EXTRA_PRESENTER_VALUE_COUPON)
            intent.putExtra(EXTRA_MERCHANT_NAME, merchantName)
            return intent
        }
    }
}
