/*
 * Binds the legal screen's toolbar, title text, link container and snackbar holder views onto the
 * activity's fields, and sets them back to null on unbind. The lookups throw if any of the four
 * ids is absent.
 */
package com.sylatix.labs.qkr.screen.legal;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class LegalActivity_ViewBinding implements Unbinder {
  private LegalActivity target;

  public LegalActivity_ViewBinding(LegalActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LegalActivity_ViewBinding(LegalActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.links = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.links, "field 'links'", LinearLayout.class);
    // Looked up as a plain View without a class check, unlike the other three fields.
    target.snackbarHolder = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.snackbar_holder, "field 'snackbarHolder'");
  }

  @Override
  public void unbind() {
    LegalActivity target = this.target;
    // After the first unbind the stored target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.links = null;
    target.snackbarHolder = null;
  }
}
