/*
 * Connects a LoginDialogFragment to the views in its layout and wires its three input callbacks,
 * then undoes all of it on unbind. The constructor looks up each required view under the given
 * source, stores it in the fragment's fields, and attaches listeners that forward the password
 * field's editor actions and the sign-in and forgot-password clicks to the fragment. unbind clears
 * the fragment fields and detaches those listeners, and may run only once per binding.
 */
package com.sylatix.labs.qkr.dialog.login;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * Keeps the three listener-bearing views in its own fields because the fragment holds no field for
 * the two buttons, and unbind needs them to remove the listeners.
 */
public final class LoginDialogFragment_ViewBinding implements Unbinder {
  private LoginDialogFragment target;

  private View viewInputPassword;

  private View viewSignIn;

  private View viewForgotPwd;

  public LoginDialogFragment_ViewBinding(final LoginDialogFragment target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", EditText.class);
    // One lookup serves both the inputPassword field and the editor-action listener, so the
    // description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.input_password, "field 'inputPassword' and method 'onInputPasswordEditorAction'");
    target.inputPassword = Utils.castView(view, R.id.input_password, "field 'inputPassword'", TextInputEditText.class);
    viewInputPassword = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the action id reaches the fragment; its boolean result tells the TextView whether
        // the action was handled.
        return target.onInputPasswordEditorAction(i);
      }
    });
    target.snackbarHolder = Utils.findRequiredView(source, R.id.snackbar_holder, "field 'snackbarHolder'");
    target.inputLayoutUsername = Utils.findRequiredViewAsType(source, R.id.input_layout_username, "field 'inputLayoutUsername'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_dialog, "field 'normalLayout'", LinearLayout.class);
    target.fingerprintLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_dialog, "field 'fingerprintLayout'", LinearLayout.class);
    target.fingerprintSpinner = Utils.findRequiredViewAsType(source, R.id.fingerprint_spinner, "field 'fingerprintSpinner'", Spinner.class);
    target.fingerprintUsePasswordButton = Utils.findRequiredViewAsType(source, R.id.fingerprint_use_password_button, "field 'fingerprintUsePasswordButton'", Button.class);
    target.fingerprintCancelButton = Utils.findRequiredViewAsType(source, R.id.fingerprint_cancel_button, "field 'fingerprintCancelButton'", Button.class);
    target.fingerprintTouchText = Utils.findRequiredViewAsType(source, R.id.fingerprint_touch_text, "field 'fingerprintTouchText'", TextView.class);
    // The sign-in and forgot-password buttons are bound only for clicks, so the fragment gets no
    // field for them and the views live in this binding alone.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onSignInBtnClick'");
    viewSignIn = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap calls onSignInBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSignInBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgot_pwd, "method 'onForgotPwdClick'");
    viewForgotPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onForgotPwdClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginDialogFragment target = this.target;
    // Clearing target first makes a second unbind fail here, before it could reach the listener
    // views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.inputUsername = null;
    target.inputPassword = null;
    target.snackbarHolder = null;
    target.inputLayoutUsername = null;
    target.inputLayoutPassword = null;
    target.normalLayout = null;
    target.fingerprintLayout = null;
    target.fingerprintSpinner = null;
    target.fingerprintUsePasswordButton = null;
    target.fingerprintCancelButton = null;
    target.fingerprintTouchText = null;

    ((TextView) viewInputPassword).setOnEditorActionListener(null);
    viewInputPassword = null;
    // Detaching the click listeners stops the anonymous classes, which capture target, from
    // keeping the fragment reachable through its old views.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewForgotPwd.setOnClickListener(null);
    viewForgotPwd = null;
  }
}
