/*
 * Each public call returns early without a view. It then builds one Glide request through request
 * and adds to it the same drawable as placeholder, error and fallback image, or a listener, or
 * crop-and-round transforms. The request is bound to the given context, or to the view's own
 * context when that is null, and into starts the load into the view.
 */
package com.sylatix.labs.qkr.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

/**
 * Loads images from a URL into image views (Glide). Where a placeholder is given it shows while the
 * image loads, and stays when there is no URL or the load fails. Without a view nothing is loaded.
 */
object MyImageLoader {

    /** Corner radius of rounded images, in dp. */
    private const val CORNER_RADIUS_DP = 8

    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (imageView == null) return
        request(context, url, imageView).into(imageView)
    }

    fun loadImage(context: Context?, url: String?, @DrawableRes placeholder: Int, imageView: ImageView?) {
        if (imageView == null) return
        // Glide shows the fallback when url is null, the error image when the load fails and the
        // placeholder meanwhile, so one drawable covers all three.
        request(context, url, imageView)
                .apply(RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView)
    }

    fun loadImage(context: Context?, url: String?, placeholder: Drawable?, imageView: ImageView?) {
        if (imageView == null) return
        request(context, url, imageView)
                .apply(RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView)
    }

    /** [listener] hears whether the image arrived or failed. */
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, listener: RequestListener<Drawable>) {
        if (imageView == null) return
        request(context, url, imageView).listener(listener).into(imageView)
    }

    /** As loadImage with a placeholder, cropped to fill the view, with rounded corners. */
    fun loadRoundedImage(context: Context?, url: String?, placeholder: Drawable?, imageView: ImageView?) {
        if (imageView == null) return
        // Converts dp to pixels and truncates: density 2.0 gives 16 px, and density 1.5 gives 12.
        val radius = (CORNER_RADIUS_DP * imageView.resources.displayMetrics.density).toInt()
        // The transforms run in the given order, so the image is first cropped to fill the view
        // and its corners are then rounded at the view's edges.
        request(context, url, imageView)
                .apply(RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder)
                        .transforms(CenterCrop(), RoundedCorners(radius)))
                .into(imageView)
    }

    /**
     * Glide.with ties the load to the lifecycle of that context.
     */
    private fun request(context: Context?, url: String?, imageView: ImageView): RequestBuilder<Drawable> =
            Glide.with(context ?: imageView.context).load(url)
}
