/*
 * Implemented by the reset screen's host; step 2 reads lastEmailEntered from it as a fallback.
 */
package com.sylatix.labs.qkr.screen.forgotpassword

/**
 * What the password-reset steps ask of their host: which step is shown, moving to a step, and the
 * e-mail the reset is for.
 */
interface ActionCommands {
    val currentPosition: Int
    var lastEmailEntered: String

    fun showStepPage(pos: Int)
}
