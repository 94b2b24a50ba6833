/*
 * Holds the footer view and a default text, both bound by ButterKnife from the layout and the
 * string resources. The bind method chooses which text to show.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylatix.labs.qkr.R;

/**
 * Footer of the contact-details section: why the phone number is asked for. The merchant's own
 * text replaces the default when it has one.
 */
public final class ContactDetailsSectionFooterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvFooter)
    public TextView tvFooter;
    @BindString(R.string.contact_details_section_footer)
    public String contactDetailsFooterText;

    public ContactDetailsSectionFooterViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public final TextView getTvFooter() {
        return tvFooter;
    }

    /** Shows the merchant's text, or the default one when the merchant gives none. */
    public final void bind(String merchantText) {
        // Null, empty or whitespace-only merchant text falls back to the default. For example, "
        // " shows the default, while " Call us " is shown as given, spaces included.
        tvFooter.setText(merchantText == null || merchantText.trim().isEmpty() ? contactDetailsFooterText : merchantText);
    }
}
