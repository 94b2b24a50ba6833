/*
 * Binds the toolbar, view pager and tab layout of the school merchant screen into the activity's
 * fields, and clears them again on unbind. The one-argument constructor looks the views up under
 * the activity window's decor view.
 */
package com.sylatix.labs.qkr.screen.merchant.school;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class MerchantSchoolActivity_ViewBinding implements Unbinder {
    private MerchantSchoolActivity target;

    public MerchantSchoolActivity_ViewBinding(MerchantSchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerchantSchoolActivity_ViewBinding(MerchantSchoolActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view is not of the given
        // class, and the quoted field name identifies the field in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MerchantSchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields makes a second unbind hit the check above and
        // throw.
        this.target = null;

        target.toolbar = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
