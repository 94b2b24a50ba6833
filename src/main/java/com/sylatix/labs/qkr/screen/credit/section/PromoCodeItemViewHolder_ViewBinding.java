/*
 * Looks up the promo code row's two selection indicators and three text views by id, and reads two
 * text colours from the view's context. Unbind then drops the view references so the holder no
 * longer points into the layout. Like the footer binding, unbind may run only once.
 */
package com.sylatix.labs.qkr.screen.credit.section;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PromoCodeItemViewHolder_ViewBinding implements Unbinder {
  private PromoCodeItemViewHolder target;

  public PromoCodeItemViewHolder_ViewBinding(PromoCodeItemViewHolder target, View source) {
    this.target = target;

    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", CircleImageView.class);
    // ivNotSelected is bound as a plain View, so any view type in the layout satisfies it; the
    // section only toggles its visibility and attaches a click listener.
    target.ivNotSelected = Utils.findRequiredView(source, R.id.ivNotSelected, "field 'ivNotSelected'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tvExpire, "field 'tvExpire'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);

    Context context = source.getContext();
    // Colours are resolved once per holder, and the section picks between them for the amount text
    // on every bind.
    target.creditSelectedTextColor = ContextCompat.getColor(context, R.color.black_three);
    target.creditNotSelectedTextColor = ContextCompat.getColor(context, R.color.warm_grey_two);
  }

  @Override
  public void unbind() {
    PromoCodeItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the two int colour fields keep their values.
    target.ivSelected = null;
    target.ivNotSelected = null;
    target.tvName = null;
    target.tvExpire = null;
    target.tvAmount = null;
  }
}
