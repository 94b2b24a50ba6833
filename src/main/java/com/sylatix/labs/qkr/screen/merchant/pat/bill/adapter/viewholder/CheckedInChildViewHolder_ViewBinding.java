/*
 * Binds the friends RecyclerView of a checked-in child row onto CheckedInChildViewHolder and
 * clears it again on unbind. The lookup is required, so a layout without that id fails when the
 * binding is built.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CheckedInChildViewHolder_ViewBinding implements Unbinder {
  private CheckedInChildViewHolder target;

  public CheckedInChildViewHolder_ViewBinding(CheckedInChildViewHolder target, View source) {
    this.target = target;

    target.friends = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'friends'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckedInChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friends = null;
  }
}
