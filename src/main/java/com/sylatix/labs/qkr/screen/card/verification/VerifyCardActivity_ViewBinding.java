/*
 * Wires VerifyCardActivity's views to its fields and routes clicks on the selected-card footer and
 * the verify button to the activity's handlers. The two-argument constructor does every lookup
 * against one root view, and unbind clears the fields and detaches both listeners; it may run only
 * once.
 */
package com.sylatix.labs.qkr.screen.card.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class VerifyCardActivity_ViewBinding implements Unbinder {
    private VerifyCardActivity target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    private View view7f0a00c5;
    private View view7f0a014d;

    @UiThread
    public VerifyCardActivity_ViewBinding(VerifyCardActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyCardActivity_ViewBinding(final VerifyCardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the quoted field or method if the id is
        // absent from the layout or the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.footerCardSelection = Utils.findRequiredViewAsType(source, R.id.footerCardSelection, "field 'footerCardSelection'", LinearLayout.class);
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        view = Utils.findRequiredView(source, R.id.footerCardSelected, "method 'onCardClick'");
        view7f0a00c5 = view;

        // A debouncing listener ignores a click that follows another too closely, so a quick
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_verify_card, "method 'onVerifyCardClick'");
        view7f0a014d = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyCardClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyCardActivity target = this.target;
        // target is nulled on the first call, so any second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.description = null;
        target.footerCardSelection = null;
        target.tvCardName = null;
        target.rootView = null;

        view7f0a00c5.setOnClickListener(null);
        view7f0a00c5 = null;
        view7f0a014d.setOnClickListener(null);
        view7f0a014d = null;
    }
}
