/*
 * Looks up the coupon list screen's toolbar, title, pager and page indicator by id under a root
 * view and stores them straight into the activity's public fields, then nulls those same fields on
 * unbind.
 */
package com.sylatix.labs.qkr.screen.coupon.list;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.widget.pageindicator.CirclePageIndicator;

public final class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;

    public CouponListActivity_ViewBinding(CouponListActivity couponListActivity) {
        // The decor view is the root, so the activity's layout must already be set when this runs.
        this(couponListActivity, couponListActivity.getWindow().getDecorView());
    }

    public CouponListActivity_ViewBinding(CouponListActivity couponListActivity, View view) {
        this.target = couponListActivity;
        // Each lookup requires the id to exist with the cast type, and the quoted text names the
        // field when it does not.
        couponListActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        couponListActivity.toolbarTitle = (TextView) Utils.findRequiredViewAsType(view, com.sylatix.labs.qkr.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        couponListActivity.viewPager = (ViewPager) Utils.findRequiredViewAsType(view, com.sylatix.labs.qkr.R.id.coupon_list_pager, "field 'viewPager'", ViewPager.class);
        couponListActivity.mCirclePageIndicator = (CirclePageIndicator) Utils.findRequiredViewAsType(view, com.sylatix.labs.qkr.R.id.page_indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    }

    @Override
    public void unbind() {
        CouponListActivity couponListActivity = this.target;
        if (couponListActivity != null) {
            // Clearing target first makes any second unbind reach the exception below instead of
            // passing silently.
            this.target = null;
            couponListActivity.toolbar = null;
            couponListActivity.toolbarTitle = null;
            couponListActivity.viewPager = null;
            couponListActivity.mCirclePageIndicator = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
