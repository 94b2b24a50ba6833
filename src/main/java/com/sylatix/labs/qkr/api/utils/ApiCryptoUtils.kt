/*
 * Encrypts a UTF-8 string with RSA under a public key given as Base64 X.509 (SubjectPublicKeyInfo)
 * bytes, and returns the ciphertext as one unwrapped Base64 line.
 */
package com.sylatix.labs.qkr.api.utils

import android.util.Base64
import com.ech0s7r.android.log.Logger
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object ApiCryptoUtils {
    private val CHIPHER_ALGORITHM_RSA = "RSA/ECB/PKCS1Padding"
    private val KEY_FACTORY_ALGORITHM_RSA = "RSA"

    fun encrypt(publicKeyString: String?, data: String?): String {
        try {
            val cipher = Cipher.getInstance(CHIPHER_ALGORITHM_RSA)
            val publicKeySpec = X509EncodedKeySpec(Base64.decode(publicKeyString, Base64.NO_WRAP))
            val keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM_RSA)
            val publicKey = keyFactory.generatePublic(publicKeySpec)
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            return Base64.encodeToString(cipher.doFinal(data?.toByteArray(Charset.forName("UTF-8"))), Base64.NO_WRAP)
        } catch (e: Exception) {
            Logger.e(e)
        }

        // Any exception from key decoding, key parsing or encryption is logged, and this literal
        // text is returned in place of ciphertext, so callers see no exception.
        return "not available"
    }
}
