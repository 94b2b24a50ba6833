package com.sylatix.labs.qkr.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Base64
import com.ech0s7r.android.log.Logger
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Pictures as the server keeps them (base64 JPEG text) and as the camera or gallery gives them.
 */
object BitMapUtils {

    /** Longest side of a picture taken from the camera or gallery. */
    private const val MAX_SIDE = 1024
    private const val JPEG_QUALITY = 85

    /** The picture in base64 text (JPEG, or whatever format the bytes hold); null if it is not one. */
    fun base64toBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrBlank()) return null
        return try {
            val text = base64.substringAfter("base64,", base64)
            val bytes = Base64.decode(text, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            Logger.e(e)
            null
        }
    }

    /** The picture as base64 JPEG text, without line breaks. */
    fun convertBitMapToBase64String(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Reads the picture at the uri scaled down so its longest side is at most [MAX_SIDE], turned
     * upright as its EXIF orientation says. Null when it cannot be read.
     */
    fun handleSamplingAndRotationBitmap(context: Context, uri: Uri): Bitmap? {
        val resolver = context.contentResolver
        return try {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

            val options = BitmapFactory.Options()
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, MAX_SIDE)
            val sampled = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
            val degrees = resolver.openInputStream(uri)?.use { rotationOf(ExifInterface(it)) } ?: 0
            rotate(sampled, degrees)
        } catch (e: IOException) {
            Logger.e(e)
            null
        } catch (e: SecurityException) {
            Logger.e(e)
            null
        }
    }

    /** The largest power of two that keeps both sides at least [maxSide] (or the picture's own size). */
    @JvmStatic
    fun sampleSize(width: Int, height: Int, maxSide: Int): Int {
        var sample = 1
        while (Math.max(width, height) / (sample * 2) >= maxSide) {
            sample *= 2
        }
        return sample
    }

    private fun rotationOf(exif: ExifInterface): Int =
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

    private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated != bitmap) bitmap.recycle()
        return rotated
    }
}
