package com.sylatix.labs.qkr.common.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.support.v4.content.ContextCompat
import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.common.prefs.QkrPreferences
import com.sylatix.labs.qkr.common.utils.Constants

/**
 * LiveData that publishes one device fix per activation. It is its own LocationListener, and it
 * also writes each published fix into DeviceLocation.
 */
class LocationLiveData(private val mContext: Application) : MutableLiveData<Location>(), LocationListener {

   private val handlerThread: HandlerThread
   private val handler: Handler
   private val mNoLocationFoundRunnable: Runnable
   private val locationManager: LocationManager
   private var requestingLocation = false

   init {
      handlerThread = HandlerThread("LocationNotFound")
      handlerThread.start()
      handler = Handler(handlerThread.looper)
      // This runs on handlerThread, not the main thread. If no fix arrives within
      // Constants.TIMEOUT_FOR_LOCATION_NOTIFICATION, it is the only thing that stops the updates.
      // It never publishes a value.
      mNoLocationFoundRunnable = object : Runnable {
         override fun run() {
            requestingLocation = false
            Logger.d("Manual timeout fired - stop looking for location update")
            removeLocationUpdates()
         }

      }
      locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
   }

   /**
    * Called when the observer starts observing this LiveData.
    * This call happens on the main thread
    */
   override fun onActive() {
      // Observers always get a definite answer. With location turned off in preferences, or
      // neither permission granted, null is published instead of leaving the value unset.
      if (!QkrPreferences.locationServices) {
         notifyLocation(null)
         return
      }
      if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext,
            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
         notifyLocation(null)
         return
      }
      requestLocationUpdate(true)

