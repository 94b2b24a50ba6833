/*
 * Binds the four header views of CouponHeadedActivity into its lateinit fields, searching the
 * window's decor view unless a source is given. Every lookup is required, so the header must
 * already be in the hierarchy. No listeners are attached, so unbinding only releases the activity.
 */
package com.sylatix.labs.qkr.screen.coupon.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * Binds the coupon header of a CouponHeadedActivity; the bindings of its subclasses extend this one.
 */
public class CouponHeadedActivity_ViewBinding implements Unbinder {
    private CouponHeadedActivity target;

    @UiThread
    public CouponHeadedActivity_ViewBinding(CouponHeadedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponHeadedActivity_ViewBinding(CouponHeadedActivity target, View source) {
        this.target = target;

        target.couponImage = Utils.findRequiredViewAsType(source, R.id.coupon_header_image, "field 'couponImage'", ImageView.class);
        target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_header_name, "field 'couponName'", TextView.class);
        target.couponMerchantName = Utils.findRequiredViewAsType(source, R.id.coupon_header_merchant_name, "field 'couponMerchantName'", TextView.class);
        target.couponExpiryDate = Utils.findRequiredViewAsType(source, R.id.coupon_header_expiry_date, "field 'couponExpiryDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponHeadedActivity target = this.target;
        // Unbinding twice throws. Subclass bindings that override this must call it, as @CallSuper
        // requires.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
