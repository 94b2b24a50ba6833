/*
 * Pairs the search screen's display states (too-short hint, loading, results, no results, generic
 * and network errors) with the two actions it reports back: text to search and a tapped result.
 */
package com.sylatix.labs.qkr.screen.search

import android.arch.lifecycle.LifecycleOwner
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorContract

/**
 * Searching merchants by name; a result opens like any merchant (MerchantNavigatorPresenter).
 */
interface SearchContract {

    interface View : MerchantNavigatorContract.View {

        /** The owner the device-location updates are tied to: the view itself. */
        fun getLifecycleOwner(): LifecycleOwner = this as LifecycleOwner

        fun setUserActionsListener(userActionsListener: UserActionsListener)

        fun setLandingText(appName: String)

        fun showMinCharMessage()

        fun showLoadingResults()

        fun showSearchResults(list: List<DiscoverMerchantModel>)

        fun showNoResultsFound()

        fun showKeyboard()

        fun showErrorMessage()

        fun showNetworkErrorMessage()
    }

    interface UserActionsListener {

        fun onUserSearch(text: String)

        /**
         * SearchResultsAdapter calls this only after handing the tapped row's views to its
         * AnimationViewListener.
         */
        fun onSearchResultClicked(searchResultModel: DiscoverMerchantModel)
    }
}
