/*
 * Collects stateless helpers used across screens: building an image URL from the stored cart
 * access token, launching camera and gallery pickers through startActivityForResult, checking
 * network and purchase-app availability, validating email, postal-code and password input,
 * formatting card and form dates, and drawing round letter-tile avatars. The camera path runs
 * takePhotoFromCamera, then getOutputMediaFileUri, then getOutputMediaFile. That last step names a
 * timestamped file under the app's private pictures directory, which is then exposed through a
 * FileProvider URI. The object keeps no state of its own, and preferences are read fresh on each
 * call.
 */
package com.sylatix.labs.qkr.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import com.amulyakhare.textdrawable.TextDrawable
import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.prefs.QkrPreferences
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.regex.Pattern
import kotlin.experimental.and
import kotlin.math.abs

object AppUtils {

    /**
     * Provides the profile image url with the hex-encoded cart access token appended.
     *
     * @param imgURL base image url
     * @return the full url, or an empty string if [imgURL] is empty
     */
    fun getProfileImageURL(imgURL: String?): String {
        // The token is read from preferences on every call, so the URL carries whichever token is
        // stored at that moment.
        val cartAccessToken = QkrPreferences.cartAccessToken
        var hex = ""
        try {
            val charset = Charset.forName("UTF-8")
            val bytes = cartAccessToken!!.toByteArray(charset)
            for (aByte in bytes) {
                // Each byte is appended as hex without zero padding, so 0x4F adds "4f" while 0x0A
                // adds only "a".
                hex += Integer.toHexString((aByte and 0xff.toByte()).toInt())
            }
        } catch (ex: UnsupportedEncodingException) {
            Logger.e(ex)
        }

        // The query parameter is appended only to a non-empty URL; null or empty input gives an
        // empty string rather than a bare query.
        return if (!StringUtils.isEmpty(imgURL)) imgURL + "?cartAccessToken=" + hex else ""
    }

    fun isIgnorableMerchantLocation(merchantLoc: String?): Boolean {
        // Null counts as ignorable along with the three fixed kinds; the comparison is
        // case-sensitive, so "Outlet" is not ignored.
        return merchantLoc == null || merchantLoc == "outlet" || merchantLoc == "pickup" || merchantLoc == "cafe"
    }

