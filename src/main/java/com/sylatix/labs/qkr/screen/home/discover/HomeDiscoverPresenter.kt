/*
 * Drives a discover tab with three merchant sections: the last visited merchant, nearby merchants
 * and featured merchants. On each resume it registers on the event bus, gets the device location
 * when permission allows, and then, for each section, either renders lists already cached in
 * qkrLib or starts an asynchronous fetch. Fetch results arrive as bus events, and the onEvent
 * handlers read the data back from qkrLib rather than from the event itself. Clicks on a merchant
 * choose between a school, seat or outlet info request, showing progress and setting the inherited
 * openingMerchant flag.
 */
package com.sylatix.labs.qkr.screen.home.discover

import android.app.Application
import android.location.Location
import com.sylatix.labs.qkr.api.data.Merchant
import com.sylatix.labs.qkr.api.response.GetFeaturedMerchantsResponse
import com.sylatix.labs.qkr.api.response.GetNearbyMerchantsResponse
import com.sylatix.labs.qkr.api.response.GetPreviousTransactionMerchantResponse
import com.sylatix.labs.qkr.api.response.GetUserOutletInfoListResponse
import com.sylatix.labs.qkr.common.location.DeviceLocation
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.injection.AppPresenterInjector
import com.sylatix.labs.qkr.model.mapper.DiscoverMerchantModelUIMapper
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorPresenter
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

