/*
 * Looks up the loyalty dialog's pager and its circle page indicator in the source view and stores
 * them in the fragment's fields. unbind nulls both fields so the fragment stops holding the views,
 * and a second call fails.
 */
package com.sylatix.labs.qkr.dialog.loyalty;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

import me.relex.circleindicator.CircleIndicator;

public final class LoyaltyDialogFragment_ViewBinding implements Unbinder {
  private LoyaltyDialogFragment target;

  public LoyaltyDialogFragment_ViewBinding(LoyaltyDialogFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    LoyaltyDialogFragment target = this.target;
    // Binding again needs a new instance, because target stays null after the first unbind and
    // every later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicator = null;
  }
}
