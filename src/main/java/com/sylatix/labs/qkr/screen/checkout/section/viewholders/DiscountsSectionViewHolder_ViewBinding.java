/*
 * Looks up a discount row's name and value TextViews and stores them in the holder's fields,
 * clearing both on unbind; no listeners are attached, so this binding only supports display.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class DiscountsSectionViewHolder_ViewBinding implements Unbinder {
  private DiscountsSectionViewHolder target;

  public DiscountsSectionViewHolder_ViewBinding(DiscountsSectionViewHolder target, View source) {
    this.target = target;

    // Fails immediately if discountName or discountValue is absent or not a TextView.
    target.discountName = Utils.findRequiredViewAsType(source, R.id.discountName, "field 'discountName'", TextView.class);
    target.discountValue = Utils.findRequiredViewAsType(source, R.id.discountValue, "field 'discountValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountsSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any further unbind call throw above.
    this.target = null;

    target.discountName = null;
    target.discountValue = null;
  }
}