    fun isMasterPassAppInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        // Resolves the same action the intent below fires, so true means at least one installed
        // activity can handle that intent.
        val activities = packageManager.queryIntentActivities(Intent("com.oltio.android.Purchase"), 0)
        return activities.size > 0
    }

    fun getMasterPassAppIntent(token: String): Intent {
        val intent = Intent("com.oltio.android.Purchase")
        intent.putExtra(Constants.INTENT_EXTRA_MASTERPASS_APP_TOKEN, token)
        return intent
    }

    @SuppressLint("InlinedApi")
    fun takePhotoFromCamera(activity: Activity, requestCode: Int): Uri? {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var fileUri: Uri? = null

        try {
            // Type 1 asks for a .jpg path; the camera app writes the capture to this URI, which is
            // also returned so the caller can read the photo when the result arrives.
            fileUri = getOutputMediaFileUri(activity, 1)

            if (fileUri != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)

                // On API 19 and below, every activity that resolves the capture intent gets
                // explicit read and write grants on the FileProvider URI.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                    val resInfoList = activity.packageManager.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    for (packageName in resInfoList.map { it.activityInfo.packageName }) {
                        activity.grantUriPermission(packageName, fileUri!!, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only logged and the camera is still launched, so the caller receives
            // null instead of a URI.
            Logger.e("Er: " + e.message, e)
        }

        // These extras are hints for portrait, full-screen and front-camera capture that a camera
        // app may honour or ignore.
        cameraIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        cameraIntent.putExtra("android.intent.extra.fullScreen", true)
        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT)
        cameraIntent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        cameraIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        activity.startActivityForResult(cameraIntent, requestCode)

        return fileUri
    }

    fun takePhotoFromGallery(activity: Activity, requestCode: Int) {
        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.type = "image/*"

        galleryIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        galleryIntent.putExtra("android.intent.extra.fullScreen", true)

        galleryIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        activity.startActivityForResult(galleryIntent, requestCode)
    }

    fun isNetworkAvailable(c: Context): Boolean {
        val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = cm.activeNetworkInfo
        // Only checks that some network is reported as active, not that it is connected or reaches
        // the internet.
        return activeNetworkInfo != null
    }

    fun getFormattedDateForCard(monthOfYear: Int, year: Int): String {
        val sb = StringBuilder()
        val formatter = Formatter(sb)
        sb.delete(0, sb.length)
        // The month is zero-padded to two digits but the year is not: (3, 2027) gives "03/27", (3,
        // 2005) gives "03/5", and a year of 2000 or below is kept whole.
        formatter.format("%02d", monthOfYear)
        val yearStr = if (year > 2000) year - 2000 else year
        val dateStr = formatter.toString() + "/" + yearStr.toString()

        try {
            formatter.close()
        } catch (e: Exception) {
            Logger.e("Er: " + e.message, e)
        }

        return dateStr
    }

    fun getFormattedDateForForm(date: String): String {
        var date = date
        // Only the first ten characters are kept, so a timestamp with a time part is cut to its
        // yyyy-MM-dd prefix; input shorter than ten characters makes substring throw.
        date = date.substring(0, 10)
        val input = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val output = SimpleDateFormat("d MMM yyyy", Locale.getDefault())

        try {
            // The parsed value is read back from the parser's own calendar instead of the returned
            // Date; on a parse failure the ten-character prefix is returned unchanged.
            input.parse(date)
            val cal = input.calendar
            date = output.format(cal.time)
        } catch (ignored: ParseException) {
        }

        return date
    }

    /**
     * Return the Uri for a photo/media stored on disk given the type
     */
    private fun getOutputMediaFileUri(activity: Activity, type: Int): Uri? {
        val mediaFile = getOutputMediaFile(activity, type)
        return if (mediaFile != null) {
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider", and its configured paths must cover the pictures directory under
            // filesDir.
            FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".fileprovider", mediaFile)
        } else null
    }

    /**
     * Create a file for saving an image (type 1) or a video (type 3)
     */
    private fun getOutputMediaFile(context: Context, type: Int): File? {

        // Get safe directory for saving files
        val mediaStorageDir = File(context.filesDir,
                Environment.DIRECTORY_PICTURES)

        // Create the storage directory if it does not exist
        mediaStorageDir.mkdirs()

        // Create a media file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

        // Names have one-second precision, so two captures within the same second map to the same
        // file.
        val mediaFile: File?
        if (type == 1) {
            mediaFile = File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
        } else if (type == 3) {
            mediaFile = File(mediaStorageDir.path + File.separator + "VID_" + timeStamp + ".mp4")
        } else {
            // Any other type yields null, which makes getOutputMediaFileUri return null and the
            // camera launch without an output URI.
            return null
        }

        return mediaFile
    }

    /**
     * Checks if entered email address is matching pattern.
     *
     * @return true if the email address is not empty and valid
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        // Null or empty input fails before the Android email pattern runs; the pattern must match
        // the whole untrimmed string.
        return !StringUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()

    }

    fun isValidZipCode(target: CharSequence?): Boolean {
        // Accepts five letter-and-digit shapes, each ending in an optional space, one digit and
        // two letters; "AB12 3CD" matches the third alternative. The pattern is compiled anew on
        // each call.
        val zipCodePattern = Pattern
            .compile("(?:[A-Za-z]\\d ?\\d[A-Za-z]{2})|(?:[A-Za-z][A-Za-z\\d]\\d ?\\d[A-Za-z]{2})|(?:[A-Za-z]{2}\\d{2} ?\\d[A-Za-z]{2})|(?:[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]{2})|(?:[A-Za-z]{2}\\d[A-Za-z] ?\\d[A-Za-z]{2})")

        // Leading and trailing spaces and control characters are stripped before matching, so "
        // ab12 3cd " is accepted.
        return !StringUtils.isEmpty(target) && zipCodePattern.matcher(target.toString().trim { it <= ' ' }).matches()

    }

    fun isValidPassword(target: CharSequence?): Boolean {
        // Requires characters from at least two of three classes: letters, digits and anything
        // else; "abc1" passes, "abcd" fails.
        val strongPwdPattern = Pattern
            .compile("^(((?=.*[A-Za-z])(?=.*\\d))|((?=.*[^A-Za-z0-9])(?=.*\\d))|((?=.*[^A-Za-z0-9])(?=.*[A-Za-z]))).{1,}$")

        // Allows each character at most twice in a row: "aab1" matches, but "aaab1" fails because
        // the lookahead forbids a third copy after the optional repeat.
        val pwdRepeatedPattern = Pattern
            .compile("^((.)\\2?(?!\\2))+$")

        return if (!StringUtils.isEmpty(target) && strongPwdPattern.matcher(target.toString().trim { it <= ' ' }).matches())
            // Both checks run on the trimmed text, and the repeat check runs only after the
            // strength check has passed.
            pwdRepeatedPattern.matcher(target.toString().trim { it <= ' ' }).matches()
        else
            false

    }

    fun fromHtml(html: String): Spanned {
        val result: Spanned
        // The flags overload exists only from Android N; FROM_HTML_MODE_LEGACY keeps the older
        // parsing behaviour there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            result = Html.fromHtml(html)
        }
        return result
    }

    @JvmOverloads
    fun getTextDrawable(mContext: Context, hashCode: Int, name: String?, size: Int, fillSize: Boolean = false): Drawable {
        // With a null or empty name, the tile has no text and uses the first palette colour.
        val colors = mContext.resources.getIntArray(R.array.letter_tile_colors)
        var color = colors[0]
        var text = ""
        if (!StringUtils.isEmpty(name)) {
            val cName = name!!.trim().uppercase()
            // Blank pieces from repeated spaces are dropped, so "ann  lee smith" yields the
            // initials "AS" from its first and last words.
            val splitCName = cName.split(" ").filter { !it.isBlank() }
            val firstLetter = cName[0]
            text = if (splitCName.size > 1) {
                "" + splitCName[0][0] + splitCName[splitCName.size - 1][0]
            } else {
                "" + firstLetter
            }
            // The index sums the initials' char codes with hashCode, modulo the palette size; for
            // "AS", hashCode 0 and 8 colours, (65+83) % 8 = 4. Because a negative hashCode can
            // make the remainder negative, abs keeps the index within the palette.
            val position = (if (text.length > 1)
                firstLetter.toInt() + text[1].toInt() + hashCode
            else
                firstLetter.toInt() + hashCode) % colors.size

            color = colors[abs(position)]
        }

        val tempBuilder = TextDrawable.builder()
                .beginConfig().textColor(Color.WHITE)
        // Without fillSize, the font is fixed to the friend_font_size dimension; with it, the size
        // is left to the library's default.
        if (!fillSize) {
            tempBuilder.fontSize(mContext.resources.getDimensionPixelSize(R.dimen.friend_font_size))
        }
        val drawable = tempBuilder.bold().width(size).height(size).endConfig().buildRound(text, color) as Drawable
        return drawable
    }
}
