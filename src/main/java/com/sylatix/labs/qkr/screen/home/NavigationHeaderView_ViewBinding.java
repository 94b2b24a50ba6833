/*
 * Binds the navigation header's profile image, user name text and progress bar from a view tree
 * into NavigationHeaderView fields, and nulls them on unbind, which throws if called a second
 * time.
 */
package com.sylatix.labs.qkr.screen.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class NavigationHeaderView_ViewBinding implements Unbinder {
    private NavigationHeaderView target;

    public NavigationHeaderView_ViewBinding(NavigationHeaderView target) {
        // The header view is itself the searched root, so these ids must be found within its own
        // view tree.
        this(target, target);
    }

    public NavigationHeaderView_ViewBinding(NavigationHeaderView target, View source) {
        this.target = target;

        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'tvUserName'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NavigationHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets a repeated unbind be detected.
        this.target = null;

        target.imgProfile = null;
        target.tvUserName = null;
        target.progressBar = null;
    }
}
