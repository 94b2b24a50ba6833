/*
 * Connects a ReceiptActivity's receipt screen views to its fields, wires the buy-again button, and
 * later undoes both. The one-argument constructor searches the activity's window decor view and
 * passes it to the two-argument constructor. That constructor looks up each view by id, checks its
 * class, stores it on the target, and attaches a debounced click listener that calls
 * clickOnBuyAgain. The binding keeps the target and the raw button view so that unbind can null
 * every field and detach the listener. Each binding can be unbound only once.
 */
package com.sylatix.labs.qkr.screen.receipt;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * Implementing Unbinder lets the activity keep this object and release all the views through one
 * unbind call when the screen goes away.
 */
public final class ReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected and refused.
   */
  private ReceiptActivity target;

  /**
   * Holds the buy-again button as a plain View, separate from the target, so unbind can still
   * reach it to remove the click listener after the target's fields are nulled.
   */
  private View view2131886605;

  /**
   * The decor view is the root of the whole window, so ids anywhere in the activity's content can
   * be found. The content view must already be set, or the required lookups below fail.
   */
  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous click listener below can capture it. Source is the only
   * root searched, so every id must be inside that hierarchy.
   */
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another class. The quoted
    // text names the field so that failure message points to the right binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The fully qualified R used from here on is the same class as the imported R above, so both
    // forms give the same ids.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTableNum = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvTableNum, "field 'tvTableNum'", TextView.class);
    target.tvSeat = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvSeat, "field 'tvSeat'", TextView.class);
    target.tvRefundMessage = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvRefundMessage, "field 'tvRefundMessage'", TextView.class);
    target.tvRefundAsCreditNoteMessage = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvRefundAsCreditNoteMessage, "field 'tvRefundAsCreditNoteMessage'", TextView.class);
    target.tvRefundToCardMessage = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvRefundToCardMessage, "field 'tvRefundToCardMessage'", TextView.class);
    target.tvItemsCancelMessage = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvItemsCancelMessage, "field 'tvItemsCancelMessage'", TextView.class);
    target.productTableLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.productTableLayout, "field 'productTableLayout'", TableLayout.class);
    // Container fields such as taxView use findRequiredView with no class check, so any view type
    // in the layout is accepted as long as the id exists.
    target.taxView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.taxView, "field 'taxView'");
    target.taxTableLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.taxTableLayout, "field 'taxTableLayout'", TableLayout.class);
    target.tvTotalFooter = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvTotalFooter, "field 'tvTotalFooter'", TextView.class);
    target.cardInfoView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.cardInfoView, "field 'cardInfoView'");
    target.tvCardRef = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvCardRef, "field 'tvCardRef'", TextView.class);
    target.tvSimpleTax = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvSimpleTax, "field 'tvSimpleTax'", TextView.class);
    target.tvRefNum = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvRefNum, "field 'tvRefNum'", TextView.class);
    target.offerView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.offerView, "field 'offerView'");
    target.offerTableLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.offerTableLayout, "field 'offerTableLayout'", TableLayout.class);
    target.creditView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.creditView, "field 'creditView'");
    target.tvCreditAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvCreditAmount, "field 'tvCreditAmount'", TextView.class);
    target.userCreditView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.userCreditView, "field 'userCreditView'");
    target.tvUserCreditAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvUserCreditAmount, "field 'tvUserCreditAmount'", TextView.class);
    target.discountView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.discountView, "field 'discountView'");
    target.discountTableLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.discountTableLayout, "field 'discountTableLayout'", TableLayout.class);
    target.rewardsView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.rewardsView, "field 'rewardsView'");
    target.rewardTableLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.rewardTableLayout, "field 'rewardTableLayout'", TableLayout.class);
    target.loyaltiesView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.loyaltiesView, "field 'loyaltiesView'");
    target.loyaltyTableLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.loyaltyTableLayout, "field 'loyaltyTableLayout'", TableLayout.class);
    target.tipView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.tipView, "field 'tipView'");
    target.tvTip = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvTipAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvTipAmount, "field 'tvTipAmount'", TextView.class);
    target.serviceChargeView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.serviceChargeView, "field 'serviceChargeView'");
    target.tvServiceChargeAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvServiceChargeAmount, "field 'tvServiceChargeAmount'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantLocation = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvMerchantLocation, "field 'tvMerchantLocation'", TextView.class);
    target.tvCustomFooter = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvCustomFooter, "field 'tvCustomFooter'", TextView.class);
    target.tvPartnerLogo = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvPartnerLogo, "field 'tvPartnerLogo'", TextView.class);
    target.ivPartnerLogo = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.ivPartnerLogo, "field 'ivPartnerLogo'", ImageView.class);
    // The button is found as a generic View first, with a message naming both the field and the
    // method that need it. castView then checks it is a Button, and the raw view is kept for the
    // listener.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnBuyAgain, "field 'btnBuyAgain' and method 'clickOnBuyAgain'");
    target.btnBuyAgain = Utils.castView(view, com.sylatix.labs.qkr.R.id.btnBuyAgain, "field 'btnBuyAgain'", Button.class);
    view2131886605 = view;
    // The debouncing listener turns itself off on a click and turns back on in a later main-thread
    // pass, so a quick double tap calls clickOnBuyAgain only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the captured constructor parameter rather than this.target, so it stays valid after
        // unbind. Unbind removes this listener so it can no longer fire.
        target.clickOnBuyAgain();
      }
    });
    target.llCollectionTimeSlot = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.llCollectionTimeSlot, "field 'llCollectionTimeSlot'", LinearLayout.class);
    target.tvCollectionTimeSlot = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvCollectionTimeSlot, "field 'tvCollectionTimeSlot'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so the field can be cleared while the views are still
    // reached through the local.
    ReceiptActivity target = this.target;
    // A second unbind on the same binding ends here, because the first call left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any code in the activity
    // that uses these fields after unbind will see null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTotalAmount = null;
    target.tvDate = null;
    target.tvTableNum = null;
    target.tvSeat = null;
    target.tvRefundMessage = null;
    target.tvRefundAsCreditNoteMessage = null;
    target.tvRefundToCardMessage = null;
    target.tvItemsCancelMessage = null;
    target.productTableLayout = null;
    target.taxView = null;
    target.taxTableLayout = null;
    target.tvTotalFooter = null;
    target.cardInfoView = null;
    target.tvCardRef = null;
    target.tvSimpleTax = null;
    target.tvRefNum = null;
    target.offerView = null;
    target.offerTableLayout = null;
    target.creditView = null;
    target.tvCreditAmount = null;
    target.userCreditView = null;
    target.tvUserCreditAmount = null;
    target.discountView = null;
    target.discountTableLayout = null;
    target.rewardsView = null;
    target.rewardTableLayout = null;
    target.loyaltiesView = null;
    target.loyaltyTableLayout = null;
    target.tipView = null;
    target.tvTip = null;
    target.tvTipAmount = null;
    target.serviceChargeView = null;
    target.tvServiceChargeAmount = null;
    target.tvMerchantName = null;
    target.tvMerchantLocation = null;
    target.tvCustomFooter = null;
    target.tvPartnerLogo = null;
    target.ivPartnerLogo = null;
    target.btnBuyAgain = null;
    target.llCollectionTimeSlot = null;
    target.tvCollectionTimeSlot = null;

    // Removing the listener breaks the link from the button back to the activity held by the
    // anonymous class. It also stops later taps from calling clickOnBuyAgain.
    view2131886605.setOnClickListener(null);
    view2131886605 = null;
  }
}
