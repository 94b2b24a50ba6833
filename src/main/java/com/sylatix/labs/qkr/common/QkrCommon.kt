package com.sylatix.labs.qkr.common

/**
 * What the app knows about itself at run time.
 */
object QkrCommon {

    /** Whether the device was found rooted when the app started. */
    var deviceRootedCheck: Boolean = false

    /** The name of the app the user sees, from the configured partner. */
    fun getAppName(): String = QkrConfiguration.INSTANCE.getAPP().appName
}
