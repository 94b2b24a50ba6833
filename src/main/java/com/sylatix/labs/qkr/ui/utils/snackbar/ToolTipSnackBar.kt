/*
 * Builds a transient bottom bar that looks like a tool tip: the bar and its parent are made
 * transparent and non-interactive, so only the inflated content layout shows. make inflates that
 * layout, wraps it in a callback that scales the content vertically in and out, and sets a 3000 ms
 * display time. setText is then called on the result to fill the text view inside the layout, and
 * the chain ends with the inherited show.
 */
package com.sylatix.labs.qkr.ui.utils.snackbar

import android.support.design.widget.BaseTransientBottomBar
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sylatix.labs.qkr.ui.R

/**
 * A Snack Bar styled like a tool tip
 */
class ToolTipSnackBar private constructor(parent: ViewGroup, content: View, callback: ContentViewCallback) :
    BaseTransientBottomBar<ToolTipSnackBar>(parent, content, callback) {

    /**
     * Both the bar's own view and the parent lose background, click and focus, so touches pass
     * through to whatever lies underneath.
     */
    init {
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setBackgroundColor(ContextCompat.getColor(content.context, R.color.transparent))
        view.isClickable = false
        view.isFocusable = false

        parent.setBackgroundColor(ContextCompat.getColor(content.context, R.color.transparent))
        parent.isClickable = false
        parent.isFocusable = false
    }

    /**
     * Returns this so it can be chained after make; the inflated layout must contain a TextView
     * with id snackbar_text, or the cast throws.
     */
    fun setText(text: CharSequence): ToolTipSnackBar {
        val textView = view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.text = text
        return this
    }

    /**
     * Animates the content view's vertical scale between 0 and 1 over the duration that the bar
     * passes in.
     */
    private class ContentViewCallback(private val content: View) : BaseTransientBottomBar.ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {
            content.scaleY = 0f
            // Entry always waits the fixed DELAY, regardless of the requested delay
            ViewCompat.animate(content)
                .scaleY(1f).setDuration(duration.toLong())
                .startDelay = DELAY.toLong()
        }

        /**
         * Collapses from full height to zero and, unlike the entry animation, waits the delay the
         * bar requests.
         */
        override fun animateContentOut(delay: Int, duration: Int) {
            content.scaleY = 1f
            ViewCompat.animate(content)
                .scaleY(0f).setDuration(duration.toLong())
                .startDelay = delay.toLong()
        }
    }

    companion object {
        /**
         * Public entry delay in milliseconds, used by the content callback.
         */
        const val DELAY = 500
        private const val DURATION = 3000

        fun make(parent: ViewGroup): ToolTipSnackBar {

            val content = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_added_snackbar, parent, false)

            val viewCallback = ContentViewCallback(content)

            // DURATION becomes the bar's display time in milliseconds.
            return ToolTipSnackBar(parent, content, viewCallback).also { it.duration = DURATION }
        }
    }

}
