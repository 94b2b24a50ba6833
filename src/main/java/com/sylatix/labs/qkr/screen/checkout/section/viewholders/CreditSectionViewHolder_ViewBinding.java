/*
 * Assigns a credit row's name and amount TextViews to the holder when constructed, and nulls them
 * on unbind, which may be called only once.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CreditSectionViewHolder_ViewBinding implements Unbinder {
  private CreditSectionViewHolder target;

  public CreditSectionViewHolder_ViewBinding(CreditSectionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the layout must
    // contain both creditName and creditAmount.
    target.creditName = Utils.findRequiredViewAsType(source, R.id.creditName, "field 'creditName'", TextView.class);
    target.creditAmount = Utils.findRequiredViewAsType(source, R.id.creditAmount, "field 'creditAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditSectionViewHolder target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditName = null;
    target.creditAmount = null;
  }
}
