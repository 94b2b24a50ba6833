/*
 * Attaches a bill item row's views and resources to a BillItemViewHolder. The constructor finds
 * the swipe layout, action area, table and the two split buttons in the source view. It then loads
 * the image size, the others-group drawable and seven label strings from that view's context.
 * unbind releases only the view references.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.sylatix.labs.qkr.R;

public final class BillItemViewHolder_ViewBinding implements Unbinder {
  private BillItemViewHolder target;

  public BillItemViewHolder_ViewBinding(BillItemViewHolder target, View source) {
    this.target = target;

    target.cell_row = Utils.findRequiredViewAsType(source, R.id.swipeable_bill_item_layout, "field 'cell_row'", SwipeLayout.class);
    target.billItemActions = Utils.findRequiredView(source, R.id.billItemActions, "field 'billItemActions'");
    target.billItemTableLayout = Utils.findRequiredViewAsType(source, R.id.billItemTableLayout, "field 'billItemTableLayout'", TableLayout.class);
    target.btnSplitCost = Utils.findRequiredViewAsType(source, R.id.btn_split_cost, "field 'btnSplitCost'", Button.class);
    target.btnResetSplit = Utils.findRequiredViewAsType(source, R.id.btn_reset_split, "field 'btnResetSplit'", Button.class);
    // Resources come from the source view's own context, so the pixel size, drawable and labels
    // follow that context's configuration, such as density and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the current density; a
    // value that falls between pixels is rounded, and a nonzero size never drops below one pixel.
    target.billItemSize = res.getDimensionPixelSize(R.dimen.checkin_bill_item_img_size);
    target.icOthersGroup = ContextCompat.getDrawable(context, R.drawable.ic_split_item_others_group);
    target.youLabel = res.getString(R.string.you);
    target.paidByUserLabel = res.getString(R.string.paid_by_user);
    target.claimedByUserLabel = res.getString(R.string.claimed_by_user);
    target.othersClaimedLabel = res.getString(R.string.split_others_claimed_label);
    target.userPaidLabel = res.getString(R.string.split_user_paid_label);
    target.userClaimedLabel = res.getString(R.string.split_user_claimed_label);
    target.anotherUserClaimedLabel = res.getString(R.string.split_others_single_user_claimed_label);
  }

  @Override
  public void unbind() {
    BillItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five view fields are cleared; the pixel size, drawable and label strings loaded in
    // the constructor stay on the holder after unbind.
    target.cell_row = null;
    target.billItemActions = null;
    target.billItemTableLayout = null;
    target.btnSplitCost = null;
    target.btnResetSplit = null;
  }
}
