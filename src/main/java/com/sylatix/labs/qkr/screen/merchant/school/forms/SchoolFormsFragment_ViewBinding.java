/*
 * Connects a SchoolFormsFragment to its RecyclerView and its empty-state TextView, both of which
 * are required. unbind clears both references and may run only once.
 */
package com.sylatix.labs.qkr.screen.merchant.school.forms;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class SchoolFormsFragment_ViewBinding implements Unbinder {
  private SchoolFormsFragment target;

  public SchoolFormsFragment_ViewBinding(SchoolFormsFragment target, View source) {
    this.target = target;

    target.listForms = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'listForms'", RecyclerView.class);
    // This is the platform id android.R.id.empty, so the layout must declare @android:id/empty
    // rather than an app id.
    target.emptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolFormsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listForms = null;
    target.emptyView = null;
  }
}
