/*
 * Fills the row shown when the nearby list is empty. It always shows a search prompt with a button
 * that reports onSearchClicked. A settings prompt and button appear only when the failure reason
 * is the no-location-services one. The views and the prompt string are bound through ButterKnife
 * in init, so they are ready before bindFailedViewHolder reads them. That method can run again
 * whenever the holder is reused.
 */
package com.sylatix.labs.qkr.screen.home.discover.viewholders

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.ButterKnife

import com.sylatix.labs.qkr.screen.home.discover.HomeDiscoverContract
import com.sylatix.labs.qkr.screen.home.discover.sections.NearbyLocationSection

/**
 * Shown in place of the nearby list when there is nothing to show: with no merchant nearby it
 * offers the search; with location services off it offers the settings as well.
 */
class NoLocationsNearbyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var tvSearchText: TextView
    lateinit var tvSettingsText: TextView
    lateinit var btnSearch: Button
    lateinit var btnSettings: Button
    lateinit var homeDiscoverUseSearch: String

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindFailedViewHolder(failedReason: Int, actionsListener: HomeDiscoverContract.UserActionsListener) {
        tvSearchText.text = homeDiscoverUseSearch
        btnSearch.setOnClickListener { actionsListener.onSearchClicked() }
        // Any other reason hides both settings views. Both visibilities are set on every bind, so
        // a reused holder never keeps the previous state.
        val settingsVisibility =
                if (failedReason == NearbyLocationSection.FAILED_REASON_NO_LOCATION_SERVICES) View.VISIBLE else View.GONE
        tvSettingsText.visibility = settingsVisibility
        btnSettings.visibility = settingsVisibility
        btnSettings.setOnClickListener { actionsListener.onSettingsClicked() }
    }
}
