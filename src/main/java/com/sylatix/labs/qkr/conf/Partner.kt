/*
 * Fixes which App value this build reports, read through Partner.CURRENT.
 */
package com.sylatix.labs.qkr.conf

import com.sylatix.labs.qkr.common.config.App

/**
 * The partner app this build is.
 */
object Partner {
    val CURRENT: App = App.QKR
}
