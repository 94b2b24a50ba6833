/*
 * Wires an activity's layout to it through ButterKnife: the constructor looks up each view by id,
 * stores six of them in the activity's fields and attaches click listeners that call four of the
 * activity's handler methods. The four clickable views are also kept here, so that unbind can
 * later detach their listeners and clear the activity's fields. Bind once by constructing, then
 * call unbind at most once.
 */
package com.sylatix.labs.qkr.screen.share;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.sylatix.labs.qkr.R;

public final class ShareWithFriendsActivity_ViewBinding implements Unbinder {
  private ShareWithFriendsActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the next three fields serve the same
   * purpose for their views.
   */
  private View tvMaybeLaterView;

  private View btnShareWithFriendsView;

  private View tvCopyButtonView;

  private View tvRewardDetailsView;

  public ShareWithFriendsActivity_ViewBinding(ShareWithFriendsActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set,
    // since every required lookup below throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public ShareWithFriendsActivity_ViewBinding(final ShareWithFriendsActivity target, View source) {
    this.target = target;

    // Reused for each view that receives a click listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRewardTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvRewardTitle, "field 'tvRewardTitle'", TextView.class);
    target.tvRewardSubTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvRewardSubTitle, "field 'tvRewardSubTitle'", TextView.class);
    target.tvRewardCode = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvRewardCode, "field 'tvRewardCode'", TextView.class);
    // The description names both the field and the handler so that a failed lookup reports both.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.tvMaybeLater, "field 'tvMaybeLater' and method 'onMaybeLaterClick'");
    target.tvMaybeLater = Utils.castView(view, com.sylatix.labs.qkr.R.id.tvMaybeLater, "field 'tvMaybeLater'", TextView.class);
    tvMaybeLaterView = view;
    // Each listener captures the final target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaybeLaterClick();
      }
    });
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    // This view gets a listener but no activity field.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnShareWithFriends, "method 'onShareWithFriendsClick'");
    btnShareWithFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareWithFriendsClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.tvCopyButton, "method 'onCopyClick'");
    tvCopyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.tvRewardDetails, "method 'onDetailsClick'");
    tvRewardDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailsClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareWithFriendsActivity target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvRewardTitle = null;
    target.tvRewardSubTitle = null;
    target.tvRewardCode = null;
    target.tvMaybeLater = null;
    target.bottomSheetLayout = null;

    // Removing the listeners stops these views from keeping the activity reachable after
    // unbinding.
    tvMaybeLaterView.setOnClickListener(null);
    tvMaybeLaterView = null;
    btnShareWithFriendsView.setOnClickListener(null);
    btnShareWithFriendsView = null;
    tvCopyButtonView.setOnClickListener(null);
    tvCopyButtonView = null;
    tvRewardDetailsView.setOnClickListener(null);
    tvRewardDetailsView = null;
  }
}
