/*
 * Wires a loyalty holder to its view: the loyaltyNumber view is found and cast to EditText, and a
 * TextWatcher forwarding onTextChanged to onLoyaltyNumberChanged is added to it. The card-number
 * TextInputLayout is bound last. unbind reverses each step, removing the same watcher instance
 * from the same view, and may be called only once.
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

public final class LoyaltySectionViewHolder_ViewBinding implements Unbinder {
  private LoyaltySectionViewHolder target;

  /**
   * Holds the view the watcher was attached to, independent of the holder's field, which unbind
   * clears and setters may replace.
   */
  private View loyaltyNumberView;

  /**
   * Stored so the identical instance can be removed later, since removeTextChangedListener matches
   * by instance.
   */
  private TextWatcher loyaltyNumberTextWatcher;

  public LoyaltySectionViewHolder_ViewBinding(final LoyaltySectionViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loyaltyNumber, "field 'loyaltyNumber' and method 'onLoyaltyNumberChanged'");
    // castView fails with a message naming loyaltyNumber if the view is not an EditText.
    target.loyaltyNumber = Utils.castView(view, R.id.loyaltyNumber, "field 'loyaltyNumber'", EditText.class);
    loyaltyNumberView = view;
    loyaltyNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwards the CharSequence as it is; the holder converts it to a String.
        target.onLoyaltyNumberChanged(s);
      }

      // The other two callbacks are empty, so each change is reported once, from onTextChanged.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loyaltyNumberTextWatcher);
    target.layoutLoyaltyNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_loyaltycard_number, "field 'layoutLoyaltyNumber'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    LoyaltySectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loyaltyNumber = null;
    target.layoutLoyaltyNumber = null;

    ((TextView) loyaltyNumberView).removeTextChangedListener(loyaltyNumberTextWatcher);
    // Dropping both references after removal keeps this binding from holding the view and watcher.
    loyaltyNumberTextWatcher = null;
    loyaltyNumberView = null;
  }
}
