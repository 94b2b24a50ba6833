/*
 * Supplies one block of a sectioned RecyclerView adapter: a header row titled with the
 * pending_card_verification string, followed by one row per CardVerificationModel. The adapter
 * reads the row count from getContentItemsTotal and builds holders from the
 * section_item_card_verification and section_title_default layouts. For each row it passes the
 * model and the shared actions listener to the holder, so user actions on a row reach that
 * listener.
 */
package com.sylatix.labs.qkr.screen.home.activity.sections;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.CardVerificationModel;
import com.sylatix.labs.qkr.screen.home.activity.HomeActivityContract;
import com.sylatix.labs.qkr.screen.home.activity.viewholders.CardVerificationItemViewHolder;
import com.sylatix.labs.qkr.util.TitleViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.Collections;
import java.util.List;

public final class CardVerificationSection extends StatelessSection {

    public static final String TAG = "CardVerificationSection";
    public static final Companion Companion = new Companion();
    private final HomeActivityContract.UserActionsListener actionsListener;
    /**
     * Held by reference, not copied. It starts empty so the section shows only its header until
     * setCardVerificationModels is called, and a null list would make getContentItemsTotal throw.
     */
    private List<CardVerificationModel> cardVerificationModels;

    public CardVerificationSection(HomeActivityContract.UserActionsListener actionsListener) {
        super(new SectionParameters.Builder(R.layout.section_item_card_verification)
                .headerResourceId(R.layout.section_title_default)
                .build());
        this.actionsListener = actionsListener;
        cardVerificationModels = Collections.emptyList();
    }



    public final List<CardVerificationModel> getCardVerificationModels() {
        return cardVerificationModels;
    }
    public void setCardVerificationModels(List<CardVerificationModel> cardVerificationModels) {
        this.cardVerificationModels = cardVerificationModels;
    }

    @Override
    public int getContentItemsTotal() {
        return cardVerificationModels.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        // A null holder or a null title view skips the title text instead of throwing.
        if (titleViewHolder != null) {
            if (titleViewHolder.getTvTitle() != null) {
                titleViewHolder.getTvTitle().setText(R.string.pending_card_verification);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // These holders are built from the view alone; this section has no animation listener to
        // give them.
        return new CardVerificationItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        CardVerificationItemViewHolder itemHolder = (CardVerificationItemViewHolder) holder;
        // The position must be below the list size reported by getContentItemsTotal, or get
        // throws.
        itemHolder.bindItemViewHolder(cardVerificationModels.get(position), actionsListener);
    }

    /**
     * Has no members; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {}
    }
}
