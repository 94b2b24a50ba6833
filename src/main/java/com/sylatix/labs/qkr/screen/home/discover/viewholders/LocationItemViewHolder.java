package com.sylatix.labs.qkr.screen.home.discover.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel;
import com.sylatix.labs.qkr.common.utils.MyImageLoader;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.screen.home.AnimateViewHolder;
import com.sylatix.labs.qkr.screen.home.AnimationViewListener;
import com.sylatix.labs.qkr.screen.home.discover.HomeDiscoverContract;
import com.sylatix.labs.qkr.screen.home.discover.HomeDiscoverFragment;
import com.sylatix.labs.qkr.util.AppUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\u0000N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0011\n\u0002\u0010\u000e\n\u0002\b \n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001e\u0010J\u001a\u00020K2\u0006\u0010L\u001a\u00020M2\u0006\u0010N\u001a\u00020O2\u0006\u0010P\u001a\u00020QR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u001e\u0010\u0007\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001e\u0010\f\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\r\u0010\t\"\u0004\b\u000e\u0010\u000bR\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u001e\u0010\u0011\u001a\u00020\u00128\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u001e\u0010\u0017\u001a\u00020\u00188\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u001e\u0010\u001d\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u001e\u0010\t\"\u0004\b\u001f\u0010\u000bR\u001e\u0010 \u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b!\u0010\t\"\u0004\b\"\u0010\u000bR\u001e\u0010#\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b$\u0010\t\"\u0004\b%\u0010\u000bR\u001e\u0010&\u001a\u00020\u00038\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\'\u0010\t\"\u0004\b(\u0010\u000bR\u001e\u0010)\u001a\u00020*8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b+\u0010,\"\u0004\b-\u0010.R\u001e\u0010/\u001a\u00020*8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b0\u0010,\"\u0004\b1\u0010.R\u001e\u00102\u001a\u00020*8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b3\u0010,\"\u0004\b4\u0010.R\u001e\u00105\u001a\u00020*8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b6\u0010,\"\u0004\b7\u0010.R\u001e\u00108\u001a\u00020\u00128\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b9\u0010\u0014\"\u0004\b:\u0010\u0016R\u001e\u0010;\u001a\u00020\u00128\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b<\u0010\u0014\"\u0004\b=\u0010\u0016R\u001e\u0010>\u001a\u00020\u00128\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b?\u0010\u0014\"\u0004\b@\u0010\u0016R\u001e\u0010A\u001a\u00020\u00128\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\bB\u0010\u0014\"\u0004\bC\u0010\u0016R\u001e\u0010D\u001a\u00020\u00128\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\bE\u0010\u0014\"\u0004\bF\u0010\u0016R\u001e\u0010G\u001a\u00020\u00128\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\bH\u0010\u0014\"\u0004\bI\u0010\u0016\u00a8\u0006R"}, d2 = {"Lcom/sylatix/labs/qkr/screen/home/discover/viewholders/LocationItemViewHolder;", "Landroid/support/v7/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "animationViewListener", "Lcom/sylatix/labs/qkr/screen/home/AnimationViewListener;", "(Landroid/view/View;Lcom/sylatix/labs/qkr/screen/home/AnimationViewListener;)V", "baseLine", "getBaseLine", "()Landroid/view/View;", "setBaseLine", "(Landroid/view/View;)V", "footerView", "getFooterView", "setFooterView", "imageLoader", "Lcom/sylatix/labs/qkr/common/utils/MyImageLoader;", "imgClosed", "Landroid/widget/TextView;", "getImgClosed", "()Landroid/widget/TextView;", "setImgClosed", "(Landroid/widget/TextView;)V", "imgItem", "Landroid/widget/ImageView;", "getImgItem", "()Landroid/widget/ImageView;", "setImgItem", "(Landroid/widget/ImageView;)V", "mainView", "getMainView", "setMainView", "offerView", "getOfferView", "setOfferView", "rewardView", "getRewardView", "setRewardView", "singleOfferLabelView", "getSingleOfferLabelView", "setSingleOfferLabelView", "transMerchantAddress", "", "getTransMerchantAddress", "()Ljava/lang/String;", "setTransMerchantAddress", "(Ljava/lang/String;)V", "transMerchantCategory", "getTransMerchantCategory", "setTransMerchantCategory", "transMerchantImg", "getTransMerchantImg", "setTransMerchantImg", "transMerchantName", "getTransMerchantName", "setTransMerchantName", "tvHeader", "getTvHeader", "setTvHeader", "tvMultipleOffersLabel", "getTvMultipleOffersLabel", "setTvMultipleOffersLabel", "tvReward", "getTvReward", "setTvReward", "tvSingleOfferName", "getTvSingleOfferName", "setTvSingleOfferName", "tvSubHeader1", "getTvSubHeader1", "setTvSubHeader1", "tvSubHeader2", "getTvSubHeader2", "setTvSubHeader2", "bindItemViewHolder", "", "discoverMerchantModel", "Lcom/sylatix/labs/qkr/common/model/DiscoverMerchantModel;", "actionsListener", "Lcom/sylatix/labs/qkr/screen/home/discover/HomeDiscoverContract$UserActionsListener;", "locationType", "Lcom/sylatix/labs/qkr/screen/home/discover/HomeDiscoverFragment$LocationType;", "app_qkrProdKms"})
public final class LocationItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.baseLine)
    public View baseLine;
    @BindView(R.id.footerView)
    public View footerView;
    @BindView(R.id.imgClosed)
    public TextView imgClosed;
    @BindView(R.id.imgItem)
    public ImageView imgItem;
    private final AnimationViewListener animationViewListener;
    private final MyImageLoader imageLoader;
    @BindView(R.id.mainView)
    public View mainView;
    @BindView(R.id.offerView)
    public View offerView;
    @BindView(R.id.rewardView)
    public View rewardView;
    @BindView(R.id.singleOfferLabelView)
    public View singleOfferLabelView;
    @BindString(R.string.transition_merchant_address)
    public String transMerchantAddress;
    @BindString(R.string.transition_merchant_category)
    public String transMerchantCategory;
    @BindString(R.string.transition_merchant_image)
    public String transMerchantImg;
    @BindString(R.string.transition_merchant_name)
    public String transMerchantName;
    @BindView(R.id.tvHeader)
    public TextView tvHeader;
    @BindView(R.id.tvMultipleOffersLabel)
    public TextView tvMultipleOffersLabel;
    @BindView(R.id.tvReward)
    public TextView tvReward;
    @BindView(R.id.tvSingleOfferName)
    public TextView tvSingleOfferName;
    @BindView(R.id.tvSubHeader1)
    public TextView tvSubHeader1;
    @BindView(R.id.tvSubHeader2)
    public TextView tvSubHeader2;

    public LocationItemViewHolder(View view, AnimationViewListener animationViewListener) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        Intrinsics.checkParameterIsNotNull(animationViewListener, "animationViewListener");
        this.animationViewListener = animationViewListener;
        ButterKnife.bind(this, view);
        this.imageLoader = MyImageLoader.INSTANCE;
    }

    public final View getMainView() {
        View view = this.mainView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainView");
        }
        return view;
    }

    public final void setMainView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.mainView = view;
    }

    public final ImageView getImgItem() {
        ImageView imageView = this.imgItem;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgItem");
        }
        return imageView;
    }

    public final void setImgItem(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.imgItem = imageView;
    }

    public final TextView getTvHeader() {
        TextView textView = this.tvHeader;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvHeader");
        }
        return textView;
    }

    public final void setTvHeader(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvHeader = textView;
    }

    public final TextView getTvSubHeader1() {
        TextView textView = this.tvSubHeader1;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubHeader1");
        }
        return textView;
    }

    public final void setTvSubHeader1(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvSubHeader1 = textView;
    }

    public final TextView getTvSubHeader2() {
        TextView textView = this.tvSubHeader2;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubHeader2");
        }
        return textView;
    }

    public final void setTvSubHeader2(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvSubHeader2 = textView;
    }

    public final TextView getImgClosed() {
        TextView textView = this.imgClosed;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgClosed");
        }
        return textView;
    }

    public final void setImgClosed(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.imgClosed = textView;
    }

    public final View getFooterView() {
        View view = this.footerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footerView");
        }
        return view;
    }

    public final void setFooterView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.footerView = view;
    }

    public final View getOfferView() {
        View view = this.offerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offerView");
        }
        return view;
    }

    public final void setOfferView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.offerView = view;
    }

    public final View getSingleOfferLabelView() {
        View view = this.singleOfferLabelView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("singleOfferLabelView");
        }
        return view;
    }

    public final void setSingleOfferLabelView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.singleOfferLabelView = view;
    }

    public final TextView getTvSingleOfferName() {
        TextView textView = this.tvSingleOfferName;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSingleOfferName");
        }
        return textView;
    }

    public final void setTvSingleOfferName(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvSingleOfferName = textView;
    }

    public final TextView getTvMultipleOffersLabel() {
        TextView textView = this.tvMultipleOffersLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvMultipleOffersLabel");
        }
        return textView;
    }

    public final void setTvMultipleOffersLabel(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvMultipleOffersLabel = textView;
    }

    public final View getRewardView() {
        View view = this.rewardView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardView");
        }
        return view;
    }

    public final void setRewardView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.rewardView = view;
    }

    public final TextView getTvReward() {
        TextView textView = this.tvReward;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvReward");
        }
        return textView;
    }

    public final void setTvReward(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvReward = textView;
    }

    public final View getBaseLine() {
        View view = this.baseLine;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseLine");
        }
        return view;
    }

    public final void setBaseLine(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.baseLine = view;
    }

    public final String getTransMerchantImg() {
        String str = this.transMerchantImg;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transMerchantImg");
        }
        return str;
    }

    public final void setTransMerchantImg(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.transMerchantImg = str;
    }

    public final String getTransMerchantName() {
        String str = this.transMerchantName;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transMerchantName");
        }
        return str;
    }

    public final void setTransMerchantName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.transMerchantName = str;
    }

    public final String getTransMerchantAddress() {
        String str = this.transMerchantAddress;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transMerchantAddress");
        }
        return str;
    }

    public final void setTransMerchantAddress(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.transMerchantAddress = str;
    }

    public final String getTransMerchantCategory() {
        String str = this.transMerchantCategory;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transMerchantCategory");
        }
        return str;
    }

    public final void setTransMerchantCategory(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.transMerchantCategory = str;
    }

    public final void bindItemViewHolder(final DiscoverMerchantModel discoverMerchantModel, final HomeDiscoverContract.UserActionsListener userActionsListener, final HomeDiscoverFragment.LocationType locationType) {
        Intrinsics.checkParameterIsNotNull(discoverMerchantModel, "discoverMerchantModel");
        Intrinsics.checkParameterIsNotNull(userActionsListener, "actionsListener");
        Intrinsics.checkParameterIsNotNull(locationType, "locationType");
        MyImageLoader myImageLoader = this.imageLoader;
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Context context = view.getContext();
        String imageUrl = discoverMerchantModel.getImageUrl();
        View view2 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        Drawable drawable = ContextCompat.getDrawable(view2.getContext(), R.drawable.ic_placeholder_img);
        ImageView imageView = this.imgItem;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgItem");
        }
        myImageLoader.loadRoundedImage(context, imageUrl, drawable, imageView);
        TextView textView = this.tvHeader;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvHeader");
        }
        textView.setText(discoverMerchantModel.getName());
        TextView textView2 = this.tvSubHeader1;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubHeader1");
        }
        String str;
        if (!AppUtils.INSTANCE.isIgnorableMerchantLocation(discoverMerchantModel.getLocation()) && !StringUtils.INSTANCE.isEmpty((CharSequence) discoverMerchantModel.getDistance())) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(discoverMerchantModel.getLocation());
            stringBuilder.append(" • ");
            stringBuilder.append(discoverMerchantModel.getDistance());
            str = stringBuilder.toString();
        } else if (AppUtils.INSTANCE.isIgnorableMerchantLocation(discoverMerchantModel.getLocation()) || !StringUtils.INSTANCE.isEmpty((CharSequence) discoverMerchantModel.getDistance())) {
            str = "";
        } else {
            str = discoverMerchantModel.getLocation();
        }
        textView2.setText(str);
        textView = this.tvSubHeader2;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubHeader2");
        }
        textView.setText(discoverMerchantModel.getCategory());
        if (discoverMerchantModel.isClosed()) {
            textView = this.imgClosed;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imgClosed");
            }
            textView.setVisibility(0);
        } else {
            textView = this.imgClosed;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imgClosed");
            }
            textView.setVisibility(8);
        }
        View view3 = this.footerView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footerView");
        }
        view3.setVisibility(8);
        View view4 = this.offerView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offerView");
        }
        view4.setVisibility(8);
        view4 = this.rewardView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardView");
        }
        view4.setVisibility(8);
        if (discoverMerchantModel.getAvailableCoupons() > 0 && discoverMerchantModel.getAvailableRewards() <= 0) {
            view4 = this.footerView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("footerView");
            }
            view4.setVisibility(0);
            view4 = this.offerView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("offerView");
            }
            view4.setVisibility(0);
            if (discoverMerchantModel.getAvailableCoupons() == 1) {
                view = this.singleOfferLabelView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("singleOfferLabelView");
                }
                view.setVisibility(0);
                textView = this.tvMultipleOffersLabel;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMultipleOffersLabel");
                }
                textView.setVisibility(8);
                textView = this.tvSingleOfferName;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSingleOfferName");
                }
                textView.setText(discoverMerchantModel.getAvailableCouponName());
            } else {
                textView = this.tvMultipleOffersLabel;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMultipleOffersLabel");
                }
                textView.setVisibility(0);
                view = this.singleOfferLabelView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("singleOfferLabelView");
                }
                view.setVisibility(8);
                textView = this.tvMultipleOffersLabel;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMultipleOffersLabel");
                }
                View view5 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
                textView.setText(view5.getResources().getString(R.string.you_have_offers_available, new Object[]{String.valueOf(discoverMerchantModel.getAvailableCoupons())}));
            }
        }
        if (discoverMerchantModel.getAvailableRewards() > 0) {
            view4 = this.footerView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("footerView");
            }
            view4.setVisibility(0);
            view4 = this.rewardView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rewardView");
            }
            view4.setVisibility(0);
            if (discoverMerchantModel.getAvailableRewards() == 1) {
                textView = this.tvReward;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvReward");
                }
                View view6 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
                textView.setText(view6.getResources().getString(R.string.you_have_a_reward_available));
            } else {
                textView = this.tvReward;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvReward");
                }
                View view7 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view7, "itemView");
                textView.setText(view7.getResources().getString(R.string.you_have_rewards_available, new Object[]{String.valueOf(discoverMerchantModel.getAvailableRewards())}));
            }
        }
        view4 = this.baseLine;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseLine");
        }
        view4.setVisibility(Intrinsics.areEqual(locationType, HomeDiscoverFragment.LocationType.LAST_LOCATION) ? 4 : 0);
        view4 = this.mainView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainView");
        }
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // Shared element pairs for the transition into the merchant screen
                Pair<View, String> imagePair = Pair.create((View) LocationItemViewHolder.this.getImgItem(), LocationItemViewHolder.this.getTransMerchantImg());
                Intrinsics.checkExpressionValueIsNotNull(imagePair, "Pair.create(imgItem as View?, transMerchantImg)");
                Pair<View, String> headerPair = Pair.create((View) LocationItemViewHolder.this.getTvHeader(), LocationItemViewHolder.this.getTransMerchantName());
                Intrinsics.checkExpressionValueIsNotNull(headerPair, "Pair.create(tvHeader as \u2026       transMerchantName)");
                Pair<View, String> addressPair = Pair.create((View) LocationItemViewHolder.this.getTvSubHeader1(), LocationItemViewHolder.this.getTransMerchantAddress());
                Intrinsics.checkExpressionValueIsNotNull(addressPair, "Pair.create(tvSubHeader1\u2026    transMerchantAddress)");
                Pair<View, String> categoryPair = Pair.create((View) LocationItemViewHolder.this.getTvSubHeader2(), LocationItemViewHolder.this.getTransMerchantCategory());
                AnimateViewHolder holder = new AnimateViewHolder(imagePair, headerPair, addressPair, categoryPair);
                LocationItemViewHolder.this.animationViewListener.setAnimationViewHolder(holder);
                switch (locationType) {
                    case NEARBY_LOCATION:
                        userActionsListener.onLocationClicked(discoverMerchantModel, true);
                        break;
                    case LAST_LOCATION:
                        userActionsListener.onLocationClicked(discoverMerchantModel, false);
                        break;
                    default:
                        userActionsListener.onLocationClicked(discoverMerchantModel, true);
                        break;
                }
            }
        });
    }
}
