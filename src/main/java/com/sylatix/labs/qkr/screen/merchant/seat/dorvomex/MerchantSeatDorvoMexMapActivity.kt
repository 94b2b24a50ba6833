/*
 * Hosts a seat-map screen that creates its presenter in onCreate and forwards the pause, resume
 * and destroy lifecycle calls to it, while user actions go to whichever listener was passed to
 * setUserActionsListener. loadMap initializes the DorvoMex SDK and reports readiness through
 * onMapReady. showMap attaches a map fragment whose location callbacks reach
 * onUserLocationUpdated, and updateUserLocation writes the result into the welcome text. Seat
 * confirmation runs from the confirm button to onConfirmLocationClicked, and from a dialog's
 * positive button to onSeatConfirmed. Every call through actionsListener uses !!, so the listener
 * must be set before map readiness, location updates or clicks arrive.
 */
package com.sylatix.labs.qkr.screen.merchant.seat.dorvomex

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.dorvomex.sdk.configuration.DorvoMex
import com.dorvomex.sdk.maps.model.Position
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.screen.merchant.header.MerchantHeadedWithMarcommsActivity
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * Seat-map screen that shows a DorvoMex map, shows the user's located seat and forwards
 * confirmations to its presenter.
 */
class MerchantSeatDorvoMexMapActivity : MerchantHeadedWithMarcommsActivity(),
        MerchantSeatDorvoMexMapContract.View {

    companion object {
        fun getCallingIntent(activity: Activity): Intent {
            return Intent(activity, MerchantSeatDorvoMexMapActivity::class.java)
        }
    }

    /**
     * Null until setUserActionsListener is called; the base class also reads it through
     * getActionsListener, which may therefore return null.
     */
    private var actionsListener: MerchantSeatDorvoMexMapContract.UserActionsListener? = null
    private var presenter: MerchantSeatDorvoMexMapPresenter? = null

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.tvWelcomeMsg)
    lateinit var tvWelcomeMsg: TextView

    override fun getActionsListener(): MerchantWithMarcommsContract.UserActionsListener? {
        return actionsListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built only after super.onCreate, and the !! uses in onPause, onResume
        // and onDestroy rely on this line having run first.
        presenter = MerchantSeatDorvoMexMapPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
    }

    override fun setupToolbar() {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The base class is torn down before the presenter, so the presenter still exists during
        // super.onDestroy.
        presenter!!.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun setUserActionsListener(actionsListener: MerchantSeatDorvoMexMapContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun getMainViewId(): Int {
        return R.id.merchantMainView
    }

    override fun getBottomSheetLayoutId(): Int {
        return R.id.bottomsheet
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_merchant_seat_map
    }

    override fun navigateToOAMenuPage() {
        Navigator.navigateToOAMenu(this)
    }

    override fun showFailedToOpenMerchantError() {
        DialogUtils.showOpenMerchantError(this)
    }

    override fun showConfirmDialog(msg: String) {
        showConfirmSeatDialog(msg)
    }

    override fun showDefaultConfirmDialog(seat: String) {
        val msg = getString(R.string.seat_map_dialog_confirm_msg, seat)
        showConfirmSeatDialog(msg)
    }

    override fun loadMap() {
        // The lambda runs once SDK initialization finishes and hands control back to the listener,
        // which can then continue setting up the map.
        DorvoMex.initialize(applicationContext, getString(R.string.locus_labs_account_id)) {
            actionsListener!!.onMapReady()
        }
    }

    override fun showMap(venueId: String, buildingId: String?, floorId: String?, startMapLat: Double?, startMapLng: Double?, searchFilter: String?) {
        val fm = supportFragmentManager
        // The tag check keeps a second map fragment from being added when showMap runs again or
        // the fragment manager already holds one; in that case the location listener is
        // registered on the existing fragment.
        // Both callbacks feed the same presenter method, so a position change and an initial
        // location update the welcome text the same way.
        val locationListener = object : DorvoMexMapFragment.OnUserLocatedListener {
            override fun onUserPositionChanged(position: Position?) {
                // position!! throws if the fragment reports a null position; otherwise the
                // position's name is used as the location text.
                actionsListener!!.onUserLocationUpdated(position!!.name)
            }

            override fun onUserLocated(location: String) {
                actionsListener!!.onUserLocationUpdated(location)
            }
        }
        val existingFragment = fm.findFragmentByTag("MapFragment")
        if (existingFragment == null) {
            val mapFragment = DorvoMexMapFragment.newInstance(venueId, buildingId, floorId, startMapLat, startMapLng, searchFilter)
            mapFragment.registerUserLocationListener(locationListener)

            // replace swaps out whatever the mapFragment container holds and tags the new fragment
            // "MapFragment", so the lookup above finds it on later calls.
            fm.beginTransaction()
                    .replace(R.id.mapFragment, mapFragment, "MapFragment")
                    .commit()
        } else {
            (existingFragment as? DorvoMexMapFragment)?.registerUserLocationListener(locationListener)
        }
    }

    override fun updateUserLocation(location: String) {
        // The location fills the format argument of seat_map_welcome_msg, so a location of "B4" is
        // inserted into that string.
        tvWelcomeMsg.text = getString(R.string.seat_map_welcome_msg, location)
    }

    override fun navigateToMerchantSchoolPage() {
        Navigator.navigateToMerchantSchool(this)
    }

    override fun navigateToMerchantLandingPage() {
        // null is passed as the second argument to the landing navigation.
        Navigator.navigateToMerchantLanding(this, null)
    }

    /**
     * showConfirmDialog passes a ready-made message and showDefaultConfirmDialog builds one from
     * the seat string, but both end here; only the positive button calls onSeatConfirmed, and any
     * other button just closes the dialog.
     */
    private fun showConfirmSeatDialog(msg:String) {
        DialogUtils.showConfirmSeatMapDialog(this, msg,
                { _: DialogInterface?, which: Int ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        actionsListener!!.onSeatConfirmed()
                    }
                })
    }

    /**
     * Butter Knife binds this to the confirm button's click; it asks the listener to start
     * confirmation rather than confirming the seat directly.
     */
    @OnClick(R.id.btnConfirm)
    fun onConfirmLocationClick() {
        actionsListener!!.onConfirmLocationClicked()
    }

}
