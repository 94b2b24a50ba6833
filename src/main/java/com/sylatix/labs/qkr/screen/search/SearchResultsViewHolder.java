package com.sylatix.labs.qkr.screen.search;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylatix.labs.qkr.R;

import kotlin.Metadata;

@Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b#\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u001e\u0010\u0005\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\u0004R\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001e\u0010\u0015\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0007\"\u0004\b\u0017\u0010\u0004R\u001e\u0010\u0018\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u0007\"\u0004\b\u001a\u0010\u0004R\u001e\u0010\u001b\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u0007\"\u0004\b\u001d\u0010\u0004R\u001e\u0010\u001e\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010\u0007\"\u0004\b \u0010\u0004R\u001e\u0010!\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010\f\"\u0004\b#\u0010\u000eR\u001e\u0010$\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010\f\"\u0004\b&\u0010\u000eR\u001e\u0010'\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010\f\"\u0004\b)\u0010\u000eR\u001e\u0010*\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b+\u0010\f\"\u0004\b,\u0010\u000eR\u001e\u0010-\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b.\u0010\f\"\u0004\b/\u0010\u000eR\u001e\u00100\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b1\u0010\f\"\u0004\b2\u0010\u000e\u00a8\u00063", d2 = {"Lcom/sylatix/labs/qkr/screen/search/SearchResultsViewHolder;", "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "footerView", "getFooterView", "()Landroid/view/View;", "setFooterView", "imgClosed", "Landroid/widget/TextView;", "getImgClosed", "()Landroid/widget/TextView;", "setImgClosed", "(Landroid/widget/TextView;)V", "imgItem", "Landroid/widget/ImageView;", "getImgItem", "()Landroid/widget/ImageView;", "setImgItem", "(Landroid/widget/ImageView;)V", "mainView", "getMainView", "setMainView", "offerView", "getOfferView", "setOfferView", "rewardView", "getRewardView", "setRewardView", "singleOfferLabelView", "getSingleOfferLabelView", "setSingleOfferLabelView", "tvHeader", "getTvHeader", "setTvHeader", "tvMultipleOffersLabel", "getTvMultipleOffersLabel", "setTvMultipleOffersLabel", "tvReward", "getTvReward", "setTvReward", "tvSingleOfferName", "getTvSingleOfferName", "setTvSingleOfferName", "tvSubHeader1", "getTvSubHeader1", "setTvSubHeader1", "tvSubHeader2", "getTvSubHeader2", "setTvSubHeader2", "app_qkrProdKms"})
public final class SearchResultsViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131886294)
    public android.view.View mainView;
    @BindView(R.id.imgItem)
    public android.widget.ImageView imgItem;
    @BindView(R.id.tvHeader)
    public android.widget.TextView tvHeader;
    @BindView(R.id.tvSubHeader1)
    public android.widget.TextView tvSubHeader1;
    @BindView(R.id.tvSubHeader2)
    public android.widget.TextView tvSubHeader2;
    @BindView(R.id.imgClosed)
    public android.widget.TextView imgClosed;
    @BindView(R.id.footerView)
    public android.view.View footerView;
    @BindView(R.id.offerView)
    public android.view.View offerView;
    @BindView(R.id.singleOfferLabelView)
    public android.view.View singleOfferLabelView;
    @BindView(R.id.tvSingleOfferName)
    public android.widget.TextView tvSingleOfferName;
    @BindView(R.id.tvMultipleOffersLabel)
    public android.widget.TextView tvMultipleOffersLabel;
    @BindView(R.id.rewardView)
    public android.view.View rewardView;
    @BindView(R.id.tvReward)
    public android.widget.TextView tvReward;
    
    @org.jetbrains.annotations.NotNull()
    public final android.view.View getMainView() {
        return mainView;
    }
    
    public final void setMainView(@org.jetbrains.annotations.NotNull()
    android.view.View mainView) {
        this.mainView = mainView;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.widget.ImageView getImgItem() {
        return imgItem;
    }
    
    public final void setImgItem(@org.jetbrains.annotations.NotNull()
    android.widget.ImageView imgItem) {
        this.imgItem = imgItem;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.widget.TextView getTvHeader() {
        return tvHeader;
    }
    
    public final void setTvHeader(@org.jetbrains.annotations.NotNull()
    android.widget.TextView tvHeader) {
        this.tvHeader = tvHeader;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.widget.TextView getTvSubHeader1() {
        return tvSubHeader1;
    }
    
    public final void setTvSubHeader1(@org.jetbrains.annotations.NotNull()
    android.widget.TextView tvSubHeader1) {
        this.tvSubHeader1 = tvSubHeader1;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.widget.TextView getTvSubHeader2() {
        return tvSubHeader2;
    }
    
    public final void setTvSubHeader2(@org.jetbrains.annotations.NotNull()
    android.widget.TextView tvSubHeader2) {
        this.tvSubHeader2 = tvSubHeader2;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.widget.TextView getImgClosed() {
        return imgClosed;
    }
    
    public final void setImgClosed(@org.jetbrains.annotations.NotNull()
    android.widget.TextView imgClosed) {
        this.imgClosed = imgClosed;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.view.View getFooterView() {
        return footerView;
    }
    
    public final void setFooterView(@org.jetbrains.annotations.NotNull()
    android.view.View footerView) {
        this.footerView = footerView;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.view.View getOfferView() {
        return offerView;
    }
    
    public final void setOfferView(@org.jetbrains.annotations.NotNull()
    android.view.View offerView) {
        this.offerView = offerView;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.view.View getSingleOfferLabelView() {
        return singleOfferLabelView;
    }
    
    public final void setSingleOfferLabelView(@org.jetbrains.annotations.NotNull()
    android.view.View singleOfferLabelView) {
        this.singleOfferLabelView = singleOfferLabelView;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.widget.TextView getTvSingleOfferName() {
        return tvSingleOfferName;
    }
    
    public final void setTvSingleOfferName(@org.jetbrains.annotations.NotNull()
    android.widget.TextView tvSingleOfferName) {
        this.tvSingleOfferName = tvSingleOfferName;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.widget.TextView getTvMultipleOffersLabel() {
        return tvMultipleOffersLabel;
    }
    
    public final void setTvMultipleOffersLabel(@org.jetbrains.annotations.NotNull()
    android.widget.TextView tvMultipleOffersLabel) {
        this.tvMultipleOffersLabel = tvMultipleOffersLabel;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.view.View getRewardView() {
        return rewardView;
    }
    
    public final void setRewardView(@org.jetbrains.annotations.NotNull()
    android.view.View rewardView) {
        this.rewardView = rewardView;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.widget.TextView getTvReward() {
        return tvReward;
    }
    
    public final void setTvReward(@org.jetbrains.annotations.NotNull()
    android.widget.TextView tvReward) {
        this.tvReward = tvReward;
    }
    
    public SearchResultsViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
