/*
 * The listener hears when the map is ready, each change of the user's location, the confirm tap
 * and the seat confirmation. The view answers by drawing the map on a venue, updating the shown
 * location, opening one of the confirm dialogs, or navigating to another page. showMap takes the
 * same venue fields that DorvoMexMapContract.View exposes.
 */
package com.sylatix.labs.qkr.screen.merchant.seat.dorvomex

import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract

/** Choosing where to be served on the venue's indoor map, then ordering to that spot. */
interface MerchantSeatDorvoMexMapContract {

    interface View : MerchantWithMarcommsContract.View {
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun setupToolbar()
        fun closeScreen()
        fun loadMap()
        fun showMap(venueId: String, buildingId: String?, floorId: String?, startMapLat: Double?, startMapLng: Double?,
                    searchFilter: String?)
        fun updateUserLocation(location: String)
        fun showDefaultConfirmDialog(seat: String)
        fun showConfirmDialog(msg: String)
        fun navigateToOAMenuPage()
        fun showFailedToOpenMerchantError()
        fun navigateToMerchantSchoolPage()
        fun navigateToMerchantLandingPage()
    }

    interface UserActionsListener : MerchantWithMarcommsContract.UserActionsListener {
        fun onMapReady()
        /**
         * The location arrives as a single string, the same form that updateUserLocation and
         * showDefaultConfirmDialog take.
         */
        fun onUserLocationUpdated(location: String)
        fun onConfirmLocationClicked()
        fun onSeatConfirmed()
    }
}
