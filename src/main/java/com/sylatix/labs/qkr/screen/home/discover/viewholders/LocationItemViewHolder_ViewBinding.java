/*
 * Binds a LocationItemViewHolder to its row view in the constructor and releases it in unbind. The
 * constructor writes each view field of the target straight from the source view. It then reads
 * the four shared-element transition names from the resources of the source's context. unbind may
 * run only once: it drops the link to the target and nulls the holder's view fields.
 */
package com.sylatix.labs.qkr.screen.home.discover.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * Fills the merchant row's view fields and transition names from the item view; unbind clears the
 * views again.
 */
public final class LocationItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind uses this to detect that the bindings are already
   * cleared.
   */
  private LocationItemViewHolder target;

  public LocationItemViewHolder_ViewBinding(LocationItemViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id stops binding with an exception that names the field
    // given in the quoted text.
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader1 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader1, "field 'tvSubHeader1'", TextView.class);
    target.tvSubHeader2 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader2, "field 'tvSubHeader2'", TextView.class);
    // imgClosed is looked up and checked as a TextView, like the text fields around it.
    target.imgClosed = Utils.findRequiredViewAsType(source, R.id.imgClosed, "field 'imgClosed'", TextView.class);
    target.footerView = Utils.findRequiredView(source, R.id.footerView, "field 'footerView'");
    target.offerView = Utils.findRequiredView(source, R.id.offerView, "field 'offerView'");
    target.singleOfferLabelView = Utils.findRequiredView(source, R.id.singleOfferLabelView, "field 'singleOfferLabelView'");
    target.tvSingleOfferName = Utils.findRequiredViewAsType(source, R.id.tvSingleOfferName, "field 'tvSingleOfferName'", TextView.class);
    target.tvMultipleOffersLabel = Utils.findRequiredViewAsType(source, R.id.tvMultipleOffersLabel, "field 'tvMultipleOffersLabel'", TextView.class);
    target.rewardView = Utils.findRequiredView(source, R.id.rewardView, "field 'rewardView'");
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
    target.baseLine = Utils.findRequiredView(source, R.id.baseLine, "field 'baseLine'");

    // The transition names come from string resources, so they equal whatever other screens read
    // from the same resource ids.
    Resources res = source.getContext().getResources();
    target.transMerchantImg = res.getString(R.string.transition_merchant_image);
    target.transMerchantName = res.getString(R.string.transition_merchant_name);
    target.transMerchantAddress = res.getString(R.string.transition_merchant_address);
    target.transMerchantCategory = res.getString(R.string.transition_merchant_category);
  }

  @Override
  public void unbind() {
    LocationItemViewHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, and the local copy is used for the field
    // resets below.
    this.target = null;

    target.mainView = null;
    target.imgItem = null;
    target.tvHeader = null;
    target.tvSubHeader1 = null;
    target.tvSubHeader2 = null;
    target.imgClosed = null;
    target.footerView = null;
    target.offerView = null;
    target.singleOfferLabelView = null;
    target.tvSingleOfferName = null;
    target.tvMultipleOffersLabel = null;
    target.rewardView = null;
    target.tvReward = null;
    target.baseLine = null;
  }
}
