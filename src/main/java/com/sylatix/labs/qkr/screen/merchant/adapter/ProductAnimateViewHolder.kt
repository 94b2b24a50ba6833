package com.sylatix.labs.qkr.screen.merchant.adapter

import android.support.v4.util.Pair
import android.view.View

/**
 * The image and name views of a tapped product row, each paired with its transition name, for
 * the shared element transition into the product screen.
 */
class ProductAnimateViewHolder(
        val productImageView: Pair<View, String>,
        val productNameView: Pair<View, String>
)
