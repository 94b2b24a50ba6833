/*
 * Stores the tab's RecyclerView and empty TextView, found in the given root view, in the
 * fragment's fields; unbind sets them back to null so the fragment no longer holds views of a
 * destroyed layout.
 */
package com.sylatix.labs.qkr.screen.merchant.school.manageprofiles;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * Fills the student profiles tab's list and empty view from the fragment's view; unbind clears
 * them again.
 */
public final class SchoolManageProfilesFragment_ViewBinding implements Unbinder {
  private SchoolManageProfilesFragment target;

  public SchoolManageProfilesFragment_ViewBinding(SchoolManageProfilesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time.
    target.listProfiles = Utils.findRequiredViewAsType(source, R.id.list_profiles, "field 'listProfiles'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolManageProfilesFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listProfiles = null;
    target.emptyView = null;
  }
}
