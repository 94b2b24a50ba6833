/*
 * Wraps the Android key store for fingerprint sign-in: getKeyStore opens it, generateKeyPair
 * creates an RSA pair under an alias in it, and removeKeyPair deletes that pair. Each getKeyStore
 * call loads a fresh handle, so nothing is cached between calls.
 */
package com.sylatix.labs.qkr.common.fingerprint

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.ech0s7r.android.log.Logger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore

/**
 * The device key store holding one RSA key pair per e-mail address: the public key encrypts the
 * password for storage, the private key decrypts it only after a fingerprint was recognised.
 */
object KeyStoreUtil {

    /**
     * The provider name that makes KeyStore.getInstance return the Android key store.
     */
    private const val ANDROID_KEY_STORE = "AndroidKeyStore"

    /** The device key store, loaded. Throws where the device has none. */
    fun getKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        // A KeyStore must be loaded before use or its methods throw; the Android store reads no
        // input stream, hence null.
        keyStore.load(null)
        return keyStore
    }

    /**
     * Makes a new key pair under [alias] in [keyStore] (replacing one already there). The private key
     * decrypts (RSA/ECB/PKCS1Padding, as CryptoUtil uses it) only for a user who just authenticated.
     */
    fun generateKeyPair(keyStore: KeyStore, alias: String): KeyPair {
        // Using the store's own provider saves the generated pair in that store under alias, so no
        // separate store step is needed afterwards.
        val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, keyStore.provider)
        generator.initialize(KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setUserAuthenticationRequired(true)
                .build())
        return generator.generateKeyPair()
    }

    /** Deletes the key pair under [alias], if there is one. Failures are logged. */
    fun removeKeyPair(alias: String) {
        try {
            val keyStore = getKeyStore()
            // The check makes a call for an alias that is not there a quiet no-op.
            if (keyStore.containsAlias(alias)) {
                keyStore.deleteEntry(alias)
            }
        } catch (e: Exception) {
            // Any failure, opening the store included, is logged and swallowed, so callers cannot
            // tell whether the pair is gone.
            Logger.e(e)
        }
    }
}
