/*
 * Computes the great-circle distance between two coordinates with the haversine formula on a 6371
 * km earth radius. It then formats the result with a km or mi unit chosen from the country of the
 * given locale.
 */
package com.sylatix.labs.qkr.util

import java.util.Locale

object DistanceUtils {
    private val earthRadius = 6371

    fun getDistanceFromUser(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double, locale: Locale): String {
        val dLat = deg2rad(latitude2 - latitude1)
        val dLon = deg2rad(longitude2 - longitude1)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(deg2rad(latitude1)) * Math.cos(deg2rad(latitude2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2)
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        val distance = if (getUnitType(locale) == "mi") {
            // The 0.621 factor converts kilometres to miles; only US and GB locales report miles.
            earthRadius * c * 0.621
        } else {
            earthRadius * c // Distance in km
        }
        // Values under one unit get two decimals, others none: 0.456 gives "0.46 km" and 12.7
        // gives "13 km". Digits follow the default locale, while the unit follows the passed one.
        return if (distance < 1)
            String.format(Locale.getDefault(), "%.2f " + getUnitType(locale), distance)
        else
            String.format(Locale.getDefault(), "%.0f " + getUnitType(locale), distance)
    }

    private fun getUnitType(locale: Locale): String {
        return when (locale.country.uppercase()) {
            "US", "GB" -> "mi"
            else -> "km"
        }
    }

    private fun deg2rad(deg: Double): Double {
        return deg * (Math.PI / 180)
    }
}
