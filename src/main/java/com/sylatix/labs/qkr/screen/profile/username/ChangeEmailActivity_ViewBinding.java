/*
 * Binds the change-email screen's views to a ChangeEmailActivity and routes focus and text changes
 * on the email and confirmation inputs to the activity's handlers. Construction looks up each
 * required id, assigns the target's fields, and attaches one focus listener and one text watcher
 * per input. unbind nulls those fields and removes the same listener instances, which is why the
 * input views and watchers are kept in fields.
 */
package com.sylatix.labs.qkr.screen.profile.username;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class ChangeEmailActivity_ViewBinding implements Unbinder {
  private ChangeEmailActivity target;

  /**
   * Held so unbind can pass the identical watcher instance to removeTextChangedListener.
   */
  private View inputEmailView;
  private TextWatcher inputEmailTextWatcher;
  private View inputEmailConfView;
  private TextWatcher inputEmailConfTextWatcher;

  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be in
    // place or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_email, "field 'inputEmail', method 'afterEmailChanged', and method 'afterEmailChanged'");
    target.inputEmail = Utils.castView(view, R.id.input_email, "field 'inputEmail'", EditText.class);
    inputEmailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        // The focused view is cast to TextInputEditText, so input_email must be that type at
        // runtime; the handler also receives whether focus was gained or lost.
        target.afterEmailChanged(Utils.castParam(focusedView, "onFocusChange", 0, "afterEmailChanged", 0, TextInputEditText.class), hasFocus);
      }
    });
    inputEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unlike the confirmation field, this watcher notifies from onTextChanged and passes no
        // text, so the handler must read the field itself; it runs on every change, before
        // afterTextChanged.
        target.afterEmailChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.input_email_confirm, "field 'inputEmailConf', method 'afterConfEmailChanged', and method 'afterConfEmailChanged'");
    target.inputEmailConf = Utils.castView(view, R.id.input_email_confirm, "field 'inputEmailConf'", EditText.class);
    inputEmailConfView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.afterConfEmailChanged(Utils.castParam(focusedView, "onFocusChange", 0, "afterConfEmailChanged", 0, TextInputEditText.class), hasFocus);
      }
    });
    inputEmailConfTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Confirmation edits notify from afterTextChanged, also without passing the text.
        target.afterConfEmailChanged();
      }
    };
    ((TextView) view).addTextChangedListener(inputEmailConfTextWatcher);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputLayoutEmailConf = Utils.findRequiredViewAsType(source, R.id.input_layout_conf_email, "field 'inputLayoutEmailConf'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.snackbarHolder = Utils.findRequiredView(source, R.id.snackbar_holder, "field 'snackbarHolder'");
  }

  @Override
  public void unbind() {
    ChangeEmailActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.inputEmailConf = null;
    target.inputLayoutEmail = null;
    target.inputLayoutEmailConf = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.snackbarHolder = null;

    // The listeners reach target through the captured final parameter; removing them stops the
    // views from calling into the activity after unbind.
    inputEmailView.setOnFocusChangeListener(null);
    ((TextView) inputEmailView).removeTextChangedListener(inputEmailTextWatcher);
    inputEmailTextWatcher = null;
    inputEmailView = null;
    inputEmailConfView.setOnFocusChangeListener(null);
    ((TextView) inputEmailConfView).removeTextChangedListener(inputEmailConfTextWatcher);
    inputEmailConfTextWatcher = null;
    inputEmailConfView = null;
  }
}
