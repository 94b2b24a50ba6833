/*
 * Attaches the RecyclerView with id recyclerview from the given root to the fragment's list field,
 * and clears that field on unbind. Calling unbind twice throws IllegalStateException, because the
 * first call sets target to null.
 */
package com.sylatix.labs.qkr.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CardSelectionDialogFragment_ViewBinding implements Unbinder {
  private CardSelectionDialogFragment target;

  public CardSelectionDialogFragment_ViewBinding(CardSelectionDialogFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardSelectionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
