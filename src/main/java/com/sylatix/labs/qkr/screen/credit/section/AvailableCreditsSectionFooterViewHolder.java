/*
 * Holds the two text views of a credit group's footer for a RecyclerView adapter to fill; they are
 * bound from the item layout once, when the holder is made.
 */
package com.sylatix.labs.qkr.screen.credit.section;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylatix.labs.qkr.R;

/**
 * Footer of a group of credits: the issuer rule and, under the last group, the disclaimer.
 */
public final class AvailableCreditsSectionFooterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvFooter)
    public TextView tvFooter;
    @BindView(R.id.tvFooterDisclaimer)
    public TextView tvFooterDisclaimer;

    public AvailableCreditsSectionFooterViewHolder(View itemView) {
        super(itemView);
        // Runs in the constructor, so both fields and their getters are set for the holder's whole
        // life.
        ButterKnife.bind(this, itemView);
    }

    public TextView getTvFooter() {
        return tvFooter;
    }

    public TextView getTvFooterDisclaimer() {
        return tvFooterDisclaimer;
    }
}
