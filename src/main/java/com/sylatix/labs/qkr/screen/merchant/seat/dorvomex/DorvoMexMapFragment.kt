/*
 * Embeds a venue map from the SDK and reports the user's named location to a registered listener,
 * using the venue, building, floor, start coordinates and search filter passed as arguments.
 * Loading starts in onActivityCreated. The map's first view is added to the fragment's root, and a
 * transparent full-size button is laid over it that opens the full map screen. When loading
 * completes, the map view and airport are stored, positioning is enabled and seeded with the start
 * coordinates, and position and closest-beacon listeners are subscribed. Each update runs a
 * proximity search on the filter, and its first hit names the spot. A confirmed result from the
 * full map screen replaces the stored location, recenters the map and records a new sensor
 * reading.
 */
package com.sylatix.labs.qkr.screen.merchant.seat.dorvomex

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.ech0s7r.android.log.Logger as Log
import com.dorvomex.sdk.maps.model.Airport
import com.dorvomex.sdk.maps.model.AirportDatabase
import com.dorvomex.sdk.maps.model.Beacon
import com.dorvomex.sdk.maps.model.Floor
import com.dorvomex.sdk.maps.model.LatLng
import com.dorvomex.sdk.maps.model.Map
import com.dorvomex.sdk.maps.model.Marker
import com.dorvomex.sdk.maps.model.Position
import com.dorvomex.sdk.maps.model.PositioningSensorAlgorithm
import com.dorvomex.sdk.maps.model.Search
import com.dorvomex.sdk.maps.model.SearchResults
import com.dorvomex.sdk.maps.model.UserPositionManager
import com.dorvomex.sdk.maps.service.LocationService
import com.dorvomex.sdk.maps.view.MapView
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BaseFragment
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * onUserLocatedListener is dereferenced with !! in search callbacks and in onActivityResult, so
 * registerUserLocationListener must be called before loading completes.
 */
class DorvoMexMapFragment : BaseFragment() {

    companion object {
        const val TAG = "MapFragment"

        /**
         * Request code for the full map screen; onActivityResult only handles results carrying it.
         */
        private const val LOCUS_LABS_CONFIRM_LOCATION_RC = 5566

        /**
         * startMapLat and startMapLng must be non-null, because the !! throws otherwise; building,
         * floor and filter may be null and are stored as null strings.
         */
        fun newInstance(venueId: String, buildingId: String?, floorId: String?, startMapLat: Double?, startMapLng: Double?, searchFilter: String?): DorvoMexMapFragment {
            val args = Bundle()
            val fragment = DorvoMexMapFragment()
            args.putString(Constants.VENUE_ID, venueId)
            args.putString(Constants.BUILDING_ID, buildingId)
            args.putString(Constants.FLOOR_ID, floorId)
            args.putDouble(Constants.START_MAP_LAT, startMapLat!!)
            args.putDouble(Constants.START_MAP_LNG, startMapLng!!)
            args.putString(Constants.SEARCH_FILTER, searchFilter)
            fragment.arguments = args
            return fragment
        }
    }

    internal var mapView: MapView? = null
    internal var airport: Airport? = null
    private var airportDatabase: AirportDatabase? = null

    private var venueId: String? = null
    private var buildingId: String? = null
    internal var floorId: String? = null
    internal var startMapLat: Double? = null
    internal var startMapLng: Double? = null
    internal var searchFilter: String? = null
    /**
     * Stays null until onLoadCompleted creates it, so the safe call in onActivityResult skips
     * recording before then.
     */
    internal var positioningSensorAlgorithm: PositioningSensorAlgorithm.External? = null
    internal var onUserLocatedListener: OnUserLocatedListener? = null
    private var button: Button? = null
    /**
     * Both listener references are kept so onDestroy can remove exactly these instances from
     * LocationService.shared.
     */
    private var positionChangedListener: UserPositionManager.OnPositionChangedListener? = null
    private var closestBeaconChangedListener: UserPositionManager.OnClosestBeaconChangedListener? = null

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before airport is cleared, because reportNearestSpot dereferences
        // airport with !! and must not run after it is null.
        positionChangedListener?.let { LocationService.shared.removeOnPositionChangedListener(it) }
        closestBeaconChangedListener?.let { LocationService.shared.removeOnClosestBeaconChangedListener(it) }
        mapView?.close()

        airportDatabase?.close()
        airportDatabase = null

