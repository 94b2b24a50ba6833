/*
 * Binds the five views of an offer card to its holder's fields by resource id, and unbind() clears
 * all five again.
 */
package com.sylatix.labs.qkr.screen.home.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class OfferItemViewHolder_ViewBinding implements Unbinder {
  private OfferItemViewHolder target;

  public OfferItemViewHolder_ViewBinding(OfferItemViewHolder target, View source) {
    this.target = target;

    // The card root is fetched without a type check, since the field is a plain View.
    target.mainView = Utils.findRequiredView(source, R.id.cardView, "field 'mainView'");
    // The other four lookups throw if the id is missing or the view is of a different class.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader1 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader1, "field 'tvSubHeader1'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tvExpire, "field 'tvExpire'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferItemViewHolder target = this.target;
    // Calling unbind() a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.imgItem = null;
    target.tvHeader = null;
    target.tvSubHeader1 = null;
    target.tvExpire = null;
  }
}
