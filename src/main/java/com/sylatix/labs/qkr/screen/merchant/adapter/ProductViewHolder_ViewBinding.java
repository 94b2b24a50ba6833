/*
 * Wires a ProductViewHolder's view fields to the views found under a given root, and later clears
 * them. The constructor looks up each required view by id and stores it on the holder. Unbind
 * nulls those same fields so the holder stops referencing the views.
 */
package com.sylatix.labs.qkr.screen.merchant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class ProductViewHolder_ViewBinding implements Unbinder {
    private ProductViewHolder target;

    public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
        this.target = target;

        target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        // The holder's tvSubHeader field is filled from the tvSubHeader1 id, so renaming either
        // side must keep this pairing.
        target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tvSubHeader1, "field 'tvSubHeader'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.imgReward = Utils.findRequiredViewAsType(source, R.id.imgReward, "field 'imgReward'", ImageView.class);
        target.rootView = Utils.findRequiredView(source, R.id.cardView, "field 'rootView'");
    }

    @Override
    public void unbind() {
        ProductViewHolder target = this.target;
        // Only one unbind is allowed per binding: target is nulled first, so a second call throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgItem = null;
        target.tvHeader = null;
        target.tvSubHeader = null;
        target.tvAmount = null;
        target.imgReward = null;
        target.rootView = null;
    }
}
