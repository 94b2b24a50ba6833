package com.sylatix.labs.qkr.common.fingerprint

/**
 * A screen that answers the offer to sign in with a fingerprint from now on.
 */
interface OnFingerprintEnrolment {

    /** The user chose to enable fingerprint sign-in. */
    fun onFingerprintEnrolmentEnable()

    /** The user declined. */
    fun onFingerprintEnrolmentAbort()
}
