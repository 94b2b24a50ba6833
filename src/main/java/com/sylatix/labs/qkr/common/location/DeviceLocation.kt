package com.sylatix.labs.qkr.common.location

import android.Manifest
import android.app.Application
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.support.v4.content.ContextCompat

/**
 * Where the device is, as far as the app knows: the last fix LocationLiveData published, and a way to
 * ask for the current one.
 */
object DeviceLocation {

    /** The last fix seen, or null. */
    var lastLocation: Location? = null

    /** True once a fix was found; from then on a new fix replaces lastLocation only when it is better. */
    var locationFound = false

    /** True when the app may read the fine or the coarse location. */
    fun isLocationPermissionGrant(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for the device location while [owner] is started and hands the first answer to [callback]:
     * a fix, or null when location is turned off in the settings, not permitted or not known. Listening
     * stops after that answer.
     */
    fun getCurrentLocation(context: Context, owner: LifecycleOwner, callback: (Location?) -> Unit) {
        val liveData = LocationLiveData(context.applicationContext as Application)
        liveData.startListening(owner, object : Observer<Location> {
            override fun onChanged(location: Location?) {
                liveData.stopListening(this)
                callback(location)
            }
        })
    }
}
