/*
 * Connects a CartItemViewHolder to its item layout. The constructor finds eight views by id under
 * source and stores them on the holder. It then reads three transition-name strings from resources
 * reached through the view's context. unbind nulls only the eight view fields, leaves the strings
 * in place and drops the target, so it may be called once.
 */
package com.sylatix.labs.qkr.screen.home.activity.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CartItemViewHolder_ViewBinding implements Unbinder {
  private CartItemViewHolder target;

  public CartItemViewHolder_ViewBinding(CartItemViewHolder target, View source) {
    this.target = target;

    // layContent is bound as a plain View with no class check, unlike the typed lookups below.
    // Each lookup fails if its id is absent from source, and the quoted field name appears in that
    // failure message.
    target.layContent = Utils.findRequiredView(source, R.id.layContent, "field 'layContent'");
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader1 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader1, "field 'tvSubHeader1'", TextView.class);
    target.tvSubHeader2 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader2, "field 'tvSubHeader2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tvVisit, "field 'tvVisit'", TextView.class);
    target.tvCheckout = Utils.findRequiredViewAsType(source, R.id.tvCheckout, "field 'tvCheckout'", TextView.class);

    // The Resources come from source's context, so the strings follow that context's
    // configuration, such as its locale, at bind time.
    Resources res = source.getContext().getResources();
    target.transMerchantImg = res.getString(R.string.transition_merchant_image);
    target.transMerchantName = res.getString(R.string.transition_merchant_name);
    target.transMerchantAddress = res.getString(R.string.transition_merchant_address);
  }

  @Override
  public void unbind() {
    CartItemViewHolder target = this.target;
    // This guard stops a second unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContent = null;
    target.imgItem = null;
    target.tvHeader = null;
    target.tvSubHeader1 = null;
    target.tvSubHeader2 = null;
    target.tvPrice = null;
    target.tvVisit = null;
    target.tvCheckout = null;
  }
}
