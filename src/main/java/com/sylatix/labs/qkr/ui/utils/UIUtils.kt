/*
 * Helpers for views: showing or hiding the soft keyboard through the input method service, reusing
 * or inflating a layout matched by a string tag, encoding a view's drawing as Base64 PNG text, and
 * running a short rotation animation. The object keeps no state, so calls can come in any order.
 */
package com.sylatix.labs.qkr.ui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.support.annotation.LayoutRes
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager

import com.ech0s7r.android.log.Logger

import java.io.ByteArrayOutputStream
import java.io.IOException

object UIUtils {
    fun showKeyboard(context: Context?, view: View) {
        // A null context gives a null manager, and then nothing happens.
        val inputMethodManager = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(context: Context?, view: View) {
        val inputMethodManager = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The tag holds the layout id as a decimal string. For example, viewId 2131 reuses a view
     * tagged "2131" and inflates anew for any other tag. The view is not attached, so the caller
     * adds it.
     */
    fun inflateViewWithTag(inflater: LayoutInflater, view: View?, parent: ViewGroup, @LayoutRes viewId: Int): View {
        val inflatedView: View = if (view == null) {
            // Inflate
            inflater.inflate(viewId, parent, false)
        } else {
            // Reuse, only if the res ID is the same
            val returnedInt: String = view.tag as String
            if (returnedInt.equals(viewId.toString(), true)) {
                view
            } else {
                inflater.inflate(viewId, parent, false)
            }
        }
        // The tag is set on every path so the next call can match it.
        inflatedView.tag = viewId.toString()

        return inflatedView
    }

    fun getSignature(content: View): String? {
        var encoded: String? = null
        // The bitmap matches the view's current size, so the view must already be laid out with a
        // nonzero width and height.
        val returnedBitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.RGB_565)
        var out: ByteArrayOutputStream? = null

        val c = Canvas(returnedBitmap)
        content.draw(c)

        try {
            // It is scaled to a fixed 300x150 whatever the aspect ratio, with no filtering.
            val scaledBitmap = Bitmap.createScaledBitmap(returnedBitmap, 300, 150, false)
            out = ByteArrayOutputStream()

            // PNG is lossless, so the quality value 90 is ignored.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
            // NO_WRAP gives one line without newlines.
            encoded = Base64.encodeToString(out!!.toByteArray(), Base64.NO_WRAP)

            returnedBitmap.recycle()
            System.gc()
        } catch (e: Exception) {
            Logger.e(e)
        }

        try {
            // out stays null if the failure came before it was created.
            out?.flush()
            out?.close()

        } catch (e: IOException) {
            Logger.e(e)
        }

        return encoded
    }

    fun rotateView(view: View, initialPosition: Float, rotatedPosition: Float, expanded: Boolean) {
        // The view turns about its centre. With initial 0 and rotated 180, expanded runs from 180
        // to 0 and collapsed from -180 to 0.
        val rotate: RotateAnimation = if (expanded) {
            RotateAnimation(rotatedPosition, initialPosition, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        } else {
            RotateAnimation(-1*rotatedPosition, initialPosition, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        }

        rotate.duration = 200
        // After the 200 ms animation, the view shows its untransformed state again.
        rotate.fillAfter = false
        view.startAnimation(rotate)
    }
}
