/*
 * Looks up every view of a product row once, at construction, so binding code can reuse them when
 * the row is recycled. The fields are public and final, and the holder keeps no row data. The only
 * behaviour here is the swipe switch, set once from the constructor argument.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.sylatix.labs.qkr.R;

/**
 * One product row of the order summary: a swipe row whose hidden side holds edit and delete, the
 * product's lines, the beneficiary header of a school order, subsidy, split and form parts.
 * Swiping is switched off for carts the merchant's till holds.
 */
public final class OrderSummarySectionViewHolder extends RecyclerView.ViewHolder {
    public final SwipeLayout swipeLayout;
    public final View editProduct;
    public final View deleteProduct;
    public final View productHeader;
    public final TextView productName;
    public final TextView quantity;
    public final TextView amount;
    public final TextView customerNotes;
    public final TextView extras;
    public final TextView variants;
    public final TextView loyalty;
    public final View beneficiaryHeader;
    public final ImageView beneficiaryIcon;
    public final TextView beneficiaryName;
    public final TextView beneficiaryDate;
    public final View subsidised;
    public final View secSubsidy;
    public final TextView subCost;
    public final TextView subTitle;
    public final View secSplit;
    public final ImageView imgItem;
    public final TextView tvSplitHeader;
    public final TextView tvSplitAmount;
    public final View secForm;

    /**
     * The caller passes swipeEnabled for each holder it creates. Nothing in this class changes the
     * setting afterwards.
     */
    public OrderSummarySectionViewHolder(View view, boolean swipeEnabled) {
        super(view);
        // The layout must contain swipeLayout, because it is used at the end of the constructor.
        // Any other id the layout lacks only leaves its field null.
        swipeLayout = view.findViewById(R.id.swipeLayout);
        editProduct = view.findViewById(R.id.editProduct);
        deleteProduct = view.findViewById(R.id.deleteProduct);
        productHeader = view.findViewById(R.id.productHeader);
        productName = view.findViewById(R.id.productName);
        quantity = view.findViewById(R.id.quantity);
        amount = view.findViewById(R.id.amount);
        customerNotes = view.findViewById(R.id.customerNotes);
        extras = view.findViewById(R.id.extras);
        variants = view.findViewById(R.id.variants);
        loyalty = view.findViewById(R.id.loyalty);
        beneficiaryHeader = view.findViewById(R.id.beneficiaryHeader);
        beneficiaryIcon = view.findViewById(R.id.beneficiaryIcon);
        beneficiaryName = view.findViewById(R.id.beneficiaryName);
        beneficiaryDate = view.findViewById(R.id.beneficiaryDate);
        subsidised = view.findViewById(R.id.subsidised);
        secSubsidy = view.findViewById(R.id.secSubsidy);
        subCost = view.findViewById(R.id.subCost);
        subTitle = view.findViewById(R.id.subTitle);
        secSplit = view.findViewById(R.id.secSplit);
        imgItem = view.findViewById(R.id.img_item);
        tvSplitHeader = view.findViewById(R.id.tvSplitHeader);
        tvSplitAmount = view.findViewById(R.id.tvSplitAmount);
        secForm = view.findViewById(R.id.secForm);
        // Called last, after every lookup. With swiping off, the hidden edit and delete side
        // cannot be revealed by a swipe.
        swipeLayout.setSwipeEnabled(swipeEnabled);
    }
}
