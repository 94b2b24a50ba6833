/*
 * Shows the home Discover tab as one RecyclerView split into a last-location section, a featured
 * section and a nearby section, and acts as the view for HomeDiscoverPresenter. onCreateView binds
 * the views, builds the presenter and starts it. setUserActionsListener must run before
 * setupSections, because setupSections passes that listener to every section with !!. The
 * presenter then moves each section through loading, loaded, failed or hidden states, and each
 * change refreshes the whole adapter. The navigate methods use the holder from
 * setAnimationViewHolder for a shared-element transition, then clear it.
 */
package com.sylatix.labs.qkr.screen.home.discover

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BaseFragment
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel
import com.sylatix.labs.qkr.screen.home.AnimateViewHolder
import com.sylatix.labs.qkr.screen.home.AnimationViewListener
import com.sylatix.labs.qkr.screen.home.discover.sections.FeaturedLocationsSection
import com.sylatix.labs.qkr.screen.home.discover.sections.LastLocationSection
import com.sylatix.labs.qkr.screen.home.discover.sections.NearbyLocationSection
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.util.ReverseGeocodingTask
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import java.util.concurrent.ExecutionException

class HomeDiscoverFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, AnimationViewListener, HomeDiscoverContract.View {

    /**
     * Set in onAttach and read only by isTabSelected. Because it is lateinit, reading it before
     * the fragment is attached throws.
     */
    private lateinit var mCallback: Callback

