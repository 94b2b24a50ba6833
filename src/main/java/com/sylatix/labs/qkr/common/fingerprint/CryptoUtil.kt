/*
 * Holds the RSA steps behind fingerprint login: a string is encrypted with a public key into
 * Base64, and later decrypted through the cipher inside a fingerprint CryptoObject.
 * getCryptoObject builds that cipher from an Android KeyStore alias, using the private key for
 * decryption or the certificate's public key for encryption. decryptString expects text that
 * encryptString produced for the same key pair, since both use PKCS#1 padding and Base64.DEFAULT.
 */
package com.sylatix.labs.qkr.common.fingerprint

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.security.InvalidParameterException
import java.security.KeyStore
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream

object CryptoUtil {

    private val CipherMode = "RSA/ECB/PKCS1Padding"

    fun encryptString(text: String, key: RSAPublicKey): String {

        val inputCipher = Cipher.getInstance(CipherMode)
        inputCipher.init(Cipher.ENCRYPT_MODE, key)
        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, inputCipher)
        cipherOutputStream.write(text.toByteArray(Charset.forName("UTF-8")))
        // Closing the stream runs doFinal, so the ciphertext is only in outputStream after this
        // line. With PKCS#1 padding the input can be at most the key size in bytes minus 11, for
        // example 245 bytes for a 2048-bit key.
        cipherOutputStream.close()
        val bytes = outputStream.toByteArray()
        // Base64.DEFAULT adds line breaks, and decryptString decodes with the same flag.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * text must be Base64 output of encryptString for the key behind the cipher taken from
     * cryptoObject.cipher.
     */
    fun decryptString(text: String, cryptoObject: FingerprintManagerCompat.CryptoObject): String {
        val decryptedCipher = cryptoObject.cipher
        // The whole plaintext is read through the cipher in 1024-byte chunks until the stream
        // returns -1.
        val bytes = CryptoUtil.cipherInputStreamToByteArray(CipherInputStream(ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)), decryptedCipher))
        return String(bytes, 0, bytes.size, Charset.forName("UTF-8"))
    }

    private fun cipherInputStreamToByteArray(inputStream: CipherInputStream): ByteArray {
        val bytes = ByteArray(1024)
        val outputStream = ByteArrayOutputStream()
        var read = inputStream.read(bytes)
        while (read != -1) {
            outputStream.write(bytes, 0, read)
            read = inputStream.read(bytes)
        }
        return outputStream.toByteArray()
    }

    /**
     * The entry is read and cast before the mode is checked, so a missing alias or a
     * non-private-key entry throws in either mode. Any mode other than encrypt or decrypt throws
     * InvalidParameterException.
     */
    fun getCryptoObject(keyStore: KeyStore, alias: String, mode: Int): FingerprintManagerCompat.CryptoObject {
        val fingerprintKey = keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry
        val cipher = Cipher.getInstance(CipherMode)

        when (mode) {
            Cipher.DECRYPT_MODE ->
                cipher.init(Cipher.DECRYPT_MODE, fingerprintKey!!.privateKey)
            Cipher.ENCRYPT_MODE -> {
                val certficate = keyStore.getCertificate(alias)
                cipher.init(Cipher.ENCRYPT_MODE, certficate.publicKey)
            }
            else -> throw InvalidParameterException()
        }


        return FingerprintManagerCompat.CryptoObject(cipher)
    }
}
