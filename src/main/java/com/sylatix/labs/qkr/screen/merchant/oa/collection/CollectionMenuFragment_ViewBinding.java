/*
 * Connects a CollectionMenuFragment to its inflated layout. The constructor looks up each required
 * view by id in source, stores it in the fragment's fields, and wires two debounced click
 * listeners to the fragment's handlers. unbind undoes this by clearing those fields and listeners,
 * and it may run only once per binding.
 */
package com.sylatix.labs.qkr.screen.merchant.oa.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class CollectionMenuFragment_ViewBinding implements Unbinder {
  private CollectionMenuFragment target;

  /**
   * Kept so that unbind can detach the listener after the fragment's own field for this view has
   * been cleared.
   */
  private View viewBtnViewMenu;

  private View viewTvSelectTimeSlot;

  public CollectionMenuFragment_ViewBinding(final CollectionMenuFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The label names both the field and the handler, so an error for a missing view points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_view_menu, "field 'btnViewMenu' and method 'onViewMenuClick'");
    target.btnViewMenu = Utils.castView(view, R.id.btn_view_menu, "field 'btnViewMenu'", Button.class);
    viewBtnViewMenu = view;
    // The debouncing listener ignores repeat taps until the current click is handled, so quick
    // double taps call onViewMenuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClick();
      }
    });
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.llCollection, "field 'llCollection'", LinearLayout.class);
    target.llCollectionWithTimeSlots = Utils.findRequiredViewAsType(source, R.id.llCollectionWithTimeSlots, "field 'llCollectionWithTimeSlots'", LinearLayout.class);
    target.tvCollectionDescription = Utils.findRequiredViewAsType(source, R.id.tvCollectionDescription, "field 'tvCollectionDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectTimeSlot, "field 'tvSelectTimeSlot' and method 'onSelectTimeSlotClick'");
    target.tvSelectTimeSlot = Utils.castView(view, R.id.tvSelectTimeSlot, "field 'tvSelectTimeSlot'", TextView.class);
    viewTvSelectTimeSlot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTimeSlotClick();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionMenuFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnViewMenu = null;
    target.llCollection = null;
    target.llCollectionWithTimeSlots = null;
    target.tvCollectionDescription = null;
    target.tvSelectTimeSlot = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    viewBtnViewMenu.setOnClickListener(null);
    viewBtnViewMenu = null;
    viewTvSelectTimeSlot.setOnClickListener(null);
    viewTvSelectTimeSlot = null;
  }
}
