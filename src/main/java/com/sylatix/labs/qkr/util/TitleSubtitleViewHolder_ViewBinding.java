/*
 * Looks up the title and subtitle TextViews in a source view and stores them on a
 * TitleSubtitleViewHolder. Unbind nulls both fields and the target reference, so each binding can
 * be cleared only once.
 */
package com.sylatix.labs.qkr.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class TitleSubtitleViewHolder_ViewBinding implements Unbinder {
    private TitleSubtitleViewHolder target;

    public TitleSubtitleViewHolder_ViewBinding(TitleSubtitleViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, and Butterknife throws if an id is absent from the layout or
        // its view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TitleSubtitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubTitle = null;
    }
}
