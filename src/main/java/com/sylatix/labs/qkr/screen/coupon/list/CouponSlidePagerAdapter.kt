/*
 * Feeds a view pager one coupon page per list entry, all for the same cart; the pager asks for
 * pages by position and count.
 */
package com.sylatix.labs.qkr.screen.coupon.list

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.screen.coupon.CouponFragment

/**
 * Pages of the cart's coupon list: one checkout coupon page per coupon, for the given cart.
 */
class CouponSlidePagerAdapter(fm: FragmentManager,
                              private val cartId: String,
                              private val coupons: List<CouponModel>) : FragmentStatePagerAdapter(fm) {

    /**
     * The state pager builds each page on demand as a checkout-mode coupon with scanned set to
     * false; position must be below coupons.size.
     */
    override fun getItem(position: Int): Fragment =
            CouponFragment.newInstance(coupons[position], CouponFragment.Mode.CHECKOUT, cartId, false)

    override fun getCount(): Int = coupons.size
}
