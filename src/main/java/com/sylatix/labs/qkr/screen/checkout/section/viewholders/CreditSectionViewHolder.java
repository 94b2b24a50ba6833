/*
 * Holds the credit row's name and amount views, bound by ButterKnife in the constructor. The
 * getters hand them to whoever fills the row; the holder keeps no data itself.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylatix.labs.qkr.R;

/**
 * One row of the checkout's credit section: the credit's label and the amount taken off.
 */
public final class CreditSectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.creditName)
    public TextView creditName;
    @BindView(R.id.creditAmount)
    public TextView creditAmount;

    public CreditSectionViewHolder(View view) {
        super(view);
        // Both fields stay null until this binding runs.
        ButterKnife.bind(this, view);
    }

    public final TextView getCreditName() {
        return creditName;
    }

    public final TextView getCreditAmount() {
        return creditAmount;
    }
}
