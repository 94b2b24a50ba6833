/*
 * Binds the merchant landing screen's views into fields of a MerchantLandingActivity and routes
 * clicks on five views to its handler methods. Lookups run against a root view and fail when a
 * required id is missing or has the wrong type. Each clickable view is also kept here. A single
 * later unbind call nulls the activity's view fields and removes the five listeners.
 */
package com.sylatix.labs.qkr.screen.merchant.landing;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class MerchantLandingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already gone.
   */
  private MerchantLandingActivity target;

  /**
   * Each of these five View fields exists only so unbind can detach the click listener set on it.
   */
  private View view2131886448;

  private View view2131886447;

  private View view2131886449;

  private View view2131886450;

  private View view2131886986;

  public MerchantLandingActivity_ViewBinding(MerchantLandingActivity target) {
    // Searches from the decor view, which holds the screen's views only after the activity has set
    // its layout.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantLandingActivity_ViewBinding(final MerchantLandingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each button is fetched once as a View, cast to Button for the activity's field, and kept
    // here, so the field and the listener share one view.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnStartTab, "field 'btnStartTab' and method 'onStartTabClick'");
    target.btnStartTab = Utils.castView(view, com.sylatix.labs.qkr.R.id.btnStartTab, "field 'btnStartTab'", Button.class);
    view2131886448 = view;
    // Debounced: a second click that lands before the first is done is ignored, so onStartTabClick
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTabClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnStartTable, "field 'btnStartTable' and method 'onStartTableClick'");
    target.btnStartTable = Utils.castView(view, com.sylatix.labs.qkr.R.id.btnStartTable, "field 'btnStartTable'", Button.class);
    view2131886447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTableClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnJoin, "field 'btnJoin' and method 'onJoinTableOrTabClick'");
    target.btnJoin = Utils.castView(view, com.sylatix.labs.qkr.R.id.btnJoin, "field 'btnJoin'", Button.class);
    view2131886449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinTableOrTabClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnCollection, "field 'btnCollection' and method 'onCollectionClick'");
    target.btnCollection = Utils.castView(view, com.sylatix.labs.qkr.R.id.btnCollection, "field 'btnCollection'", Button.class);
    view2131886450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollectionClick();
      }
    });
    target.tvMerchantWelcome = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvMerchantWelcome, "field 'tvMerchantWelcome'", TextView.class);
    target.llMerchantFeatures = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.llMerchantFeatures, "field 'llMerchantFeatures'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.footerCardSelection = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.footerCardSelection, "field 'footerCardSelection'", LinearLayout.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvCardName, "field 'tvCardName'", TextView.class);
    // Stored uncast as a View, so no type check applies to this id.
    target.merchantMainView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.merchantMainView, "field 'merchantMainView'");
    // The card footer is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.footerCardSelected, "method 'onCardClick'");
    view2131886986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    MerchantLandingActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnStartTab = null;
    target.btnStartTable = null;
    target.btnJoin = null;
    target.btnCollection = null;
    target.tvMerchantWelcome = null;
    target.llMerchantFeatures = null;
    target.fragmentContainer = null;
    target.footerCardSelection = null;
    target.tvCardName = null;
    target.merchantMainView = null;

    // Removing each listener keeps a late click from calling a handler on an activity whose view
    // fields are now null.
    view2131886448.setOnClickListener(null);
    view2131886448 = null;
    view2131886447.setOnClickListener(null);
    view2131886447 = null;
    view2131886449.setOnClickListener(null);
    view2131886449 = null;
    view2131886450.setOnClickListener(null);
    view2131886450 = null;
    view2131886986.setOnClickListener(null);
    view2131886986 = null;
  }
}
