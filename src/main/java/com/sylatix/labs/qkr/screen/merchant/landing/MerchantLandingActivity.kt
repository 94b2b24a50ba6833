/*
 * Shows a merchant's landing page and acts as the presenter directs. onCreate builds a
 * MerchantLandingPresenter, whose own onCreate registers itself as the actions listener and then
 * calls back to fill in the toolbar, the feature buttons, the card footer and any feature to open.
 * Button clicks, bound with ButterKnife, go to that listener, and the presenter answers through
 * the show… methods. Picking collection, or a table or tab, hides the buttons and footer and puts
 * a fragment in the container; back, or restoreLandingPage, takes the fragment out and brings them
 * back.
 */
package com.sylatix.labs.qkr.screen.merchant.landing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.dialog.CardSelectionDialogFragment
import com.sylatix.labs.qkr.screen.card.web.AddOrEditCardsWebActivity
import com.sylatix.labs.qkr.screen.merchant.header.MerchantHeadedWithMarcommsActivity
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract
import com.sylatix.labs.qkr.screen.merchant.oa.collection.CollectionMenuFragment
import com.sylatix.labs.qkr.screen.merchant.pat.bartab.BarTabFragment
import com.sylatix.labs.qkr.screen.merchant.pat.dinein.PayAtTableFragment
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * A merchant's landing page: its features as buttons (start a table, start a bar tab, join one,
 * order for collection), the card a table or tab is paid with, and the collection menus in place
 * of the buttons once collection is picked.
 */
