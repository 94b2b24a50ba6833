/*
 * Looks up the toolbar and its title text in a view tree and stores them in a
 * SingleCouponActivity's fields, then nulls those fields on unbind. A binding serves one unbind
 * only.
 */
package com.sylatix.labs.qkr.screen.coupon.singleview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class SingleCouponActivity_ViewBinding implements Unbinder {
    private SingleCouponActivity target;

    public SingleCouponActivity_ViewBinding(SingleCouponActivity activity) {
        // The window's decor view holds the activity's whole layout, so both lookups search the
        // full screen.
        this(activity, activity.getWindow().getDecorView());
    }

    public SingleCouponActivity_ViewBinding(SingleCouponActivity target, View source) {
        this.target = target;
        // Butter Knife's required lookup throws when the view is absent or has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    public void unbind() {
        SingleCouponActivity target = this.target;
        // The target was nulled by an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.toolbarTitle = null;
    }
}
