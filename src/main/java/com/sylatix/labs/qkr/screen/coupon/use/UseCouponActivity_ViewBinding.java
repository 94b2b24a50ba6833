/*
 * Binds the use-coupon screen's views into the activity's fields once the parent binding has bound
 * its own. It also attaches click handlers to the location, item and use-now views, each
 * forwarding to a method on the activity. The binding keeps the target and those three clickable
 * views. unbind uses them to null every field, detach the listeners and then unbind the parent,
 * and it may run only once per binding.
 */
package com.sylatix.labs.qkr.screen.coupon.use;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.screen.coupon.header.CouponHeadedActivity_ViewBinding;

public final class UseCouponActivity_ViewBinding extends CouponHeadedActivity_ViewBinding {
  /**
   * Non-null while bound; unbind clears it and treats null as a sign that it was already called.
   */
  private UseCouponActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same instance is also stored in the
   * activity's tvLocation field.
   */
  private View tvLocationView;

  private View tvItemView;

  private View btnUseNowView;

  public UseCouponActivity_ViewBinding(UseCouponActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UseCouponActivity_ViewBinding(final UseCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // and the quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvLocationLabel = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvLocationLabel, "field 'tvLocationLabel'", TextView.class);
    // Fetched as a plain View first, so the same instance can receive the listener and be kept for
    // unbind, then cast for the typed field.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.tvLocation, "field 'tvLocation' and method 'onLocationClicked'");
    target.tvLocation = Utils.castView(view, com.sylatix.labs.qkr.R.id.tvLocation, "field 'tvLocation'", TextView.class);
    this.tvLocationView = view;
    // ButterKnife's debouncing listener ignores further clicks until the pending one has been
    // handled, so a rapid double tap calls onLocationClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onLocationClicked();
      }
    });
    target.tvLocationBadge = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvLocationBadge, "field 'tvLocationBadge'", TextView.class);
    target.imgLocationMore = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.imgLocationMore, "field 'imgLocationMore'", ImageView.class);
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.tvItem, "field 'tvItem' and method 'onItemClicked'");
    target.tvItem = Utils.castView(view, com.sylatix.labs.qkr.R.id.tvItem, "field 'tvItem'", TextView.class);
    this.tvItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onItemClicked();
      }
    });
    target.tvItemLabel = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvItemLabel, "field 'tvItemLabel'", TextView.class);
    target.tvItemBadge = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvItemBadge, "field 'tvItemBadge'", TextView.class);
    target.imgItemMore = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.imgItemMore, "field 'imgItemMore'", ImageView.class);
    target.tvItemAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvItemAmount, "field 'tvItemAmount'", TextView.class);
    target.tvItemAmountDiscount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvItemAmountDiscount, "field 'tvItemAmountDiscount'", TextView.class);
    // Bound as plain View with no cast, so any view type with these ids is accepted.
    target.tvItemPriceView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.tvItemPriceView, "field 'tvItemPriceView'");
    target.selectProductView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.selectProductView, "field 'selectProductView'");
    target.laySaveLabel = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.laySaveLabel, "field 'laySaveLabel'", LinearLayout.class);
    target.tvSaveLabel = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvSaveLabel, "field 'tvSaveLabel'", TextView.class);
    target.tvSaveValue = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvSaveValue, "field 'tvSaveValue'", TextView.class);
    target.tvSpendLabel = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvSpendLabel, "field 'tvSpendLabel'", TextView.class);
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnUseNow, "field 'btnUseNow' and method 'onUseNowClicked'");
    target.btnUseNow = Utils.castView(view, com.sylatix.labs.qkr.R.id.btnUseNow, "field 'btnUseNow'", Button.class);
    this.btnUseNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onUseNowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    UseCouponActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvLocationLabel = null;
    target.tvLocation = null;
    target.tvLocationBadge = null;
    target.imgLocationMore = null;
    target.tvItem = null;
    target.tvItemLabel = null;
    target.tvItemBadge = null;
    target.imgItemMore = null;
    target.tvItemAmount = null;
    target.tvItemAmountDiscount = null;
    target.tvItemPriceView = null;
    target.selectProductView = null;
    target.laySaveLabel = null;
    target.tvSaveLabel = null;
    target.tvSaveValue = null;
    target.tvSpendLabel = null;
    target.btnUseNow = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    this.tvLocationView.setOnClickListener(null);
    this.tvLocationView = null;
    this.tvItemView.setOnClickListener(null);
    this.tvItemView = null;
    this.btnUseNowView.setOnClickListener(null);
    this.btnUseNowView = null;

    // The parent is unbound last, after this class's own fields, the reverse of the order used
    // during construction.
    super.unbind();
  }
}
