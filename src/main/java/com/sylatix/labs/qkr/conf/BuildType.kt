/*
 * Fixes the build type at compile time as BuildTypes.RELEASE, which code reads through
 * BuildType.CURRENT.
 */
package com.sylatix.labs.qkr.conf

import com.sylatix.labs.qkr.common.config.BuildTypes

/**
 * The kind of this build: a release build, so the debug-only tools (leak detection, debug bridge,
 * verbose logging) stay off.
 */
object BuildType {
    val CURRENT: BuildTypes = BuildTypes.RELEASE
}
