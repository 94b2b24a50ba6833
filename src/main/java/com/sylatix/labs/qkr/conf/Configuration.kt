/*
 * Holds the one server configuration, Config.TRIALDEMO, that code reads through
 * Configuration.CURRENT; choosing another needs a rebuild.
 */
package com.sylatix.labs.qkr.conf

import com.sylatix.labs.qkr.common.config.Config

/**
 * The server configuration this build runs against: the demo one, whose server is read from
 * assets/server.properties unless another was picked in the app (QkrPreferences).
 */
object Configuration {
    val CURRENT: Config = Config.TRIALDEMO
}
