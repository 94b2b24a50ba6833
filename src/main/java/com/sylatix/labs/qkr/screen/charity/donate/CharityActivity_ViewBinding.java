/*
 * Connects a CharityActivity to its layout. Ten required views are found under a root view and
 * assigned to the activity's fields. The taxSwitch view gets a checked-change listener that
 * forwards each new state to onCheckSelected. That switch is kept in view2131886333 so that unbind
 * can detach the listener later. unbind nulls every bound field, removes the listener and clears
 * target first, so calling it a second time throws IllegalStateException.
 */
package com.sylatix.labs.qkr.screen.charity.donate;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CharityActivity_ViewBinding implements Unbinder {
    private CharityActivity target;
    private View view2131886333;

    public CharityActivity_ViewBinding(CharityActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public CharityActivity_ViewBinding(CharityActivity target, View view) {
        super();
        this.target = target;
        target.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.layDonations, "field \'nestedScrollView\'", NestedScrollView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(view, R.id.layLogos, "field \'relativeLayout\'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(view, com.sylatix.labs.qkr.R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        target.description = Utils.findRequiredViewAsType(view, R.id.description, "field \'description\'", TextView.class);
        target.subDescription = Utils.findRequiredViewAsType(view, R.id.sub_description, "field \'subDescription\'", TextView.class);
        target.container = Utils.findRequiredViewAsType(view, R.id.container, "field \'container\'", LinearLayout.class);
        target.taxContainer = Utils.findRequiredViewAsType(view, R.id.tax_container, "field \'taxContainer\'", LinearLayout.class);
        target.taxText = Utils.findRequiredViewAsType(view, R.id.tax_text, "field \'taxText\'", TextView.class);
        target.charityImg = Utils.findRequiredViewAsType(view, R.id.charity_img, "field \'charityImg\'", ImageView.class);
        // snackbarHolder is fetched as a plain View, so no type check is made for it, only that it
        // exists.
        target.snackbarHolder = Utils.findRequiredView(view, R.id.snackbar_holder, "field \'snackbarHolder\'");
        // The error text names the method rather than a field because this view is only found to
        // attach the listener. It is never stored on the activity.
        View taxSwitch = Utils.findRequiredView(view, R.id.taxSwitch, "method \'onCheckSelected\'");
        this.view2131886333 = taxSwitch;
        ((CompoundButton)taxSwitch).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Only the checked flag reaches the activity. The button argument is dropped.
                target.onCheckSelected(checked);
            }
        });
    }

    @Override
    public void unbind() {
        CharityActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.nestedScrollView = null;
        target.relativeLayout = null;
        target.toolbar = null;
        target.description = null;
        target.subDescription = null;
        target.container = null;
        target.taxContainer = null;
        target.taxText = null;
        target.charityImg = null;
        target.snackbarHolder = null;
        ((CompoundButton)this.view2131886333).setOnCheckedChangeListener(null);
        this.view2131886333 = null;
    }
}
