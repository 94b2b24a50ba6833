/*
 * Looks up the activity's toolbar, title, subtitle, tabs, pager and favourites icon in a view tree
 * and stores them on the activity's fields; unbind sets them back to null. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it runs. Each lookup fails immediately if its id is missing or the view has a different type.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.oat;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class OATMenuActivity_ViewBinding implements Unbinder {
	private OATMenuActivity target;

	public OATMenuActivity_ViewBinding(OATMenuActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public OATMenuActivity_ViewBinding(OATMenuActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
		target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
		target.favoritesIcon = Utils.findRequiredViewAsType(source, R.id.iv_tab_favorites, "field 'favoritesIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		OATMenuActivity target = this.target;
		// A second unbind throws, because the first one clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.toolbarTitle = null;
		target.toolbarSubtitle = null;
		target.tabLayout = null;
		target.viewPager = null;
		target.favoritesIcon = null;
	}
}