    @BindView(R.id.swipeLayout)
    lateinit var swipeLayout: SwipeRefreshLayout
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.genericErrorView)
    lateinit var genericErrorView: View

    /**
     * Stays null until setupSections runs. Until then every sectionAdapter?. call in the show and
     * hide methods does nothing.
     */
    private var sectionAdapter: SectionedRecyclerViewAdapter? = null
    private var unbinder: Unbinder? = null

    /**
     * Exists from onCreateView until onDestroyView. It is nulled there so later onResume or
     * onPause calls no longer reach a destroyed presenter.
     */
    private var presenter: HomeDiscoverPresenter? = null
    private var actionsListener: HomeDiscoverContract.UserActionsListener? = null
    /**
     * Lasts for one navigation only. Each navigate method that reads it sets it back to null
     * afterwards.
     */
    private var animateViewHolder: AnimateViewHolder? = null

    /**
     * All three sections are created together in setupSections. Before that, the ?. calls on them
     * do nothing.
     */
    private var lastLocationSection: LastLocationSection? = null
    private var featuredLocationsSection: FeaturedLocationsSection? = null
    private var nearbyLocationSection: NearbyLocationSection? = null

    interface Callback {
        val selectedTabPosition: Int
    }

    enum class LocationType {
        NEARBY_LOCATION,
        LAST_LOCATION,
        CHARITY_LOCATION
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home_discover, container, false)

        // Binding must come first, because every lateinit @BindView field below is used right
        // after it.
        unbinder = ButterKnife.bind(this, view)
        recyclerView.setLayoutManager(SafeLinearLayoutManager(requireContext()))
        swipeLayout.setOnRefreshListener(this)
        swipeLayout.setColorSchemeColors(android.support.v4.content.ContextCompat.getColor(requireContext(), R.color.app_swipe_progress_color))

        // The fragment passes itself as the contract view, so the presenter drives this screen
        // through the View methods below.
        presenter = HomeDiscoverPresenter(requireActivity().application, QkrApplication.getApiLib(), this)

        presenter?.onCreate()

        return view
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before unbind while swipeLayout is still bound, so its child views are detached
        // along with the view hierarchy.
        swipeLayout.removeAllViews()

        unbinder?.unbind()

        presenter?.onDestroy()
        presenter = null
    }

    /**
     * Both overloads assign the same field. Whichever one runs, a host that does not implement
     * Callback fails at attach time with a ClassCastException naming the host.
     */
    @TargetApi(23)
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            mCallback = context as Callback
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException(String.format("%s must implement Callback", context))
        }
    }

    @SuppressWarnings("deprecation")
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            mCallback = activity as Callback
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException(String.format("%s must implement Callback", activity))
        }
    }

    /**
     * True only when the host reports tab position 0. Any other index means this tab is not the
     * one selected.
     */
    override val isTabSelected: Boolean
        get() = mCallback.selectedTabPosition == 0

    /**
     * Forwards a swipe-to-refresh gesture to the presenter's listener. If no listener has been set
     * yet, the pull does nothing.
     */
    override fun onRefresh() {
        actionsListener?.onRefreshTab()
    }

    override fun setUserActionsListener(actionsListener: HomeDiscoverContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setAnimationViewHolder(animationViewHolder: AnimateViewHolder) {
        this.animateViewHolder = animationViewHolder
    }

    /**
     * Blocks the calling thread until the reverse-geocoding task returns. Any exception is logged,
     * and the method returns an empty string in that case. For example, if two addresses come
     * back, only the first one's countryCode is used; a null code also gives an empty string.
     */
    override fun getCountryForLocation(location: Location): String {
        var country = ""
        var addresses: List<Address>? = null
        try {

            // execute(...).get() starts the task and waits for its result, so this call is
            // synchronous even though the work is done by a task.
            addresses = ReverseGeocodingTask(requireContext()).execute(location).get() as List<Address>

        } catch (e: InterruptedException) {
            Logger.e(e)
        } catch (e: ExecutionException) {
            Logger.e(e)
        } catch (e: Exception) {
            Logger.e(e)
        }

        if (addresses != null && !addresses.isEmpty()) {
            country = addresses[0].countryCode ?: ""
        }
        return country
    }


    /**
     * Builds a new adapter each time it is called. Sections appear in the order they are added:
     * last location, featured, then nearby. Each section is registered under its class's simple
     * name.
     */
    override fun setupSections() {
        sectionAdapter = SectionedRecyclerViewAdapter()
        lastLocationSection = LastLocationSection(actionsListener!!, this)
        sectionAdapter?.addSection(LastLocationSection::class.java.simpleName, lastLocationSection)

        featuredLocationsSection = FeaturedLocationsSection(actionsListener!!, this)
        // Featured starts hidden and is shown only by showLoadedFeaturedLocationSection.
        featuredLocationsSection?.setVisible(false)
        sectionAdapter?.addSection(FeaturedLocationsSection::class.java.simpleName, featuredLocationsSection)

        nearbyLocationSection = NearbyLocationSection(actionsListener!!, this)
        sectionAdapter?.addSection(NearbyLocationSection::class.java.simpleName, nearbyLocationSection)

        recyclerView.setAdapter(sectionAdapter)
    }

    /**
     * While a section is loading, its header is removed. It comes back only in the matching
     * showLoaded method.
     */
    override fun showLoadingPrev() {
        lastLocationSection?.state = Section.State.LOADING
        lastLocationSection?.setHasHeader(false)
    }

    override fun showLoadingFeatured() {
        featuredLocationsSection?.state = Section.State.LOADING
        featuredLocationsSection?.setHasHeader(false)
    }

    override fun showLoadingNearby() {
        nearbyLocationSection?.state = Section.State.LOADING
        nearbyLocationSection?.setHasHeader(false)
    }

    /**
     * The error view replaces the list. INVISIBLE keeps the list's layout space, and stopping the
     * spinner ends any pull-to-refresh that is in progress.
     */
    override fun showGenericErrorView() {
        genericErrorView.setVisibility(View.VISIBLE)
        recyclerView.setVisibility(View.INVISIBLE)
        swipeLayout.setRefreshing(false)
    }

    /**
     * The model is stored before the state becomes LOADED, so the adapter refresh binds the new
     * data.
     */
    override fun showLoadedLastLocationSection(discoverMerchantModel: DiscoverMerchantModel) {
        lastLocationSection?.scanHistoryItemModel = discoverMerchantModel
        lastLocationSection?.setVisible(true)
        lastLocationSection?.state = Section.State.LOADED
        lastLocationSection?.setHasHeader(true)
        sectionAdapter?.notifyDataSetChanged()
    }

    override fun showLoadedFeaturedLocationSection(discoverMerchantModel: List<DiscoverMerchantModel>) {
        featuredLocationsSection?.discoverMerchantModelList = discoverMerchantModel
        featuredLocationsSection?.setVisible(true)
        featuredLocationsSection?.state = Section.State.LOADED
        featuredLocationsSection?.setHasHeader(true)
        sectionAdapter?.notifyDataSetChanged()
    }

    override fun showLoadedNearbyLocationsSection(discoverMerchantModels: List<DiscoverMerchantModel>) {
        // Only the nearby loaded and failed paths stop the refresh spinner. The last-location and
        // featured paths leave it running.
        swipeLayout.setRefreshing(false)
        nearbyLocationSection?.setVisible(true)
        nearbyLocationSection?.setDiscoverMerchantModelList(discoverMerchantModels)
        nearbyLocationSection?.state = Section.State.LOADED
        nearbyLocationSection?.setHasHeader(true)
        sectionAdapter?.notifyDataSetChanged()
    }

    override fun hideFeaturedLocationSection() {
        // this hides the entire Featured Section
        featuredLocationsSection?.setVisible(false)
        // Showing, hiding or failing a section changes the adapter's item count, so the whole
        // adapter is refreshed rather than a single row.
        sectionAdapter?.notifyDataSetChanged()
    }

    override fun hideLastLocationSection() {
        lastLocationSection?.setVisible(false)
        sectionAdapter?.notifyDataSetChanged()
    }

    override fun showFailedLoadNearbyLocationsSection() {
        swipeLayout.setRefreshing(false)
        nearbyLocationSection?.setVisible(true)
        nearbyLocationSection?.state = Section.State.FAILED

        // activity is null once the fragment is detached. In that case locationManager is null and
        // the else branch runs.
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        if (locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            // Reason 0 is used when at least one of GPS or network location is enabled. Reason 1
            // is used when both are disabled or no LocationManager is available. For example, if
            // GPS is off but network is on, the reason is 0.
            nearbyLocationSection?.setFailedReason(0)
        } else {
            nearbyLocationSection?.setFailedReason(1)
        }

        sectionAdapter?.notifyDataSetChanged()
    }

    override fun navigateToSearchPage() {
        Navigator.navigateToSearch(activity)
    }

    override fun navigateToSettingsPage() {
        Navigator.goToLocationSettings(activity)
    }

    override fun navigateToDonationsPage() {
        Navigator.navigateToDonationsPage(activity)
    }

    override fun navigateToOAMenuPage() {
        // The shared-element transition is used only on API 21 or higher and only if a holder was
        // captured. Otherwise a plain navigation runs. If activity is null inside the branch,
        // nothing is navigated, but the holder is still cleared.
        if (animateViewHolder != null && Build.VERSION.SDK_INT >= 21) {
            activity?.let {
                val options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it,
                        animateViewHolder?.merchantImageView,
                        animateViewHolder?.merchantNameView,
                        animateViewHolder?.merchantAddressView)

                Navigator.navigateToOAMenu(activity as Activity?, options)
            }
        } else {
            Navigator.navigateToOAMenu(activity as Activity?)
        }

        // Clearing the holder keeps a later navigation without a fresh holder from animating views
        // that may belong to a recycled row.
        animateViewHolder = null
    }

    override fun navigateToVerifyCard(cardId: String?) {
        Navigator.navigateToVerifyCard(activity as Activity?, cardId)
    }

    override fun navigateToVerifyBankStatement(cardVerificationModel: CardVerificationModel) {
        Navigator.navigateToVerifyBankStatement(activity as Activity?, cardVerificationModel)
    }

    /**
     * Only the positive button leads to adding a card for verification. Any other button does
     * nothing in this listener.
     */
    override fun showAddCardDialog() {
        val message = getString(R.string.dialog_add_card_msg)
        DialogUtils.showAddCardDialog(activity as Activity?, message, DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Navigator.navigateToAddCardForVerification(activity as Activity?)
            }
        })
    }

    override fun navigateToCharityPage() {
        Navigator.navigateToCharityPage(activity as Activity?)
    }

    override fun navigateToMerchantSchoolPage() {
        // Unlike the OA menu and landing flows, the school, seat and seat-map transitions also
        // share the merchant category view.
        if (animateViewHolder != null && Build.VERSION.SDK_INT >= 21) {

            activity?.let {
                val options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it,
                        animateViewHolder?.merchantImageView,
                        animateViewHolder!!.merchantNameView,
                        animateViewHolder?.merchantAddressView,
                        animateViewHolder!!.merchantCategoryView)

                Navigator.navigateToMerchantSchool(activity as Activity?, options)
            }
        } else {
            Navigator.navigateToMerchantSchool(activity as Activity?)
        }

        animateViewHolder = null
    }

    override fun navigateToMerchantSeatPage() {
        if (animateViewHolder != null && Build.VERSION.SDK_INT >= 21) {

            activity?.let {
                val options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it,
                        animateViewHolder?.merchantImageView,
                        animateViewHolder!!.merchantNameView,
                        animateViewHolder?.merchantAddressView,
                        animateViewHolder!!.merchantCategoryView)

                Navigator.navigateToMerchantSeat(activity as Activity?, options)
            }
        } else {
            Navigator.navigateToMerchantSeat(activity as Activity?)
        }

        animateViewHolder = null
    }

    override fun navigateToMerchantSeatMapPage() {
        if (animateViewHolder != null && Build.VERSION.SDK_INT >= 21) {

            activity?.let {
                val options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it,
                        animateViewHolder?.merchantImageView,
                        animateViewHolder!!.merchantNameView,
                        animateViewHolder?.merchantAddressView,
                        animateViewHolder!!.merchantCategoryView)

                Navigator.navigateToMerchantSeatMap(activity as Activity?, options)
            }
        } else {
            Navigator.navigateToMerchantSeatMap(activity as Activity?)
        }

        animateViewHolder = null
    }

    /**
     * Shares the image, name and address views, like the OA menu flow. The second Navigator
     * argument is null in both branches.
     */
    override fun navigateToMerchantLandingPage(featureToShow: String?) {
        if (animateViewHolder != null && Build.VERSION.SDK_INT >= 21) {

            activity?.let {
                val options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it,
                        animateViewHolder?.merchantImageView,
                        animateViewHolder!!.merchantNameView,
                        animateViewHolder?.merchantAddressView)

                Navigator.navigateToMerchantLanding(activity as Activity?, null, options)
            }
        } else {
            Navigator.navigateToMerchantLanding(activity as Activity?, null)
        }

        animateViewHolder = null
    }

    override fun showFailedToOpenMerchantError(hasAnyProducts: Boolean?) {
        // A null hasAnyProducts is treated the same as false.
        DialogUtils.showOpenMerchantError(activity as Activity?, hasAnyProducts == true)
    }

}
