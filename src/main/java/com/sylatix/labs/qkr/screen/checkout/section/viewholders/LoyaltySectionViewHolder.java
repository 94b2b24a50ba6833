/*
 * Holds the loyalty-card number input of the checkout screen and reports every change to its text
 * to the checkout actions listener. The constructor stores the listener first. Then
 * ButterKnife.bind assigns the EditText and its TextInputLayout and hooks a text watcher to
 * onLoyaltyNumberChanged.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.screen.checkout.CheckoutContract;

public final class LoyaltySectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * The only receiver of text changes; it is not null-checked, so a null value fails on the
     * first edit.
     */
    private final CheckoutContract.UserActionsListener actionsListener;

    @BindView(R.id.loyaltyNumber)
    public EditText loyaltyNumber;
    @BindView(R.id.input_layout_loyaltycard_number)
    public TextInputLayout layoutLoyaltyNumber;

    public LoyaltySectionViewHolder(View view, CheckoutContract.UserActionsListener actionsListener) {
        super(view);
        this.actionsListener = actionsListener;
        // Throws if loyaltyNumber or input_layout_loyaltycard_number is missing from the layout.
        ButterKnife.bind(this, view);
    }

    public final EditText getLoyaltyNumber() {
        return loyaltyNumber;
    }

    /**
     * Reassigning the field leaves the watcher on the view bound at construction.
     */
    public final void setLoyaltyNumber(EditText loyaltyNumber) {
        this.loyaltyNumber = loyaltyNumber;
    }

    public final TextInputLayout getLayoutLoyaltyNumber() {
        return layoutLoyaltyNumber;
    }

    public final void setLayoutLoyaltyNumber(TextInputLayout layoutLoyaltyNumber) {
        this.layoutLoyaltyNumber = layoutLoyaltyNumber;
    }

    /**
     * Passes the whole current text as a String on each change, including text set in code;
     * clearing the field sends an empty string.
     */
    @OnTextChanged(R.id.loyaltyNumber)
    public final void onLoyaltyNumberChanged(CharSequence s) {
        actionsListener.onLoyaltyNumberChanged(s.toString());
    }
}
