/*
 * Attaches a CheckedInItemViewHolder to its item layout by finding six views by id under source.
 * It then copies seven strings from resources onto the holder: three transition names and four
 * labels. unbind nulls the six view fields and forgets the target, but leaves the seven strings in
 * place. Calling unbind a second time throws.
 */
package com.sylatix.labs.qkr.screen.home.activity.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CheckedInItemViewHolder_ViewBinding implements Unbinder {
  private CheckedInItemViewHolder target;

  public CheckedInItemViewHolder_ViewBinding(CheckedInItemViewHolder target, View source) {
    this.target = target;

    // Each typed lookup fails if the id is missing from source or the view is not of the given
    // class. The quoted field name is used in that failure message.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader1 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader1, "field 'tvSubHeader1'", TextView.class);
    target.tvSubHeader2 = Utils.findRequiredViewAsType(source, R.id.tvSubHeader2, "field 'tvSubHeader2'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tvVisit, "field 'tvVisit'", TextView.class);

    // The strings are read once at bind time, so a later configuration change does not reach them
    // unless the holder is bound again.
    Resources res = source.getContext().getResources();
    target.transMerchantImg = res.getString(R.string.transition_merchant_image);
    target.transMerchantName = res.getString(R.string.transition_merchant_name);
    target.transMerchantAddress = res.getString(R.string.transition_merchant_address);
    target.tab = res.getString(R.string.label_tab_horizontal);
    target.table = res.getString(R.string.label_table_horizontal);
    target.billReady = res.getString(R.string.your_bill_is_ready);
    target.billNotReady = res.getString(R.string.your_bill_will_be_ready_shortly);
  }

  @Override
  public void unbind() {
    CheckedInItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields makes any later unbind hit the guard above.
    this.target = null;

    target.imgItem = null;
    target.tvHeader = null;
    target.tvSubHeader1 = null;
    target.tvSubHeader2 = null;
    target.tvStatus = null;
    target.tvVisit = null;
  }
}
