/*
 * Wires a FirstForgotPasswordFragment to its layout by filling the email field, snackbar holder,
 * input layout and welcome text. Editor actions, focus changes and text edits on the email box go
 * to the fragment, and debounced clicks on the send-again button go to sendCode. The email view,
 * its text watcher and the button are kept so that unbind can remove exactly those listeners
 * before dropping the references.
 */
package com.sylatix.labs.qkr.screen.forgotpassword.firststep;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class FirstForgotPasswordFragment_ViewBinding implements Unbinder {
  private FirstForgotPasswordFragment target;

  private View inputEmailView;

  private TextWatcher inputEmailTextWatcher;

  private View sendAgainButton;

  public FirstForgotPasswordFragment_ViewBinding(final FirstForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_email, "field 'userEmail', method 'onEditorAction', method 'onEmailChanged', and method 'onEmailChanged'");
    target.userEmail = Utils.castView(view, R.id.input_email, "field 'userEmail'", EditText.class);
    inputEmailView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's boolean result is returned unchanged, so the fragment decides whether the
        // keyboard action counts as handled; only actionId is passed on.
        return target.onEditorAction(actionId);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        // The focused view is cast to TextInputEditText for the two-argument onEmailChanged, so
        // the email box must be that type and not just an EditText.
        target.onEmailChanged(Utils.castParam(focusedView, "onFocusChange", 0, "onEmailChanged", 0, TextInputEditText.class), hasFocus);
      }
    });
    inputEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Fires once per edit: typing one character and pasting a whole word each cause one call.
        target.onEmailChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(inputEmailTextWatcher);
    target.snackbarHolder = Utils.findRequiredView(source, R.id.snackbar_holder, "field 'snackbarHolder'");
    target.layoutInputEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_firstname, "field 'layoutInputEmail'", TextInputLayout.class);
    target.tvWelcomeMsg = Utils.findRequiredViewAsType(source, R.id.tvWelcomeMsg, "field 'tvWelcomeMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sendAgain, "method 'sendCode'");
    sendAgainButton = view;
      // The debouncing listener ignores clicks that arrive before the previous one has been reset,
      // so a quick double tap calls sendCode once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.sendCode();
      }
    });
  }

  @Override
  public void unbind() {
    FirstForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userEmail = null;
    target.snackbarHolder = null;
    target.layoutInputEmail = null;
    target.tvWelcomeMsg = null;

    ((TextView) inputEmailView).setOnEditorActionListener(null);
    inputEmailView.setOnFocusChangeListener(null);
    ((TextView) inputEmailView).removeTextChangedListener(inputEmailTextWatcher);
    inputEmailTextWatcher = null;
    inputEmailView = null;

    sendAgainButton.setOnClickListener(null);
    sendAgainButton = null;
  }
}
