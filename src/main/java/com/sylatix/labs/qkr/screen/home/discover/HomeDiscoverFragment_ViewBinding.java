/*
 * Binds HomeDiscoverFragment's list, its SwipeRefreshLayout and the view held in genericErrorView
 * to views found by id in the fragment's layout. unbind releases all three. The field names differ
 * from the layout ids: recyclerView uses rvDiscover and swipeLayout uses swipe_container.
 */
package com.sylatix.labs.qkr.screen.home.discover;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class HomeDiscoverFragment_ViewBinding implements Unbinder {
  private HomeDiscoverFragment target;

  public HomeDiscoverFragment_ViewBinding(HomeDiscoverFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvDiscover, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.genericErrorView = Utils.findRequiredView(source, R.id.genericErrorView, "field 'genericErrorView'");
  }

  @Override
  public void unbind() {
    HomeDiscoverFragment target = this.target;
    // Only one unbind is allowed per binding, and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.genericErrorView = null;
  }
}
