package com.sylatix.labs.qkr.screen.home.activity.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.sylatix.labs.qkr.R;

/**
 * Binds a CartItemViewHolder's views from the item view and fills its three merchant
 * transition-name strings.
 */
public final class CartItemViewHolder_ViewBinding implements Unbinder {
  private CartItemViewHolder target;

  public CartItemViewHolder_ViewBinding(CartItemViewHolder target, View source) {
    this.target = target;

    target.layContent = b_2.a(source, R.id.layContent, "field 'layContent'");
    target.imgItem = b_2.b(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvHeader = b_2.b(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader1 = b_2.b(source, R.id.tvSubHeader1, "field 'tvSubHeader1'", TextView.class);
    target.tvSubHeader2 = b_2.b(source, R.id.tvSubHeader2, "field 'tvSubHeader2'", TextView.class);
    target.tvPrice = b_2.b(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvVisit = b_2.b(source, R.id.tvVisit, "field 'tvVisit'", TextView.class);
    target.tvCheckout = b_2.b(source, R.id.tvCheckout, "field 'tvCheckout'", TextView.class);

    // Transition names are read once per binding from the resources of the item view's own
    // context.
    Resources res = source.getContext().getResources();
    target.transMerchantImg = res.getString(R.string.transition_merchant_image);
    target.transMerchantName = res.getString(R.string.transition_merchant_name);
    target.transMerchantAddress = res.getString(R.string.transition_merchant_address);
  }

  @Override
  public void unbind() {
    CartItemViewHolder target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled here; the transMerchant strings keep their values after unbind.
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
