/*
 * Looks up each view of one inbox list row inside a given root view and stores it on the holder's
 * fields, then sets those same fields back to null when unbind is called. The constructor has to
 * run before unbind, and unbind can succeed only once.
 */
package com.sylatix.labs.qkr.screen.inbox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.sylatix.labs.qkr.R;

public final class InboxItemViewHolder_ViewBinding implements Unbinder {
  private InboxItemViewHolder target;

  public InboxItemViewHolder_ViewBinding(InboxItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view is
    // not of the requested class, so the row layout must contain all nine ids.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.container, "field 'cardView'", LinearLayout.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    // Field names and ids differ here: tvDescription is read from tvSubHeader1 and tvDate from
    // tvSubHeader2.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvSubHeader1, "field 'tvDescription'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvSubHeader2, "field 'tvDate'", TextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", TextView.class);
    // Looked up as a plain View with no class check, so any view type is accepted at this id.
    target.inboxActions = Utils.findRequiredView(source, R.id.inboxActions, "field 'inboxActions'");
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.inboxSwipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    InboxItemViewHolder target = this.target;
    // A second call throws, because the first call already set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imgItem = null;
    target.tvHeader = null;
    target.tvDescription = null;
    target.tvDate = null;
    target.tvSeeMore = null;
    target.inboxActions = null;
    target.swipeLayout = null;
    target.btnDelete = null;
  }
}
