/*
 * Binds the toolbar, welcome-message text and confirm button to the activity's fields by looking
 * each one up by id. The confirm button gets a debounced listener that calls
 * onConfirmLocationClick, and unbind clears all of them exactly once.
 */
package com.sylatix.labs.qkr.screen.merchant.seat.dorvomex;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class MerchantSeatDorvoMexMapActivity_ViewBinding implements Unbinder {
  private MerchantSeatDorvoMexMapActivity target;

  private View btnConfirm;

  public MerchantSeatDorvoMexMapActivity_ViewBinding(MerchantSeatDorvoMexMapActivity target) {
    // The decor view makes every view in the activity's layout reachable.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSeatDorvoMexMapActivity_ViewBinding(final MerchantSeatDorvoMexMapActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWelcomeMsg = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvWelcomeMsg, "field 'tvWelcomeMsg'", TextView.class);
    // Throws if btnConfirm is absent; the button is not stored on the activity.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnConfirm, "method 'onConfirmLocationClick'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    MerchantSeatDorvoMexMapActivity target = this.target;
    // Throws on repeated unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvWelcomeMsg = null;

    // Detaching the listener releases its captured reference to the activity.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