      /**
       * Async Nuance of this line is
       * I request for Location Update
       * And publish last Location
       * Order is not guaranteed either can happen first
       * so last location is not guaranteed to be the most recent location
       */
      notifyLocation(getBestLastKnownLocation())
   }

   /**
    * Called when the observer stops observing this LiveData.
    * This call happens on the main thread
    */
   override fun onInactive() {
      handlerThread.quit()
      removeLocationUpdates()
   }


   private fun notifyLocation(location: Location?) {
      // Without an active observer the value is dropped, not stored for later.
      if (hasActiveObservers()) {
         value = location
      }
   }

   /**
    * call this method to start listening for the location changes
    * @param owner LifecycleOwner
    * @param observer Observer<Location>
    */
   fun startListening(owner: LifecycleOwner, observer: Observer<Location>) {
      // Thin wrappers over observe/removeObserver. The first and last observers trigger onActive
      // and onInactive.
      observe(owner, observer)
   }

   /**
    * call this method to stop listening for the location changes
    * @param observer
    */
   fun stopListening(observer: Observer<Location>) {
      removeObserver(observer)
   }

   /**
    * @return the last know best location
    */
   private fun getBestLastKnownLocation(): Location? {
      val gpsLocation = getLastKnownLocationByProvider(LocationManager.GPS_PROVIDER)
      val networkLocation = getLastKnownLocationByProvider(LocationManager.NETWORK_PROVIDER)

      if (gpsLocation == null) {
         if (networkLocation == null) {
            Logger.d("No known GPS or Network available")
         } else {
            Logger.d("No GPS Location available. Use network")
         }
         // When both providers return null, this stores null in DeviceLocation.lastLocation,
         // replacing any earlier fix.
         DeviceLocation.lastLocation = networkLocation
         return networkLocation
      }

      if (networkLocation == null) {
         Logger.d("No Network Location available")
         DeviceLocation.lastLocation = gpsLocation
         return gpsLocation
      }

      //Location is older than 30 minutes?
      val old = System.currentTimeMillis() - 1800000L

      // A fix counts as stale when it is more than 1,800,000 ms (30 min) old. Example: GPS 31 min
      // old and network 5 min old returns network. GPS 40 min and network 35 min returns network,
      // the newer of the two.
      val isGPSStale = gpsLocation.time < old
      val isNetworkStale = networkLocation.time < old

      // GPS current?
      if (!isGPSStale) {
         Logger.d("Returning current GPS Location")
         DeviceLocation.lastLocation = gpsLocation
         return gpsLocation
      }

      // GPS is stale, network is current?
      if (!isNetworkStale) {
         Logger.d("GPS is old, Network is current, returning network")
         DeviceLocation.lastLocation = networkLocation
         return networkLocation
      }

      // At this point these are both stale
      if (gpsLocation.time > networkLocation.time) {
         Logger.d("Both are old, returning gps(newer)")
         DeviceLocation.lastLocation = gpsLocation
         return gpsLocation
      }
      Logger.d("Both are old, returning network(newer)")
      DeviceLocation.lastLocation = networkLocation
      return networkLocation
   }

   @SuppressLint("MissingPermission")
   private fun getLastKnownLocationByProvider(provider: String): Location? {
      var location: Location? = null
      val locationManager =
         mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
      try {
         if (locationManager.isProviderEnabled(provider)) {
            // A disabled provider, or any exception such as a missing permission, yields null
            // rather than failing.
            location = locationManager.getLastKnownLocation(provider)
         }
      } catch (e: Exception) {
         Logger.d(String.format("Cannot access Provider %s", provider))
      }
      return location
   }

   /**
    * activate location services
    */
   @SuppressLint("MissingPermission")
   private fun requestLocationUpdate(useLastLocationWhileFixing: Boolean) {
      try {
         // A second activation while a request is still open does not register the listener again.
         // It only republishes the last known location, if asked to.
         if (requestingLocation) {
            Logger.d("Already requesting location")
            if (useLastLocationWhileFixing) {
               setupLastLocation()
            }
            return
         }
         requestingLocation = true
         val locationManager =
            mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
         // getting GPS status
         val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
         // getting network status
         val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
         if (isNetworkEnabled && isGPSEnabled) {
            Logger.d("both network and gps available")
            // Registered from onActive on the main thread, so callbacks arrive on the main looper.
            // That is why onLocationChanged may assign value directly. The parameters are at most
            // one update per 1000 ms, and only after 500 m of movement.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
               1000L, 500.0f, this)
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
               1000L, 500.0f, this)
            if (useLastLocationWhileFixing) {
               setupLastLocation()
            }
            postLocationNotFound()
         } else if (isGPSEnabled) {
            Logger.d("only gps")
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
               1000L, 500.0f, this)
            if (useLastLocationWhileFixing) {
               setupLastLocation()
            }
            postLocationNotFound()
         } else if (isNetworkEnabled) {
            Logger.d("only network")
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
               1000L, 500.0f, this)
            if (useLastLocationWhileFixing) {
               setupLastLocation()
            }
            postLocationNotFound()
         }
      } catch (exception: Exception) {
         Logger.e(exception)
      }

   }

   private fun postLocationNotFound() {
      try {
         handler.postDelayed(mNoLocationFoundRunnable, Constants.TIMEOUT_FOR_LOCATION_NOTIFICATION.toLong())
      } catch (exception: Exception) {
         Logger.e(exception)
      }

   }

   private fun removeLocationUpdates() {
      locationManager.removeUpdates(this)
   }

   /**
    *  Publishes the best last known location
    */
   private fun setupLastLocation() {
      val lastLocation = getBestLastKnownLocation()
      if (lastLocation != null) {
         DeviceLocation.lastLocation = lastLocation
         DeviceLocation.locationFound = true
      }
      notifyLocation(lastLocation)
   }

   /** Determines whether one Location reading is better than the current Location fix
    * @param location  The new Location that you want to evaluate
    * @param currentBestLocation  The current Location fix, to which you want to compare the new
    * one
    * @return true if new location is better else false
    */
   private fun isBetterLocation(location: Location?, currentBestLocation: Location?): Boolean {
      if (currentBestLocation == null) {
         // A new Location is always better than no Location
         return true
      }

      // Check whether the new Location fix is newer or older
      val timeDelta = location!!.time - currentBestLocation.time
      val isSignificantlyNewer = timeDelta > Constants.TWO_MINUTES
      val isSignificantlyOlder = timeDelta < -Constants.TWO_MINUTES
      val isNewer = timeDelta > 0

      // If it's been more than two minutes since the current Location fix,
      // use the new location
      // because the user has likely moved
      if (isSignificantlyNewer) {
         return true
         // If the new Location fix is more than two minutes older, it must be worse
      } else if (isSignificantlyOlder) {
         return false
      }

      // Check whether the new Location fix is more or less accurate
      val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
      val isLessAccurate = accuracyDelta > 0
      val isMoreAccurate = accuracyDelta < 0
      val isSignificantlyLessAccurate = accuracyDelta > 200

      // Check if the old and new Location fixes are from the same Provider
      val isFromSameProvider = isSameProvider(location.provider,
         currentBestLocation.provider)

      // Determine location quality using a combination of timeliness and accuracy
      return  isMoreAccurate || isNewer && !isLessAccurate || isNewer && !isSignificantlyLessAccurate && isFromSameProvider
   }

   /** Check if two Location providers are the same  */
   private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
      return when {
         // Two null providers count as the same provider.
         provider1 == null -> provider2 == null
         else -> provider1 == provider2
      }
   }

   /**
    * Called when the location has changed
    */
   override fun onLocationChanged(location: Location?) {
      // Any callback ends the current request, so the next activation registers the listener
      // again.
      requestingLocation = false
      Logger.d("onlocationChanged")
      if (location != null) {
         try {
            // remove the runnable as we got our first location
            handler.removeCallbacks(mNoLocationFoundRunnable)
            // The comparison only applies once some fix has been found. Until then, the first fix
            // is always published.
            if (DeviceLocation.locationFound && !isBetterLocation(location, DeviceLocation.lastLocation)) {
               Logger.d("Ignore -Not as good a fix")
               removeLocationUpdates()
               return
            }
            DeviceLocation.locationFound = true
            DeviceLocation.lastLocation = location
            notifyLocation(location)
            removeLocationUpdates()
            Logger.d(String.format("Found new location%s", location))
         } catch (exception: Exception) {
            Logger.e(exception)
         }
      }
   }

   override fun onProviderDisabled(provider: String) {
      requestingLocation = false
      Logger.d(String.format("onProviderDisabled%s", provider))
   }

   override fun onProviderEnabled(provider: String) {
      requestingLocation = false
      Logger.d("onProviderEnabled")
   }

   override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
      requestingLocation = false
      Logger.d("onStatusChanged")
   }
}
