/*
 * Looks up the footer's container and text view once with findViewById, so binding code can reuse
 * them when the row is recycled. This holder only stores the container and adds nothing to it.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylatix.labs.qkr.R;

/**
 * Footer of the order summary: the rows of subtotal, taxes and adjustment, and the supplier's
 * legal line.
 */
public final class OrderSummarySectionFooterViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout orderSummaryFooterSection;
    public final TextView tvFooter;

    public OrderSummarySectionFooterViewHolder(View view) {
        super(view);
        // findViewById gives null when the layout lacks the id.
        orderSummaryFooterSection = view.findViewById(R.id.orderSummaryFooterSection);
        tvFooter = view.findViewById(R.id.tvFooter);
    }

    public final LinearLayout getOrderSummaryFooterSection() {
        return orderSummaryFooterSection;
    }

    public final TextView getTvFooter() {
        return tvFooter;
    }
}
