/*
 * Connects a ReceiptItemViewHolder to its item layout. Nine views are found by id under source and
 * stored on the holder, then three transition-name strings are read through source's context.
 * unbind nulls the same nine view fields in the same order and keeps the strings. A binding serves
 * one holder and one unbind, after which its target is null.
 */
package com.sylatix.labs.qkr.screen.home.activity.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class ReceiptItemViewHolder_ViewBinding implements Unbinder {
  private ReceiptItemViewHolder target;

  public ReceiptItemViewHolder_ViewBinding(ReceiptItemViewHolder target, View source) {
    this.target = target;

    // Only layContent is bound untyped, so it may be any View subclass. Every other lookup also
    // checks the view's class.
    target.layContent = Utils.findRequiredView(source, R.id.layContent, "field 'layContent'");
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader1 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader1, "field 'tvSubHeader1'", TextView.class);
    target.tvSubHeader2 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader2, "field 'tvSubHeader2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvRefunded = Utils.findRequiredViewAsType(source, R.id.tvRefunded, "field 'tvRefunded'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tvVisit, "field 'tvVisit'", TextView.class);
    target.tvViewReceipt = Utils.findRequiredViewAsType(source, R.id.tvViewReceipt, "field 'tvViewReceipt'", TextView.class);

    // All three strings come from one Resources instance taken from the item view's context.
    Resources res = source.getContext().getResources();
    target.transMerchantImg = res.getString(R.string.transition_merchant_image);
    target.transMerchantName = res.getString(R.string.transition_merchant_name);
    target.transMerchantAddress = res.getString(R.string.transition_merchant_address);
  }

  @Override
  public void unbind() {
    ReceiptItemViewHolder target = this.target;
    // A repeated unbind throws here, since the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContent = null;
    target.imgItem = null;
    target.tvHeader = null;
    target.tvSubHeader1 = null;
    target.tvSubHeader2 = null;
    target.tvPrice = null;
    target.tvRefunded = null;
    target.tvVisit = null;
    target.tvViewReceipt = null;
  }
}
