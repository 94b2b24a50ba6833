/*
 * Binds a friend entry in the split screen to FriendViewHolder. The constructor finds the initials
 * image, paid tick, name and the surrounding user layout, and unbind nulls them. The first three
 * ids match those in CheckedInItemViewHolder_ViewBinding, so the two holders can share row layouts
 * for those views.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.split;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class FriendViewHolder_ViewBinding implements Unbinder {
  private FriendViewHolder target;

  public FriendViewHolder_ViewBinding(FriendViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing view or one of another class fails here when
    // the binding is built.
    target.friend = Utils.findRequiredViewAsType(source, R.id.pat_user_initials, "field 'friend'", ImageView.class);
    target.paidTick = Utils.findRequiredViewAsType(source, R.id.pat_user_paid_items, "field 'paidTick'", ImageView.class);
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.pat_user_name, "field 'tvDisplayName'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.pat_user_img, "field 'rlUser'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friend = null;
    target.paidTick = null;
    target.tvDisplayName = null;
    target.rlUser = null;
  }
}
