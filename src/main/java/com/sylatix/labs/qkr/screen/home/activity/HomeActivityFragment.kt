package com.sylatix.labs.qkr.screen.home.activity

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BaseFragment
import com.sylatix.labs.qkr.common.model.ActiveCartModel
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.model.CheckedInMerchantModel
import com.sylatix.labs.qkr.common.model.OrderHistoryModel
import com.sylatix.labs.qkr.screen.home.AnimateViewHolder
import com.sylatix.labs.qkr.screen.home.AnimationViewListener
import com.sylatix.labs.qkr.screen.home.activity.sections.ActiveCartSection
import com.sylatix.labs.qkr.screen.home.activity.sections.CardVerificationSection
import com.sylatix.labs.qkr.screen.home.activity.sections.CheckedInSection
import com.sylatix.labs.qkr.screen.home.activity.sections.OrderHistorySection
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * Fragment for Activity Tab where details of ongoing or recent activity is shown
 */
class HomeActivityFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, AnimationViewListener, HomeActivityContract.View {

    @BindView(R.id.recyclerView_activity)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.swipeLayout_activity)
    lateinit var swipeLayout: SwipeRefreshLayout

    @BindView(R.id.generic_error_view)
    lateinit var genericErrorView: View

    @BindView(R.id.progressBar_activity)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.include_activity_no_activity)
    lateinit var noActivityView: View

    private lateinit var mCallback: Callback

    private var sectionAdapter: SectionedRecyclerViewAdapter? = null

    private var presenter: HomeActivityPresenter? = null

    private var actionsListener: HomeActivityContract.UserActionsListener? = null

    private var unbinder: Unbinder? = null

    private var cardVerificationSection: CardVerificationSection? = null
    private var checkedInSection: CheckedInSection? = null
    private var activeCartSection: ActiveCartSection? = null
    private var orderHistorySection: OrderHistorySection? = null
    private var animateViewHolder: AnimateViewHolder? = null


    /**
     * Shows the progress bar while the tab content is loading and hides the other views.
     */
    override fun showLoadingTab() {
        // Each of the four show methods for tab state leaves exactly one of progressBar,
        // genericErrorView, recyclerView and noActivityView visible. Unlike the other three, this
        // one leaves the swipe refresh indicator as it is.
        progressBar.visibility = View.VISIBLE

        genericErrorView.visibility = View.INVISIBLE
        recyclerView.visibility = View.INVISIBLE
        noActivityView.visibility = View.INVISIBLE
    }


    /**
     * If there isn't a single section with data, then this function
     * will be called by the presenter. The no activity view will be
     * shown instead of the recycler view
     */
    override fun showNoActivityView() {
        noActivityView.visibility = View.VISIBLE

        genericErrorView.visibility = View.INVISIBLE
        recyclerView.visibility = View.INVISIBLE
        progressBar.visibility = View.INVISIBLE
        // Stopping the refresh indicator here ends a pull-to-refresh that produced no data.
        // showGenericErrorView and showContentView do the same for their outcomes.
        swipeLayout.isRefreshing = false
    }

    /**
     * Called by the presenter to indicate that there was some issue with fetching the
     * tab data resulting in the generic error view to be shown
     */
    override fun showGenericErrorView() {
        genericErrorView.visibility = View.VISIBLE

        noActivityView.visibility = View.INVISIBLE
        recyclerView.visibility = View.INVISIBLE
        progressBar.visibility = View.INVISIBLE
        swipeLayout.isRefreshing = false
    }

    /**
     * Called by the presenter to indicate that the tab content
     * should be shown
     */
    override fun showContentView() {
        recyclerView.visibility = View.VISIBLE

        genericErrorView.visibility = View.INVISIBLE
        progressBar.visibility = View.INVISIBLE
        swipeLayout.isRefreshing = false
        noActivityView.visibility = View.INVISIBLE
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {


        // Standard initialization
        val rootView = inflater.inflate(R.layout.fragment_home_activity, container, false)

        // Bind the selected views to local fields
        unbinder = ButterKnife.bind(this, rootView)

        // Create the layoutManager
        recyclerView.layoutManager = SafeLinearLayoutManager(requireContext())

        // Setup swipe to refresh
        swipeLayout.setOnRefreshListener(this)
        // The colour is resolved against the current context, so requireContext() throws if the
        // fragment is not attached.
        swipeLayout.setColorSchemeColors(android.support.v4.content.ContextCompat.getColor(requireContext(), R.color.app_swipe_progress_color))

        // Create presenter
        presenter = HomeActivityPresenter(QkrApplication.getApiLib(), this)

        // Register this tab with the presenter to listen to life cycle events
        presenter!!.onCreate()
        // A new presenter is built on every onCreateView and dropped in onDestroyView. It is
        // therefore non-null only while the view exists.
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // The !! assumes onResume and onPause only run between onCreateView and onDestroyView,
        // when presenter is set.
        presenter!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        swipeLayout.removeAllViews()

        // After unbinding, the @BindView fields must not be used until onCreateView binds them
        // again.
        unbinder!!.unbind()

        // Un register this tab with the presenter
        presenter!!.onDestroy()

        // De reference the presenter
        presenter = null
    }

    /**
     * Both onAttach overloads assign mCallback, one taking an Activity and one taking a Context.
     * Either way a host that does not implement Callback is logged and then fails fast with a
     * ClassCastException naming the host.
     */
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            mCallback = activity as Callback
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException("$activity must implement Callback")
        }

    }

    /**
     * Marked for API 23, where the Context overload is the one the framework calls. The Activity
     * overload above handles older devices.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            mCallback = context as Callback
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException("$context must implement Callback")
        }

    }

    /**
     * Asks the activity which tab is selected
     *
     * @return True only if this tab is shown to the user
     */
    override val isTabSelected: Boolean
        get() = mCallback.selectedTabPosition == 2

    /**
     * Implemented by the host activity. isTabSelected treats position 2 as this tab. Reading it
     * before onAttach throws, since mCallback is lateinit.
     */
    interface Callback {
        val selectedTabPosition: Int
    }


    /**
     * Called by the presenter after creating this fragment to add the respectives sections
     * to the RecyclerView.
     */
    override fun setupSections() {
        // Relies on setUserActionsListener having run first. Every section constructor receives
        // actionsListener through !!, so a null listener throws here. All four sections start
        // hidden and only become visible when the presenter reports data or, for order history, a
        // failure.
        sectionAdapter = SectionedRecyclerViewAdapter()

        // Section that will account for the card verification section
        cardVerificationSection = CardVerificationSection(actionsListener!!)
        cardVerificationSection!!.isVisible = false
        sectionAdapter!!.addSection("CardVerificationSection", cardVerificationSection)

        // Section that will account for the checked in section
        checkedInSection = CheckedInSection(actionsListener!!, this)
        checkedInSection!!.isVisible = false
        sectionAdapter!!.addSection("CheckedInSection", checkedInSection)


        // Section that will account for the active carts section
        activeCartSection = ActiveCartSection(actionsListener!!, this)
        activeCartSection!!.isVisible = false
        sectionAdapter!!.addSection("ActiveCartSection", activeCartSection)

        // Section that will account for the order history section
        orderHistorySection = OrderHistorySection(actionsListener!!, this)
        orderHistorySection!!.isVisible = false
        sectionAdapter!!.addSection("OrderHistorySection", orderHistorySection)

        // The adapter is only attached once all four sections exist, so the show and hide methods
        // can refresh it from the first layout.
        recyclerView.adapter = sectionAdapter
    }

    /******************************************************************************************
     * Card verification section data
     */

    /**
     * Called by the presenter once the list of card verifications is available.
     * Will make the CardVerificationSection visible and show its content.
     *
     * @param cardVerificationModels list of card verifications to be shown
     */
    override fun showCardVerificationSection(cardVerificationModels: List<CardVerificationModel>) {
        // Showing or hiding a section changes the adapter's item count, so this method and the
        // ones below refresh the whole adapter rather than a single row.
        cardVerificationSection!!.cardVerificationModels = cardVerificationModels
        cardVerificationSection!!.isVisible = true
        sectionAdapter!!.notifyDataSetChanged()
    }

    /**
     * Called by the presenter to make the card verification section invisible.
     */
    override fun hideCardVerificationSection() {
        cardVerificationSection!!.isVisible = false
        sectionAdapter!!.notifyDataSetChanged()
    }


    /******************************************************************************************
     * Checked In section data
     */

    /**
     * Called by the presenter once the list of [CheckedInMerchantModel] has been fetched.
     * Will make the `CheckedInSection` visible and show the content for all the models
     * in the section.
     *
     * @param modelList list of checked in models to be shown
     */
    override fun showLoadedCheckedInMerchantSection(modelList: List<CheckedInMerchantModel>) {
        checkedInSection!!.checkedInMerchantModelList = modelList
        checkedInSection!!.isVisible = true
        sectionAdapter!!.notifyDataSetChanged()
    }

    /**
     * Called by the presenter to make the Checked in section invisible.
     */
    override fun hideCheckedInSection() {
        checkedInSection!!.isVisible = false
        sectionAdapter!!.notifyDataSetChanged()
    }

    /******************************************************************************************
     * Active cart section data
     */

    /**
     * Called by the presenter once the list of [ActiveCartModel] has been fetched.
     * Will make the [ActiveCartSection] visible and show the content for all the models
     * in the section.
     *
     * @param activeCartModelList list of active cart models to be shown
     */
    override fun showLoadedActiveCartsSection(activeCartModelList: List<ActiveCartModel>) {
        activeCartSection!!.activeCartModelList = activeCartModelList
        activeCartSection!!.isVisible = true
        sectionAdapter!!.notifyDataSetChanged()
    }

    /**
     * Called by the presenter to make the Active cart section invisible.
     */
    override fun hideActiveCartsSection() {
        activeCartSection!!.isVisible = false
        sectionAdapter!!.notifyDataSetChanged()
    }

    /******************************************************************************************
     * Order history section data
     */

    /**
     * Called by the presenter once the list of [OrderHistoryModel] has been fetched.
     * Will make the [OrderHistorySection] visible and show the content for all the models
     * in the section.
     *
     * @param orderHistoryModelList list of order history models to be shown
     */
    override fun showLoadedOrderHistorySection(orderHistoryModelList: List<OrderHistoryModel>) {
        orderHistorySection!!.orderHistoryModelList = orderHistoryModelList
        // The state is set back to LOADED because an earlier showFailedOrderHistorySection call
        // may have left the section in FAILED.
        orderHistorySection!!.setState(io.github.luizgrp.sectionedrecyclerviewadapter.Section.State.LOADED)
        orderHistorySection!!.isVisible = true
        sectionAdapter!!.notifyDataSetChanged()
    }

    /**
     * Called by the presenter to make the Order history section invisible.
     */
    override fun hideOrderHistorySection() {
        orderHistorySection!!.isVisible = false
        sectionAdapter!!.notifyDataSetChanged()
    }


    /**
     * Called by the presenter if there was some issue fetching data
     * for the OrderHistorySection. This will then show the section in its failed state
     */
    override fun showFailedOrderHistorySection() {
        // Only the state and visibility change here. The section keeps whichever order history
        // list it last received, if any.
        orderHistorySection!!.setState(io.github.luizgrp.sectionedrecyclerviewadapter.Section.State.FAILED)
        orderHistorySection!!.isVisible = true
        sectionAdapter!!.notifyDataSetChanged()
    }


    /******************************************************************************************
     * Snackbar error messages
     */

    /*
     * Called by the presenter if loading the active carts failed.
     */
    override fun showActiveCartsErrorMessage() {
        // recyclerView is the anchor view for every snackbar in this fragment, so it must still be
        // bound when the presenter reports an error.
        SnackbarUtils.showErrorSnackbar(recyclerView as View, getString(R.string.error_loading_active_carts))
    }

    /**
     * Called by the presenter if loading the [CheckedInMerchantModel]s failed
     */
    override fun showCheckedInErrorMessage() {
        SnackbarUtils.showErrorSnackbar(recyclerView as View, getString(R.string.error_loading_checkedin))
    }

    /**
     * Called by the presenter if loading the [OrderHistoryModel]s failed
     */
    override fun showOrderHistoryErrorMessage() {
        SnackbarUtils.showErrorSnackbar(recyclerView as View, getString(R.string.error_loading_order_history))
    }

    /**
     * Called by the presenter if loading the [CardVerificationModel]s failed
     */
    override fun showCardVerificationsErrorMessage() {
        SnackbarUtils.showErrorSnackbar(recyclerView as View, getString(R.string.error_loading_card_verifications))
    }

    override fun showErrorLoadingReceipt() {
        SnackbarUtils.showErrorSnackbar(recyclerView as View, getString(R.string.error_loading_receipt))
    }

    override fun showOrderClosedNotification() {
        SnackbarUtils.showSnackBar(recyclerView as View, R.string.android_order_complete_msg)
    }

    override fun showReadyForPaymentNotification(amount: String) {
        SnackbarUtils.showSnackBar(recyclerView as View, getString(R.string.android_order_ready_for_payment_msg, amount))
    }

    /**
     * Called by the presenter once this fragment has been properly created and initialized
     * so that we can further pass onto the sections
     *
     * @param actionsListener listener handed to the sections
     */
    override fun setUserActionsListener(actionsListener: HomeActivityContract.UserActionsListener) {
        // Must be called before setupSections and before the user can pull to refresh, since both
        // setupSections and onRefresh dereference this with !!.
        this.actionsListener = actionsListener
    }

    override fun navigateToReceiptPage(transactionId: String) {
        Navigator.navigateToReceipt(activity, transactionId, true, false)
    }

    override fun navigateToMerchantSchoolPage() {
        // Shared-element transitions are used only when a section has handed over its views
        // through setAnimationViewHolder and the device runs Lollipop or newer. On that path, if
        // the fragment has no activity, no navigation happens at all rather than falling back to
        // the plain call.
        if (animateViewHolder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.let {
                val sharedElements = arrayOf(
                        animateViewHolder!!.merchantImageView,
                        animateViewHolder!!.merchantNameView,
                        animateViewHolder!!.merchantAddressView
                )
                val options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it, *sharedElements)
                Navigator.navigateToMerchantSchool(activity, options)
            }
        } else {
            Navigator.navigateToMerchantSchool(activity)
        }
        // Cleared after every navigation, so a later navigation not started from a section's views
        // uses the plain transition instead of views from an earlier tap.
        animateViewHolder = null
    }

    override fun navigateToMerchantSeatPage() {
        // Same shared-element rule as navigateToMerchantSchoolPage, including skipping navigation
        // when the activity is null.
        if (animateViewHolder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.let {
                val sharedElements = arrayOf(
                        animateViewHolder!!.merchantImageView,
                        animateViewHolder!!.merchantNameView,
                        animateViewHolder!!.merchantAddressView
                )
                val options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it, *sharedElements)
                Navigator.navigateToMerchantSeat(activity, options)
            }
        } else {
            Navigator.navigateToMerchantSeat(activity)
        }
        animateViewHolder = null
    }

    override fun navigateToMerchantSeatMapPage() {
        // Same shared-element rule as navigateToMerchantSchoolPage, including skipping navigation
        // when the activity is null.
        if (animateViewHolder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.let {
                val sharedElements = arrayOf(
                        animateViewHolder!!.merchantImageView,
                        animateViewHolder!!.merchantNameView,
                        animateViewHolder!!.merchantAddressView
                )
                val options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it, *sharedElements)
                Navigator.navigateToMerchantSeatMap(activity, options)
            }
        } else {
            Navigator.navigateToMerchantSeatMap(activity)
        }
        animateViewHolder = null
    }

    override fun navigateToVerifyBankStatement(cardVerificationModel: CardVerificationModel) {
        Navigator.navigateToVerifyBankStatement(activity, cardVerificationModel)
    }

    override fun navigateToMerchantLandingPage(featureToShow: String?) {
        // Same shared-element rule as navigateToMerchantSchoolPage. featureToShow may be null and
        // is passed through unchanged on both paths.
        if (animateViewHolder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.let {
                val sharedElements = arrayOf(
                        animateViewHolder!!.merchantImageView,
                        animateViewHolder!!.merchantNameView,
                        animateViewHolder!!.merchantAddressView
                )
                val options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it, *sharedElements)
                Navigator.navigateToMerchantLanding(activity, featureToShow, options)
            }
        } else {
            Navigator.navigateToMerchantLanding(activity, featureToShow)
        }
        animateViewHolder = null
    }

    override fun showFailedToOpenMerchantError(showNoProducts: Boolean?) {
        DialogUtils.showOpenMerchantError(activity, showNoProducts == true)
    }

    override fun showFailedToOpenCartError() {
        DialogUtils.showOpenCartError(activity)
    }

    override fun navigateToCheckoutPage(cartId: String) {
        Navigator.navigateToCheckout(activity, cartId)
    }

    override fun navigateToOAMenuPage() {
        // Same shared-element rule as navigateToMerchantSchoolPage, including skipping navigation
        // when the activity is null.
        if (animateViewHolder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.let {
                val sharedElements = arrayOf(
                        animateViewHolder!!.merchantImageView,
                        animateViewHolder!!.merchantNameView,
                        animateViewHolder!!.merchantAddressView
                )
                val options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it, *sharedElements)
                Navigator.navigateToOAMenu(activity, options)
            }
        } else {
            Navigator.navigateToOAMenu(activity)
        }
        animateViewHolder = null

    }

    /**
     * Called by one of the sections when a card should be verified
     */
    override fun navigateToVerifyCard(cardId: String?) {
        Navigator.navigateToVerifyCard(activity, cardId)
    }

    override fun showAddCardDialog() {
        DialogUtils.showAddCardDialog(activity, getString(R.string.dialog_add_card_msg),
                DialogInterface.OnClickListener { _, which ->
                    // User pressed the positive button so navigate to the add card screen
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Any other button leaves the user on this tab without navigating.
                        Navigator.navigateToAddCardForVerification(activity)
                    }
                })
    }

    override fun navigateToCharityPage() {
        Navigator.navigateToCharityPage(activity)
    }

    /**
     * Called by the swipe layout when the user pulls to refresh
     */
    override fun onRefresh() {
        // Pull-to-refresh is forwarded to the presenter. The show methods above stop the refresh
        // indicator once a result arrives.
        actionsListener!!.onRefreshTab()
    }

    override fun setAnimationViewHolder(animationViewHolder: AnimateViewHolder) {
        // Kept only until the next navigation to a merchant or menu page, which uses these views
        // for the shared-element transition and then clears them.
        this.animateViewHolder = animationViewHolder
    }

}
