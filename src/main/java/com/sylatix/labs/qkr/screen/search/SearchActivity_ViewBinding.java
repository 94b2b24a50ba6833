/*
 * Wires a SearchActivity's layout views into its fields and routes the search box's editor actions
 * back to the activity. The constructor looks up each view by id under a source view, which is the
 * window's decor view by default, and throws if a view is missing or has the wrong class. It keeps
 * the search box so unbind can later detach its listener. unbind clears every bound field and the
 * listener, and a second call throws IllegalStateException.
 */
package com.sylatix.labs.qkr.screen.search;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View inputSearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // under it once the content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The search box is fetched once as a plain View, so one reference serves both the typed field
    // and the listener registration.
    view = Utils.findRequiredView(source, R.id.input_search, "field 'etSearch' and method 'onEditorAction'");
    target.etSearch = Utils.castView(view, R.id.input_search, "field 'etSearch'", EditText.class);
    // Kept so unbind can remove the listener after the activity's fields are nulled.
    inputSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's return value tells the field whether the action was consumed; the
        // TextView argument is not passed on.
        return target.onEditorAction(actionId, event);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewNoResults = Utils.findRequiredView(source, R.id.view_no_results, "field 'viewNoResults'");
    target.viewLanding = Utils.findRequiredView(source, R.id.view_landing, "field 'viewLanding'");
    target.tvSearchLanding = Utils.findRequiredViewAsType(source, R.id.tvSearchLanding, "field 'tvSearchLanding'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.coordinatorLayout = null;
    target.toolbar = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.viewNoResults = null;
    target.viewLanding = null;
    target.tvSearchLanding = null;

    ((TextView) inputSearchView).setOnEditorActionListener(null);
    inputSearchView = null;
  }
}
