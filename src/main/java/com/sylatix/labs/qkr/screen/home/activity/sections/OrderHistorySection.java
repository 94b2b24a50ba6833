/*
 * Plugs into the sectioned RecyclerView adapter library. The adapter asks getContentItemsTotal for
 * the row count and calls the matching get/bind pair for the header, each row and, in the failed
 * state, the sign-in row. The AnimationViewListener goes to each ReceiptItemViewHolder when it is
 * created, while the ReceiptsNavigator and the row's model are passed at bind time. The list is
 * swapped whole through setOrderHistoryModelList, and the rows follow it on the next bind.
 */
package com.sylatix.labs.qkr.screen.home.activity.sections;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.OrderHistoryModel;
import com.sylatix.labs.qkr.screen.home.AnimationViewListener;
import com.sylatix.labs.qkr.screen.home.ReceiptsNavigator;
import com.sylatix.labs.qkr.screen.home.activity.viewholders.ReceiptItemViewHolder;
import com.sylatix.labs.qkr.util.SignInViewHolder;
import com.sylatix.labs.qkr.util.TitleViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.Collections;
import java.util.List;

/**
 * Lists past orders under a header titled with the order history string. In its failed state
 * (history not available until the user signs in again) it shows one sign-in row instead.
 */
public class OrderHistorySection extends Section {

    public static final String TAG = "OrderHistorySection";

    private final ReceiptsNavigator actionsListener;
    private final AnimationViewListener animationViewListener;
    private List<OrderHistoryModel> orderHistoryModelList;

    public OrderHistorySection(ReceiptsNavigator actionsListener, AnimationViewListener animationViewListener) {
        // Rows use section_item_receipt, the header uses section_title_default and the failed
        // state uses section_failed_order_history. Each layout is paired with the holder built in
        // the matching get method.
        super(new SectionParameters.Builder(R.layout.section_item_receipt)
                .headerResourceId(R.layout.section_title_default)
                .failedResourceId(R.layout.section_failed_order_history)
                .build());
        this.actionsListener = actionsListener;
        this.animationViewListener = animationViewListener;
        // Starts empty, so the section has no rows until a list is set.
        orderHistoryModelList = Collections.emptyList();
    }

    public List<OrderHistoryModel> getOrderHistoryModelList() {
        return orderHistoryModelList;
    }

    /**
     * Kept as passed, without copying.
     */
    public void setOrderHistoryModelList(List<OrderHistoryModel> orderHistoryModelList) {
        this.orderHistoryModelList = orderHistoryModelList;
    }

    @Override
    public int getContentItemsTotal() {
        // The size also bounds the position given to onBindItemViewHolder, from 0 to size minus 1.
        return orderHistoryModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        // The null checks leave the header blank rather than failing when the holder has no title
        // view.
        if (titleViewHolder != null && titleViewHolder.getTvTitle() != null) {
            titleViewHolder.getTvTitle().setText(R.string.scr_home_order_history);
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ReceiptItemViewHolder(view, animationViewListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReceiptItemViewHolder itemHolder = (ReceiptItemViewHolder) holder;
        // position counts within this section only, so it indexes the list directly.
        itemHolder.bindItemViewHolder(orderHistoryModelList.get(position), actionsListener);
    }

    @Override
    public RecyclerView.ViewHolder getFailedViewHolder(View view) {
        return new SignInViewHolder(view);
    }

    @Override
    public void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {
        SignInViewHolder signInViewHolder = (SignInViewHolder) holder;
        // A fresh listener is set on each bind, replacing the one from the previous bind.
        signInViewHolder.getBtnSignIn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionsListener.onOrderHistorySignInClicked();
            }
        });
    }
}
