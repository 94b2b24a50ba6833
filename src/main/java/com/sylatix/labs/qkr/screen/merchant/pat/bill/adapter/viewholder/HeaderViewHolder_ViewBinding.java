/*
 * Binds the bill header to HeaderViewHolder. The constructor finds the order total text, the split
 * button and an empty-state view, and reads the split and reset labels. unbind clears the three
 * views and leaves the strings in place.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvOrderTotal'", TextView.class);
    target.btnSplitBill = Utils.findRequiredViewAsType(source, R.id.btn_split_bill, "field 'btnSplitBill'", Button.class);
    // The empty view uses the platform id android.R.id.empty rather than an app id, so the header
    // layout must declare that framework id.
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    Resources res = source.getContext().getResources();
    target.splitTheBill = res.getString(R.string.split_the_bill);
    target.resetBillSplit = res.getString(R.string.reset_bill_split);
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two label strings are not cleared here and stay on the holder after unbind.
    target.tvOrderTotal = null;
    target.btnSplitBill = null;
    target.emptyView = null;
  }
}
