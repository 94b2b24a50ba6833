/*
 * Connects the phone-number screen's views to the activity and later disconnects them. The
 * constructor looks up the toolbar, the phone input and its layout, and the send-code button under
 * the given root view, and stores them in the activity's fields. The phone input reports focus
 * changes and finished text edits to the activity's two afterPhoneNumberChanged overloads. The
 * button calls onSendCodeClick. The views that carry listeners and the text watcher are kept here
 * so unbind can detach them and clear the activity's fields.
 */
package com.sylatix.labs.qkr.screen.phoneverification;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class PhoneNumberVerificationActivity_ViewBinding implements Unbinder {
  private PhoneNumberVerificationActivity target;

  private View inputPhoneNumberView;

  private TextWatcher inputPhoneNumberTextWatcher;

  private View sendCodeButton;

  public PhoneNumberVerificationActivity_ViewBinding(PhoneNumberVerificationActivity target) {
    // Uses the activity's window decor view as the root, so the content layout must be set before
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneNumberVerificationActivity_ViewBinding(final PhoneNumberVerificationActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One view serves as the field, the focus source and the text source, so it is looked up once
    // and cast for each role. The focus listener casts it to TextInputEditText, and that cast
    // throws on the first focus change if the layout's view is another EditText type.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.input_phoneNumber, "field 'inputPhoneNumber', method 'afterPhoneNumberChanged', and method 'afterPhoneNumberChanged'");
    target.inputPhoneNumber = Utils.castView(view, com.sylatix.labs.qkr.R.id.input_phoneNumber, "field 'inputPhoneNumber'", EditText.class);
    inputPhoneNumberView = view;
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.afterPhoneNumberChanged(Utils.castParam(p0, "onFocusChange", 0, "afterPhoneNumberChanged", 0, TextInputEditText.class), p1);
      }
    });
    // Only afterTextChanged forwards to the activity. The other two callbacks stay empty because
    // the interface requires them. The watcher is kept in a field because
    // removeTextChangedListener needs the same instance.
    inputPhoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPhoneNumberChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(inputPhoneNumberTextWatcher);
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_sendCode, "method 'onSendCodeClick'");
    sendCodeButton = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before the current one
    // has been handled, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneNumberVerificationActivity target = this.target;
    // The first call nulls target, so a second unbind fails loudly here instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputPhoneNumber = null;
    target.inputLayoutPhone = null;

    ((View) inputPhoneNumberView).setOnFocusChangeListener(null);
    ((TextView) inputPhoneNumberView).removeTextChangedListener(inputPhoneNumberTextWatcher);
    // The watcher was removed just above, and only then are the stored references released.
    inputPhoneNumberTextWatcher = null;
    inputPhoneNumberView = null;

    sendCodeButton.setOnClickListener(null);
    sendCodeButton = null;
  }
}
