/*
 * Binds the order history activity's views to its fields and clears them again. The one-argument
 * constructor looks up views under the window's decor view, so it must run after the content view
 * is set. Every lookup is required, so a layout missing one of these ids makes the constructor
 * throw. unbind nulls every field and may run only once; a second call throws.
 */
package com.sylatix.labs.qkr.screen.receipt.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class MyReceiptsActivity_ViewBinding implements Unbinder {
  private MyReceiptsActivity target;

  public MyReceiptsActivity_ViewBinding(MyReceiptsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root under which every id below is looked up.
   */
  public MyReceiptsActivity_ViewBinding(MyReceiptsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_receipts_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.genericErrorView = Utils.findRequiredView(source, R.id.generic_error_view, "field 'genericErrorView'");
    target.noReceiptsView = Utils.findRequiredView(source, R.id.empty_view, "field 'noReceiptsView'");
  }

  @Override
  public void unbind() {
    MyReceiptsActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.genericErrorView = null;
    target.noReceiptsView = null;
  }
}
