/*
 * Binds a search result row's child views into a SearchResultsViewHolder's public fields and
 * clears them again on unbind. The constructor resolves each id under the row's root view and
 * throws if a view is missing or, for the typed fields, is not the expected class. unbind clears
 * target first, then nulls all thirteen fields, and calling it twice throws IllegalStateException.
 */
package com.sylatix.labs.qkr.screen.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class SearchResultsViewHolder_ViewBinding implements Unbinder {
  private SearchResultsViewHolder target;

  /**
   * Every lookup runs under source, which must contain each listed id.
   */
  public SearchResultsViewHolder_ViewBinding(SearchResultsViewHolder target, View source) {
    this.target = target;

    // Fields bound with findRequiredView stay plain Views, so only their presence is checked, not
    // their class.
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
    // findRequiredViewAsType also checks the class and names the quoted field in the error if the
    // view has a different class.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader1 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader1, "field 'tvSubHeader1'", TextView.class);
    target.tvSubHeader2 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader2, "field 'tvSubHeader2'", TextView.class);
    target.imgClosed = Utils.findRequiredViewAsType(source, R.id.imgClosed, "field 'imgClosed'", TextView.class);
    target.footerView = Utils.findRequiredView(source, R.id.footerView, "field 'footerView'");
    target.offerView = Utils.findRequiredView(source, R.id.offerView, "field 'offerView'");
    target.singleOfferLabelView = Utils.findRequiredView(source, R.id.singleOfferLabelView, "field 'singleOfferLabelView'");
    target.tvSingleOfferName = Utils.findRequiredViewAsType(source, R.id.tvSingleOfferName, "field 'tvSingleOfferName'", TextView.class);
    target.tvMultipleOffersLabel = Utils.findRequiredViewAsType(source, R.id.tvMultipleOffersLabel, "field 'tvMultipleOffersLabel'", TextView.class);
    target.rewardView = Utils.findRequiredView(source, R.id.rewardView, "field 'rewardView'");
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind fail at the check above
    // instead of clearing again.
    this.target = null;

    // Releasing these references lets the row's views be collected even if the holder itself is
    // still referenced.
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
  }
}
