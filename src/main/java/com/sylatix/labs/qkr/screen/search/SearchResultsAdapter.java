/*
 * Holds a list of DiscoverMerchantModel and binds one merchant to each row inflated from
 * section_item_merchant. Binding first hides every optional part and then shows only what the
 * merchant has, because rows are reused. On a tap, the image, name, address and category views,
 * each paired with its transition name, go to the AnimationViewListener before the model goes to
 * the UserActionsListener. That order means the transition views are stored before the merchant
 * starts opening.
 */
package com.sylatix.labs.qkr.screen.search;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel;
import com.sylatix.labs.qkr.common.utils.MyImageLoader;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.screen.home.AnimateViewHolder;
import com.sylatix.labs.qkr.screen.home.AnimationViewListener;
import com.sylatix.labs.qkr.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchants a search found, one row each (picture, name, location and distance, category,
 * closed mark, offers and rewards). Tapping a row hands its views to the screen for the shared
 * element transition and the merchant to the presenter, which opens it.
 */
public final class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsViewHolder> {

    private final SearchContract.UserActionsListener actionsListener;
    private final AnimationViewListener animationViewListener;
    /**
     * Starts empty, so the count is 0 before the first set. It is replaced by reference and never
     * copied here.
     */
    private List<DiscoverMerchantModel> discoverMerchantModelList = new ArrayList<>();

    public SearchResultsAdapter(SearchContract.UserActionsListener actionsListener,
                                AnimationViewListener animationViewListener) {
        this.actionsListener = actionsListener;
        this.animationViewListener = animationViewListener;
    }

    /**
     * Only swaps the list; nothing here tells the RecyclerView that the rows changed.
     */
    public final void setDiscoverMerchantModelList(List<DiscoverMerchantModel> discoverMerchantModelList) {
        this.discoverMerchantModelList = discoverMerchantModelList;
    }

    @Override
    public int getItemCount() {
        return discoverMerchantModelList.size();
    }

    @Override
    public SearchResultsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_item_merchant, parent, false);
        return new SearchResultsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchResultsViewHolder holder, int position) {
        // The model is final so the click listener below keeps this row's merchant, whatever
        // position the row later has; rebinding replaces the listener.
        final DiscoverMerchantModel model = discoverMerchantModelList.get(position);
        Context context = holder.itemView.getContext();
        Resources resources = context.getResources();
        MyImageLoader.INSTANCE.loadRoundedImage(context, model.getImageUrl(),
                ContextCompat.getDrawable(context, R.drawable.ic_placeholder_img), holder.getImgItem());
        holder.getTvHeader().setText(model.getName());

        // Location and distance are joined by a bullet only when both are present, e.g. "Main St"
        // and "0.4 km" give "Main St • 0.4 km". A distance without a usable location is dropped,
        // and a missing location gives an empty line.
        boolean noLocation = AppUtils.INSTANCE.isIgnorableMerchantLocation(model.getLocation());
        boolean noDistance = StringUtils.INSTANCE.isEmpty(model.getDistance());
        String subHeader;
        if (!noLocation && !noDistance) {
            subHeader = model.getLocation() + " • " + model.getDistance();
        } else if (!noLocation) {
            subHeader = model.getLocation();
        } else {
            subHeader = "";
        }
        holder.getTvSubHeader1().setText(subHeader);
        holder.getTvSubHeader2().setText(model.getCategory());
        holder.getImgClosed().setVisibility(model.isClosed() ? View.VISIBLE : View.GONE);

        // Hidden first because a reused row may still show the footer, offer or reward of the
        // merchant it showed before.
        holder.getFooterView().setVisibility(View.GONE);
        holder.getOfferView().setVisibility(View.GONE);
        holder.getRewardView().setVisibility(View.GONE);
        // Offers show only when there are no rewards: 2 coupons and 0 rewards shows the offer
        // line, while 2 coupons and 1 reward shows only the reward line.
        if (model.getAvailableCoupons() > 0 && model.getAvailableRewards() <= 0) {
            holder.getFooterView().setVisibility(View.VISIBLE);
            holder.getOfferView().setVisibility(View.VISIBLE);
            // Exactly one coupon shows that coupon's name; more coupons show a count, e.g. "3"
            // filled into you_have_offers_available.
            if (model.getAvailableCoupons() == 1) {
                holder.getSingleOfferLabelView().setVisibility(View.VISIBLE);
                holder.getTvMultipleOffersLabel().setVisibility(View.GONE);
                holder.getTvSingleOfferName().setText(model.getAvailableCouponName());
            } else {
                holder.getSingleOfferLabelView().setVisibility(View.GONE);
                holder.getTvMultipleOffersLabel().setVisibility(View.VISIBLE);
                holder.getTvMultipleOffersLabel().setText(resources.getString(R.string.you_have_offers_available,
                        String.valueOf(model.getAvailableCoupons())));
            }
        }
        if (model.getAvailableRewards() > 0) {
            holder.getFooterView().setVisibility(View.VISIBLE);
            holder.getRewardView().setVisibility(View.VISIBLE);
            // One reward uses the singular string; e.g. 4 rewards fills "4" into the plural one.
            holder.getTvReward().setText(model.getAvailableRewards() == 1
                    ? resources.getString(R.string.you_have_a_reward_available)
                    : resources.getString(R.string.you_have_rewards_available, String.valueOf(model.getAvailableRewards())));
        }

        holder.getMainView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Views are read from the holder at click time, so they are the ones this row
                // currently shows; each is paired with its transition name from resources.
                Resources res = clicked.getResources();
                animationViewListener.setAnimationViewHolder(new AnimateViewHolder(
                        Pair.create((View) holder.getImgItem(), res.getString(R.string.transition_merchant_image)),
                        Pair.create((View) holder.getTvHeader(), res.getString(R.string.transition_merchant_name)),
                        Pair.create((View) holder.getTvSubHeader1(), res.getString(R.string.transition_merchant_address)),
                        Pair.create((View) holder.getTvSubHeader2(), res.getString(R.string.transition_merchant_category))));
                // Runs after setAnimationViewHolder, so the views are already stored when the
                // merchant opens.
                actionsListener.onSearchResultClicked(model);
            }
        });
    }
}
