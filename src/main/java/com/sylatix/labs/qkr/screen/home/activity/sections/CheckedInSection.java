/*
 * Supplies one block of a sectioned RecyclerView adapter: a header row titled with the checked_in
 * string, followed by one row per CheckedInMerchantModel. The adapter reads the row count from
 * getContentItemsTotal and builds holders from the section_item_checkedin and
 * section_title_default layouts. Each row holder receives the animation listener when it is
 * created and the actions listener each time it is bound. The rows reflect whatever list
 * setCheckedInMerchantModelList stored last.
 */
package com.sylatix.labs.qkr.screen.home.activity.sections;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.CheckedInMerchantModel;
import com.sylatix.labs.qkr.screen.home.AnimationViewListener;
import com.sylatix.labs.qkr.screen.home.activity.HomeActivityContract;
import com.sylatix.labs.qkr.screen.home.activity.viewholders.CheckedInItemViewHolder;
import com.sylatix.labs.qkr.util.TitleViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.Collections;
import java.util.List;

public final class CheckedInSection extends StatelessSection {

    public static final String TAG = "CheckedInSection";
    public static final Companion Companion = new Companion();

    private final HomeActivityContract.UserActionsListener actionsListener;
    private final AnimationViewListener animationViewListener;
    /**
     * Held by reference, not copied. It starts empty so the section has zero rows before data is
     * set, and setting null would make getContentItemsTotal throw.
     */
    private List<CheckedInMerchantModel> checkedInMerchantModelList;

    public CheckedInSection(HomeActivityContract.UserActionsListener actionsListener, AnimationViewListener animationViewListener) {
        super(new SectionParameters.Builder(R.layout.section_item_checkedin)
                .headerResourceId(R.layout.section_title_default)
                .build());
        this.actionsListener = actionsListener;
        this.animationViewListener = animationViewListener;
        checkedInMerchantModelList = Collections.emptyList();
    }


    public final List<CheckedInMerchantModel> getCheckedInMerchantModelList() {
        return checkedInMerchantModelList;
    }
    public void setCheckedInMerchantModelList(List<CheckedInMerchantModel> checkedInMerchantModelList) {
        this.checkedInMerchantModelList = checkedInMerchantModelList;
    }

    @Override
    public int getContentItemsTotal() {
        return checkedInMerchantModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        // Both null checks let the header stay blank rather than crash when the title view is
        // absent.
        if (titleViewHolder != null) {
            if (titleViewHolder.getTvTitle() != null) {
                titleViewHolder.getTvTitle().setText(R.string.checked_in);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // The same animation listener from the constructor goes to every row holder created here.
        return new CheckedInItemViewHolder(view, animationViewListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedInItemViewHolder itemHolder = (CheckedInItemViewHolder) holder;
        // The position is used directly as a list index, so it must stay below the size last
        // reported by getContentItemsTotal.
        itemHolder.bindItemViewHolder(checkedInMerchantModelList.get(position), actionsListener);
    }

    /**
     * Has no members; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {}
    }
}
