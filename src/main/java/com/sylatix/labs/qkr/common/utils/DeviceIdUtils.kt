/*
 * Returns a stable device identifier. A value stored in a file in the app's files directory is
 * reused if it decodes correctly. Otherwise the Android ID is read from secure settings and
 * written to that file for later calls. The stored form is the prefix constant followed by the id,
 * as UTF-8 bytes, Base64-encoded; decoding reverses this and rejects any content without the
 * prefix. Read, write and encoding failures are logged and become null or false rather than
 * exceptions.
 */
package com.sylatix.labs.qkr.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Base64
import com.ech0s7r.android.log.Logger
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.nio.charset.Charset

object DeviceIdUtils {

    /**
     * Encoding Charset and Prefix for the file content.
     */
    private const val ENCODE_CHARSET = "UTF-8"
    private const val ENCODE_PREFIX = "RH44mC5k03nR"


    /**
     * File name with device id in the phone
     */
    private const val FILE_NAME = "sysdvc"

    /**
     * Returns null only when context is null. A missing, unreadable or rejected file falls back to
     * the Android ID, which is returned even if writing the file fails, because the result of
     * createDeviceIdFile is ignored.
     */
    fun getUniqueDeviceID(context: Context?): String? {
        var deviceId: String? = null

        context?.let {
            deviceId = getDeviceIdFromFile(it)

            // check if file contains the device id creates by QKR
            if (!StringUtils.isEmpty(deviceId)) {
                Logger.d("Checking if device id found in a file is valid")

                // Replaces the raw file text with the decoded id, or with null when decoding
                // throws or the prefix is absent, so the next check falls back to the Android ID.
                deviceId = getDecodedDeviceId(deviceId)

                if (deviceId == null) {
                    Logger.d("Device id found in a file is invalid")          // file may be valid but not form QKR
                }
            }

            if (!StringUtils.isEmpty(deviceId)) {
                Logger.d("Using Device Id found in a file in the device")
            } else {
                Logger.d("Using Android Id")
                deviceId = getAndroidId(it)

                // Rewrites the file whenever the fallback runs, so invalid content is replaced by
                // a freshly encoded id.
                createDeviceIdFile(it, getEncodedDeviceId(deviceId))
            }

        }
        return deviceId
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String {
        val contentResolver = context.getContentResolver()
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        return androidId
    }

    private fun getDeviceIdFromFile(context: Context): String? {

        var reader: BufferedReader? = null
        try {

            val file = File(context.filesDir, FILE_NAME)
            reader = BufferedReader(FileReader(file))

            // Only the first line is read; the trailing newline that Base64.DEFAULT appends is
            // dropped by readLine, and an empty file yields null.
            val line: String? = reader.readLine()
            return line
        } catch (ex: Exception) {
            Logger.e("Failed to read device id from file", ex)
        } finally {
            try {
                reader?.close()
            } catch (ex: IOException) {
                Logger.e(ex)
            }
        }

        return null
    }

    /**
     * File will be created in the app's files directory as FILE_NAME
     *
     * @param context
     * @param data
     *            :- - Data to store in file.
     *
     * @return - true, if file created.
     */
    private fun createDeviceIdFile(context: Context, data: String?): Boolean {
        var created = false

        try {
            // FileOutputStream truncates any existing file, so each write fully replaces the
            // earlier content.
            val outputStream = FileOutputStream(File(context.filesDir, FILE_NAME))

            val dataToWrite = data!!.toByteArray()

            outputStream.write(dataToWrite)
            outputStream.close()

            Logger.d("Device id file created in the device")
            created = true
        } catch (ex: Exception) {
            Logger.e("Failed to create device id file in the device", ex)
        }

        return created
    }

    private fun getEncodedDeviceId(deviceId: String?): String? {
        var encodedId: String?
        try {

            // For an id of abc, the 12-character prefix plus abc gives 15 bytes, which Base64
            // turns into 20 characters plus a newline.
            val concatenationid =
                String.format(
                    "%s%s",
                    ENCODE_PREFIX, deviceId,
                )

            val bytes = concatenationid.toByteArray(Charset.forName(ENCODE_CHARSET))
            encodedId = Base64.encodeToString(bytes, Base64.DEFAULT);
            return encodedId
        } catch (ex: Exception) {
            Logger.e("Failed to encode device id", ex)
        }

        return null
    }

    private fun getDecodedDeviceId(encodedDeviceId: String?): String? {
        try {


            // Base64.DEFAULT decoding accepts the line breaks written by encoding; malformed input
            // throws IllegalArgumentException, which is caught below.
            val dataBytes = Base64.decode(encodedDeviceId, Base64.DEFAULT)
            val decodedId = String(dataBytes, Charset.forName(ENCODE_CHARSET))

            // decoded value should start with the prefix followed by the device id

            if (decodedId.startsWith(ENCODE_PREFIX)) {
                // Decoding the 20-character example above yields the prefix plus abc, so abc is
                // returned.
                return decodedId.substring(ENCODE_PREFIX.length)
            }

        } catch (ex: Exception) {
            Logger.e("Failed to decode device id", ex)
        }

        return null
    }


}
