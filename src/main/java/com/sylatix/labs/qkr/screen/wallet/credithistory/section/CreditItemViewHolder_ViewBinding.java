/*
 * Connects the views of one credit item row to the fields of a CreditItemViewHolder, and later
 * releases them. The constructor looks up each view by id inside the row's root view. unbind sets
 * the same seven fields to null and may run only once.
 */
package com.sylatix.labs.qkr.screen.wallet.credithistory.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CreditItemViewHolder_ViewBinding implements Unbinder {
  private CreditItemViewHolder target;

  public CreditItemViewHolder_ViewBinding(CreditItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name is used in that error message.
    target.mOfferTitle = Utils.findRequiredViewAsType(source, R.id.offer_title, "field 'mOfferTitle'", TextView.class);
    target.mOfferDescription = Utils.findRequiredViewAsType(source, R.id.offer_desc, "field 'mOfferDescription'", TextView.class);
    target.mOfferAmount = Utils.findRequiredViewAsType(source, R.id.offer_amount, "field 'mOfferAmount'", TextView.class);
    target.mOfferButton = Utils.findRequiredViewAsType(source, R.id.offer_button, "field 'mOfferButton'", ImageView.class);
    target.mOfferIcon = Utils.findRequiredViewAsType(source, R.id.offer_icon, "field 'mOfferIcon'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    // The separator is kept as a plain View, so no type cast is checked for it.
    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
  }

  @Override
  public void unbind() {
    CreditItemViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfferTitle = null;
    target.mOfferDescription = null;
    target.mOfferAmount = null;
    target.mOfferButton = null;
    target.mOfferIcon = null;
    target.mContainer = null;
    target.mSeparator = null;
  }
}
