/*
 * Runs the inbox screen as the view side of InboxPresenter. onCreate binds the views, reads the
 * force-refresh flag from the starting intent, and sets up the toolbar and list. It then creates
 * the presenter and an InboxAdapter that is handed the presenter itself. The presenter drives the
 * screen back through this view: the refresh spinner, the message list or the empty view, error
 * snackbars, and the pages a message or merchant leads to. Pull to refresh always asks for
 * messages with a forced fetch.
 */
package com.sylatix.labs.qkr.screen.inbox

import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.data.InboxMessage
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * The user's inbox: messages newest first, pull to refresh, swipe to delete; a tap follows the
 * message (opens its merchant, outlet or product, or redeems its reward code).
 */
class InboxActivity : BasePresenterActivity(), InboxContract.View {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.recyclerview)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.acquire_root)
    lateinit var acquireRoot: LinearLayout
    @BindView(R.id.toolbarTitle)
    lateinit var toolbarTitle: TextView
    @BindView(R.id.swiperefresh)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(android.R.id.empty)
    lateinit var noMessagesView: View

    private var unbinder: Unbinder? = null
    private var presenter: InboxPresenter? = null
    private var actionsListener: InboxContract.UserActionsListener? = null
    private var adapter: InboxAdapter? = null
    /**
     * Holds the intent extra only until the first onResume; needsRefresh reports it to the
     * presenter.
     */
    private var forceRefresh = false

    /**
     * The activity itself serves as the lifecycle owner the contract asks for.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox)
        unbinder = ButterKnife.bind(this)
        forceRefresh = intent.getBooleanExtra(EXTRA_FORCE_REFRESH, false)

        toolbarTitle.setText(R.string.scr_misc_inbox_title)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        // A user pull always asks with forceFetch true, whatever the intent flag said.
        refreshLayout.setOnRefreshListener { actionsListener?.getUserInboxMessages(true) }

        presenter = InboxPresenter(application, QkrApplication.apiLib, this)
        // presenter!! holds here because the presenter was assigned just above. The adapter gets
        // the presenter itself rather than the actions listener.
        presenter?.onCreate()
        adapter = InboxAdapter(this, presenter!!)
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs before the flag is reset, so a needsRefresh call made during this first resume
        // still sees the intent's value. Every later resume sees false.
        presenter?.onResume()
        // Only the first load after opening is forced.
        forceRefresh = false
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        presenter?.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: InboxContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun needsRefresh(): Boolean = forceRefresh

    override fun setRefreshing(refreshing: Boolean) {
        refreshLayout.isRefreshing = refreshing
    }

    override fun showMessages(messages: List<InboxMessage>) {
        noMessagesView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        // The mapper's result may be null; orEmpty turns that into an empty list.
        adapter?.setItems(InboxMessageModelUIMapper.transform(this, messages).orEmpty())
    }

    override fun showNoMessages() {
        // The adapter is cleared so it holds no rows while the list is hidden.
        adapter?.setItems(emptyList())
        recyclerView.visibility = View.GONE
        noMessagesView.visibility = View.VISIBLE
    }

    override fun showErrorSnackbar(message: String?) {
        // The spinner is stopped here so a failed refresh does not leave it turning.
        setRefreshing(false)
        SnackbarUtils.showErrorSnackbar(acquireRoot, message)
    }

    override fun navigateToPromoCodePage(rewardScanId: String) {
        // Opens the acquire page with the reward scan id under ACQUIRE_REQUEST_CODE.
        Navigator.navigateToAcquireOfferPageWithCode(this, rewardScanId, ACQUIRE_REQUEST_CODE)
    }

    override fun navigateToMerchantSchoolWithProduct(productName: String) {
        Navigator.navigateToMerchantSchoolWithProduct(this, productName)
    }

    override fun navigateToMerchantSchoolWithNoProduct() {
        Navigator.navigateToMerchantSchool(this)
    }

    override fun navigateToOAMenuPageWithProduct(productName: String) {
        Navigator.navigateToOAMenuWithProduct(this, productName)
    }

    override fun navigateToOAMenuPageWithNoProduct() {
        Navigator.navigateToOAMenu(this)
    }

    // region merchant navigation

    override fun showFailedToOpenMerchantError(showNoProducts: Boolean?) {
        // A null flag counts as false.
        DialogUtils.showOpenMerchantError(this, showNoProducts == true)
    }

    override fun showAddCardDialog() {
        // Only the positive button leads to adding a card; any other button triggers nothing here.
        DialogUtils.showAddCardDialog(this, getString(R.string.dialog_add_card_msg), DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) Navigator.navigateToAddCard(this@InboxActivity)
        })
    }

    override fun navigateToVerifyBankStatement(cardVerificationModel: CardVerificationModel) {
        Navigator.navigateToVerifyBankStatement(this, cardVerificationModel)
    }

    override fun navigateToVerifyCard(cardId: String?) {
        Navigator.navigateToVerifyCard(this, cardId)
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

    override fun navigateToCharityPage() {
        Navigator.navigateToCharityPage(this)
    }

    override fun navigateToMerchantLandingPage(featureToShow: String?) {
        Navigator.navigateToMerchantLanding(this, featureToShow)
    }

    override fun navigateToOAMenuPage() {
        Navigator.navigateToOAMenu(this)
    }

    // endregion

    companion object {
        /**
         * The extra key shared by getCallingIntent and onCreate. A missing extra reads as false.
         */
        private const val EXTRA_FORCE_REFRESH = "inbox_force_refresh"
        private const val ACQUIRE_REQUEST_CODE = 2301

        @JvmStatic
        fun getCallingIntent(activity: Activity?, forceRefresh: Boolean): Intent {
            val intent = Intent(activity, InboxActivity::class.java)
            intent.putExtra(EXTRA_FORCE_REFRESH, forceRefresh)
            return intent
        }
    }
}