        mapView = null
        airport = null
        positioningSensorAlgorithm = null
    }

    /**
     * Bundle.getDouble returns 0.0 for a missing key, so the start coordinates become 0.0 rather
     * than null; with no arguments at all, every field stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            venueId = bundle.getString(Constants.VENUE_ID)
            buildingId = bundle.getString(Constants.BUILDING_ID)
            floorId = bundle.getString(Constants.FLOOR_ID)
            startMapLat = bundle.getDouble(Constants.START_MAP_LAT)
            startMapLng = bundle.getDouble(Constants.START_MAP_LNG)
            searchFilter = bundle.getString(Constants.SEARCH_FILTER)
        }
    }

    /**
     * The layout's root must be a ViewGroup, because the map view and overlay button are added to
     * it by casting view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_seat_map, container, false)
    }

    fun registerUserLocationListener(onUserLocatedListener: OnUserLocatedListener) {
        this.onUserLocatedListener = onUserLocatedListener
    }

    /**
     * onActivityCreated runs after onCreateView, so view normally exists when the initial-view
     * callback attaches the map.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        airportDatabase = AirportDatabase()
        loadAirport(venueId)
    }

    private fun loadAirport(venueId: String?) {
        // The progress indicator stays up until onLoadCompleted calls DialogUtils.dismissProgress.
        showProgress()

        val onLoadAirportAndMapListeners = AirportDatabase.OnLoadAirportAndMapListeners()
        onLoadAirportAndMapListeners.loadedInitialViewListener =
                object : AirportDatabase.OnLoadedInitialViewListener {
                    // The SDK's view may already have a parent; it is detached first because
                    // adding a child that has a parent makes addView throw.
                    override fun onLoadedInitialView(initialView: View) {
                        val parent = initialView.parent as ViewGroup?
                        if (parent != null) {
                            parent.removeView(initialView)
                        }

                        // If the fragment's view is already gone, neither the map nor the overlay
                        // button is attached.
                        if (view != null) {
                            val mapContainer = view as ViewGroup
                            mapContainer.addView(initialView)
                            // The button is added after the map view, so it draws on top and
                            // receives every tap on the map area.
                            setupButton(mapContainer)
                        }
                    }
                }
        onLoadAirportAndMapListeners.loadCompletedListener = object : AirportDatabase.OnLoadCompletedListener {
            override fun onLoadCompleted(airport: Airport?, building: Map?, mapView: MapView?, floor: Floor?, marker: Marker?) {
                this@DorvoMexMapFragment.mapView = mapView
                // hideAllWidgets is called right after the SDK's map view is stored.
                this@DorvoMexMapFragment.mapView!!.hideAllWidgets()
                this@DorvoMexMapFragment.airport = airport
                this@DorvoMexMapFragment.mapView!!.setPositioningEnabled(this@DorvoMexMapFragment.airport, true)

                LocationService.shared.registerOnPositionChangedListener(object : UserPositionManager.OnPositionChangedListener {
                    override fun onPositionChanged(position: Position?) {
                        if (position != null) {
                            Log.d(position.toString())
                            reportNearestSpot(position)
                        }
                    }
                }.also { positionChangedListener = it })

                // An external algorithm is registered for the venue, then fed the start
                // coordinates on floorId as its first reading.
                positioningSensorAlgorithm = PositioningSensorAlgorithm.External(this@DorvoMexMapFragment.airport)
                LocationService.shared.registerPositioningSensorAlgorithmForVenue(positioningSensorAlgorithm!!)
                positioningSensorAlgorithm!!.recordPositionSensorReading(LatLng(startMapLat, startMapLng), 0.0, floorId, 0.0)

                LocationService.shared.registerOnClosestBeaconChangedListener(object : UserPositionManager.OnClosestBeaconChangedListener {
                    override fun onClosestBeaconChanged(beacon: Beacon) {
                        Log.d(beacon.toString())

                        // The beacon's location is turned into a Position, so beacon changes take
                        // the same nearest-spot path as position updates.
                        val position = Position.Builder()
                                .latLng(beacon.position)
                                .venueId(beacon.venueId)
                                .buildingId(beacon.buildingId)
                                .floorId(beacon.floorId)
                                .createPosition()
                        reportNearestSpot(position)
                    }
                }.also { closestBeaconChangedListener = it })

                // With no filter the term list stays empty and the search runs with no terms.
                val terms = ArrayList<String>(1)
                if (searchFilter != null) {
                    terms.add(searchFilter!!)
                }
                // This one-off search around the start point uses a different fallback from
                // reportNearestSpot. When results is non-null, its first entry is reported only if
                // the list is non-empty. otherResults is consulted only when results is null, so
                // an empty results list reports nothing.
                this@DorvoMexMapFragment.airport!!.search().proximitySearchWithTerms(terms, floorId, startMapLat, startMapLng,
                        object : Search.OnProximitySearchWithTermsResultsListener {
                            override fun onProximitySearchWithTermsResults(searchResults: SearchResults?, terms: String?) {
                                if (searchResults != null && searchResults.results != null) {
                                    if (searchResults.results.size > 0) {
                                        val searchResult = searchResults.results[0]
                                        onUserLocatedListener!!.onUserLocated(searchResult.name)
                                    }
                                } else if (searchResults != null && searchResults.otherResults != null && searchResults.otherResults.size > 0) {
                                    val searchResult = searchResults.otherResults[0]
                                    onUserLocatedListener!!.onUserLocated(searchResult.name)
                                }
                            }
                        })
                // Progress is dismissed once subscriptions are set up, without waiting for the
                // search answer.
                DialogUtils.dismissProgress()
            }
        }

        airportDatabase = AirportDatabase()
        airportDatabase?.loadAirportAndMap(venueId, searchFilter, onLoadAirportAndMapListeners)
    }

    /**
     * Positions from the SDK carry no name: like the full-map screen, the user is placed at the
     * spot of the search filter nearest the position (on its floor first), and that spot names it.
     */
    private fun reportNearestSpot(position: Position) {
        // This builds the same single-term list as the initial search, so updates are matched
        // against the same filter.
        val terms = ArrayList<String>(1)
        if (searchFilter != null) {
            terms.add(searchFilter!!)
        }
        // The search is centred on the update's own floor and coordinates rather than the start
        // point.
        airport!!.search().proximitySearchWithTerms(terms, position.floorId, position.latLng.lat, position.latLng.lng,
                object : Search.OnProximitySearchWithTermsResultsListener {
                    override fun onProximitySearchWithTermsResults(searchResults: SearchResults?, terms: String?) {
                        val onFloor = searchResults?.results
                        // Example: results [] with otherResults [Gate B] gives spot Gate B, and
                        // results [Gate A] gives Gate A. If both are null or empty, spot is null
                        // and nothing is reported.
                        val spot = (if (onFloor != null && onFloor.isNotEmpty()) onFloor else searchResults?.otherResults)?.firstOrNull()
                        if (spot != null) {
                            // The listener receives a copy of the incoming position with only the
                            // name added.
                            onUserLocatedListener!!.onUserPositionChanged(Position.Builder(position).name(spot.name).createPosition())
                        }
                    }
                })
    }

    private fun setupButton(mapContainer: ViewGroup) {
        // The button is created once and reused if the initial view is delivered again.
        if (button == null) {
            button = Button(activity?.applicationContext)
            button!!.setBackgroundColor(Color.TRANSPARENT)
            button!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    Navigator.navigateToDorvoMexMapActivity(this@DorvoMexMapFragment, venueId,
                            buildingId, floorId, startMapLat, startMapLng, searchFilter, LOCUS_LABS_CONFIRM_LOCATION_RC)
                }
            })
        }
        button!!.visibility = View.VISIBLE
        (button!!.parent as ViewGroup?)?.removeView(button)
        mapContainer.addView(button, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results, or results without data, leave the stored location and map unchanged.
        if (requestCode == LOCUS_LABS_CONFIRM_LOCATION_RC && resultCode == Activity.RESULT_OK && data != null) {

            venueId = data.getStringExtra(Constants.VENUE_ID)
            buildingId = data.getStringExtra(Constants.BUILDING_ID)
            floorId = data.getStringExtra(Constants.FLOOR_ID)
            // If the extras lack coordinates, the current values are kept; they are non-null once
            // onCreate has read a bundle.
            startMapLat = data.getDoubleExtra(Constants.START_MAP_LAT, startMapLat!!)
            startMapLng = data.getDoubleExtra(Constants.START_MAP_LNG, startMapLng!!)

            val searchResult = data.getStringExtra(Constants.LOCATION_NAME)
            onUserLocatedListener!!.onUserLocated(searchResult)

            //Set current position
            mapView?.let {
                val userLocation = Position.Builder()
                        .latLng(LatLng(startMapLat, startMapLng))
                        .venueId(venueId)
                        .buildingId(buildingId)
                        .floorId(floorId)
                        .createPosition()
                it.setCenterPosition(userLocation)

                // The confirmed location is also fed to the external algorithm, so later
                // positioning starts from it.
                positioningSensorAlgorithm?.recordPositionSensorReading(userLocation.latLng, 0.0, userLocation.floorId, 0.0)
            }
        }
    }

    /**
     * onUserLocated receives a name from the initial search or the full map screen.
     * onUserPositionChanged receives each update, named after its nearest matching spot.
     */
    interface OnUserLocatedListener {
        fun onUserLocated(location: String)
        fun onUserPositionChanged(position: Position?)
    }
}
