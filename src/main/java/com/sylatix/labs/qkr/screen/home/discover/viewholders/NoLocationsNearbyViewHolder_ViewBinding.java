/*
 * Binds the views and a string of the no-nearby-locations view holder from its inflated layout.
 * The constructor looks up two text views and two buttons by resource id and reads one string
 * resource, and unbind() later clears the view references.
 */
package com.sylatix.labs.qkr.screen.home.discover.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class NoLocationsNearbyViewHolder_ViewBinding implements Unbinder {
  private NoLocationsNearbyViewHolder target;

  public NoLocationsNearbyViewHolder_ViewBinding(NoLocationsNearbyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout mismatch fails at bind time.
    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tvSearchText, "field 'tvSearchText'", TextView.class);
    target.tvSettingsText = Utils.findRequiredViewAsType(source, R.id.tvSettingsText, "field 'tvSettingsText'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    target.btnSettings = Utils.findRequiredViewAsType(source, R.id.btnSettings, "field 'btnSettings'", Button.class);
    // The string is resolved through the source view's context, so it follows that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.homeDiscoverUseSearch = res.getString(R.string.home_discover_use_search);
  }

  @Override
  public void unbind() {
    NoLocationsNearbyViewHolder target = this.target;
    // A second unbind() call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchText = null;
    target.tvSettingsText = null;
    target.btnSearch = null;
    target.btnSettings = null;
  }
}