class HomeDiscoverPresenter(private val appContext: Application,
                             qkRLib: QkRLib,
                             private val mView: HomeDiscoverContract.View):
    MerchantNavigatorPresenter(qkRLib, mView), HomeDiscoverContract.UserActionsListener {

    init {
        // Injection runs during construction, before onCreate; if no component is available it is
        // skipped without error.
        val component = AppPresenterInjector.get()
        component?.inject(this)
    }

    override fun onCreate(){
        super.onCreate()

        // Routes the view's clicks and refreshes to the listener methods below.
        mView.setUserActionsListener(this)
        mView.setupSections()
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregister in onPause, so the onEvent handlers only fire while the screen is
        // resumed.
        BusProvider.getEventBus().register(this)

        // Shows the featured spinner before the location is known whenever no featured list is
        // cached, whether it is null or empty.
        if(qkrLib.featuredMerchants == null || (qkrLib.featuredMerchants != null && qkrLib.featuredMerchants?.size == 0)) {
            mView.showLoadingFeatured()
        }

        // Without permission every section is set up with a null location, so an uncached featured
        // section ends up hidden.
        if(DeviceLocation.isLocationPermissionGrant(appContext)) {
            // The callback may run later; setupMerchants runs each time it delivers a location,
            // which may be null.
            DeviceLocation.getCurrentLocation(appContext, mView.getLifecycleOwner()) { location: Location? ->
                setupMerchants(location)
            }
        }else{
            setupMerchants(null)
        }
    }

    override fun handleLogin() {
    }

    private fun setupMerchants(location: Location?){
        // Each section independently renders cached data or requests fresh data; none waits for
        // another.
        getAndSetupPreviousMerchant(location)
        getAndSetupNearbyMerchants(location)
        getAndSetupFeaturedMerchants(location)
    }

    override fun onPause() {
        super.onPause()
        BusProvider.getEventBus().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: GetNearbyMerchantsResponse) {
        if(event.error != null){
            mView.showFailedLoadNearbyLocationsSection()
        }else {
            // Requests outlet info for the same list, so nearby merchants render now and again
            // when GetUserOutletInfoListResponse arrives.
            qkrLib.getUserOutletInfo(qkrLib.nearbyMerchants)
            showNearbyMerchantsUI(qkrLib.nearbyMerchants)
        }
    }

    @Subscribe
    fun onEvent(event: GetUserOutletInfoListResponse) {
        // Ignores the event's contents and error and re-renders whatever nearbyMerchants now
        // holds.
        showNearbyMerchantsUI(qkrLib.nearbyMerchants)
    }

    private fun showNearbyMerchantsUI(nearbyMerchants:List<Merchant>?){
        // A null or empty list is shown as a load failure, not as an empty section.
        if(nearbyMerchants==null || nearbyMerchants.isEmpty()) {
            mView.showFailedLoadNearbyLocationsSection()
        }else{
            // Distances are mapped from the last known location, which may be null.
            val currentLocation = DeviceLocation.lastLocation
            val currentLocale = Locale.getDefault()
            val discoverMerchants = DiscoverMerchantModelUIMapper.transform(nearbyMerchants, currentLocation, currentLocale)
            mView.showLoadedNearbyLocationsSection(discoverMerchants)
        }
    }

    @Subscribe
    fun onEvent(event: GetFeaturedMerchantsResponse) {
        if(event.error != null){
            // Both an error and a missing or empty list hide the section rather than showing a
            // failure.
            mView.hideFeaturedLocationSection()
        }else {
            val featuredMerchants = qkrLib.featuredMerchants
            if (featuredMerchants == null || featuredMerchants.isEmpty()) {
                mView.hideFeaturedLocationSection()
            } else {
                val currentLocation = DeviceLocation.lastLocation
                val currentLocale = Locale.getDefault()
                val discoverMerchants = DiscoverMerchantModelUIMapper.transform(featuredMerchants, currentLocation, currentLocale)
                mView.showLoadedFeaturedLocationSection(discoverMerchants)
            }
        }
    }

    @Subscribe
    fun onEvent(event: GetPreviousTransactionMerchantResponse) {
        if(event.error != null){
            // An error or an absent previous merchant hides the section.
            mView.hideLastLocationSection()
        }else {
            val previousMerchant = qkrLib.previousMerchant
            if (previousMerchant == null) {
                mView.hideLastLocationSection()
            } else {
                val currentLocation = DeviceLocation.lastLocation
                val currentLocale = Locale.getDefault()
                val discoverMerchant = DiscoverMerchantModelUIMapper.transform(previousMerchant, currentLocation, currentLocale)
                mView.showLoadedLastLocationSection(discoverMerchant)

            }
        }
    }

    override fun onLocationClicked(discoverMerchantModel: DiscoverMerchantModel, isNearby:Boolean) {
        openMerchant(discoverMerchantModel, isNearby)
    }

    override fun onFeaturedLocationClicked(discoverMerchantModel: DiscoverMerchantModel) {
        // Throws if featuredMerchants is null at click time. With exactly one featured merchant it
        // opens that merchant; with two or more it goes to the donations page instead.
        val featuredMerchants = qkrLib.featuredMerchants!!
        if(featuredMerchants.size == 1) {
            openFeaturedLocation(discoverMerchantModel)
        }else{
            mView.navigateToDonationsPage()
        }
    }

    private fun openFeaturedLocation(discoverMerchantModel:DiscoverMerchantModel){
        val featuredMerchants = qkrLib.featuredMerchants!!
        // Always takes index 0, not the clicked model; this is only reached when the list holds
        // exactly one merchant.
        val merchant = featuredMerchants[0]
        qkrLib.setOpenedMerchant(merchant)

        //neither school nor seat, having outlet Id
        if(!StringUtils.isEmpty(discoverMerchantModel.outletId)){
            mView.showProgress()
            openingMerchant = true
            qkrLib.getFullOutletInfo(discoverMerchantModel.merchantId!!, discoverMerchantModel.outletId!!)
        }
    }

    private fun openMerchant(discoverMerchantModel: DiscoverMerchantModel, isNearby:Boolean) {
        // Nearby clicks are matched by id in the nearby list; all other clicks fall back to the
        // cached previous merchant.
        val merchant = if(isNearby) getMerchantFromNearby(discoverMerchantModel.merchantId, discoverMerchantModel.merchantLocId) else qkrLib.previousMerchant

        if(merchant==null){
            //if a merchant can't be retrieved from list logically, there's something wrong
            mView.showFailedToOpenMerchantError()
        }else {
            qkrLib.setOpenedMerchant(merchant)

            //neither school nor seat, having outlet Id
            if(StringUtils.isEmpty(discoverMerchantModel.outletId)){
                // Reads back the merchant stored just above; the !! relies on setOpenedMerchant
                // having stored it.
                val openedMerchant = qkrLib.openedMerchant!!

                // Beneficiaries take precedence, so a merchant with both features gets school
                // info, not seat info.
                if(openedMerchant.hasBeneficiariesFeature()) {
                    mView.showProgress()
                    openingMerchant = true
                    qkrLib.getSchoolInfo(discoverMerchantModel.merchantId!!)
                }
                else if(openedMerchant.hasSeatingPlanFeature()) {
                    mView.showProgress()
                    openingMerchant = true
                    qkrLib.getSeatInfo(discoverMerchantModel.merchantId, null)
                }else{
                    // A merchant with neither feature and no outlet id cannot be opened from here.
                    mView.showFailedToOpenMerchantError()
                }
            }else{
                mView.showProgress()
                openingMerchant = true
                qkrLib.getFullOutletInfo(discoverMerchantModel.merchantId!!, discoverMerchantModel.outletId!!)
            }
        }
    }

    private fun getMerchantFromNearby(merchantId:String?, merchantLocId:String?):Merchant?{
        // Throws if the nearby list is null, since a nearby click expects that list to be loaded.
        val nearbyMerchants = qkrLib.nearbyMerchants!!
        return nearbyMerchants.firstOrNull {
            val mId = it.merchantId
            // Ids match ignoring case; then both location ids must be null or equal ignoring case.
            // For example, ids "ab" and "AB" with null location ids match, but a stored "x"
            // against a requested null does not. A null merchantId throws once any stored id is
            // non-null.
            if(mId!=null && mId.equals(merchantId!!, true)){
                if(merchantLocId == null && it.merchantLocId == null) {
                    return@firstOrNull true
                }
                val mLocId = it.merchantLocId
                if (mLocId!=null && mLocId.equals(merchantLocId, ignoreCase = true)){
                    return@firstOrNull true
                }
            }
            return@firstOrNull false
        }
    }

    override fun onSearchClicked() {
        mView.navigateToSearchPage()
    }

    override fun onSettingsClicked() {
        mView.navigateToSettingsPage()
    }
    override fun onRefreshTab() {
        // Refresh re-requests nearby and previous merchants from the last known location, but not
        // featured ones, and shows no loading state.
        val currentLocation = DeviceLocation.lastLocation
        qkrLib.getNearbyMerchants(currentLocation)
        qkrLib.getPreviousMerchant(currentLocation)
    }

    override fun getMerchantFeatureToShow(): String? {
        return null
    }

   override fun handlePageState() : Boolean{
        // Returns true only while this tab is not the selected one.
        return !mView.isTabSelected
    }

    private fun getPreviousMerchant() {
        // Shows the spinner before requesting; the result arrives as a
        // GetPreviousTransactionMerchantResponse.
        mView.showLoadingPrev()
        val currentLocation = DeviceLocation.lastLocation
        qkrLib.getPreviousMerchant(currentLocation)
    }

    private fun getAndSetupPreviousMerchant(location: Location?){
        // The cached merchant is reused only when the feed status is neither FAILED nor
        // NOT_LOADED; otherwise it is fetched again.
        if(qkrLib.previousMerchant != null && qkrLib.discoverFeedStatus != QkRLib.ListStatus.FAILED
            && qkrLib.discoverFeedStatus != QkRLib.ListStatus.NOT_LOADED) {
            val currentLocale = Locale.getDefault()
            val lastVisitedLocation = DiscoverMerchantModelUIMapper.transform(qkrLib.previousMerchant!!, location, currentLocale)
            mView.showLoadedLastLocationSection(lastVisitedLocation)
        }else{
            getPreviousMerchant()
        }
    }

    private fun getAndSetupNearbyMerchants(location:Location?){
        // A null or empty cache triggers a fetch whose result arrives as a
        // GetNearbyMerchantsResponse.
        if (qkrLib.nearbyMerchants == null || qkrLib.nearbyMerchants?.size==0) {
            //call Async fetch, EventBus to get list
            mView.showLoadingNearby()
            qkrLib.getNearbyMerchants(location)
            return
        } else {
            val currentLocale = Locale.getDefault()
            val allLocations = DiscoverMerchantModelUIMapper.transform(qkrLib.nearbyMerchants!!, location, currentLocale)
            mView.showLoadedNearbyLocationsSection(allLocations)
        }
    }

    private fun getAndSetupFeaturedMerchants(location:Location?){
        if (qkrLib.featuredMerchants == null || qkrLib.featuredMerchants?.size==0) {
            // The featured request needs a country derived from the location, so without one the
            // section is hidden.
            if(location != null) {
                //call Async fetch, EventBus to get list
                mView.showLoadingFeatured()
                qkrLib.getFeaturedMerchants(mView.getCountryForLocation(location))
            } else {
                mView.hideFeaturedLocationSection()
            }
        } else {
            val currentLocale = Locale.getDefault()
            // A cached list is mapped with the passed location, which may be null.
            val allLocations = DiscoverMerchantModelUIMapper.transform(qkrLib.featuredMerchants!!, location, currentLocale)
            mView.showLoadedFeaturedLocationSection(allLocations)
        }
    }
}
