/*
 * Binds one loyalty page fragment to its icon, name and points labels, and the three views that
 * make up its progress bar. Each lookup is required, so a layout missing any of these ids fails at
 * bind time. unbind nulls the six fields once and throws if called again.
 */
package com.sylatix.labs.qkr.dialog.loyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class LoyaltyFragment_ViewBinding implements Unbinder {
  private LoyaltyFragment target;

  public LoyaltyFragment_ViewBinding(LoyaltyFragment target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    // The three progress views are bound as plain View, not a typed widget, so the fragment can
    // change their layout or colour but not their text.
    target.viewProgress = Utils.findRequiredView(source, R.id.viewProgress, "field 'viewProgress'");
    target.viewProgressPoints = Utils.findRequiredView(source, R.id.viewProgressPoints, "field 'viewProgressPoints'");
    target.viewProgressRemaining = Utils.findRequiredView(source, R.id.viewProgressRemaining, "field 'viewProgressRemaining'");
  }

  @Override
  public void unbind() {
    LoyaltyFragment target = this.target;
    // Clearing target before the fields makes this check catch a repeated unbind, which would
    // otherwise just null fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvPoints = null;
    target.viewProgress = null;
    target.viewProgressPoints = null;
    target.viewProgressRemaining = null;
  }
}
