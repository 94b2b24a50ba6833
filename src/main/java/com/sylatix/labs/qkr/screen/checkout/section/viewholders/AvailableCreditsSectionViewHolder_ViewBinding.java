/*
 * Fills an available-credits row holder's name, amount and content fields from its view, and puts
 * a debouncing click listener on the content view that calls the holder's onAvailableCreditsClick.
 * unbind undoes this: it clears the holder's fields and detaches the listener from the remembered
 * view, and it works only once.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class AvailableCreditsSectionViewHolder_ViewBinding implements Unbinder {
  private AvailableCreditsSectionViewHolder target;

  /**
   * Kept apart from target.creditContent so unbind can still detach the listener after the
   * holder's field is cleared or replaced through setCreditContent.
   */
  private View creditContentView;

  public AvailableCreditsSectionViewHolder_ViewBinding(
      final AvailableCreditsSectionViewHolder target, View source) {
    this.target = target;

    target.creditName = Utils.findRequiredViewAsType(source, R.id.creditName, "field 'creditName'", TextView.class);
    target.creditAmount = Utils.findRequiredViewAsType(source, R.id.creditAmount, "field 'creditAmount'", TextView.class);
    // Uses findRequiredView with no cast, since the field is typed as a plain View.
    target.creditContent = Utils.findRequiredView(source, R.id.creditContent, "field 'creditContent' and method 'onAvailableCreditsClick'");
    creditContentView = target.creditContent;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // gives a single onAvailableCreditsClick call.
    creditContentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvailableCreditsClick();
      }
    });
  }

  @Override
  public void unbind() {
    AvailableCreditsSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditName = null;
    target.creditAmount = null;
    target.creditContent = null;

    // Without this, the view would keep a reference to the holder through the anonymous listener.
    creditContentView.setOnClickListener(null);
    creditContentView = null;
  }
}
