/*
 * Holds the views of one inbox row, which ButterKnife fills from ids in the item layout. The
 * constructor also sets up the row's swipe so that dragging from the left edge reveals the actions
 * view. InboxAdapter reads the views through the getters when binding and wiring clicks.
 */
package com.sylatix.labs.qkr.screen.inbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylatix.labs.qkr.R;

import com.daimajia.swipe.SwipeLayout;

public final class InboxItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.container)
    public LinearLayout cardView;
    @BindView(R.id.imgItem)
    public ImageView imgItem;
    @BindView(R.id.tvHeader)
    public TextView tvHeader;
    /**
     * The description is bound to the first sub-header id and the date (or status text) to the
     * second.
     */
    @BindView(R.id.tvSubHeader1)
    public TextView tvDescription;
    @BindView(R.id.tvSubHeader2)
    public TextView tvDate;
    @BindView(R.id.tvSeeMore)
    public TextView tvSeeMore;
    @BindView(R.id.inboxActions)
    public View inboxActions;
    @BindView(R.id.inboxSwipeLayout)
    public SwipeLayout swipeLayout;
    @BindView(R.id.btnDelete)
    public ImageButton btnDelete;


    public InboxItemViewHolder(View itemView) {
        super(itemView);
        // Binding must come before the swipe setup, because it fills swipeLayout and inboxActions,
        // which the following calls use.
        ButterKnife.bind(this, itemView);
        swipeLayout.setSwipeEnabled(true);
        // In LayDown mode the actions view stays in place beneath the card while the card slides
        // off it.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // The actions view becomes the bottom view for the left drag edge, and left swiping is
        // enabled to match.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, inboxActions);
        swipeLayout.setLeftSwipeEnabled(true);
    }

    public LinearLayout getCardView() {
        return cardView;
    }

    /**
     * Setters replace only the field; the swipe setup done in the constructor stays attached to
     * the originally bound views.
     */
    public void setCardView(LinearLayout cardView) {
        this.cardView = cardView;
    }

    public ImageView getImgItem() {
        return imgItem;
    }

    public void setImgItem(ImageView imgItem) {
        this.imgItem = imgItem;
    }

    public TextView getTvHeader() {
        return tvHeader;
    }

    public void setTvHeader(TextView tvHeader) {
        this.tvHeader = tvHeader;
    }

    public TextView getTvDescription() {
        return tvDescription;
    }

    public void setTvDescription(TextView tvDescription) {
        this.tvDescription = tvDescription;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public void setTvDate(TextView tvDate) {
        this.tvDate = tvDate;
    }

    public TextView getTvSeeMore() {
        return tvSeeMore;
    }

    public void setTvSeeMore(TextView tvSeeMore) {
        this.tvSeeMore = tvSeeMore;
    }

    public View getInboxActions() {
        return inboxActions;
    }

    public void setInboxActions(View inboxActions) {
        this.inboxActions = inboxActions;
    }

    public SwipeLayout getSwipeLayout() {
        return swipeLayout;
    }

    public void setSwipeLayout(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    public ImageButton getBtnDelete() {
        return btnDelete;
    }

    public void setBtnDelete(ImageButton btnDelete) {
        this.btnDelete = btnDelete;
    }
}
