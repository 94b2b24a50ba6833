package com.sylatix.labs.qkr.common.fingerprint

/**
 * A screen hosting the login dialog that signs in itself: it gets the credentials the dialog collected.
 */
interface OnFingerprintAuthListener {

    /** A fingerprint was recognised and the stored password for [email] was decrypted. */
    fun onAuthSuccess(email: String, password: String)

    /** The user typed the credentials and pressed sign in. */
    fun onSignInClicked(email: String, password: String)

    /** The fingerprint prompt was closed without signing in. */
    fun onFingerprintClosed()
}
