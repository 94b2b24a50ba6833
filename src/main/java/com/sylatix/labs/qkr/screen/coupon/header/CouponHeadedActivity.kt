/*
 * Base activity for the screens that act on a coupon. onCreate sets the subclass's layout, inserts
 * the shared header into it, and only then binds views, so binding finds the header views.
 * setUpCouponHeader fills the header from a CouponHeaderModel and hides the image or expiry when
 * that value is missing. The binding is released in onDestroy.
 */
package com.sylatix.labs.qkr.screen.coupon.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.CouponHeaderModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader

/**
 * Base of the screens that use a coupon (use, pick a location, pick a product): each shows the
 * coupon's header (image, name, merchant, expiry) above its own content. The subclass names its
 * layout; the header is put under the layout's app bar, and the views are bound once both are in.
 */
abstract class CouponHeadedActivity : BasePresenterActivity() {

    lateinit var couponImage: ImageView
    lateinit var couponName: TextView
    lateinit var couponMerchantName: TextView
    lateinit var couponExpiryDate: TextView

    private var unbinder: Unbinder? = null

    /** The subclass's own layout. */
    abstract val contentViewLayoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentViewLayoutId)
        addHeader()
        // Must come after addHeader, because binding earlier would not find the header's views and
        // the required lookups would fail.
        unbinder = ButterKnife.bind(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        unbinder = null
    }

    private fun addHeader() {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // The content frame's first child is the layout's root. If that child is not a ViewGroup,
        // the header goes into the content frame itself.
        val root = content.getChildAt(0) as? ViewGroup ?: content
        val header = LayoutInflater.from(this).inflate(R.layout.coupon_header, root, false)
        // Below the app bar when the layout is a vertical list that starts with one.
        val index = if (root is LinearLayout && root.orientation == LinearLayout.VERTICAL && root.childCount > 0) 1 else 0
        root.addView(header, index)
    }

    open fun setUpCouponHeader(couponHeaderModel: CouponHeaderModel) {
        val imageUrl = couponHeaderModel.imageURL
        // A null, empty or blank URL hides the image instead of loading it.
        if (imageUrl.isNullOrBlank()) {
            couponImage.visibility = View.GONE
        } else {
            couponImage.visibility = View.VISIBLE
            MyImageLoader.loadImage(this, imageUrl, couponImage)
        }
        couponName.text = couponHeaderModel.name
        couponMerchantName.text = couponHeaderModel.merchantName
        val expiry = couponHeaderModel.expiryDateFormatted
        if (expiry.isNullOrBlank()) {
            couponExpiryDate.visibility = View.GONE
        } else {
            couponExpiryDate.visibility = View.VISIBLE
            couponExpiryDate.text = getString(R.string.scr_misc_coupon_expires, expiry)
        }
    }
}
