/*
 * The view exposes the venue, building, floor, start coordinates and search filter as properties
 * for the presenter to read, and takes calls to set the toolbar, load the venue and place the
 * start position. Only venueId is required in loadAirport and setCurrentPosition. closeScreen is
 * the one default: when the view is not an Activity, the as? cast gives null and the call does
 * nothing.
 */
package com.sylatix.labs.qkr.screen.merchant.seat.dorvomex

import android.app.Activity
import com.sylatix.labs.qkr.util.Presenter

/** The venue's indoor map opened on a venue (building, floor, start point, search filter). */
interface DorvoMexMapContract {

    interface View : Presenter.View {
        val venueId: String?
        val buildingId: String?
        val floorId: String?
        val startMapLat: Double?
        val startMapLng: Double?
        val searchFilter: String?
        fun setUserActionsListener(userActionsListener: UserActionsListener)
        fun setupToolbar(merchantName: String, merchantLocName: String?)
        fun loadAirport(venueId: String, buildingId: String?)
        fun setCurrentPosition(venueId: String, buildingId: String?, floorId: String?, startMapLat: Double?, startMapLng: Double?)
        fun onConfirmLocationClicked()

        /** Nothing to show (no venue): the screen closes. */
        fun closeScreen() {
            (this as? Activity)?.finish()
        }
    }

    interface UserActionsListener {
        /**
         * This is the listener's only callback, and it carries no data; the chosen spot stays with
         * the view.
         */
        fun onConfirmLocationClicked()
    }
}
