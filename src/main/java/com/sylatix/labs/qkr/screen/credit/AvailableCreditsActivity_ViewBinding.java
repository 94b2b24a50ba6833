/*
 * Connects AvailableCreditsActivity's view fields to views in a layout, and undoes that link. The
 * constructor finds each required view by id in the source view and assigns it to the activity
 * field. It also attaches a debounced click listener on the apply button that calls
 * onApplyCreditClick. unbind clears every field and removes that listener. Each binding object can
 * be unbound only once.
 */
package com.sylatix.labs.qkr.screen.credit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class AvailableCreditsActivity_ViewBinding implements Unbinder {
  private AvailableCreditsActivity target;

  /**
   * Holds the raw apply button so unbind can detach its click listener after the activity field is
   * cleared.
   */
  private View btnApplyCreditView;

  public AvailableCreditsActivity_ViewBinding(AvailableCreditsActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AvailableCreditsActivity_ViewBinding(final AvailableCreditsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.genericErrorView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.genericErrorView, "field 'genericErrorView'");
    target.noCreditsView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.noCreditsView, "field 'noCreditsView'");
    // The view is found as a plain View first and then cast, so the same reference can hold the
    // click listener and be kept for unbind.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_apply, "field 'btnApplyCredit' and method 'onApplyCreditClick'");
    target.btnApplyCredit = Utils.castView(view, com.sylatix.labs.qkr.R.id.btn_apply, "field 'btnApplyCredit'", Button.class);
    btnApplyCreditView = view;
    // The debouncing listener passes a click on to onApplyCreditClick, so rapid repeated taps do
    // not all reach the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApplyCreditClick();
      }
    });
  }

  @Override
  public void unbind() {
    AvailableCreditsActivity target = this.target;
    // The target is nulled on the first unbind, so any second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.genericErrorView = null;
    target.noCreditsView = null;
    target.btnApplyCredit = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    btnApplyCreditView.setOnClickListener(null);
    btnApplyCreditView = null;
  }
}
