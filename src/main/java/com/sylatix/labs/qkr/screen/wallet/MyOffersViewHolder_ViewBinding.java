/*
 * Stores the count image on MyOffersViewHolder and routes taps on the whole row, debounced, to its
 * onClick until unbind detaches the listener.
 */
package com.sylatix.labs.qkr.screen.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * Binds MyOffersViewHolder (layout my_offers_item): the count bubble, and a tap on the row.
 */
public final class MyOffersViewHolder_ViewBinding implements Unbinder {
    private MyOffersViewHolder target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View rowView;

    @UiThread
    public MyOffersViewHolder_ViewBinding(final MyOffersViewHolder target, View source) {
        this.target = target;
        target.mNumOffersImage = Utils.findRequiredViewAsType(source, R.id.my_offers_count_image, "field 'mNumOffersImage'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.my_offers_item, "method 'onClick'");
        rowView = view;
        // Further taps are ignored until the one in progress has been handled, so one tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        rowView.setOnClickListener(null);
        rowView = null;
    }
}
