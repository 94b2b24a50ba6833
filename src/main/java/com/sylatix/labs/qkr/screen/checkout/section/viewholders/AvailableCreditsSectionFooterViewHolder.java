/*
 * Holds the footer's text view, bound by ButterKnife in the constructor. Whoever fills the section
 * sets the text through getTvFooter; the holder keeps no data of its own.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylatix.labs.qkr.R;

/**
 * Footer of the available-credits section: a line of text under the credits.
 */
public final class AvailableCreditsSectionFooterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvFooter)
    public TextView tvFooter;

    public AvailableCreditsSectionFooterViewHolder(View view) {
        super(view);
        // The field stays null until this binding runs.
        ButterKnife.bind(this, view);
    }

    public final TextView getTvFooter() {
        return tvFooter;
    }
}
