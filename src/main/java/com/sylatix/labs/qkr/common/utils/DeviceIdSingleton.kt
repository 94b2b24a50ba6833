/*
 * Caches the device id after the first non-null read.
 */
package com.sylatix.labs.qkr.common.utils

import android.content.Context

/**
 * The id of this device, read once (through [DeviceIdUtils]) and then kept for the life of the process.
 */
object DeviceIdSingleton {

    @Volatile
    private var deviceId: String? = null

    @Synchronized
    fun getDeviceID(context: Context): String? {
        // A null result is not kept, so the next call asks DeviceIdUtils again. @Synchronized
        // stops two calls from reading at the same time.
        if (deviceId == null) {
            deviceId = DeviceIdUtils.getUniqueDeviceID(context)
        }
        return deviceId
    }
}
