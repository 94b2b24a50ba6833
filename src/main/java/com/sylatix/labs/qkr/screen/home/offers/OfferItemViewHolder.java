/*
 * Holds the views of one offer card in a RecyclerView list. The constructor binds the card root,
 * image, header, sub-header and expiry text by resource id through ButterKnife, and the getters
 * and setters expose those fields.
 */
package com.sylatix.labs.qkr.screen.home.offers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylatix.labs.qkr.R;

import kotlin.jvm.internal.Intrinsics;

public final class OfferItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Typed as a plain View because the binding looks it up without a type check.
     */
    @BindView(R.id.cardView) public View mainView;
    @BindView(R.id.imgItem) public ImageView imgItem;
    @BindView(R.id.tvHeader) public TextView tvHeader;
    @BindView(R.id.tvSubHeader1) public TextView tvSubHeader1;
    @BindView(R.id.tvExpire) public TextView tvExpire;

    public OfferItemViewHolder(View itemView) {
        super(itemView);
        // Rejects a null itemView before binding is attempted.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // Fills every @BindView field and throws if itemView lacks any of the five ids or a view
        // has the wrong type.
        ButterKnife.bind(this, itemView);
    }

    public final View getMainView() {
        return mainView;
    }

    /**
     * Replaces the bound reference; the layout itself is unchanged.
     */
    public final void setMainView(View mainView) {
        this.mainView = mainView;
    }

    public final ImageView getImgItem() {
        return imgItem;
    }

    public final void setImgItem(ImageView imgItem) {
        this.imgItem = imgItem;
    }

    public final TextView getTvHeader() {
        return tvHeader;
    }

    public final void setTvHeader(TextView tvHeader) {
        this.tvHeader = tvHeader;
    }

    public final TextView getTvSubHeader1() {
        return tvSubHeader1;
    }

    public final void setTvSubHeader1(TextView tvSubHeader1) {
        this.tvSubHeader1 = tvSubHeader1;
    }

    public final TextView getTvExpire() {
        return tvExpire;
    }

    public final void setTvExpire(TextView tvExpire) {
        this.tvExpire = tvExpire;
    }
}
