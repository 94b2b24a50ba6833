/*
 * Connects a PaymentMethodActivity's fields to views looked up by id under a source view, and
 * routes pager page selection and two button clicks to the activity's handlers. The
 * single-argument constructor delegates to the two-argument one with the window's decor view as
 * the source. Fields are assigned in declaration order during construction, so the activity may
 * read them only after the constructor returns. unbind() undoes all of this and may run once; a
 * second call throws IllegalStateException.
 */
package com.sylatix.labs.qkr.screen.checkout.paymentmethod;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

import me.relex.circleindicator.CircleIndicator;

public final class PaymentMethodActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and uses that to reject a repeated call.
   */
  private PaymentMethodActivity target;

  /**
   * Kept so unbind() can detach the page listener from the same pager it was added to.
   */
  private View pagerView;

  private ViewPager.OnPageChangeListener pageChangeListener;

  /**
   * Button references are held only so unbind() can clear their click listeners.
   */
  private View submitPaymentButton;

  private View addCardButton;

  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
    // The decor view is the window's root, so any id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.cardAlias = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.cardAlias, "field 'cardAlias'", TextView.class);
    View view;
    // The description names both the field and the handler, so a missing pager id produces an
    // error message that covers both uses.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.pager, "field 'viewPager' and method 'onCardSelected'");
    // castView checks the found view against ViewPager, so a layout with a different view type
    // under this id fails here rather than at first use.
    target.viewPager = Utils.castView(view, com.sylatix.labs.qkr.R.id.pager, "field 'viewPager'", ViewPager.class);
    pagerView = view;
    // Only onPageSelected forwards to the activity; for example, swiping from card 0 to card 1
    // calls onCardSelected(1), and scroll progress is ignored.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onCardSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    target.pageIndicator = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.pageIndicator, "field 'pageIndicator'", CircleIndicator.class);
    // Container views are bound as plain View because the activity needs only visibility-level
    // access, so no type check is done.
    target.cardsContent = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.cardsContainer, "field 'cardsContent'");
    target.emptyContent = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.emptyContent, "field 'emptyContent'");
    target.subTotalSection = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.subTotalSection, "field 'subTotalSection'");
    target.taxSection = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.taxSection, "field 'taxSection'", LinearLayout.class);
    target.rewardSection = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.rewardSection, "field 'rewardSection'");
    target.creditNoteSection = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.creditNoteSection, "field 'creditNoteSection'");
    target.creditAppliedSection = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.creditAppliedSection, "field 'creditAppliedSection'");
    target.discountSection = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.discountSection, "field 'discountSection'");
    target.offerSection = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.offerSection, "field 'offerSection'");
    target.tipSection = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.tipSection, "field 'tipSection'");
    target.otherChargesSection = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.otherChargesSection, "field 'otherChargesSection'");
    target.totalSection = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.totalSection, "field 'totalSection'");
    target.subTotalAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.subTotalAmount, "field 'subTotalAmount'", TextView.class);
    target.offerAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.offerAmount, "field 'offerAmount'", TextView.class);
    target.rewardAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.rewardAmount, "field 'rewardAmount'", TextView.class);
    target.creditNoteAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.creditNoteAmount, "field 'creditNoteAmount'", TextView.class);
    target.creditAppliedAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.creditAppliedAmount, "field 'creditAppliedAmount'", TextView.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.discountAmount, "field 'discountAmount'", TextView.class);
    target.tipAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tipAmount, "field 'tipAmount'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.otherChargesAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.otherChargesAmount, "field 'otherChargesAmount'", TextView.class);
    target.creditRestrictionMessage = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.creditRestrictionMessage, "field 'creditRestrictionMessage'", TextView.class);
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_submit_payment, "method 'onSubmitPaymentClick'");
    submitPaymentButton = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not submit the
    // payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitPaymentClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnAddCard, "method 'onAddCardClick'");
    addCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so the state check
    // above rejects any later call.
    PaymentMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.cardAlias = null;
    target.viewPager = null;
    target.pageIndicator = null;
    target.cardsContent = null;
    target.emptyContent = null;
    target.subTotalSection = null;
    target.taxSection = null;
    target.rewardSection = null;
    target.creditNoteSection = null;
    target.creditAppliedSection = null;
    target.discountSection = null;
    target.offerSection = null;
    target.tipSection = null;
    target.otherChargesSection = null;
    target.totalSection = null;
    target.subTotalAmount = null;
    target.offerAmount = null;
    target.rewardAmount = null;
    target.creditNoteAmount = null;
    target.creditAppliedAmount = null;
    target.discountAmount = null;
    target.tipAmount = null;
    target.totalAmount = null;
    target.otherChargesAmount = null;
    target.creditRestrictionMessage = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pageChangeListener);
    // The listener has already been removed from the pager, so dropping these references leaves no
    // path from the pager back to the activity.
    pageChangeListener = null;
    pagerView = null;
    // Clearing the listener stops the button from keeping the anonymous listener, and through it
    // the activity, reachable.
    submitPaymentButton.setOnClickListener(null);
    submitPaymentButton = null;
    addCardButton.setOnClickListener(null);
    addCardButton = null;
  }
}
