/*
 * Puts the inbox screen's views into the matching fields of an InboxActivity and clears them again
 * later. Created with only the activity, it looks the views up under the activity window's decor
 * view. Each id is required, so binding fails at construction if one is absent from the layout.
 * unbind nulls the fields and may run only once per binding.
 */
package com.sylatix.labs.qkr.screen.inbox;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class InboxActivity_ViewBinding implements Unbinder {
  private InboxActivity target;

  public InboxActivity_ViewBinding(InboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InboxActivity_ViewBinding(InboxActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.acquireRoot = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.acquire_root, "field 'acquireRoot'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The empty-state view uses the platform id android.R.id.empty and is bound as a plain View,
    // with no type check.
    target.noMessagesView = Utils.findRequiredView(source, android.R.id.empty, "field 'noMessagesView'");
  }

  @Override
  public void unbind() {
    InboxActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.acquireRoot = null;
    target.toolbarTitle = null;
    target.refreshLayout = null;
    target.noMessagesView = null;
  }
}
