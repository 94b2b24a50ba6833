/*
 * Binds the terms-and-privacy dialog fragment's views and its accept button. The constructor finds
 * the header, footer, link section and button in the given source view, stores them in the
 * fragment's fields, and attaches a click listener that calls onBtnYesClick. unbind reverses this
 * once: it clears the fragment's fields and detaches the listener from the button view it kept.
 */
package com.sylatix.labs.qkr.dialog.terms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.widget.ProgressButton;

public final class ConfirmTermsAndPrivacyDialogFragment_ViewBinding implements Unbinder {
    private ConfirmTermsAndPrivacyDialogFragment target;

    /**
     * Kept apart from target.acceptBtn so that unbind can still remove the click listener after
     * the fragment's field is cleared.
     */
    private View acceptBtnView;

    public ConfirmTermsAndPrivacyDialogFragment_ViewBinding(final ConfirmTermsAndPrivacyDialogFragment target, View source) {
        this.target = target;

        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tvFooter, "field 'tvFooter'", TextView.class);
        target.secLinks = Utils.findRequiredViewAsType(source, R.id.secLinks, "field 'secLinks'", LinearLayout.class);

        View view;
        // Each required lookup throws if the id is missing from source, so the layout must contain
        // all four views.
        view = Utils.findRequiredView(source, R.id.btnYes, "field 'acceptBtn' and method 'onBtnYesClick'");
        target.acceptBtn = Utils.castView(view, R.id.btnYes, "field 'acceptBtn'", ProgressButton.class);
        acceptBtnView = view;
        // The debouncing listener turns rapid repeated taps into a single onBtnYesClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnYesClick();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmTermsAndPrivacyDialogFragment target = this.target;
        // target is null after the first unbind, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeader = null;
        target.tvFooter = null;
        target.secLinks = null;
        target.acceptBtn = null;

        acceptBtnView.setOnClickListener(null);
        acceptBtnView = null;
    }
}
