/*
 * Finds SettingsActivity's views in the window's decor view, or in a given root, and stores them
 * on the activity's fields. Every change of the five switches is passed, together with the switch
 * that fired, to the activity's one onCheckedChanged. Close-account clicks are debounced before
 * they reach onDeleteAccountClicked. unbind removes these listeners, then nulls the activity's
 * fields, and may run only once.
 */
package com.sylatix.labs.qkr.screen.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * Binds SettingsActivity's views; every switch reports its changes to onCheckedChanged, the
 * close-account button to onDeleteAccountClicked.
 */
public final class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this doubles as the already-unbound check.
     */
    private SettingsActivity target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View deleteAccountView;

    /**
     * The switches that were given listeners, kept so unbind detaches exactly these.
     */
    private SwitchCompat[] switches;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Without a root view, the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the text names the
        // field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.receiptSwitch = Utils.findRequiredViewAsType(source, R.id.receiptSwitch, "field 'receiptSwitch' and method 'onCheckedChanged'", SwitchCompat.class);
        target.fingerprintSwitch = Utils.findRequiredViewAsType(source, R.id.fingerprintSwitch, "field 'fingerprintSwitch' and method 'onCheckedChanged'", SwitchCompat.class);
        target.fingerprintContainer = Utils.findRequiredViewAsType(source, R.id.fingerprintContainer, "field 'fingerprintContainer'", LinearLayout.class);
        target.passwordSwitch = Utils.findRequiredViewAsType(source, R.id.passwordSwitch, "field 'passwordSwitch' and method 'onCheckedChanged'", SwitchCompat.class);
        target.pushNotificationsSwitch = Utils.findRequiredViewAsType(source, R.id.pushNotificationsSwitch, "field 'pushNotificationsSwitch' and method 'onCheckedChanged'", SwitchCompat.class);
        target.locationServicesSwitch = Utils.findRequiredViewAsType(source, R.id.locationServicesSwitch, "field 'locationServicesSwitch' and method 'onCheckedChanged'", SwitchCompat.class);
        target.snackbarHolder = Utils.findRequiredView(source, R.id.snackbarHolder, "field 'snackbarHolder'");
        target.androidVersion = Utils.findRequiredViewAsType(source, R.id.androidVersion, "field 'androidVersion'", TextView.class);

        switches = new SwitchCompat[]{target.receiptSwitch, target.fingerprintSwitch, target.passwordSwitch,
                target.pushNotificationsSwitch, target.locationServicesSwitch};
        // Each switch gets its own listener, which captures that switch.
        for (final SwitchCompat sw : switches) {
            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // sw is the switch the listener was set on, so the activity can compare it
                    // with its fields to tell which choice changed.
                    target.onCheckedChanged(sw, isChecked);
                }
            });
        }

        View view = Utils.findRequiredView(source, R.id.btn_delete_account, "method 'onDeleteAccountClicked'");
        deleteAccountView = view;
        // DebouncingOnClickListener ignores further clicks until the one in progress has been
        // handled, so one tap reaches onDeleteAccountClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteAccountClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners go before the fields are nulled, so no later switch change reaches the
        // activity.
        for (SwitchCompat sw : switches) {
            sw.setOnCheckedChangeListener(null);
        }
        switches = null;
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.receiptSwitch = null;
        target.fingerprintSwitch = null;
        target.fingerprintContainer = null;
        target.passwordSwitch = null;
        target.pushNotificationsSwitch = null;
        target.locationServicesSwitch = null;
        target.snackbarHolder = null;
        target.androidVersion = null;
    }
}
