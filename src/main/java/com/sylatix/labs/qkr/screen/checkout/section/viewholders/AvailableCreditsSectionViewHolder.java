/*
 * Holds the views of one available-credits row and turns a tap on its content area into a call on
 * the checkout actions listener. ButterKnife.bind in the constructor fills the three @BindView
 * fields from the row view. It also routes clicks on creditContent to onAvailableCreditsClick,
 * which forwards to the listener given at construction.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.screen.checkout.CheckoutContract;

public final class AvailableCreditsSectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives the see-available-credits request; it is never null-checked, so a null listener
     * only fails when the row is tapped.
     */
    private final CheckoutContract.UserActionsListener actionsListener;
    @BindView(R.id.creditName)
    public TextView creditName;
    @BindView(R.id.creditAmount)
    public TextView creditAmount;
    @BindView(R.id.creditContent)
    public View creditContent;

    public AvailableCreditsSectionViewHolder(View view, CheckoutContract.UserActionsListener actionsListener) {
        super(view);
        this.actionsListener = actionsListener;
        // Binding throws if creditName, creditAmount or creditContent is missing from the row
        // layout.
        ButterKnife.bind(this, view);
    }

    public final TextView getCreditName() {
        return creditName;
    }

    public final void setCreditName(TextView creditName) {
        this.creditName = creditName;
    }

    public final TextView getCreditAmount() {
        return creditAmount;
    }

    public final void setCreditAmount(TextView creditAmount) {
        this.creditAmount = creditAmount;
    }

    public final View getCreditContent() {
        return creditContent;
    }

    /**
     * Replacing the field here does not move the click listener, which stays on the view found at
     * bind time.
     */
    public final void setCreditContent(View creditContent) {
        this.creditContent = creditContent;
    }

    /**
     * The listener call carries no arguments, so it cannot tell which credit row was tapped.
     */
    @OnClick(R.id.creditContent)
    public final void onAvailableCreditsClick() {
        actionsListener.onSeeAvailableCreditsClick();
    }
}
