/*
 * Binds the credit-details screen's views into fields of its activity and wires two click
 * handlers. Unbinding undoes all of this. The one-argument constructor searches the window's decor
 * view, and the two-argument one resolves each required view, failing if an id is missing or the
 * view has the wrong class. The two clickable views are kept so that unbind can detach their
 * listeners. Unbind may run once only, and a second call throws.
 */
package com.sylatix.labs.qkr.screen.wallet.creditdetails;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CreditDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which uses that null state to detect a repeated call.
   */
  private CreditDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener attached in the constructor.
   */
  private View termsView;

  private View participatingTitleView;

  public CreditDetailsActivity_ViewBinding(CreditDetailsActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreditDetailsActivity_ViewBinding(final CreditDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.container, "field 'mContainer'", CoordinatorLayout.class);
    target.mCodeText = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.code_text, "field 'mCodeText'", TextView.class);
    target.mCodeTitleText = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.code_title, "field 'mCodeTitleText'", TextView.class);
    target.mExpiresText = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.expires_text, "field 'mExpiresText'", TextView.class);
    target.mAmountText = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.amount_text, "field 'mAmountText'", TextView.class);
    target.mConditionsText = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.conditions_text, "field 'mConditionsText'", TextView.class);
    target.mCardConditionsText = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.card_conditions_text, "field 'mCardConditionsText'", TextView.class);
    // Fetched as a plain View first so the same instance both fills the field after the cast and
    // receives the click listener.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.terms_text, "field 'mTermsText' and method 'onTermsClick'");
    target.mTermsText = Utils.castView(view, com.sylatix.labs.qkr.R.id.terms_text, "field 'mTermsText'", TextView.class);
    termsView = view;
    // Forwards clicks on the terms text to onTermsClick, dropping rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClick();
      }
    });
    target.mAcquisitionText = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.acquisition_text, "field 'mAcquisitionText'", TextView.class);
    target.mBackdropImage = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.backdrop, "field 'mBackdropImage'", ImageView.class);
    target.mParticipatingText = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.participating_text, "field 'mParticipatingText'", TextView.class);
    // Same pattern as the terms text, but clicks on the participating title go to the activity's
    // onClick.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.participating_title_text, "field 'mParticipatingTitleText' and method 'onClick'");
    target.mParticipatingTitleText = Utils.castView(view, com.sylatix.labs.qkr.R.id.participating_title_text, "field 'mParticipatingTitleText'", TextView.class);
    participatingTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreditDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used, so a later call hits the exception
    // above.
    this.target = null;

    // Drops the activity's references to the bound views.
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mContainer = null;
    target.mCodeText = null;
    target.mCodeTitleText = null;
    target.mExpiresText = null;
    target.mAmountText = null;
    target.mConditionsText = null;
    target.mCardConditionsText = null;
    target.mTermsText = null;
    target.mAcquisitionText = null;
    target.mBackdropImage = null;
    target.mParticipatingText = null;
    target.mParticipatingTitleText = null;

    // The stored view references are needed here because the activity's fields were already nulled
    // above.
    termsView.setOnClickListener(null);
    termsView = null;
    participatingTitleView.setOnClickListener(null);
    participatingTitleView = null;
  }
}
