/*
 * Binds the contact-details footer's TextView and loads the footer string resource into the
 * holder; unbind clears only the view field and can run once.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class ContactDetailsSectionFooterViewHolder_ViewBinding implements Unbinder {
  private ContactDetailsSectionFooterViewHolder target;

  public ContactDetailsSectionFooterViewHolder_ViewBinding(ContactDetailsSectionFooterViewHolder target,
      View source) {
    this.target = target;

    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tvFooter, "field 'tvFooter'", TextView.class);
    // The string is read from the source view's resources at bind time; unbind does not reset it,
    // so the text survives unbinding.
    target.contactDetailsFooterText = source.getContext().getResources().getString(R.string.contact_details_section_footer);
  }

  @Override
  public void unbind() {
    ContactDetailsSectionFooterViewHolder target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFooter = null;
  }
}
