/*
 * Binds a checked-in group header to CheckedInGroupViewHolder. The constructor finds the friends
 * title and count views and reads the table and tab label strings. unbind clears only the two view
 * fields and keeps the strings.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CheckedInGroupViewHolder_ViewBinding implements Unbinder {
  private CheckedInGroupViewHolder target;

  public CheckedInGroupViewHolder_ViewBinding(CheckedInGroupViewHolder target, View source) {
    this.target = target;

    target.friendsTitle = Utils.findRequiredViewAsType(source, R.id.btn_view_friends_title, "field 'friendsTitle'", TextView.class);
    target.friendsNumber = Utils.findRequiredViewAsType(source, R.id.btn_view_friends_number, "field 'friendsNumber'", TextView.class);
    // The labels are read from the source view's resources, so they match that context's locale
    // when the holder is bound.
    Resources res = source.getContext().getResources();
    target.tableLabel = res.getString(R.string.label_table_horizontal);
    target.tabLabel = res.getString(R.string.label_tab_horizontal);
  }

  @Override
  public void unbind() {
    CheckedInGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendsTitle = null;
    target.friendsNumber = null;
  }
}
