/*
 * Turns a Location into a list of addresses off the main thread. doInBackground first asks the
 * platform Geocoder for one result. If that throws or runs past the time limit, it tries again
 * with the Google geocoding web service. Both attempts run on AppExecutors.networkIO through
 * executeTimeout. If both fail, the error is logged and null is returned.
 */
package com.sylatix.labs.qkr.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.AsyncTask
import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.common.concurrent.AppExecutors
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONArray
import org.json.JSONObject

class ReverseGeocodingTask(@SuppressLint("StaticFieldLeak") private val mContext: Context) :
	AsyncTask<Location, Void, List<Address>?>() {

	override fun doInBackground(vararg params: Location): List<Address>? {
		val geocoder = Geocoder(mContext, Locale.getDefault())
		val location = params[0]
		var addresses: List<Address>? = null
		try {
			addresses = executeTimeout(AppExecutors.networkIO, TIMEOUT_MS) { // This might take a few seconds
				geocoder.getFromLocation(location.latitude, location.longitude, 1)
			}
		} catch (e: Exception) {
			try {
				// The fallback runs only when the first call throws; a Geocoder that returns an
				// empty list is passed back as is.
				addresses = executeTimeout(AppExecutors.networkIO, TIMEOUT_MS) { // Try again using Google reverse geocoding
					getFromLocation(location.latitude, location.longitude)
				}
			} catch (e1: Exception) {
				Logger.e("ReverseGeocodingTask", e)
			}
		}
		return addresses
	}

	/**
	 * Looks the location up with the Google geocoding web service. Returns null if the response can't be read.
	 */
	private fun getFromLocation(lat: Double, lng: Double): List<Address>? {
		var addresses: MutableList<Address>? = null
		// The ENGLISH locale keeps the decimal separator a dot, and %f gives six decimals, so 45.5
		// becomes 45.500000.
		val address = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/geocode/json?latlng=%1\$f,%2\$f&sensor=true&language=${Locale.getDefault().country}", lat, lng)
		try {
			val url = URL(address)
			val httpConnection = url.openConnection() as HttpURLConnection
			val `in` = BufferedInputStream(httpConnection.inputStream)
			val bytes = ByteArrayOutputStream()
			var b: Int
			// Copies the body one byte at a time until read returns -1, then decodes it as UTF-8.
			while (`in`.read().also { b = it } != -1) {
				bytes.write(b)
			}
			val jsonObject = JSONObject(String(bytes.toByteArray(), Charsets.UTF_8))
			// The list is created only after the body parses, so a non-OK status gives an empty
			// list, while a read or parse failure gives null.
			addresses = ArrayList()
			var parsedAddress: Address
			if ("OK".equals(jsonObject.getString("status"), ignoreCase = true)) {
				val results = jsonObject.getJSONArray("results")
				for (i in 0 until results.length()) {
					val result = results.getJSONObject(i)
					val indiStr = result.getString("formatted_address")
					parsedAddress = Address(Locale.US)
					val addressComponents = JSONArray(result.getString("address_components"))
					val jsonArr = (0 until addressComponents.length()).map { addressComponents.getJSONObject(it) }
					// Matches on the string form of the types array; if several components match,
					// the last short_name is the one kept.
					val typeArray = jsonArr.filter { it.getString("types").contains("country") }
					typeArray.forEach {
						val countryCode = it.getString("short_name")
						parsedAddress.countryCode = countryCode
					}
					parsedAddress.setAddressLine(0, indiStr)
					addresses.add(parsedAddress)
				}
			}
		} catch (e: Exception) {
			Logger.e("MyGeocoder, error calling Google geocode webservice.", e)
			return addresses
		}
		return addresses
	}

	@Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
	private fun <T> executeTimeout(executor: Executor, timeoutMs: Long, block: () -> T): T {
		val future = FutureTask(Callable { block() })
		executor.execute(future)
		// Waits at most timeoutMs; errors thrown by block come back wrapped in ExecutionException.
		return future.get(timeoutMs, TimeUnit.MILLISECONDS)
	}

	companion object {
		/**
		 * 6000 ms per attempt, so up to about 12 seconds when the fallback also runs.
		 */
		const val TIMEOUT_MS = 1500L * 4L
	}
}
