/*
 * Supplies one block of a sectioned RecyclerView adapter: a header row titled with the
 * active_carts string, followed by one row per ActiveCartModel. The adapter reads the row count
 * from getContentItemsTotal and builds holders from the section_item_cart and
 * section_title_default layouts through the two factory methods. It then calls the bind methods
 * for each row, and the rows reflect whatever list was last passed to setActiveCartModelList.
 */
package com.sylatix.labs.qkr.screen.home.activity.sections;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.ActiveCartModel;
import com.sylatix.labs.qkr.screen.home.AnimationViewListener;
import com.sylatix.labs.qkr.screen.home.activity.HomeActivityContract;
import com.sylatix.labs.qkr.screen.home.activity.viewholders.CartItemViewHolder;
import com.sylatix.labs.qkr.util.TitleViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.Collections;
import java.util.List;

public final class ActiveCartSection extends StatelessSection {

    public static final String TAG = "ActiveCartSection";
    public static final Companion Companion = new Companion();
    private final HomeActivityContract.UserActionsListener actionsListener;
    private final AnimationViewListener animationViewListener;
    /**
     * Held by reference, not copied. It starts empty so the section reports zero rows before data
     * arrives, and setting null here would make getContentItemsTotal throw.
     */
    private List<ActiveCartModel> activeCartModelList;


    public ActiveCartSection(HomeActivityContract.UserActionsListener actionsListener, AnimationViewListener animationViewListener) {
        super(new SectionParameters.Builder(R.layout.section_item_cart)
                .headerResourceId(R.layout.section_title_default)
                .build());
        this.actionsListener = actionsListener;
        this.animationViewListener = animationViewListener;
        activeCartModelList = Collections.emptyList();
    }


    public final List<ActiveCartModel> getActiveCartModelList() {
        return activeCartModelList;
    }
    public void setActiveCartModelList(List<ActiveCartModel> activeCartModelList) {
        this.activeCartModelList = activeCartModelList;
    }

    @Override
    public int getContentItemsTotal() {
        return activeCartModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        // These checks leave the header blank, instead of crashing, when the holder or its title
        // view is null.
        if (titleViewHolder != null) {
            if (titleViewHolder.getTvTitle() != null) {
                titleViewHolder.getTvTitle().setText(R.string.active_carts);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Every cart row holder this section creates shares the one animation listener given at
        // construction.
        return new CartItemViewHolder(view, animationViewListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartItemViewHolder itemHolder = (CartItemViewHolder) holder;
        // position indexes straight into the list, so it must stay below the size the adapter last
        // read from getContentItemsTotal.
        itemHolder.bindItemViewHolder(activeCartModelList.get(position), actionsListener);
    }

    /**
     * Has no members; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {}
    }

}
