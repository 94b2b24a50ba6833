/*
 * Wraps LinearLayoutManager's layout pass in a catch for IndexOutOfBoundsException and turns off
 * predictive item animations; any other exception from layout still propagates.
 */
package com.sylatix.labs.qkr.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * LinearLayoutManager that survives an adapter changed under a running layout pass (the
 * RecyclerView "inconsistency detected" crash) and skips predictive animations.
 */
public class SafeLinearLayoutManager extends LinearLayoutManager {

    public SafeLinearLayoutManager(Context context) {
        super(context);
    }

    public SafeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * RecyclerView uses this signature when a layout manager is named in XML.
     */
    public SafeLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView skips the pre-layout pass, and change animations run without
        // predicted positions for items entering or leaving.
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The next layout pass uses the adapter's new contents.
            requestLayout();
        }
    }
}
