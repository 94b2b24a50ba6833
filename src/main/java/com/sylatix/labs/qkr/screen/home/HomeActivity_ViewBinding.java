/*
 * Looks up the home screen's toolbar, drawer, navigation view, view pager and tab layout in a view
 * tree and writes them into the activity's fields, then clears them on unbind. The one-argument
 * constructor searches the window's decor view. A binding can be unbound only once, because unbind
 * nulls its own target first and throws on a second call.
 */
package com.sylatix.labs.qkr.screen.home;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the decor view as the root, so every lookup covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawer = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.drawer = null;
        target.navigationView = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
