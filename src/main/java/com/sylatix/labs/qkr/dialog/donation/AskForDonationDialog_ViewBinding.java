/*
 * Finds the donation dialog's title and subtitle text views and two clickable views in a given
 * layout, routes those clicks to the dialog's goToCharityList and dismissModal methods, and undoes
 * every binding in unbind. The constructor must run first, and unbind works only once, because it
 * clears target.
 */
package com.sylatix.labs.qkr.dialog.donation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class AskForDonationDialog_ViewBinding implements Unbinder {
    /**
     * Set only by the constructor and cleared by unbind, so null means the bindings are gone.
     */
    private AskForDonationDialog target;
    private View btnViewDonate;
    private View dismissText;

    class GoToCharityListListener extends DebouncingOnClickListener {
        GoToCharityListListener() {
        }

        public void doClick(View clickedView) {
            target.goToCharityList();
        }
    }

    class DismissModalListener extends DebouncingOnClickListener {
        DismissModalListener() {
        }

        public void doClick(View clickedView) {
            target.dismissModal();
        }
    }

    public AskForDonationDialog_ViewBinding(AskForDonationDialog target, View view) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(view, R.id.dialogTitle, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(view, R.id.dialogSubTitle, "field 'subTitle'", TextView.class);
        // The quoted text names the member that needs this view, for the error raised when the id
        // is absent.
        this.btnViewDonate = Utils.findRequiredView(view, R.id.btn_view_donate, "method 'goToCharityList'");
        this.btnViewDonate.setOnClickListener(new GoToCharityListListener());
        this.dismissText = Utils.findRequiredView(view, R.id.dismiss_text, "method 'dismissModal'");
        this.dismissText.setOnClickListener(new DismissModalListener());
    }

    public void unbind() {
        AskForDonationDialog target = this.target;
        // A second unbind fails loudly instead of clearing views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.subTitle = null;
        // The listener is detached before the reference is dropped, so the view stops calling into
        // this binding.
        this.btnViewDonate.setOnClickListener(null);
        this.btnViewDonate = null;
        this.dismissText.setOnClickListener(null);
        this.dismissText = null;
    }
}
