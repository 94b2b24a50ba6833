/*
 * Binds the toolbar, title and product list fields of CouponProductSelActivity to views found by
 * id under a root view, after the parent binding's constructor has run, and sets them back to null
 * in unbind. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.sylatix.labs.qkr.screen.coupon.use.prodsel;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CouponProductSelActivity_ViewBinding extends com.sylatix.labs.qkr.screen.coupon.header.CouponHeadedActivity_ViewBinding {
    private com.sylatix.labs.qkr.screen.coupon.use.prodsel.CouponProductSelActivity target;
    
    @java.lang.Override()
    public void unbind() {
        CouponProductSelActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.productsView = null;
        // This class's fields are cleared before the parent's unbind runs.
        super.unbind();
    }
    
    public CouponProductSelActivity_ViewBinding(com.sylatix.labs.qkr.screen.coupon.use.prodsel.CouponProductSelActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    public CouponProductSelActivity_ViewBinding(com.sylatix.labs.qkr.screen.coupon.use.prodsel.CouponProductSelActivity target, android.view.View source) {
        super(target, source);
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.productsView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.productsView, "field 'productsView'", LinearLayout.class);
    }
}
