/*
 * Finds MyCreditView's container, amount text, expand button, credit list and footer by id and
 * stores them on its fields. When no other root is given, the search runs over the view itself.
 */
package com.sylatix.labs.qkr.screen.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * Binds MyCreditView's views (layout my_credit_view).
 */
public final class MyCreditView_ViewBinding implements Unbinder {
    private MyCreditView target;

    @UiThread
    public MyCreditView_ViewBinding(MyCreditView target) {
        // The view is its own root, so the lookups search its children.
        this(target, target);
    }

    @UiThread
    public MyCreditView_ViewBinding(MyCreditView target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has a different type; the text names
        // the field that failed.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
        target.mAmountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'mAmountText'", TextView.class);
        target.mExpandButton = Utils.findRequiredViewAsType(source, R.id.expand_button, "field 'mExpandButton'", ImageView.class);
        target.mOfferList = Utils.findRequiredViewAsType(source, R.id.offer_list, "field 'mOfferList'", ListView.class);
        target.mFooterContainer = Utils.findRequiredViewAsType(source, R.id.footer_container, "field 'mFooterContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
