/*
 * Caches the views and two resolved colours of one credit row, so an adapter can bind a credit
 * without looking views up again. ButterKnife fills every field in the constructor from the row
 * layout and its resources.
 */
package com.sylatix.labs.qkr.screen.credit.section;

import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylatix.labs.qkr.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One credit that can be applied to the cart: name, expiry line, amount, and the selected or
 * not-selected marker; the amount's colour follows the selection.
 */
public final class PromoCodeItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The two selection states are separate views; the holder does not switch between them itself.
     */
    @BindView(R.id.ivSelected)
    public CircleImageView ivSelected;
    @BindView(R.id.ivNotSelected)
    public View ivNotSelected;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvExpire)
    public TextView tvExpire;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    /**
     * Bound as a resolved ARGB colour rather than a resource id, so it can go straight to
     * setTextColor.
     */
    @BindColor(R.color.black_three)
    @ColorInt
    public int creditSelectedTextColor;
    @BindColor(R.color.warm_grey_two)
    @ColorInt
    public int creditNotSelectedTextColor;

    public PromoCodeItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public CircleImageView getIvSelected() {
        return ivSelected;
    }

    public View getIvNotSelected() {
        return ivNotSelected;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvExpire() {
        return tvExpire;
    }

    public TextView getTvAmount() {
        return tvAmount;
    }
}
