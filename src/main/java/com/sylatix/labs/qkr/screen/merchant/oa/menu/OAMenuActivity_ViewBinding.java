/*
 * Binds OAMenuActivity's view fields to views looked up by id under a root view, connects the
 * checkout button's clicks to the activity's onCheckoutClicked, and loads two string resources
 * into the activity. The constructor must run after the activity's layout is in place, because
 * every lookup is required and fails if its id is absent. unbind clears the bound fields and the
 * click listener, and it may be called only once.
 */
package com.sylatix.labs.qkr.screen.merchant.oa.menu;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class OAMenuActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as released.
     */
    private OAMenuActivity target;

  /**
   * Kept only so unbind can detach the click listener; it is not assigned to any field of the
   * activity.
   */
  private View checkoutButtonView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public OAMenuActivity_ViewBinding(OAMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OAMenuActivity_ViewBinding(final OAMenuActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        // layCheckout, checkoutDivider and bottomSpaceDivider are taken as plain View, so their
        // type is not checked.
        target.layCheckout = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_checkout, "field 'layCheckout'");
        target.snackBarToolTipHolder = Utils.findRequiredViewAsType(source,
                com.sylatix.labs.qkr.R.id.snackbar_tooltip_holder, "field 'snackBarToolTipHolder'", ViewGroup.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.confirm_and_pay_value, "field 'tvTotal'", TextView.class);
        target.favoritesIcon = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.favoritesIcon, "field 'favoritesIcon'", ImageView.class);
        target.llCollectionTimeSlot = Utils.findRequiredViewAsType(source,
                com.sylatix.labs.qkr.R.id.llCollectionTimeSlot, "field 'llCollectionTimeSlot'",LinearLayout .class);
        target.checkoutDivider = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.checkout_divider, "field 'checkoutDivider'");
        target.bottomSpaceDivider = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.bottomSpaceDivider, "field 'bottomSpaceDivider'");
        target.tvCollectionTimeSlot = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvCollectionTimeSlot, "field 'tvCollectionTimeSlot'", TextView.class);

        View view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.checkout_button, "method 'onCheckoutClicked'");
        checkoutButtonView = view;
        // The debouncing listener ignores any further click that arrives before the main thread
        // runs its next posted task, so one burst of taps calls onCheckoutClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCheckoutClicked();
            }
        });

        // Strings come from the source view's context; unbind does not clear todayLabel or
        // tomorrowLabel.
        Resources res = source.getContext().getResources();
        target.todayLabel = res.getString(com.sylatix.labs.qkr.R.string.today);
        target.tomorrowLabel = res.getString(com.sylatix.labs.qkr.R.string.tomorrow);

    }

    @Override
    public void unbind() {
        OAMenuActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before nulling the fields makes a second unbind hit the exception
        // above.
        this.target = null;

        target.toolbar = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.layCheckout = null;
        target.snackBarToolTipHolder = null;
        target.tvTotal = null;
        target.favoritesIcon = null;
        target.llCollectionTimeSlot = null;
        target.checkoutDivider = null;
        target.bottomSpaceDivider = null;
        target.tvCollectionTimeSlot = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        checkoutButtonView.setOnClickListener(null);
        checkoutButtonView = null;
  }
}
