/*
 * Connects a contact-details holder to its row view: it finds the phone EditText, attaches a
 * TextWatcher that forwards each onTextChanged to the holder, and binds the surrounding
 * TextInputLayout. unbind clears both holder fields and removes that same watcher from the
 * remembered view. It throws if called a second time.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class ContactDetailsSectionViewHolder_ViewBinding implements Unbinder {
  private ContactDetailsSectionViewHolder target;

  /**
   * Remembers the exact view the watcher was added to, so unbind removes it from that view even if
   * the holder's phoneNumber was reassigned.
   */
  private View phoneNumberView;

  /**
   * Kept so the same instance can be passed to removeTextChangedListener; a fresh watcher would
   * not match, and the old one would stay attached.
   */
  private TextWatcher phoneNumberTextWatcher;

  public ContactDetailsSectionViewHolder_ViewBinding(final ContactDetailsSectionViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etPhoneNumber, "field 'phoneNumber' and method 'onPhoneNumberNumberChanged'");
    // castView throws, naming the field in its message, if the found view is not an EditText.
    target.phoneNumber = Utils.castView(view, R.id.etPhoneNumber, "field 'phoneNumber'", EditText.class);
    phoneNumberView = view;
    phoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPhoneNumberNumberChanged(s);
      }

      // Only onTextChanged forwards; the before and after callbacks are required by TextWatcher
      // and do nothing.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
    target.layoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_phone_number, "field 'layoutPhoneNumber'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ContactDetailsSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields alone does not stop forwarding, since the watcher calls through the target
    // it captured at bind time; removing the watcher below is what ends it.
    target.phoneNumber = null;
    target.layoutPhoneNumber = null;

    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberTextWatcher);
    phoneNumberTextWatcher = null;
    phoneNumberView = null;
  }
}
