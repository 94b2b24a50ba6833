/*
 * Connects ChangeNameActivity's fields to views in its layout through Butterknife. It also
 * forwards focus and text changes of both name inputs to the activity. The constructor looks up
 * each view by id and keeps the two input views and their TextWatchers in fields, so unbind can
 * detach exactly those listeners. unbind clears the activity's view fields and listeners and may
 * run only once per binding.
 */
package com.sylatix.labs.qkr.screen.profile.name;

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

public final class ChangeNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChangeNameActivity target;

  /**
   * The first-name input, kept so unbind can take its listeners off again.
   */
  private View view2131886314;

  /**
   * Kept as a field because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher view2131886314TextWatcher;

  private View view2131886316;

  private TextWatcher view2131886316TextWatcher;

  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the string names the field and
    // methods that depend on the view, for that error message.
    view = Utils.findRequiredView(source, R.id.input_firstname, "field 'inputFirstName', method 'afterFirstNameChanged', and method 'afterFirstNameChanged'");
    target.inputFirstName = Utils.castView(view, R.id.input_firstname, "field 'inputFirstName'", EditText.class);
    view2131886314 = view;
    // On each focus change the activity gets the view cast to TextInputEditText and whether it
    // gained focus; castParam fails if the view is some other type.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.afterFirstNameChanged(Utils.castParam(p0, "onFocusChange", 0, "afterFirstNameChanged", 0, TextInputEditText.class), p1);
      }
    });
    // Only afterTextChanged forwards, calling the activity's no-argument overload after every
    // edit; the other two callbacks are left empty.
    view2131886314TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterFirstNameChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131886314TextWatcher);
    // Last name is wired the same way as first name, with its own view field and watcher.
    view = Utils.findRequiredView(source, R.id.input_lastname, "field 'inputLastName', method 'afterLastNameChanged', and method 'afterLastNameChanged'");
    target.inputLastName = Utils.castView(view, R.id.input_lastname, "field 'inputLastName'", EditText.class);
    view2131886316 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.afterLastNameChanged(Utils.castParam(p0, "onFocusChange", 0, "afterLastNameChanged", 0, TextInputEditText.class), p1);
      }
    });
    view2131886316TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterLastNameChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131886316TextWatcher);
    // These views get no listeners, so only the activity's fields are assigned.
    target.inputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.input_layout_firstname, "field 'inputLayoutFirstName'", TextInputLayout.class);
    target.inputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.input_layout_lastname, "field 'inputLayoutLastName'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.snackbarHolder = Utils.findRequiredView(source, R.id.snackbar_holder, "field 'snackbarHolder'");
  }

  @Override
  public void unbind() {
    ChangeNameActivity target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFirstName = null;
    target.inputLastName = null;
    target.inputLayoutFirstName = null;
    target.inputLayoutLastName = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.snackbarHolder = null;

    // Listeners are removed from the views themselves, because the anonymous listeners hold the
    // activity and would otherwise stay attached to the views.
    view2131886314.setOnFocusChangeListener(null);
    ((TextView) view2131886314).removeTextChangedListener(view2131886314TextWatcher);
    view2131886314TextWatcher = null;
    view2131886314 = null;
    view2131886316.setOnFocusChangeListener(null);
    ((TextView) view2131886316).removeTextChangedListener(view2131886316TextWatcher);
    view2131886316TextWatcher = null;
    view2131886316 = null;
  }
}
