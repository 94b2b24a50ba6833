/*
 * Connects a MarketingCommunicationsActivity's layout views to its fields and sends yes-button
 * taps to onButtonYesClick. Each view is looked up by id under a root view, and a missing or
 * wrongly typed view throws. unbind undoes this exactly once.
 */
package com.sylatix.labs.qkr.screen.merchant.marketing;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class MarketingCommunicationsActivity_ViewBinding implements Unbinder {
    private MarketingCommunicationsActivity target;
    /**
     * Kept so unbind can detach the yes button's click listener.
     */
    private View view2131886362;

    public MarketingCommunicationsActivity_ViewBinding(MarketingCommunicationsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public MarketingCommunicationsActivity_ViewBinding(final MarketingCommunicationsActivity target, View source) {
        this.target = target;
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.secFooter = Utils.findRequiredViewAsType(source, R.id.secFooter, "field 'secFooter'", LinearLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'etEmail'", EditText.class);
        target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.btnYes, "method 'onButtonYesClick'");
        this.view2131886362 = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap calls
        // onButtonYesClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onButtonYesClick();
            }
        });
    }

    public void unbind() {
        MarketingCommunicationsActivity target = this.target;
        // Clearing target below marks the binding as used, so a second unbind throws here rather
        // than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvHeader = null;
        target.secFooter = null;
        target.etEmail = null;
        target.inputLayoutEmail = null;
        target.toolbar = null;
        // Detaching the listener drops the button's reference to the anonymous class that captures
        // the activity.
        this.view2131886362.setOnClickListener(null);
        this.view2131886362 = null;
    }
}
