/*
 * Keeps one password per email in the private "fingerprint" SharedPreferences file. The password
 * is stored under the bare email key, encrypted with the key pair for that email alias, and an
 * enabled flag is stored under FINGERPRINT_PREF + "." + email. storePassword and
 * setFingerprintEnabled prepare an account. startAuthentication then hands a decrypt CryptoObject
 * to the fingerprint manager. loadPassword decrypts with a CryptoObject whose cipher holds that
 * alias's private key.
 */
package com.sylatix.labs.qkr.common.fingerprint

import android.content.Context
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.support.v4.os.CancellationSignal
import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.common.utils.Constants
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher

object FingerprintUtil {

    private val FingerprintPreferences = "fingerprint"
    fun getFingerprintPreferences(): String {
        return FingerprintPreferences
    }

    /**
     * If the flag was never set this returns false. A null email becomes the text "null" inside
     * the key.
     */
    fun isFingerprintEnabled(context: Context, email: String?): Boolean {


        val result = context.getSharedPreferences(FingerprintPreferences,
                Context.MODE_PRIVATE).getBoolean(Constants.FINGERPRINT_PREF + "." + email, false)

        return result
    }

    fun setFingerprintEnabled(context: Context, email: String?, enabled: Boolean) {
        context.getSharedPreferences(FingerprintPreferences, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(Constants.FINGERPRINT_PREF + "." + email, enabled).apply()

        // Disabling also deletes the encrypted password, so hasPassword then returns false. The
        // keystore entry is left in place.
        if (!enabled) {
            context.getSharedPreferences(FingerprintPreferences, Context.MODE_PRIVATE).edit().remove(email).apply()
        }
    }

    fun isFingerprintAvailable(context: Context): Boolean {
        val fingerprintManagerCompat = FingerprintManagerCompat.from(context)
        return fingerprintManagerCompat!!.isHardwareDetected() && fingerprintManagerCompat.hasEnrolledFingerprints()
    }

    /**
     * Returns true once the encrypted text is written with apply, which updates memory at once and
     * the disk in the background. Any failure is logged and gives false.
     */
    fun storePassword(context: Context, email: String, password: String): Boolean {
        try {
            val keyStore = KeyStoreUtil.getKeyStore()

            val keyPair = KeyStoreUtil.generateKeyPair(keyStore, email)

            val publicKey = keyPair.public as RSAPublicKey
            val encryptedPassword = CryptoUtil.encryptString(password, publicKey)

            context.getSharedPreferences(FingerprintPreferences, Context.MODE_PRIVATE)
                    .edit()
                    .putString(email, encryptedPassword).apply()

            return true
        } catch (e: Exception) {

            Logger.e(e)
        }

        return false
    }

    /**
     * A missing entry is read as an empty string. Any decryption failure is logged and yields an
     * empty string, so callers get no exception.
     */
    fun loadPassword(context: Context, email: String, cryptoObject: FingerprintManagerCompat.CryptoObject): String {
        try {

            val encryptedPassword = context.getSharedPreferences(FingerprintPreferences,
                    Context.MODE_PRIVATE).getString(email, "")

            return CryptoUtil.decryptString(encryptedPassword, cryptoObject)

        } catch (e: Exception) {
            Logger.e(e)
        }

        return ""
    }


    fun hasPassword(context: Context, email: String?): Boolean {
        try {
            val result = context.getSharedPreferences(FingerprintPreferences,
                    Context.MODE_PRIVATE).getString(email, null as String?)
            return result != null
        } catch (e: Exception) {
            Logger.e(e)

            return false
        }

    }

    /**
     * Returns true only when authentication was started. It returns false for a null callback, a
     * disabled flag, no stored password, or a setup failure. On failure the account is disabled,
     * which removes its password, and the callback receives error code 999 with a null message.
     */
    fun startAuthentication(context: Context, email: String, callback: FingerprintManagerCompat.AuthenticationCallback?, cancellationSignal: CancellationSignal?): Boolean {
        if (callback == null) {
            return false
        }

        if (isFingerprintEnabled(context, email) && hasPassword(context, email)) {
            try {
                val cryptoObject = CryptoUtil.getCryptoObject(KeyStoreUtil.getKeyStore(), email, Cipher.DECRYPT_MODE)
                val fingerprintManagerCompat = FingerprintManagerCompat.from(context)
                fingerprintManagerCompat!!.authenticate(cryptoObject, 0, cancellationSignal, callback, null)

                return true
            } catch (e: Exception) {
                setFingerprintEnabled(context, email, false)
                callback.onAuthenticationError(999, null)
            }

        }
        return false
    }

    fun getEmailList(context: Context): List<String> {
        val sharedPreferences = context.getSharedPreferences(FingerprintPreferences, Context.MODE_PRIVATE)

        val list = ArrayList<String>()

        for (key in sharedPreferences.all.keys) {
            if (key.contains("@") && !key.contains(Constants.FINGERPRINT_PREF)) {
                list.add(key)
            }
        }

        return list
    }
}
