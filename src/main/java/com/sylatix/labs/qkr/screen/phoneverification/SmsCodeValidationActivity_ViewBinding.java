/*
 * Connects the SMS-code screen's views to the activity and wires its two buttons. The toolbar, the
 * code input and its layout are found under the root view and assigned to the activity. The
 * continue and send-code buttons get debounced click listeners that call onContinueClick and
 * onSendCodeClick. Both buttons are kept only so unbind can detach their listeners.
 */
package com.sylatix.labs.qkr.screen.phoneverification;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class SmsCodeValidationActivity_ViewBinding implements Unbinder {
  private SmsCodeValidationActivity target;

  private View continueButton;

  private View sendCodeButton;

  public SmsCodeValidationActivity_ViewBinding(SmsCodeValidationActivity target) {
    // The root is the decor view, so the activity must have set its layout before this is called.
    this(target, target.getWindow().getDecorView());
  }

  public SmsCodeValidationActivity_ViewBinding(final SmsCodeValidationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputSmsCode = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.input_sms_code, "field 'inputSmsCode'", EditText.class);
    target.inputLayoutSmsCode = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.input_layout_sms_code, "field 'inputLayoutSmsCode'", TextInputLayout.class);
    View view;
    // This lookup and the send-code one share the local view, so each button is stored in its own
    // field at once for later unbinding.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_continue, "method 'onContinueClick'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_sendCode, "method 'onSendCodeClick'");
    sendCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    SmsCodeValidationActivity target = this.target;
    // Nulling target on the first call makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputSmsCode = null;
    target.inputLayoutSmsCode = null;

    // Detaching the listeners releases their references to the activity held through the captured
    // target.
    continueButton.setOnClickListener(null);
    continueButton = null;
    sendCodeButton.setOnClickListener(null);
    sendCodeButton = null;
  }
}
