/*
 * Looks up each required view in the source hierarchy by id, stores it in the activity's fields,
 * and gives the confirm button a debounced click listener that calls onConfirmLocationClick.
 * unbind undoes this and may run only once.
 */
package com.sylatix.labs.qkr.screen.merchant.seat.dorvomex;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class DorvoMexMapActivity_ViewBinding implements Unbinder {
  private DorvoMexMapActivity target;

  private View btnConfirm;

  public DorvoMexMapActivity_ViewBinding(DorvoMexMapActivity target) {
    // Uses the window's decor view as the source, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DorvoMexMapActivity_ViewBinding(final DorvoMexMapActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the member
    // in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarSubtitle, "field 'toolbarSubtitle'", TextView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.mapContainer, "field 'mapContainer'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnConfirm, "method 'onConfirmLocationClick'");
    // Kept only so unbind can detach the listener.
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    DorvoMexMapActivity target = this.target;
    // A second call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.mapContainer = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
