/*
 * Keeps the settings in fields of one shared object, so a with* call anywhere affects the next
 * build anywhere. build reads the settings and makes a horizontal layout of an optional icon and a
 * text on a rounded background. It shows that layout centred, then reset clears the settings.
 * Nothing guards these calls against other threads.
 */
package com.sylatix.labs.qkr.common.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.annotation.DrawableRes
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

/**
 * Shows a toast with an optional icon before the message: set what it shows with the with* calls, then
 * build shows it. Each build starts the next toast afresh.
 */
object ToastBuilder {

    /**
     * The literal does not fit an Int, so Kotlin reads it as a Long, and toInt keeps its low 32
     * bits as the ARGB colour.
     */
    private const val BACKGROUND_COLOUR = 0xDD333333.toInt()
    private const val CORNER_RADIUS_DP = 8f

    private var message: CharSequence? = null
    @DrawableRes
    private var imageResId = 0
    /**
     * 0 means unset: a text size of 0 keeps the TextView's own size, and padding of 0 gives no
     * padding and no gap after the icon.
     */
    private var textSizeSp = 0
    private var paddingDp = 0

    fun withMessage(message: CharSequence?): ToastBuilder {
        this.message = message
        return this
    }

    fun withImage(@DrawableRes imageResId: Int): ToastBuilder {
        this.imageResId = imageResId
        return this
    }

    /** Text size in sp. */
    fun withTextSize(textSizeSp: Int): ToastBuilder {
        this.textSizeSp = textSizeSp
        return this
    }

    /** Padding around the content, in dp. */
    fun withPadding(paddingDp: Int): ToastBuilder {
        this.paddingDp = paddingDp
        return this
    }

    /** Shows the toast (long) and returns it; nothing is shown without a context. */
    fun build(context: Context?): Toast? {
        if (context == null) {
            // Clears the settings even when nothing is shown, so they don't carry into the next
            // toast.
            reset()
            return null
        }
        val metrics = context.resources.displayMetrics
        // Converts dp to pixels for this display: 8 dp at density 2 is 16 px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp.toFloat(), metrics).toInt()

        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        layout.background = GradientDrawable().apply {
            setColor(BACKGROUND_COLOUR)
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP, metrics)
        }
        if (imageResId != 0) {
            val image = ImageView(context)
            image.setImageResource(imageResId)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The same padding also serves as the gap between the icon and the text.
            params.marginEnd = padding
            layout.addView(image, params)
        }
        val text = TextView(context)
        text.text = message
        text.setTextColor(Color.WHITE)
        if (textSizeSp > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
        }
        layout.addView(text)

        // The views are built with the given context; only the toast itself uses the application
        // context.
        val toast = Toast(context.applicationContext)
        toast.duration = Toast.LENGTH_LONG
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = layout
        toast.show()
        // Clears the settings after showing, so the returned toast keeps its views while the next
        // build starts empty.
        reset()
        return toast
    }

    private fun reset() {
        message = null
        imageResId = 0
        textSizeSp = 0
        paddingDp = 0
    }
}
