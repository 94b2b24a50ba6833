/*
 * Links a FingerprintReminderDialog's cancelText and enableButton fields to views found by id
 * under a source view, and unbind later sets both fields back to null. The binding keeps its
 * target until unbind runs, and unbind works only once.
 */
package com.sylatix.labs.qkr.screen.fingerprint;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.widget.ProgressButton;

public final class FingerprintReminderDialog_ViewBinding implements Unbinder {
  private FingerprintReminderDialog target;

  public FingerprintReminderDialog_ViewBinding(FingerprintReminderDialog target, View source) {
    this.target = target;

    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'cancelText'", TextView.class);
    target.enableButton = Utils.findRequiredViewAsType(source, R.id.enable_button, "field 'enableButton'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    FingerprintReminderDialog target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelText = null;
    target.enableButton = null;
  }
}
