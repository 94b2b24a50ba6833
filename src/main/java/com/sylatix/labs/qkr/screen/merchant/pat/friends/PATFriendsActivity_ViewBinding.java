/*
 * Binds the friends screen's views to fields of PATFriendsActivity and later clears them. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches under any given root. unbind may run only once per binding, since it clears the stored
 * target and a second call throws.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.friends;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class PATFriendsActivity_ViewBinding implements Unbinder {
	private PATFriendsActivity target;

	public PATFriendsActivity_ViewBinding(PATFriendsActivity target) {
		// The decor view is the window's root, so ids are looked up across the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	public PATFriendsActivity_ViewBinding(PATFriendsActivity target, View source) {
		this.target = target;

		// Each lookup fails if the id is absent or the view is not of the given class, and the
		// quoted field name goes into that error.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		target.toolbarSubtitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarSubtitle, "field 'toolbarSubtitle'", TextView.class);
		target.patAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.pat_outstanding_amount_value, "field 'patAmount'", TextView.class);
		target.patShareCode = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.pat_share_code, "field 'patShareCode'", TextView.class);
		// The grid and the empty view use the platform ids android.R.id.list and
		// android.R.id.empty rather than app ids.
		target.friendsList = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'friendsList'", GridView.class);
		// secFriends and emptyList are bound as plain View, so no type check is made for them.
		target.secFriends = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.sec_friends, "field 'secFriends'");
		target.noFriendsText = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.pat_no_friends, "field 'noFriendsText'", TextView.class);
		target.emptyList = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyList'");
	}

	@Override
	public void unbind() {
		PATFriendsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target before the fields makes a repeated unbind hit the exception above.
		this.target = null;

		// Nulling every field drops the activity's references to its views after unbinding.
		target.toolbar = null;
		target.toolbarTitle = null;
		target.toolbarSubtitle = null;
		target.patAmount = null;
		target.patShareCode = null;
		target.friendsList = null;
		target.secFriends = null;
		target.noFriendsText = null;
		target.emptyList = null;
	}
}
