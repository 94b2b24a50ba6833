/*
 * Connects AcquireCouponActivity to its layout. It looks up the toolbar, title, root and code
 * field into the activity's fields. It attaches editor-action, submit and scan handlers that call
 * back into the activity. The three views given listeners are kept so unbind can detach them and
 * release the activity. Every lookup is required, so binding must follow setContentView.
 */
package com.sylatix.labs.qkr.screen.coupon.acquire;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * Binds AcquireCouponActivity's views and handlers: the code field (its editor action), the
 * submit and scan buttons.
 */
public final class AcquireCouponActivity_ViewBinding implements Unbinder {
    private AcquireCouponActivity target;

    private View codeView;

    private View submitView;

    private View scanView;

    @UiThread
    public AcquireCouponActivity_ViewBinding(AcquireCouponActivity target) {
        // With no explicit source, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcquireCouponActivity_ViewBinding(final AcquireCouponActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.acquireRoot = Utils.findRequiredViewAsType(source, R.id.acquireRoot, "field 'acquireRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.inputCodeEditText, "field 'inputCodeEditText' and method 'onEditorAction'");
        target.inputCodeEditText = Utils.castView(view, R.id.inputCodeEditText, "field 'inputCodeEditText'", EditText.class);
        codeView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the action id is passed on. The activity's boolean answer tells the system
                // whether the editor action was consumed.
                return target.onEditorAction(actionId);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
        submitView = view;
        // The debouncing listener keeps a rapid double tap from firing the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan_code, "method 'onScanCodeClicked'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanCodeClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AcquireCouponActivity target = this.target;
        // Unbinding twice throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is cleared first. The listeners are then removed and the views
        // released, so no handler outlives the binding.
        this.target = null;

        ((TextView) codeView).setOnEditorActionListener(null);
        codeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
