/*
 * Holds the last known location in two shared fields and offers a permission check and a one-shot
 * request for the current location.
 */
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
 * The device's location as the app last knew it, and one-off requests for the current one.
 * [LocationLiveData] keeps lastLocation and locationFound up to date with every fix it publishes.
 */
object DeviceLocation {

    /**
     * Volatile, so a value written on one thread is seen by readers on any other; it stays null
     * until a fix is stored.
     */
    @Volatile
    var lastLocation: Location? = null

    /**
     * Also volatile; it stays false until set.
     */
    @Volatile
    var locationFound: Boolean = false

    /**
     * True when the app may read the fine or the coarse location.
     */
    @JvmStatic
    fun isLocationPermissionGrant(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for the location while the owner is alive and hands the first answer to onLocation:
     * a fix, or null when location is turned off in the settings or not permitted. Listening
     * stops after that answer.
     */
    @JvmStatic
    fun getCurrentLocation(context: Context, owner: LifecycleOwner, onLocation: (Location?) -> Unit) {
        // A new LiveData for each call means its observer list holds only this request, so
        // concurrent requests never share an observer.
        val locationLiveData = LocationLiveData(context.applicationContext as Application)
        locationLiveData.startListening(owner, object : Observer<Location> {
            override fun onChanged(location: Location?) {
                // Removing the observer before calling onLocation makes the callback run at most
                // once, even if onLocation itself leads to another update.
                locationLiveData.stopListening(this)
                onLocation(location)
            }
        })
    }
}
