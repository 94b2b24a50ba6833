package com.sylatix.labs.qkr.screen.home.discover.sections;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel;
import com.sylatix.labs.qkr.screen.home.AnimationViewListener;
import com.sylatix.labs.qkr.screen.home.discover.HomeDiscoverContract;
import com.sylatix.labs.qkr.screen.home.discover.HomeDiscoverFragment;
import com.sylatix.labs.qkr.screen.home.discover.viewholders.LocationItemViewHolder;
import com.sylatix.labs.qkr.util.TitleViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import kotlin.Metadata;

@Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\t\u001a\u00020\nH\u0016J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u0010\u0010\u000f\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u0012\u0010\u0010\u001a\u00020\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\fH\u0016J\u0018\u0010\u0013\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\f2\u0006\u0010\u0014\u001a\u00020\nH\u0016J\u000e\u0010\u0015\u001a\u00020\u00112\u0006\u0010\u0016\u001a\u00020\bR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {"Lcom/sylatix/labs/qkr/screen/home/discover/sections/LastLocationSection;", "Lio/github/luizgrp/sectionedrecyclerviewadapter/Section;", "mActionsListener", "Lcom/sylatix/labs/qkr/screen/home/discover/HomeDiscoverContract$UserActionsListener;", "animationViewListener", "Lcom/sylatix/labs/qkr/screen/home/AnimationViewListener;", "(Lcom/sylatix/labs/qkr/screen/home/discover/HomeDiscoverContract$UserActionsListener;Lcom/sylatix/labs/qkr/screen/home/AnimationViewListener;)V", "discoverMerchantModel", "Lcom/sylatix/labs/qkr/common/model/DiscoverMerchantModel;", "getContentItemsTotal", "", "getHeaderViewHolder", "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "view", "Landroid/view/View;", "getItemViewHolder", "onBindHeaderViewHolder", "", "holder", "onBindItemViewHolder", "position", "setScanHistoryItemModel", "discoverMerchantModell", "Companion", "app_qkrProdKms"})
public final class LastLocationSection extends Section {
    public static final String TAG = "LastLocationSection";
    public static final Companion Companion = new Companion();

    private DiscoverMerchantModel discoverMerchantModel;
    private final HomeDiscoverContract.UserActionsListener mActionsListener;
    private final AnimationViewListener animationViewListener;


    public final DiscoverMerchantModel getScanHistoryItemModel() {
        return discoverMerchantModel;
    }
    public final void setScanHistoryItemModel(DiscoverMerchantModel discoverMerchantModell) {
        discoverMerchantModel = discoverMerchantModell;
    }

    // The section shows at most the single previous location.
    @Override
    public int getContentItemsTotal() {
        return discoverMerchantModel == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        TitleViewHolder titleHolder = (TitleViewHolder) holder;
        if (titleHolder != null) {
            TextView tvTitle = titleHolder.getTvTitle();
            if (tvTitle != null) {
                tvTitle.setText(R.string.previous_location);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new LocationItemViewHolder(view, animationViewListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationItemViewHolder locationHolder = (LocationItemViewHolder) holder;
        DiscoverMerchantModel discoverMerchantModel = this.discoverMerchantModel;
        if (discoverMerchantModel != null) {
            locationHolder.bindItemViewHolder(discoverMerchantModel, mActionsListener,
                    HomeDiscoverFragment.LocationType.LAST_LOCATION);
        }
    }

    public LastLocationSection(HomeDiscoverContract.UserActionsListener mActionsListener,
            AnimationViewListener animationViewListener) {
        super(new SectionParameters.Builder(R.layout.section_item_merchant)
                .headerResourceId(R.layout.section_title_default)
                .loadingResourceId(R.layout.section_item_loading)
                .build());
        this.mActionsListener = mActionsListener;
        this.animationViewListener = animationViewListener;
    }

    @Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/sylatix/labs/qkr/screen/home/discover/sections/LastLocationSection$Companion;", "", "()V", "TAG", "", "app_qkrProdKms"})
    public static final class Companion {
        private Companion() {}
    }
}
