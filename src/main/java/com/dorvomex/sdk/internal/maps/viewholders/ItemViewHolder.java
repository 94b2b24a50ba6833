/*
 * Abstract RecyclerView row holder with a label and an optional overlay, which registers itself as
 * the click listener for the whole row. onClick and setSubtitle are empty here.
 */
package com.dorvomex.sdk.internal.maps.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * This class never sets label, so a subclass must assign it before bindText is called, or that
     * call throws NullPointerException.
     */
    public TextView label;
    public View overlay;

    public ItemViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(ItemViewHolder.this);
    }

    @Override
    public void onClick(View v) {
    }

    public void bindText(String text) {
        label.setText(text);
    }

    public void setSubtitle(String subtitle) {
    }

    /**
     * INVISIBLE hides the overlay but keeps its layout space, and a null overlay is skipped.
     */
    public void hideOverlay() {
        if (overlay != null) {
            overlay.setVisibility(View.INVISIBLE);
        }
    }

    public void showOverlay() {
        if (overlay != null) {
            overlay.setVisibility(View.VISIBLE);
        }
    }
}
