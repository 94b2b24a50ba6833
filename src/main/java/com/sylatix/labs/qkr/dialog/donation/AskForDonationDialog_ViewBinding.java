package com.sylatix.labs.qkr.dialog.donation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.sylatix.labs.qkr.R;

public final class AskForDonationDialog_ViewBinding implements Unbinder {
    private AskForDonationDialog target;
    private View btnViewDonate;
    private View dismissText;

    class GoToCharityListListener extends a_2 {
        GoToCharityListListener() {
        }

        public void doClick(View clickedView) {
            target.goToCharityList();
        }
    }

    class DismissModalListener extends a_2 {
        DismissModalListener() {
        }

        public void doClick(View clickedView) {
            target.dismissModal();
        }
    }

    /**
     * Binds the dialog's two text fields and routes the donate and dismiss clicks to it until
     * unbind.
     */
    public AskForDonationDialog_ViewBinding(AskForDonationDialog target, View view) {
        this.target = target;
        target.title = b_2.b(view, R.id.dialogTitle, "field 'title'", TextView.class);
        target.subTitle = b_2.b(view, R.id.dialogSubTitle, "field 'subTitle'", TextView.class);
        this.btnViewDonate = b_2.a(view, R.id.btn_view_donate, "method 'goToCharityList'");
        this.btnViewDonate.setOnClickListener(new GoToCharityListListener());
        this.dismissText = b_2.a(view, R.id.dismiss_text, "method 'dismissModal'");
        this.dismissText.setOnClickListener(new DismissModalListener());
    }

    public void unbind() {
        AskForDonationDialog target = this.target;
        // A second unbind call fails here, because the first call clears target before anything
        // else.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.subTitle = null;
        // The listeners read target when clicked, and it is now null, so they must be detached or
        // a later click would throw.
        this.btnViewDonate.setOnClickListener(null);
        this.btnViewDonate = null;
        this.dismissText.setOnClickListener(null);
        this.dismissText = null;
    }
}
