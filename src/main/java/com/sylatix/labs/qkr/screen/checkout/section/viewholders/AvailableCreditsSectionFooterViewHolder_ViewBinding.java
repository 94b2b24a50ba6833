/*
 * Looks up the footer's required TextView in a row view and stores it in the holder's tvFooter
 * field, then clears that field again on unbind.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class AvailableCreditsSectionFooterViewHolder_ViewBinding implements Unbinder {
  private AvailableCreditsSectionFooterViewHolder target;

  public AvailableCreditsSectionFooterViewHolder_ViewBinding(
      AvailableCreditsSectionFooterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // mismatch fails when binding rather than later.
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tvFooter, "field 'tvFooter'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableCreditsSectionFooterViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFooter = null;
  }
}
