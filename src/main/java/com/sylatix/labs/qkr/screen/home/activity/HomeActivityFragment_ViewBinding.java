/*
 * Connects a HomeActivityFragment to its inflated layout. The constructor looks up five views by
 * id in the given source view, casting three of them to their widget types, and stores them in the
 * fragment's fields. unbind later sets the same fields back to null so the fragment no longer
 * holds the views.
 */
package com.sylatix.labs.qkr.screen.home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * Binds the HomeActivityFragment
 */
public final class HomeActivityFragment_ViewBinding implements Unbinder {
    private HomeActivityFragment target;

    /**
     * Each lookup is required, so a layout missing any of these ids fails here, while binding,
     * rather than later when a null field is used.
     */
    public HomeActivityFragment_ViewBinding(HomeActivityFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvActivity, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.noActivityView = Utils.findRequiredView(source, R.id.noActivityView, "field 'noActivityView'");
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.genericErrorView = Utils.findRequiredView(source, R.id.genericErrorView, "field 'genericErrorView'");
    }

    @Override
    public void unbind() {
        HomeActivityFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
        target.noActivityView = null;
        target.swipeLayout = null;
        target.genericErrorView = null;
    }
}
