package com.sylatix.labs.qkr.screen.home

import android.support.v4.util.Pair
import android.view.View

/**
 * The views of a tapped merchant row, each paired with its transition name, for the shared
 * element transition into the merchant screens. The category pair is absent on rows without a
 * category line.
 */
class AnimateViewHolder(
        val merchantImageView: Pair<View?, String>,
        val merchantNameView: Pair<View?, String>,
        val merchantAddressView: Pair<View?, String>,
        val merchantCategoryView: Pair<View?, String>?
)
