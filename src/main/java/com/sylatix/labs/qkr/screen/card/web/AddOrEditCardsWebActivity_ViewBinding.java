/*
 * Binds an AddOrEditCardsWebActivity to its layout by finding four required views under a root
 * view and storing them in the activity's fields. unbind later clears those fields. With the
 * one-argument constructor, the window's decor view is the root, so every view in the activity's
 * content can be found under it. unbind works once and then throws.
 */
package com.sylatix.labs.qkr.screen.card.web;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class AddOrEditCardsWebActivity_ViewBinding implements Unbinder {
    private AddOrEditCardsWebActivity target;

    public AddOrEditCardsWebActivity_ViewBinding(AddOrEditCardsWebActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public AddOrEditCardsWebActivity_ViewBinding(AddOrEditCardsWebActivity target, View view) {
        super();
        this.target = target;
        // Each lookup fails if the id is missing or the view is not of the given class. The quoted
        // string names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(view, com.sylatix.labs.qkr.R.id.toolbar_title, "field \'toolbarTitle\'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, com.sylatix.labs.qkr.R.id.progress_bar, "field \'progressBar\'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(view, com.sylatix.labs.qkr.R.id.webview, "field \'webview\'", WebView.class);
    }

    @Override
    public void unbind() {
        AddOrEditCardsWebActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields means a second unbind call hits the exception above
        // instead of silently passing.
        this.target = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.progressBar = null;
        target.webview = null;
    }
}
