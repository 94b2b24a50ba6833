/*
 * Binds the charity merchants screen's toolbar, toolbar title, list, title and subtitle views to
 * the activity's public fields, and clears them again on unbind. Each lookup throws if a view id
 * is missing or has the wrong type. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any given root.
 */
package com.sylatix.labs.qkr.screen.charity.list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CharityMerchantsActivity_ViewBinding implements Unbinder {
  private CharityMerchantsActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set before binding.
   */
  public CharityMerchantsActivity_ViewBinding(CharityMerchantsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CharityMerchantsActivity_ViewBinding(CharityMerchantsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.subTitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and nulled before the fields are cleared, so a second unbind throws
    // instead of running again.
    CharityMerchantsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.title = null;
    target.subTitle = null;
  }
}
