/*
 * Binds the footer holder's two text views from the given layout when constructed, and clears them
 * in unbind. Unbind works only once: it nulls the stored target, so a second call throws.
 */
package com.sylatix.labs.qkr.screen.credit.section;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class AvailableCreditsSectionFooterViewHolder_ViewBinding implements Unbinder {
  private AvailableCreditsSectionFooterViewHolder target;

  public AvailableCreditsSectionFooterViewHolder_ViewBinding(AvailableCreditsSectionFooterViewHolder target,
      View source) {
    this.target = target;

    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tvFooter, "field 'tvFooter'", TextView.class);
    target.tvFooterDisclaimer = Utils.findRequiredViewAsType(source, R.id.tvFooterDisclaimer, "field 'tvFooterDisclaimer'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableCreditsSectionFooterViewHolder target = this.target;
    // A null target means unbind has already run, and throwing makes a double unbind show up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFooter = null;
    target.tvFooterDisclaimer = null;
  }
}
