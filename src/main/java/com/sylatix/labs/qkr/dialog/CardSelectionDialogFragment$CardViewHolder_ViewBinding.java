/*
 * Binds the name text, selection icon and clickable layout of a
 * CardSelectionDialogFragment.CardViewHolder to views found by id in a row view, and clears those
 * fields on unbind. Each lookup throws if the view is missing or has the wrong type.
 */
package com.sylatix.labs.qkr.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CardSelectionDialogFragment$CardViewHolder_ViewBinding implements Unbinder {
  private CardSelectionDialogFragment.CardViewHolder target;

  public CardSelectionDialogFragment$CardViewHolder_ViewBinding(CardSelectionDialogFragment.CardViewHolder target,
      View view) {
    this.target = target;
    target.tvCardName = Utils.findRequiredViewAsType(view, R.id.tvCardName, "field 'tvCardName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(view, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.cardLayout = Utils.findRequiredView(view, R.id.cardLayout, "field 'cardLayout'");
  }

  @Override
  public void unbind() {
    CardSelectionDialogFragment.CardViewHolder target = this.target;
    if (target == null) {
      // A second unbind call ends here, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvCardName = null;
    target.ivSelected = null;
    target.cardLayout = null;
  }
}