class MerchantLandingActivity : MerchantHeadedWithMarcommsActivity(), MerchantLandingContract.View {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.btnStartTab)
    lateinit var btnStartTab: Button

    @BindView(R.id.btnStartTable)
    lateinit var btnStartTable: Button

    @BindView(R.id.btnJoin)
    lateinit var btnJoin: Button

    @BindView(R.id.btnCollection)
    lateinit var btnCollection: Button

    @BindView(R.id.tvMerchantWelcome)
    lateinit var tvMerchantWelcome: TextView

    @BindView(R.id.llMerchantFeatures)
    lateinit var llMerchantFeatures: LinearLayout

    @BindView(R.id.fragment_container)
    lateinit var fragmentContainer: FrameLayout

    @BindView(R.id.footerCardSelection)
    lateinit var footerCardSelection: LinearLayout

    @BindView(R.id.tvCardName)
    lateinit var tvCardName: TextView

    @BindView(R.id.merchantMainView)
    lateinit var merchantMainView: View

    /**
     * Created in onCreate and then told of resume, pause and destroy; an add-card result makes it
     * refresh its cards.
     */
    private var presenter: MerchantLandingPresenter? = null
    /**
     * Set by the presenter through setUserActionsListener; until then every click and dialog
     * callback that goes through it does nothing.
     */
    private var actionsListener: MerchantLandingContract.UserActionsListener? = null

    override fun getMainViewId(): Int = R.id.merchantMainView

    override fun getContentViewLayoutId(): Int = R.layout.activity_merchant_landing

    override fun getBottomSheetLayoutId(): Int = R.id.bottomsheet

    /**
     * Hands the base class the same listener, typed as its marcomms actions listener.
     */
    override fun getActionsListener(): MerchantWithMarcommsContract.UserActionsListener? = actionsListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The feature extra is null when the page was opened without one, and the presenter then
        // leaves the page on its buttons.
        presenter = MerchantLandingPresenter(QkrApplication.apiLib, this, intent.getStringExtra(EXTRA_FEATURE_TO_SHOW))
        presenter!!.onCreate()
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the hosted card page: a card added there can be picked.
        if (requestCode == AddOrEditCardsWebActivity.ADD_CARD_REQUEST_CODE && resultCode == Constants.FORCE_REFRESH_PAGE) {
            presenter?.refreshCards()
        }
    }

    override fun onBackPressed() {
        // While the collection menus or a check-in section fill the container, back returns to the
        // buttons instead of leaving the page.
        if (fragmentContainer.visibility == View.VISIBLE) {
            restoreLandingPage()
        } else {
            super.onBackPressed()
        }
    }

    override fun setUserActionsListener(actionsListener: MerchantLandingContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setupToolbar(merchantName: String?) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = merchantName
    }

    override fun setWelcomeMessage(merchantName: String) {
        tvMerchantWelcome.text = getString(R.string.scr_home2_landing_welcome, merchantName)
    }

    override fun showFeatures(startTable: Boolean, startTab: Boolean, join: Boolean, collection: Boolean) {
        // Hidden buttons are GONE rather than INVISIBLE, so the remaining ones close up in the
        // layout.
        btnStartTable.visibility = if (startTable) View.VISIBLE else View.GONE
        btnStartTab.visibility = if (startTab) View.VISIBLE else View.GONE
        btnJoin.visibility = if (join) View.VISIBLE else View.GONE
        btnCollection.visibility = if (collection) View.VISIBLE else View.GONE
    }

    override fun showCardFooter(visible: Boolean) {
        footerCardSelection.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showSelectedCard(cardModel: CardModel?) {
        // The footer names the card by its alias when it has one, else by its number; with no card
        // selected it shows the add-a-card text.
        tvCardName.text = when {
            cardModel == null -> getString(R.string.add_a_card)
            !StringUtils.isEmpty(cardModel.cardAlias) -> cardModel.cardAlias
            else -> cardModel.cardNumber
        }
    }

    override fun showCardSelectionDialog(cardModels: List<CardModel>, selectedCardId: String?) {
        CardSelectionDialogFragment.newInstance(ArrayList(cardModels), false, selectedCardId)
                .show(supportFragmentManager, getBottomSheetLayoutId())
    }

    override fun showAddCardDialog() {
        AlertDialog.Builder(this)
                .setMessage(R.string.dialog_add_card_msg)
                .setPositiveButton(R.string.add_a_card) { dialog, _ ->
                    dialog.dismiss()
                    Navigator.navigateToAddCard(this)
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    override fun askCheckinCode() {
        val input = EditText(this)
        // Letters are offered in capitals, but the text is passed on as typed; the presenter trims
        // it and ignores a blank code.
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        input.id = R.id.scr_home2_checkin_code
        AlertDialog.Builder(this)
                .setTitle(R.string.scr_home2_landing_join_title)
                .setView(input)
                .setPositiveButton(R.string.scr_home2_landing_join) { dialog, _ ->
                    dialog.dismiss()
                    actionsListener?.onCheckinCodeEntered(input.text.toString())
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    override fun showCollectionPage() {
        llMerchantFeatures.visibility = View.GONE
        footerCardSelection.visibility = View.GONE
        fragmentContainer.visibility = View.VISIBLE
        // commitAllowingStateLoss lets the swap run even after the activity has saved its state,
        // where commit would throw; such a change can be lost if the activity is recreated.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CollectionMenuFragment(), COLLECTION_TAG)
                .commitAllowingStateLoss()
    }

    override fun showCheckinSection(featureType: String) {
        llMerchantFeatures.visibility = View.GONE
        footerCardSelection.visibility = View.GONE
        fragmentContainer.visibility = View.VISIBLE
        // Any feature other than BAR_TAB, compared without case, gets the table section; this
        // fragment has no tag, so restoreLandingPage finds it by container id.
        val section = if (Constants.FEATURE_BAR_TAB.equals(featureType, ignoreCase = true)) BarTabFragment() else PayAtTableFragment()
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, section)
                .commitAllowingStateLoss()
    }

    /** Back from the collection menus or the check-in section to the feature buttons. */
    fun restoreLandingPage() {
        // Looked up by container rather than by tag, so whichever fragment was shown, collection
        // or check-in, is removed.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        fragmentContainer.visibility = View.GONE
        llMerchantFeatures.visibility = View.VISIBLE
        // The footer comes back only if a start button is visible, matching the presenter's
        // showCardFooter(table || tab); with only collection on offer it stays hidden.
        footerCardSelection.visibility =
                if (btnStartTable.visibility == View.VISIBLE || btnStartTab.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun navigateToOATMenu(cartId: String, featureType: String) {
        Navigator.navigateToOATMenu(this, cartId, featureType)
    }

    override fun showErrorMessage(message: String) {
        SnackbarUtils.showErrorSnackbar(merchantMainView, message)
    }

    @OnClick(R.id.btnStartTab)
    fun onStartTabClick() {
        // Clicks only forward to the presenter, which decides whether a card is needed first.
        actionsListener?.onStartTabClicked()
    }

    @OnClick(R.id.btnStartTable)
    fun onStartTableClick() {
        actionsListener?.onStartTableClicked()
    }

    @OnClick(R.id.btnJoin)
    fun onJoinTableOrTabClick() {
        actionsListener?.onJoinClicked()
    }

    @OnClick(R.id.btnCollection)
    fun onCollectionClick() {
        actionsListener?.onCollectionClicked()
    }

    @OnClick(R.id.footerCardSelected)
    fun onCardClick() {
        // Bound to footerCardSelected inside the footer; the presenter opens the card list, or the
        // add-card dialog when there are no cards.
        actionsListener?.onCardClicked()
    }

    companion object {
        /**
         * Read back in onCreate as the feature to open straight away.
         */
        private const val EXTRA_FEATURE_TO_SHOW = "featureToShow"
        private const val COLLECTION_TAG = "collection"

        @JvmStatic
        fun getCallingIntent(activity: Activity?, featureToShow: String?): Intent {
            val intent = Intent(activity, MerchantLandingActivity::class.java)
            intent.putExtra(EXTRA_FEATURE_TO_SHOW, featureToShow)
            return intent
        }
    }
}
