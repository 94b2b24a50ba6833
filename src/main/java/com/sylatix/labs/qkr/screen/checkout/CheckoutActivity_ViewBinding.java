/*
 * Finds this checkout screen's views by resource id and stores them in the activity's fields. It
 * also attaches two debounced click handlers that call activity methods, and reads three strings
 * from resources. Everything is bound in the constructor and released by unbind(), which may run
 * only once. The one-argument constructor searches the window's decor view, so the activity's
 * content must already be set when it runs.
 */
package com.sylatix.labs.qkr.screen.checkout;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
   */
  private CheckoutActivity target;

  /**
   * Kept only so unbind() can detach the click listener set in the constructor.
   */
  private View checkoutButton;

  private View updateTimeSlotButton;

  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, this throws an exception whose message
    // includes the quoted description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.pageHeader = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.label_header, "field 'pageHeader'", TextView.class);
    target.pageSeatHeader = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.page_seat_header, "field 'pageSeatHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tipRecyclerView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tip_recycler_view, "field 'tipRecyclerView'", RecyclerView.class);
    target.checkoutTotal = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.confirm_and_pay_value, "field 'checkoutTotal'", TextView.class);
    target.payButtonRootView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.sec_confirm_and_pay_root, "field 'payButtonRootView'", LinearLayout.class);
    // Bound as a plain View, so there is no type check beyond the view existing.
    target.payButton = Utils.findRequiredView(source, R.id.pay_button, "field 'payButton'");
    target.secCollectionTimeExpired = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.sec_collection_time_expired, "field 'secCollectionTimeExpired'", LinearLayout.class);
    target.llCollectionTimeSlot = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.llCollectionTimeSlot, "field 'llCollectionTimeSlot'", LinearLayout.class);
    target.tvCollectionTimeSlot = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvCollectionTimeSlot, "field 'tvCollectionTimeSlot'", TextView.class);
    // This view is not stored on the activity, so its description names the handler method instead
    // of a field.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.checkout_button, "method 'onConfirmAndPayClick'");
    checkoutButton = view;
    // The debouncing listener suppresses taps that arrive in quick succession, so a double tap
    // does not start a second confirm-and-pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmAndPayClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btUpdateTimeSlot, "method 'onUpdateTimeSlotClick'");
    updateTimeSlotButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateTimeSlotClick();
      }
    });
    // These strings are read once at bind time, and unbind() leaves them set on the activity.
    Resources res = source.getContext().getResources();
    target.inSeatDeliveryText = res.getString(com.sylatix.labs.qkr.R.string.in_seat_delivery_title);
    target.todayLabel = res.getString(com.sylatix.labs.qkr.R.string.today);
    target.tomorrowLabel = res.getString(com.sylatix.labs.qkr.R.string.tomorrow);
  }

  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    // A second unbind() call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.pageHeader = null;
    target.pageSeatHeader = null;
    target.recyclerView = null;
    target.tipRecyclerView = null;
    target.checkoutTotal = null;
    target.payButtonRootView = null;
    target.payButton = null;
    target.secCollectionTimeExpired = null;
    target.llCollectionTimeSlot = null;
    target.tvCollectionTimeSlot = null;

    // Clearing the listeners drops the anonymous classes that reference the activity.
    checkoutButton.setOnClickListener(null);
    checkoutButton = null;
    updateTimeSlotButton.setOnClickListener(null);
    updateTimeSlotButton = null;
  }
}
