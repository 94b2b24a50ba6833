/*
 * Binds the tax entry screen's input layout, edit text, toolbar, title and welcome message views
 * to the activity's fields, and wires the submit button to submitTax. Lookups throw when a
 * required view is absent or has another type. unbind clears the fields and detaches the click
 * listener, and it may run only once.
 */
package com.sylatix.labs.qkr.screen.charity.tax;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CharityTaxActivity_ViewBinding implements Unbinder {
  private CharityTaxActivity target;

  /**
   * Kept so that unbind can remove the click listener attached here.
   */
  private View submitView;

  public CharityTaxActivity_ViewBinding(CharityTaxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CharityTaxActivity_ViewBinding(final CharityTaxActivity target, View source) {
    this.target = target;

    target.tax = Utils.findRequiredViewAsType(source, R.id.input_tax, "field 'tax'", TextInputLayout.class);
    target.taxInput = Utils.findRequiredViewAsType(source, R.id.input_tax_edit, "field 'taxInput'", TextInputEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.taxWelcomeMsg = Utils.findRequiredViewAsType(source, R.id.taxWelcomeMsg, "field 'taxWelcomeMsg'", TextView.class);
    submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitTax'");
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not call submitTax, and with it finish, twice.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitTax();
      }
    });
  }

  @Override
  public void unbind() {
    CharityTaxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tax = null;
    target.taxInput = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.taxWelcomeMsg = null;

    // Detaching the listener stops a late tap from calling into the released activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
