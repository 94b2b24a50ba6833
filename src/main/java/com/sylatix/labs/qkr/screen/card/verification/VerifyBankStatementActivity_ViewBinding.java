/*
 * Connects VerifyBankStatementActivity to its layout views, handlers and string resources with
 * ButterKnife. The constructor finds each view by id and assigns it to an activity field. It
 * attaches a text watcher to the amount input and a debounced click listener to the verify button,
 * then reads two strings from resources into activity fields. unbind reverses this through the
 * views saved here and throws if called twice.
 */
package com.sylatix.labs.qkr.screen.card.verification;

import android.content.res.Resources;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class VerifyBankStatementActivity_ViewBinding implements Unbinder {
  private VerifyBankStatementActivity target;

  /**
   * The amount view and its watcher are saved so unbind can detach the watcher after
   * target.etAmount is nulled.
   */
  private View amountView;

  private TextWatcher amountTextWatcher;

  private View verifyButton;

  public VerifyBankStatementActivity_ViewBinding(VerifyBankStatementActivity target) {
    // Binds against the activity's decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyBankStatementActivity_ViewBinding(final VerifyBankStatementActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The amount input is found once and used both as the etAmount field and as the view that
    // receives the watcher.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.etAmount,
        "field 'etAmount' and method 'afterAmountChanged'");
    target.etAmount = Utils.castView(view, com.sylatix.labs.qkr.R.id.etAmount, "field 'etAmount'",
        TextInputEditText.class);
    amountView = view;
    // Only afterTextChanged forwards to the activity, passing the live Editable after each edit;
    // the other two callbacks are empty.
    amountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterAmountChanged(editable
        );
      }
    };
    ((TextView) view).addTextChangedListener(amountTextWatcher);
    target.tilAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tilAmount, "field 'tilAmount'",
        TextInputLayout.class);
    target.description = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.description,
        "field 'description'", TextView.class);
    target.tvDontForget = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvDontForget,
        "field 'tvDontForget'", TextView.class);
    target.rootView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.rootView,
        "field 'rootView'");
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_verify,
        "method 'onVerifyClick'");
    verifyButton = view;
    // Rapid repeat taps on verify are dropped by the debouncing listener, so onVerifyClick is not
    // called twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVerifyClick();
      }
    });
    // Strings come from the root view's context and are read once at bind time; a later
    // configuration change does not update them unless the activity binds again.
    Resources res = source.getContext().getResources();
    target.fieldRequiredError = res.getString(com.sylatix.labs.qkr.R.string.validation_mandatory);
    target.cardVerificationExpiredDialogTitle =
        res.getString(com.sylatix.labs.qkr.R.string.too_many_attempts);
  }

  @Override
  public void unbind() {
    VerifyBankStatementActivity target = this.target;
    // Throws on a second unbind, because the target field was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.etAmount = null;
    target.tilAmount = null;
    target.description = null;
    target.tvDontForget = null;
    target.rootView = null;

    ((TextView) amountView).removeTextChangedListener(amountTextWatcher);
    amountTextWatcher = null;
    amountView = null;
    // Clearing the click listener drops its reference to the activity.
    verifyButton.setOnClickListener(null);
    verifyButton = null;
  }
}
