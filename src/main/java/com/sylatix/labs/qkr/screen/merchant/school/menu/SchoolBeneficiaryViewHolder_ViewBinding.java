/*
 * Fills a SchoolBeneficiaryViewHolder's profile name, circular profile image and tick icon fields
 * with views found in the item view by ID. Unbind nulls all three so the holder no longer
 * references those views.
 */
package com.sylatix.labs.qkr.screen.merchant.school.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SchoolBeneficiaryViewHolder_ViewBinding implements Unbinder {
  private SchoolBeneficiaryViewHolder target;

  public SchoolBeneficiaryViewHolder_ViewBinding(SchoolBeneficiaryViewHolder target,
      View source) {
    this.target = target;

    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'mProfileName'", TextView.class);
    // The typed lookup fails unless the profileImage view is a CircleImageView, not just any
    // ImageView.
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'mProfileImage'", CircleImageView.class);
    target.mProfileTick = Utils.findRequiredViewAsType(source, R.id.profileTick, "field 'mProfileTick'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchoolBeneficiaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any repeated unbind throw at the check
    // above.
    this.target = null;

    target.mProfileName = null;
    target.mProfileImage = null;
    target.mProfileTick = null;
  }
}
