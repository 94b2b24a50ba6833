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
import com.sylatix.labs.qkr.screen.home.discover.viewholders.NoLocationsNearbyViewHolder;
import com.sylatix.labs.qkr.util.TitleViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\b\u0018\0 \u001b2\u00020\u0001:\u0001\u001bB\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\f\u001a\u00020\u000bH\u0016J\u0010\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u0010\u0010\u0011\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u0010\u0010\u0012\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u0012\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u000eH\u0016J\u0012\u0010\u0016\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u000eH\u0016J\u0018\u0010\u0017\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u000e2\u0006\u0010\u0018\u001a\u00020\u000bH\u0016J\u0014\u0010\u0019\u001a\u00020\u00142\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bJ\u000e\u0010\u001a\u001a\u00020\u00142\u0006\u0010\n\u001a\u00020\u000bR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0007\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c", d2 = {"Lcom/sylatix/labs/qkr/screen/home/discover/sections/NearbyLocationSection;", "Lio/github/luizgrp/sectionedrecyclerviewadapter/Section;", "mActionsListener", "Lcom/sylatix/labs/qkr/screen/home/discover/HomeDiscoverContract$UserActionsListener;", "animationViewListener", "Lcom/sylatix/labs/qkr/screen/home/AnimationViewListener;", "(Lcom/sylatix/labs/qkr/screen/home/discover/HomeDiscoverContract$UserActionsListener;Lcom/sylatix/labs/qkr/screen/home/AnimationViewListener;)V", "discoverMerchantModelList", "", "Lcom/sylatix/labs/qkr/common/model/DiscoverMerchantModel;", "failedReason", "", "getContentItemsTotal", "getFailedViewHolder", "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "view", "Landroid/view/View;", "getHeaderViewHolder", "getItemViewHolder", "onBindFailedViewHolder", "", "holder", "onBindHeaderViewHolder", "onBindItemViewHolder", "position", "setDiscoverMerchantModelList", "setFailedReason", "Companion", "app_qkrProdKms"})
public final class NearbyLocationSection extends Section {
    public static final String TAG = "NearbyLocationSection";
    public static final int FAILED_REASON_NO_NEARBY = 0;
    public static final int FAILED_REASON_NO_LOCATION_SERVICES = 1;
    public static final Companion Companion = new Companion();

    private final HomeDiscoverContract.UserActionsListener mActionsListener;
    private final AnimationViewListener animationViewListener;
    private List<DiscoverMerchantModel> discoverMerchantModelList;
    private int failedReason;

    public final void setDiscoverMerchantModelList(List<DiscoverMerchantModel> discoverMerchantModelList) {
        this.discoverMerchantModelList = discoverMerchantModelList;
    }

    public final void setFailedReason(int failedReason) {
        this.failedReason = failedReason;
    }

    @Override
    public int getContentItemsTotal() {
        return discoverMerchantModelList.size();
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
                tvTitle.setText(R.string.nearby_locations);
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
        locationHolder.bindItemViewHolder(discoverMerchantModelList.get(position), mActionsListener,
                HomeDiscoverFragment.LocationType.NEARBY_LOCATION);
    }

    @Override
    public RecyclerView.ViewHolder getFailedViewHolder(View view) {
        return new NoLocationsNearbyViewHolder(view);
    }

    @Override
    public void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {
        NoLocationsNearbyViewHolder failedHolder = (NoLocationsNearbyViewHolder) holder;
        failedHolder.bindFailedViewHolder(failedReason, mActionsListener);
    }

    public NearbyLocationSection(HomeDiscoverContract.UserActionsListener mActionsListener,
            AnimationViewListener animationViewListener) {
        super(new SectionParameters.Builder(R.layout.section_item_merchant)
                .headerResourceId(R.layout.section_title_default)
                .loadingResourceId(R.layout.section_item_loading)
                .failedResourceId(R.layout.section_failed_nearbylocation)
                .build());
        this.mActionsListener = mActionsListener;
        this.animationViewListener = animationViewListener;
        this.discoverMerchantModelList = CollectionsKt.emptyList();
        this.failedReason = FAILED_REASON_NO_NEARBY;
    }

    @Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\b", d2 = {"Lcom/sylatix/labs/qkr/screen/home/discover/sections/NearbyLocationSection$Companion;", "", "()V", "FAILED_REASON_NO_LOCATION_SERVICES", "", "FAILED_REASON_NO_NEARBY", "TAG", "", "app_qkrProdKms"})
    public static final class Companion {
        private Companion() {}
    }
}
