/*
 * Binds the offers fragment's list and its pull-to-refresh container from the inflated layout, and
 * clears them again on unbind().
 */
package com.sylatix.labs.qkr.screen.home.offers;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class HomeOffersFragment_ViewBinding implements Unbinder {
  private HomeOffersFragment target;

  public HomeOffersFragment_ViewBinding(HomeOffersFragment target, View source) {
    this.target = target;

    // The field named recyclerView is bound to the rvRewards id, and swipeLayout is bound to
    // swipe_container.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvRewards, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeOffersFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
