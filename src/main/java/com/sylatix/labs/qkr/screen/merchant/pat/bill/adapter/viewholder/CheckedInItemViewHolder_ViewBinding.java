/*
 * Binds a checked-in person row to CheckedInItemViewHolder. The constructor finds the initials
 * image, paid tick, display name and the claimed and paid amount texts, and unbind nulls the same
 * five fields. These ids are the same ones FriendViewHolder_ViewBinding uses for its image, tick
 * and name, so the two holders expect layouts that share those views.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CheckedInItemViewHolder_ViewBinding implements Unbinder {
  private CheckedInItemViewHolder target;

  public CheckedInItemViewHolder_ViewBinding(CheckedInItemViewHolder target, View source) {
    this.target = target;

    target.friend = Utils.findRequiredViewAsType(source, R.id.pat_user_initials, "field 'friend'", ImageView.class);
    target.paidTick = Utils.findRequiredViewAsType(source, R.id.pat_user_paid_items, "field 'paidTick'", ImageView.class);
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.pat_user_name, "field 'tvDisplayName'", TextView.class);
    target.amountClaimed = Utils.findRequiredViewAsType(source, R.id.pat_amount_claimed, "field 'amountClaimed'", TextView.class);
    target.amountPaid = Utils.findRequiredViewAsType(source, R.id.pat_amount_paid, "field 'amountPaid'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckedInItemViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friend = null;
    target.paidTick = null;
    target.tvDisplayName = null;
    target.amountClaimed = null;
    target.amountPaid = null;
  }
}
