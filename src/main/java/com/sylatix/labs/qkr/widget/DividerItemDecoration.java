/*
 * Reserves space for a divider below list rows and paints the divider into it. For each row
 * RecyclerView asks getItemOffsets for insets, and hasDivider decides whether that row gets the
 * drawable's intrinsic height as its bottom inset. onDraw then runs the same test over the
 * attached children and paints into that inset, beneath the rows. A null drawable turns both off,
 * so rows get no extra space.
 */
package com.sylatix.labs.qkr.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable between the rows of a vertical list; with showLast also under the last row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean showLast;

    public DividerItemDecoration(Context context, @DrawableRes int dividerResId, boolean showLast) {
        this.divider = ContextCompat.getDrawable(context, dividerResId);
        this.showLast = showLast;
    }

    /**
     * A child that RecyclerView reports at NO_POSITION, such as one being removed, gets no
     * divider. Otherwise, with 5 items, positions 0 to 3 always get one and position 4 gets one
     * only with showLast.
     */
    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        return showLast || position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider != null && hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and the rounded translationY keeps the divider with its row
            // while item animations shift it.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
