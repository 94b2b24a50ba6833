/*
 * Attaches a NationalIdConsentScreenActivity's view fields and two click handlers to the views of
 * its layout, then undoes both on unbind. The one-argument constructor uses the activity's window
 * decor view as the root. Clicks on the yes button and on the no text go through debouncing
 * listeners to the activity's onButtonYesClick and onButtonNoClick. The clicked views are kept in
 * fields so that unbind can detach those listeners.
 */
package com.sylatix.labs.qkr.screen.merchant.consent;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class NationalIdConsentScreenActivity_ViewBinding implements Unbinder {
    private NationalIdConsentScreenActivity target;

    /**
     * These are kept only so unbind can remove the click listeners; the yes button is also stored
     * on the activity, but the no view is not.
     */
    private View viewYes;
    private View viewNo;

    public NationalIdConsentScreenActivity_ViewBinding(NationalIdConsentScreenActivity target) {
        // Searching from the decor view covers the whole window, including the toolbar, so the
        // layout must already be inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NationalIdConsentScreenActivity_ViewBinding(final NationalIdConsentScreenActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbarSubtitle, "field 'toolbarSubtitle'", TextView.class);
        target.secDescription = Utils.findRequiredViewAsType(source, R.id.secDescription, "field 'secDescription'", LinearLayout.class);
        target.secNationalId = Utils.findRequiredViewAsType(source, R.id.secNationalId, "field 'secNationalId'", LinearLayout.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.tvOptOut = Utils.findRequiredViewAsType(source, R.id.tvOptOut, "field 'tvOptOut'", TextView.class);

        // The view is found once, then cast for the field and reused for the listener. The
        // description string names both uses, so a failed lookup reports them together.
        View btnYesView = Utils.findRequiredView(source, R.id.btnYes, "field 'btnYes' and method 'onButtonYesClick'");
        target.btnYes = Utils.castView(btnYesView, R.id.btnYes, "field 'btnYes'", Button.class);
        viewYes = btnYesView;
        // The debouncing listener drops clicks that arrive quickly after the first, so a double
        // tap calls the handler once.
        btnYesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonYesClick();
            }
        });

        target.tilNationalId = Utils.findRequiredViewAsType(source, R.id.input_layout_nationalid, "field 'tilNationalId'", TextInputLayout.class);
        target.tilConfirmNationalId = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_nationalid, "field 'tilConfirmNationalId'", TextInputLayout.class);
        target.etNationalId = Utils.findRequiredViewAsType(source, R.id.etNationalId, "field 'etNationalId'", EditText.class);
        target.etNationalIdConfirm = Utils.findRequiredViewAsType(source, R.id.etNationalIdConfirm, "field 'etNationalIdConfirm'", EditText.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);

        // tvNo has no field on the activity; it is looked up only to route its clicks.
        viewNo = Utils.findRequiredView(source, R.id.tvNo, "method 'onButtonNoClick'");
        viewNo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonNoClick();
            }
        });
    }

    @Override
    public void unbind() {
        NationalIdConsentScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarSubtitle = null;
        target.secDescription = null;
        target.secNationalId = null;
        target.tvHeader = null;
        target.tvOptOut = null;
        target.btnYes = null;
        target.tilNationalId = null;
        target.tilConfirmNationalId = null;
        target.etNationalId = null;
        target.etNationalIdConfirm = null;
        target.ivLogo = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold
        // handlers that call into the released activity.
        viewYes.setOnClickListener(null);
        viewYes = null;

        viewNo.setOnClickListener(null);
        viewNo = null;
    }
}
