/*
 * Fills the activity's toolbar, title and location-list fields from a view tree, then clears them
 * on unbind. Construction runs the parent binding before this class's lookups, and unbind clears
 * this class's fields before handing on to the parent's unbind.
 */
package com.sylatix.labs.qkr.screen.coupon.use.locsel;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.screen.coupon.header.CouponHeadedActivity_ViewBinding;

public final class CouponLocationSelActivity_ViewBinding extends CouponHeadedActivity_ViewBinding {
  private CouponLocationSelActivity target;

  public CouponLocationSelActivity_ViewBinding(CouponLocationSelActivity target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CouponLocationSelActivity_ViewBinding(CouponLocationSelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.locationsView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.locationsView, "field 'locationsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponLocationSelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any second unbind call throw instead of clearing again.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.locationsView = null;

    super.unbind();
  }
}
