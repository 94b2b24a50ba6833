/*
 * Sets the view's layout height on every frame, moving linearly between the two heights.
 */
package com.sylatix.labs.qkr.screen.wallet

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates a view's height from one value to another (used to open and close the credit list).
 */
class HeightAnimation(private val view: View, private val startHeight: Int, private val endHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // E.g. 0 to 300 at interpolated time 0.5 gives 150; fractions are truncated toward zero.
        view.layoutParams.height = (startHeight + (endHeight - startHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
