/*
 * An ExpandableListView that starts a short fade on the whole view when a group opens through
 * expandGroupWithAnimation or toggleGroup, and measures itself as tall as its rows need, so the
 * parent layout does the scrolling.
 */
package com.sylatix.labs.qkr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An expandable list that fades a group's rows in when it opens and measures itself to its full
 * height, so it can sit inside another scrolling layout (the bill's checked-in section).
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final long ANIMATION_DURATION = 200L;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Opens the group and fades its rows in. */
    public boolean expandGroupWithAnimation(int groupPos) {
        // The fade starts whatever expandGroup returns, including false for a group already open;
        // ANIMATION_DURATION is in milliseconds.
        boolean expanded = expandGroup(groupPos);
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(ANIMATION_DURATION);
        startAnimation(fadeIn);
        return expanded;
    }

    /** Closes the group. */
    public boolean collapseGroupWithAnimation(int groupPos) {
        // No animation runs here; collapseGroup's result is passed back.
        return collapseGroup(groupPos);
    }

    /** Opens a closed group and closes an open one. */
    public void toggleGroup(int groupPos) {
        if (isGroupExpanded(groupPos)) {
            collapseGroupWithAnimation(groupPos);
        } else {
            expandGroupWithAnimation(groupPos);
        }
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Asks for a new layout so the height is measured again for the new adapter's rows.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for every row: the list does not scroll by itself.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Shifting by two keeps the size within the 30 bits a MeasureSpec leaves for size, clear
        // of its mode bits; AT_MOST lets every row be measured up to that bound.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
