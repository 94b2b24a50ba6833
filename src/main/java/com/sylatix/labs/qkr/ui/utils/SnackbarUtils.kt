/*
 * Builds and shows snack bars. The overloads taking a string resource resolve the text through the
 * view's context and forward to a string version. error recolours the background, and top moves
 * the bar to the top where the parent's layout params allow it. Each method shows the bar and
 * returns it, so a caller can dismiss it or add to it.
 */
package com.sylatix.labs.qkr.ui.utils

import android.support.annotation.StringRes
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sylatix.labs.qkr.ui.R
import com.sylatix.labs.qkr.ui.utils.snackbar.ToolTipSnackBar

/**
 * Snack bars of the app: plain, error (red), at the top of the screen, and the tool-tip bar.
 */
object SnackbarUtils {

    @JvmStatic
    fun showSnackBar(view: View, @StringRes msg: Int) = showSnackBar(view, view.context.getString(msg), Snackbar.LENGTH_LONG)

    @JvmStatic
    fun showSnackBar(view: View, msg: String?) = showSnackBar(view, msg, Snackbar.LENGTH_LONG)

    @JvmStatic
    fun showSnackBar(view: View, @StringRes msg: Int, duration: Int) = showSnackBar(view, view.context.getString(msg), duration)

    @JvmStatic
    fun showSnackBar(view: View, msg: String?, duration: Int): Snackbar {
        // A null message gives an empty bar.
        val snackbar = Snackbar.make(view, msg ?: "", duration)
        snackbar.show()
        return snackbar
    }

    /** The callback hears when the bar is shown and dismissed. */
    @JvmStatic
    fun showSnackBar(view: View, msg: String?, callback: Snackbar.Callback): Snackbar {
        val snackbar = Snackbar.make(view, msg ?: "", Snackbar.LENGTH_LONG)
        snackbar.addCallback(callback)
        snackbar.show()
        return snackbar
    }

    @JvmStatic
    fun showErrorSnackbar(view: View, @StringRes msg: Int) = showErrorSnackbar(view, view.context.getString(msg))

    @JvmStatic
    fun showErrorSnackbar(view: View, msg: String?): Snackbar {
        // A null message falls back to the generic error text rather than an empty red bar.
        val snackbar = error(Snackbar.make(view, msg ?: view.context.getString(R.string.core_generic_error), Snackbar.LENGTH_LONG))
        snackbar.show()
        return snackbar
    }

    /**
     * Stays until the action is pressed.
     */
    @JvmStatic
    fun showIndefiniteErrorSnackbar(view: View, @StringRes msg: Int, @StringRes action: Int, listener: View.OnClickListener): Snackbar {
        // The resource id is passed to make directly, with no lookup here.
        val snackbar = error(Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE))
        snackbar.setAction(action, listener)
        // The action text is set to white so that it stands out on the error colour.
        snackbar.setActionTextColor(ContextCompat.getColor(view.context, android.R.color.white))
        snackbar.show()
        return snackbar
    }

    @JvmStatic
    fun showTopErrorSnackbar(view: View, @StringRes msg: Int) = showTopErrorSnackbar(view, view.context.getString(msg))

    @JvmStatic
    fun showTopErrorSnackbar(view: View, msg: String?): Snackbar {
        // error and top both run before show, so the bar first appears already coloured and
        // placed.
        val snackbar = top(error(Snackbar.make(view, msg ?: view.context.getString(R.string.core_generic_error), Snackbar.LENGTH_LONG)))
        snackbar.show()
        return snackbar
    }

    @JvmStatic
    fun showTopTooltipSnackBar(view: View, msg: String?): Snackbar {
        val snackbar = top(Snackbar.make(view, msg ?: "", Snackbar.LENGTH_SHORT))
        // The background is set to the tool-tip colour, and LENGTH_SHORT keeps the hint brief.
        snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.core_snackbar_tooltip))
        snackbar.show()
        return snackbar
    }

    @JvmStatic
    fun showToolTipSnackBar(parent: ViewGroup, msg: CharSequence): ToolTipSnackBar {
        val snackbar = ToolTipSnackBar.make(parent).setText(msg)
        snackbar.show()
        return snackbar
    }

    private fun error(snackbar: Snackbar): Snackbar {
        // The colour is resolved from the snack bar's own context.
        snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.context, R.color.core_snackbar_error))
        return snackbar
    }

    // Moves the bar to the top of its parent where the parent's layout allows it.
    private fun top(snackbar: Snackbar): Snackbar {
        // Only Coordinator and Frame layout params carry a gravity here; any other type is left
        // unchanged and the bar stays where the framework puts it.
        val params = snackbar.view.layoutParams
        when (params) {
            is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        // The params are assigned back to make the view take the new gravity, since setting layout
        // params requests a new layout.
        snackbar.view.layoutParams = params
        return snackbar
    }
}
