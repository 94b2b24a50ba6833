/*
 * Binds the payment confirmation screen's views to the activity's fields and hooks up its
 * listeners. A text watcher on the thank-you text reports every change to the activity, and two
 * debounced buttons open the receipt or return home. unbind() removes the watcher and the click
 * listeners and clears the fields. A second call to unbind() throws.
 */
package com.sylatix.labs.qkr.screen.checkout.paymentconfirmed;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.sylatix.labs.qkr.R;

public final class PaymentConfirmedActivity_ViewBinding implements Unbinder {
  private PaymentConfirmedActivity target;

  private View thankYouView;

  /**
   * Stored so the same watcher instance can be removed in unbind(); a new instance would not match
   * the one registered.
   */
  private TextWatcher thankYouTextWatcher;

  private View viewReceiptButton;

  private View continueHomeButton;

  public PaymentConfirmedActivity_ViewBinding(PaymentConfirmedActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentConfirmedActivity_ViewBinding(final PaymentConfirmedActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // One lookup serves both the tvThankYou field and the text listener. castView checks that the
    // view is a TextView, and the raw view stays in the local variable for the watcher.
    target.tvThankYou = Utils.castView(view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.tvThankYou, "field 'tvThankYou' and method 'onThankYouMessageChanged'"), com.sylatix.labs.qkr.R.id.tvThankYou, "field 'tvThankYou'", TextView.class);
    thankYouView = view;
    // Only onTextChanged forwards to the activity. It fires on any text change, including text set
    // from code, and the before and after callbacks are empty.
    thankYouTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onThankYouMessageChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(thankYouTextWatcher);
    target.tvAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvRefNum = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvRefNum, "field 'tvRefNum'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvCardName, "field 'tvCardName'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvPaid, "field 'tvPaid'", TextView.class);
    target.tvCardMask = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvCardMask, "field 'tvCardMask'", TextView.class);
    target.btnRewardedOffer = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.btnRewardedOffer, "field 'btnRewardedOffer'", Button.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.llPaymentMethod, "field 'paymentMethod'", LinearLayout.class);
    // Fails if the bottomsheet id resolves to a view of another type, because BottomSheetLayout is
    // checked here.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_view_receipt, "method 'onBtnViewReceiptClick'");
    viewReceiptButton = view;
    // Debouncing keeps a fast double tap from opening the receipt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnViewReceiptClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_continue_home, "method 'onBtnContinueHomeClick'");
    continueHomeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnContinueHomeClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentConfirmedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvThankYou = null;
    target.tvAmount = null;
    target.tvRefNum = null;
    target.tvCardName = null;
    target.tvPaid = null;
    target.tvCardMask = null;
    target.btnRewardedOffer = null;
    target.paymentMethod = null;
    target.bottomSheetLayout = null;

    ((TextView) thankYouView).removeTextChangedListener(thankYouTextWatcher);
    // The watcher is removed before these references are nulled, because removal needs the
    // registered instance.
    thankYouTextWatcher = null;
    thankYouView = null;

    // Removing the listeners drops their references to the activity, which was captured when the
    // listeners were created.
    viewReceiptButton.setOnClickListener(null);
    viewReceiptButton = null;
    continueHomeButton.setOnClickListener(null);
    continueHomeButton = null;
  }
}
