/*
 * The presenter fills three sections: last visited, featured and nearby. Each has its own loading
 * call, then a loaded, hidden or failed call. The listener reports taps, search, settings and
 * refresh back to the presenter.
 */
package com.sylatix.labs.qkr.screen.home.discover

import android.arch.lifecycle.LifecycleOwner
import android.location.Location
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorContract

/**
 * The Discover tab of the home screen: the last visited merchant, the featured ones and those
 * nearby.
 */
interface HomeDiscoverContract {

    interface View : MerchantNavigatorContract.View {

        /** True while the Discover tab is the one shown. */
        val isTabSelected: Boolean

        /** The owner the device-location updates are tied to: the view itself. */
        fun getLifecycleOwner(): LifecycleOwner = this as LifecycleOwner

        fun setUserActionsListener(actionsListener: UserActionsListener)

        /** ISO country code of the place the location is in, or "" when it cannot be told. */
        fun getCountryForLocation(location: Location): String

        fun setupSections()

        fun showLoadingPrev()

        fun showLoadingFeatured()

        fun showLoadingNearby()

        fun showGenericErrorView()

        fun showLoadedLastLocationSection(discoverMerchantModel: DiscoverMerchantModel)

        fun showLoadedFeaturedLocationSection(discoverMerchantModel: List<DiscoverMerchantModel>)

        fun showLoadedNearbyLocationsSection(discoverMerchantModels: List<DiscoverMerchantModel>)

        fun hideFeaturedLocationSection()

        fun hideLastLocationSection()

        /**
         * Only the nearby section has a failed state; featured and last visited can only be
         * hidden.
         */
        fun showFailedLoadNearbyLocationsSection()

        fun navigateToSearchPage()

        fun navigateToSettingsPage()

        fun navigateToDonationsPage()
    }

    interface UserActionsListener {

        fun onLocationClicked(discoverMerchantModel: DiscoverMerchantModel, isNearby: Boolean)

        fun onFeaturedLocationClicked(discoverMerchantModel: DiscoverMerchantModel)

        fun onSearchClicked()

        fun onSettingsClicked()

        fun onRefreshTab()
    }
}
