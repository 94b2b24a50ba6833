/*
 * Binds the change-phone screen's views to fields of a ChangePhoneActivity and wires both phone
 * inputs to the activity's change handlers. The constructor looks up each view by id, stores it on
 * the target, and attaches a focus listener and a text watcher to each input. unbind later clears
 * those fields and detaches the same listeners, which is why the binder keeps each input view and
 * watcher in its own fields.
 */
package com.sylatix.labs.qkr.screen.profile.phone;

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

public final class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Kept together with its watcher because removeTextChangedListener needs the exact watcher
   * instance that was added here.
   */
  private View inputPhoneView;
  private TextWatcher inputPhoneTextWatcher;
  private View inputConfPhoneView;
  private TextWatcher inputConfPhoneTextWatcher;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; a missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is required, so construction throws at the first id the layout lacks, and any
   * fields after it stay unset.
   */
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_phoneNumber, "field 'inputPhone', method 'afterPhoneNumberChanged', and method 'afterPhoneNumberChanged'");
    target.inputPhone = Utils.castView(view, R.id.input_phoneNumber, "field 'inputPhone'", EditText.class);
    inputPhoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        // castParam hands the focused view to the handler as a TextInputEditText, so the view
        // behind input_phoneNumber must be that subtype at runtime even though the field is typed
        // EditText.
        target.afterPhoneNumberChanged(Utils.castParam(focusedView, "onFocusChange", 0, "afterPhoneNumberChanged", 0, TextInputEditText.class), hasFocus);
      }
    });
    inputPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards; the handler gets the whole current Editable once per
        // edit, for example once after a single digit is typed.
        target.afterPhoneNumberChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(inputPhoneTextWatcher);
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.input_conf_phone, "field 'inputConfPhone', method 'afterConfPhoneNumberChanged', and method 'afterConfPhoneNumberChanged'");
    target.inputConfPhone = Utils.castView(view, R.id.input_conf_phone, "field 'inputConfPhone'", EditText.class);
    inputConfPhoneView = view;
    // Same focus-and-watcher pattern as the phone field, routed to the confirmation handler
    // overloads.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.afterConfPhoneNumberChanged(Utils.castParam(focusedView, "onFocusChange", 0, "afterConfPhoneNumberChanged", 0, TextInputEditText.class), hasFocus);
      }
    });
    inputConfPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterConfPhoneNumberChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(inputConfPhoneTextWatcher);
    target.inputLayoutConfPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_conf_phone, "field 'inputLayoutConfPhone'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.snackbarHolder = Utils.findRequiredView(source, R.id.snackbar_holder, "field 'snackbarHolder'");
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputLayoutPhone = null;
    target.inputConfPhone = null;
    target.inputLayoutConfPhone = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.snackbarHolder = null;

    // Each anonymous listener captures target, so detaching them stops the views from calling into
    // the activity after its fields have been nulled.
    inputPhoneView.setOnFocusChangeListener(null);
    ((TextView) inputPhoneView).removeTextChangedListener(inputPhoneTextWatcher);
    inputPhoneTextWatcher = null;
    inputPhoneView = null;
    inputConfPhoneView.setOnFocusChangeListener(null);
    ((TextView) inputConfPhoneView).removeTextChangedListener(inputConfPhoneTextWatcher);
    inputConfPhoneTextWatcher = null;
    inputConfPhoneView = null;
  }
}
