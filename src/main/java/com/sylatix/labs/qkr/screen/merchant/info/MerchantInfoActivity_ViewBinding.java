/*
 * Binds the merchant info screen's views into fields of a MerchantInfoActivity and wires three of
 * them to click handlers on that activity. The constructor looks up each view under a root view
 * and fails if one is absent or of the wrong type. It also keeps the clickable views in its own
 * fields. unbind must be called once, later, to null the activity's view fields and detach those
 * listeners so they stop calling into the activity.
 */
package com.sylatix.labs.qkr.screen.merchant.info;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class MerchantInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private MerchantInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the next two fields work the
   * same way.
   */
  private View view2131886431;

  private View view2131886438;

  private View view2131886441;

  public MerchantInfoActivity_ViewBinding(MerchantInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantInfoActivity_ViewBinding(final MerchantInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarSubtitle, "field 'toolbarSubtitle'", TextView.class);
    // The map overlay is both a field and a click target, so it is fetched once as a plain View,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.map_overlay, "field 'mapOverlay' and method 'onMapClick'");
    target.mapOverlay = Utils.castView(view, com.sylatix.labs.qkr.R.id.map_overlay, "field 'mapOverlay'", ImageView.class);
    view2131886431 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onMapClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.merchantContact = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.merchant_contact, "field 'merchantContact'", TextView.class);
    target.merchantCategory = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.merchant_category, "field 'merchantCategory'", TextView.class);
    target.merchantPhone = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.merchant_phone, "field 'merchantPhone'", TextView.class);
    target.merchantWebsite = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.merchant_website, "field 'merchantWebsite'", TextView.class);
    // These section views are stored as plain View with no cast, so any view type under these ids
    // is accepted.
    target.secContact = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.sec_contact, "field 'secContact'");
    target.secCategory = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.sec_category, "field 'secCategory'");
    target.secPhone = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.sec_phone, "field 'secPhone'");
    target.secWebsite = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.sec_web, "field 'secWebsite'");
    target.subscriptionsList = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.subscriptionList, "field 'subscriptionsList'", RecyclerView.class);
    target.settings = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.merchant_settings, "field 'settings'");
    // The phone and website icons are bound only for their clicks; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.merchant_phone_icon, "method 'onPhoneClick'");
    view2131886438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.merchant_website_icon, "method 'onWebsiteClick'");
    view2131886441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWebsiteClick();
      }
    });
  }

  @Override
  public void unbind() {
    MerchantInfoActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.mapOverlay = null;
    target.progressBar = null;
    target.merchantContact = null;
    target.merchantCategory = null;
    target.merchantPhone = null;
    target.merchantWebsite = null;
    target.secContact = null;
    target.secCategory = null;
    target.secPhone = null;
    target.secWebsite = null;
    target.subscriptionsList = null;
    target.settings = null;

    // Detaching the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    view2131886431.setOnClickListener(null);
    view2131886431 = null;
    view2131886438.setOnClickListener(null);
    view2131886438 = null;
    view2131886441.setOnClickListener(null);
    view2131886441 = null;
  }
}
