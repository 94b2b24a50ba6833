/*
 * Connects the toolbar, offer list, pull-to-refresh layout, empty-state containers and text views
 * of MyOffersActivity to its fields, and releases them. The one-argument constructor searches the
 * activity window's decor view, so the activity's layout must already be set. The two-argument
 * constructor accepts any root view. unbind sets every field to null and may be called only once.
 */
package com.sylatix.labs.qkr.screen.wallet.myoffers;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class MyOffersActivity_ViewBinding implements Unbinder {
  private MyOffersActivity target;

  public MyOffersActivity_ViewBinding(MyOffersActivity target) {
    // Using the decor view as the root lets the lookups reach every view in the window, including
    // the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public MyOffersActivity_ViewBinding(MyOffersActivity target, View source) {
    this.target = target;

    // If any of these seven views is missing or has the wrong type, the constructor throws, so the
    // layout must contain all seven ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.rvOffers, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.empty_container, "field 'mEmptyContainer'", LinearLayout.class);
    target.acquireRoot = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.acquire_root, "field 'acquireRoot'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvKeepEyeOut = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvKeepEyeOut, "field 'tvKeepEyeOut'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOffersActivity target = this.target;
    // Setting target to null first makes a repeated unbind throw rather than clear a stale
    // activity a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.mEmptyContainer = null;
    target.acquireRoot = null;
    target.toolbarTitle = null;
    target.tvKeepEyeOut = null;
  }
}
