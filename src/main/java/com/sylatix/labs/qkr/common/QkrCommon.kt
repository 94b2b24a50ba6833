/*
 * Holds process-wide values set at start: the rooted-device flag and the visible app name.
 */
package com.sylatix.labs.qkr.common

/**
 * What the app knows about itself at run time.
 */
object QkrCommon {

    /** Whether the device was found rooted when the app started. */
    var deviceRootedCheck: Boolean = false

    /**
     * Null until setAppName runs; until then getAppName falls back to the configured partner.
     */
    private var appName: String? = null

    /** Sets the name of the app the user sees (the app's app_name string, at start). */
    fun setAppName(name: String) {
        appName = name
    }

    /** The name of the app the user sees: the one set at start, else the configured partner's. */
    fun getAppName(): String = appName ?: QkrConfiguration.INSTANCE.getAPP().appName
}
