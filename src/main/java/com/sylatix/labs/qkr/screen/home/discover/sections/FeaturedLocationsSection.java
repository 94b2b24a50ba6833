package com.sylatix.labs.qkr.screen.home.discover.sections;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel;
import com.sylatix.labs.qkr.screen.home.AnimationViewListener;
import com.sylatix.labs.qkr.screen.home.discover.HomeDiscoverContract;
import com.sylatix.labs.qkr.screen.home.discover.viewholders.FeaturedItemViewHolder;
import com.sylatix.labs.qkr.util.TitleViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\n\u001a\u00020\u000bH\u0016J\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\u0010\u0010\u0010\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\u0012\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\rH\u0016J\u0018\u0010\u0014\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\r2\u0006\u0010\u0015\u001a\u00020\u000bH\u0016J\u0014\u0010\u0016\u001a\u00020\u00122\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0007\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {
    "Lcom/sylatix/labs/qkr/screen/home/discover/sections/FeaturedLocationsSection;", "Lio/github/luizgrp/sectionedrecyclerviewadapter/Section;", "mActionsListener", "Lcom/sylatix/labs/qkr/screen/home/discover/HomeDiscoverContract$UserActionsListener;", "animationViewListener", "Lcom/sylatix/labs/qkr/screen/home/AnimationViewListener;", "(Lcom/sylatix/labs/qkr/screen/home/discover/HomeDiscoverContract$UserActionsListener;Lcom/sylatix/labs/qkr/screen/home/AnimationViewListener;)V", "discoverMerchantModelList", "", "Lcom/sylatix/labs/qkr/common/model/DiscoverMerchantModel;", "getContentItemsTotal", "", "getHeaderViewHolder", "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "view", "Landroid/view/View;", "getItemViewHolder", "onBindHeaderViewHolder", "", "holder", "onBindItemViewHolder", "position", "setDiscoverMerchantModelList", "Companion", "app_qkrProdKms"})
public final class FeaturedLocationsSection
extends Section {
    private final HomeDiscoverContract.UserActionsListener mActionsListener;
    private final AnimationViewListener animationViewListener;
    private List<DiscoverMerchantModel> discoverMerchantModelList;
    public static final String TAG = "FeaturedLocationsSection";
    public static final Companion Companion = new Companion(null);

    public FeaturedLocationsSection(HomeDiscoverContract.UserActionsListener mActionsListener, AnimationViewListener animationViewListener) {
        super(new SectionParameters.Builder(R.layout.section_charity_merchant).headerResourceId(R.layout.section_title_default).loadingResourceId(R.layout.section_item_loading).failedResourceId(R.layout.section_failed_nearbylocation).build());
        Intrinsics.checkParameterIsNotNull(mActionsListener, "mActionsListener");
        Intrinsics.checkParameterIsNotNull(animationViewListener, "animationViewListener");
        this.mActionsListener = mActionsListener;
        this.animationViewListener = animationViewListener;
    }


    public final List<DiscoverMerchantModel> getDiscoverMerchantModelList() {
        return discoverMerchantModelList;
    }
    public final void setDiscoverMerchantModelList(List<DiscoverMerchantModel> discoverMerchantModelList) {
        Intrinsics.checkParameterIsNotNull(discoverMerchantModelList, "discoverMerchantModelList");
        this.discoverMerchantModelList = discoverMerchantModelList;
    }

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        RecyclerView.ViewHolder viewHolder = new TitleViewHolder(view);
        return viewHolder;
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        TitleViewHolder titleHolder = (TitleViewHolder)holder;
        if (titleHolder != null) {
            TextView textView = titleHolder.getTvTitle();
            if (textView != null) {
                textView.setText(R.string.featured_locations);
            }
        }
    }

    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        RecyclerView.ViewHolder viewHolder = new FeaturedItemViewHolder(view, this.animationViewListener);
        return viewHolder;
    }

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        FeaturedItemViewHolder itemHolder = (FeaturedItemViewHolder)holder;
        List<DiscoverMerchantModel> list = this.discoverMerchantModelList;
        if (list == null) {
            Intrinsics.throwNpe();
        }
        DiscoverMerchantModel discoverMerchantModel = list.get(position);
        HomeDiscoverContract.UserActionsListener userActionsListener = this.mActionsListener;
        List<DiscoverMerchantModel> list2 = this.discoverMerchantModelList;
        if (list2 == null) {
            Intrinsics.throwNpe();
        }
        boolean hasManyMerchants = list2.size() > 1;
        itemHolder.bindItemViewHolder(discoverMerchantModel, userActionsListener, hasManyMerchants);
    }

    public int getContentItemsTotal() {
        return 1;
    }

    @Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/sylatix/labs/qkr/screen/home/discover/sections/FeaturedLocationsSection$Companion;", "", "()V", "TAG", "", "app_qkrProdKms"})
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
