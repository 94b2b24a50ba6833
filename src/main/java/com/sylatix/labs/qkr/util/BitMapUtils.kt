/*
 * Converts between bitmaps and base64 JPEG text, and loads photos from a content address.
 * handleSamplingAndRotationBitmap opens the address three times: first for the size only, then for
 * a decode at the power-of-two sample size from calculateInSampleSize, then for the EXIF
 * orientation that rotate applies. The read and decode failures it catches end in null rather than
 * an exception.
 */
package com.sylatix.labs.qkr.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Photos as the server keeps them (base64 JPEG text) and photos taken or picked on the device,
 * scaled down and turned upright.
 */
object BitMapUtils {

    /** The longest side a photo from the camera or gallery is scaled down to. */
    private const val MAX_SIZE = 1024

    /**
     * This is the 0 to 100 JPEG quality that Bitmap.compress takes; a higher value keeps more
     * detail and gives longer text.
     */
    private const val JPEG_QUALITY = 85

    /** The picture the base64 text holds, or null when the text is no picture. */
    fun base64toBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) {
            return null
        }
        return try {
            // Everything up to and including "base64," is dropped, so text with a data-URI prefix
            // decodes too, and text without it is decoded whole. Malformed base64 throws the
            // exception caught below, and bytes that hold no image make decodeByteArray return
            // null.
            val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** The picture as base64 JPEG text; null for no picture. */
    fun convertBitMapToBase64String(bitmap: Bitmap?): String? {
        if (bitmap == null) {
            return null
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
        // NO_WRAP keeps the text on a single line, with no line breaks inserted.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * The photo at this address, read at a size no larger than MAX_SIZE on its longest side and
     * turned as its EXIF orientation says; null when it cannot be read.
     */
    fun handleSamplingAndRotationBitmap(context: Context, uri: Uri): Bitmap? {
        val resolver = context.contentResolver
        try {
            val bounds = BitmapFactory.Options()
            // With inJustDecodeBounds, the decode fills in only outWidth and outHeight and returns
            // no bitmap, so the full-size image is never held in memory.
            bounds.inJustDecodeBounds = true
            // A consumed stream cannot be rewound, so each pass opens the address again.
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            // The sizes stay non-positive when no stream opened or the data held no image; this
            // ends before the second read.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, MAX_SIZE)
            // A missing stream or undecodable data returns null.
            val sampled = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
            val orientation = resolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: ExifInterface.ORIENTATION_NORMAL
            return rotate(sampled, orientation)
        } catch (e: IOException) {
            return null
        } catch (e: SecurityException) {
            return null
        }
    }

    /** The power-of-two sample size that brings the longer side down to maxSize or below. */
    fun calculateInSampleSize(width: Int, height: Int, maxSize: Int): Int {
        var sampleSize = 1
        // For a 4000x3000 photo and 1024, the loop doubles once: 2000 is at least 1024, and at 4,
        // 1000 is not. maxSize must be positive; with zero the first test always holds.
        while (width / (sampleSize * 2) >= maxSize || height / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2
        }
        // The loop stops one step early on purpose, so this step makes the final halving whenever
        // a side is still too long. At 2, the 4000x3000 photo's 2000 is still above 1024, so the
        // result is 4 and the photo is read at 1000x750; a 2048x1536 photo stays at 2, giving
        // exactly 1024x768.
        if (width / sampleSize > maxSize || height / sampleSize > maxSize) {
            sampleSize *= 2
        }
        return sampleSize
    }

    private fun rotate(bitmap: Bitmap, orientation: Int): Bitmap {
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // Passing true filters the rotation, smoothing the resampled pixels.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // createBitmap may hand back the source itself, and only a new bitmap allows the source to
        // be recycled. After that, the passed bitmap must not be used again.
        if (rotated != bitmap) {
            bitmap.recycle()
        }
        return rotated
    }
}
