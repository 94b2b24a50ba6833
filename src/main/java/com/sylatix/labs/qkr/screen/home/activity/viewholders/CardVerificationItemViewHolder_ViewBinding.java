/*
 * Binds a CardVerificationItemViewHolder's image and two text fields to views in an item layout,
 * then clears them again. The constructor finds each view by id under source and assigns it to the
 * holder. unbind nulls the same three fields and can run only once per binding.
 */
package com.sylatix.labs.qkr.screen.home.activity.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CardVerificationItemViewHolder_ViewBinding implements Unbinder {
  private CardVerificationItemViewHolder target;

  public CardVerificationItemViewHolder_ViewBinding(CardVerificationItemViewHolder target,
      View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader1 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader1, "field 'tvSubHeader1'", TextView.class);
  }

  @Override
  public void unbind() {
    CardVerificationItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.tvHeader = null;
    target.tvSubHeader1 = null;
  }
}
