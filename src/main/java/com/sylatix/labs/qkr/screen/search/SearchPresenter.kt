/*
 * Runs the merchant search screen. A query of at least three non-blank characters first waits for
 * the device location, then starts a search through qkrLib. The results come back later as
 * event-bus events, so onCreate must register the presenter before they can be handled, and
 * onDestroy unregisters it. Results are mapped to view models with the last location and shown at
 * once, then shown again when the user-outlet-info request answers. Clicking a result looks up the
 * matching merchant among the stored results, saves it as opened, and requests outlet, school or
 * seat data.
 */
package com.sylatix.labs.qkr.screen.search

import android.app.Application
import android.location.Location
import com.sylatix.labs.qkr.api.data.Merchant
import com.sylatix.labs.qkr.api.response.GetUserOutletInfoListResponse
import com.sylatix.labs.qkr.api.response.SearchResponse
import com.sylatix.labs.qkr.common.QkrCommon
import com.sylatix.labs.qkr.common.location.DeviceLocation
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.injection.AppPresenterInjector
import com.sylatix.labs.qkr.model.mapper.DiscoverMerchantModelUIMapper
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorPresenter
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import java.util.Locale
import org.greenrobot.eventbus.Subscribe

class SearchPresenter
/**
 * Creates a search presenter.
 * @param appContext Application context
 * @param qkrLib QkrLib instance
 * @param mView Search view
 */
(
        private val appContext: Application,
        qkrLib: QkRLib,
        private val mView: SearchContract.View
) : MerchantNavigatorPresenter(qkrLib, mView), SearchContract.UserActionsListener {
    private var activityPaused: Boolean = false
    // Stays null until the first location callback, then is reused by both result handlers for the
    // mapper.
    private var lastLocation: Location? = null

    init {
        // Injection is skipped when get() returns null.
        AppPresenterInjector.get()?.inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        BusProvider.getEventBus().register(this)
        mView.setUserActionsListener(this)
        mView.setLandingText(QkrCommon.getAppName())
    }

    override fun onResume() {
        super.onResume()
        activityPaused = false
    }

    override fun onPause() {
        super.onPause()
        activityPaused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    override fun onUserSearch(text: String) {
        // Trimming drops every leading and trailing char up to and including space. Example: "  ab
        // " trims to "ab", and length 2 < 3 shows the min-char message instead of searching.
        if (StringUtils.isEmpty(text) || text.trim { it <= ' ' }.length < SEARCH_MIN_CHARS) {
            mView.showMinCharMessage()
        } else {
            mView.showLoadingResults()
            // The search is sent from inside the callback, so it waits for the location. The
            // location is stored first so the result handlers map with the same value.
            DeviceLocation.getCurrentLocation(appContext, mView.getLifecycleOwner()) { location ->
                lastLocation = location
                qkrLib.doSearch(text, lastLocation)
            }
        }
    }

    override fun onSearchResultClicked(searchResultModel: DiscoverMerchantModel) {
        val merchant = getMerchantFromSearch(searchResultModel.merchantId, searchResultModel.merchantLocId)
        if (merchant == null) {
            // Unlikely
            mView.showFailedToOpenMerchantError()
            return
        }

        // Save the merchant & get more data
        qkrLib.setOpenedMerchant(merchant)
        // With no outlet ID, beneficiary (school) info is tried first, then seating-plan info. A
        // merchant with neither feature cannot be opened.
        if (StringUtils.isEmpty(searchResultModel.outletId)) {
            if (qkrLib.getOpenedMerchant()!!.hasBeneficiariesFeature()) {
                mView.showProgress()
                openingMerchant = true
                qkrLib.getSchoolInfo(searchResultModel.merchantId!!)
            } else if (qkrLib.getOpenedMerchant()!!.hasSeatingPlanFeature()) {
                mView.showProgress()
                openingMerchant = true
                qkrLib.getSeatInfo(searchResultModel.merchantId, null)
            } else {
                mView.showFailedToOpenMerchantError()
            }
        } else {
            mView.showProgress()
            openingMerchant = true
            qkrLib.getFullOutletInfo(searchResultModel.merchantId!!, searchResultModel.outletId!!)
        }
    }

    /**
     * Get merchant from last search.
     * @param merchantId Merchant ID
     * @param merchantLocId Merchant LocID
     * @return Merchant if found, or null
     */
    private fun getMerchantFromSearch(merchantId: String?, merchantLocId: String?): Merchant? {
        // Holds the stored search results; the !! below throws if none are stored.
        val favoriteRestaurants = qkrLib.getSearchResults()
        for (searchMerchant in favoriteRestaurants!!) {
            // Merchant IDs match ignoring case; merchantId!! throws if a null ID reaches a result
            // with a non-null ID.
            if (searchMerchant.merchantId != null && searchMerchant.merchantId!!.equals(merchantId!!, ignoreCase = true)) {
                var locIdsMatch = true
                // Location IDs only matter if either side has one; both null counts as a match.
                // Example: "A1" vs "a1" matches, null vs "a1" does not.
                if (merchantLocId != null || searchMerchant.merchantLocId != null) {
                    if (searchMerchant.merchantLocId != null && searchMerchant.merchantLocId!!.equals(merchantLocId, ignoreCase = true)) {
                        // Just right
                    } else {
                        locIdsMatch = false
                    }
                }
                // The first result matching both IDs wins.
                if (locIdsMatch) {
                    return searchMerchant
                }
            }
        }
        return null
    }

    @Subscribe
    fun onEvent(event: SearchResponse) {
        if (event.getError() == null) {
            // On empty results the keyboard is reopened for a new query.
            if (qkrLib.getSearchResults()!!.isEmpty()) {
                mView.showNoResultsFound()
                mView.showKeyboard()
            } else {
                // The list is shown now; the outlet-info reply triggers a second render below.
                qkrLib.getUserOutletInfo(qkrLib.getSearchResults())
                mView.showSearchResults(DiscoverMerchantModelUIMapper.transform(qkrLib.getSearchResults(), lastLocation, Locale.getDefault()))
            }
        } else {
            mView.showNoResultsFound()
            // Any error also clears to the no-results state before picking a network or generic
            // message.
            if (event.getError()!!.isNetworkError()) {
                mView.showNetworkErrorMessage()
            } else {
                mView.showErrorMessage()
            }
        }
    }

    @Subscribe
    fun onEvent(event: GetUserOutletInfoListResponse) {
        // Re-renders from the stored results and lastLocation; the response object itself is not
        // read.
        mView.showSearchResults(DiscoverMerchantModelUIMapper.transform(qkrLib.getSearchResults(), lastLocation, Locale.getDefault()))
    }

    override fun handleLogin() {}

    override fun handlePageState(): Boolean {
        // Mirrors the onResume/onPause flag.
        return activityPaused
    }

    override fun getMerchantFeatureToShow(): String? {
        return null
    }

    companion object {
        /**
         * Minimum trimmed query length accepted by onUserSearch.
         */
        private val SEARCH_MIN_CHARS = 3
    }
}
