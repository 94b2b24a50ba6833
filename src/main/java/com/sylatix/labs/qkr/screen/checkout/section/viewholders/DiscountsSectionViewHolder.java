/*
 * Holds the discount row's name and value views, bound by ButterKnife in the constructor. The
 * getters hand them to whoever fills the row; the holder keeps no discount data itself.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylatix.labs.qkr.R;

/**
 * One discount of the cart at checkout: its name and the amount taken off.
 */
public final class DiscountsSectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.discountName)
    public TextView discountName;
    @BindView(R.id.discountValue)
    public TextView discountValue;

    public DiscountsSectionViewHolder(View view) {
        super(view);
        // Both fields stay null until this binding runs.
        ButterKnife.bind(this, view);
    }

    public final TextView getDiscountName() {
        return discountName;
    }

    public final TextView getDiscountValue() {
        return discountValue;
    }
}
