/*
 * Attaches a bill group row's views to a BillGroupViewHolder. The constructor finds the expand
 * arrow, group name, toggle, icon and layout in the source view and writes them onto the holder.
 * unbind later nulls those same fields. Every lookup is required, so a layout missing any of these
 * ids fails when the binding is built rather than when a field is first used.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class BillGroupViewHolder_ViewBinding implements Unbinder {
  private BillGroupViewHolder target;

  public BillGroupViewHolder_ViewBinding(BillGroupViewHolder target, View source) {
    this.target = target;

    target.tvGroupExpandArrow = Utils.findRequiredViewAsType(source, R.id.tv_group_expand_arrow, "field 'tvGroupExpandArrow'", ImageView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroup'", TextView.class);
    target.groupToggle = Utils.findRequiredViewAsType(source, R.id.groupToggle, "field 'groupToggle'", ToggleButton.class);
    target.groupIcon = Utils.findRequiredViewAsType(source, R.id.groupIcon, "field 'groupIcon'", ImageView.class);
    target.groupLayout = Utils.findRequiredView(source, R.id.groupLayout, "field 'groupLayout'");
  }

  @Override
  public void unbind() {
    BillGroupViewHolder target = this.target;
    // A binding can be cleared only once: the first call nulls target, so any repeated call throws
    // here instead of writing nulls a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupExpandArrow = null;
    target.tvGroup = null;
    target.groupToggle = null;
    target.groupIcon = null;
    target.groupLayout = null;
  }
}
