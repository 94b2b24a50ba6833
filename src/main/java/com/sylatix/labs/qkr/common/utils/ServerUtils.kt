/*
 * Picks the base services URL for a build Config, drawing candidate addresses from the
 * server.properties asset. loadServerProperties turns that asset into Endpoint pairs sorted by
 * key. getServicesURL indexes that list for the two trial demo configs, passes the address to
 * QkrPreferences and returns what that gives back. The pentest and mock configs use the first
 * entry directly, and every other config returns PROD_CLOUD.
 */
package com.sylatix.labs.qkr.common.utils

import android.content.Context
import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.common.config.Config
import com.sylatix.labs.qkr.common.prefs.QkrPreferences
import java.io.IOException
import java.io.InputStream
import java.util.Properties
import java.util.TreeMap

object ServerUtils {

    private const val PROD_CLOUD = "https://services.example/v2/api"

    /**
     * Both indices refer to positions in the key-sorted list from loadServerProperties.
     */
    val DEFAULT_SERVER_INDEX = 0
    val DEMO2_SERVER_INDEX = 2

    fun getServicesURL(context: Context, config: Config): String {
        val servers = loadServerProperties(context)

        return when (config) {
            Config.TRIALDEMO -> {
                val demoAddress = if (servers != null && servers.count() > 0) {
                    servers[DEFAULT_SERVER_INDEX].address
                } else {
                    ""
                }
                // The branch returns the value from QkrPreferences.getServerUrl, not the asset
                // address itself.
                val qs = QkrPreferences.getServerUrl(demoAddress)
                val idx = QkrPreferences.getServerIndex(DEFAULT_SERVER_INDEX)
                // If the returned URL equals the asset address ignoring case, the stored index is
                // forced back to this branch's index. Here `and` evaluates both sides.
                if (qs.equals(demoAddress, true) and (idx != DEFAULT_SERVER_INDEX)) {
                    QkrPreferences.setServerIndex(DEFAULT_SERVER_INDEX)
                }
                qs
            }

            Config.TRIALDEMO2 -> {
                // Index 2 needs at least three entries; otherwise the empty string is passed on.
                val demoAddress = if (servers != null && servers.count() > DEMO2_SERVER_INDEX) {
                    servers[DEMO2_SERVER_INDEX].address
                } else {
                    ""
                }
                val qs = QkrPreferences.getServerUrl(demoAddress)
                val idx = QkrPreferences.getServerIndex(DEMO2_SERVER_INDEX)
                if (qs.equals(demoAddress, true) and (idx != DEMO2_SERVER_INDEX)) {
                    QkrPreferences.setServerIndex(DEMO2_SERVER_INDEX)
                }
                qs
            }

            Config.PENTEST_DEMO, Config.PENTEST_PROD, Config.MOCK -> {
                if (servers != null && servers.count() > 0) {
                    servers[DEFAULT_SERVER_INDEX].address
                } else {
                    ""
                }
            }

            else -> PROD_CLOUD
        }
    }

    /**
     * Locks on the object, so concurrent loads run one at a time.
     */
    @Synchronized
    fun loadServerProperties(context: Context): List<Endpoint>? {
        val availableServers: MutableList<Endpoint>
        val p = Properties()
        var istream: InputStream? = null
        try {
            istream = context.assets.open("server.properties")
            p.load(istream)

            if (p.size > 0) {
                // TreeMap sorts keys as strings, so server10 comes before server2, and index
                // positions follow that order.
                val sortedProperties = TreeMap(p)
                availableServers = ArrayList(p.size)
                for (serverNameKey in sortedProperties.keys) {
                    val addressKey = serverNameKey as String
                    val address = p.getProperty(addressKey)
                    availableServers.add(Endpoint(serverNameKey, address))
                }
            } else {
                // An empty asset gives null rather than an empty list, and getServicesURL then
                // uses the empty string.
                return null
            }
        } catch (e: IOException) {
            Logger.e("Load Servers", e)

            // A missing asset throws an IOException, so this path also returns null.
            return null
        } finally {
            try {
                istream?.close()
            } catch (e: IOException) {
                Logger.e("Load Servers", e)
            }
        }
        return availableServers
    }

    /**
     * name holds the property key and address holds its value.
     */
    class Endpoint(val name: String, val address: String)
}
