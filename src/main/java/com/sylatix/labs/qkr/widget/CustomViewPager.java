/*
 * Gates ViewPager's touch handling on one flag: while swipePageEnabled is false, both touch hooks
 * answer false without reaching the superclass, so the pager neither intercepts a drag nor scrolls
 * from one, and the events stay with children or go back to parents. setCurrentItem is not
 * overridden, so code can still change pages.
 */
package com.sylatix.labs.qkr.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off, so only the code turns its pages.
 */
public class CustomViewPager extends ViewPager {
    private boolean swipePageEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipePageEnabled(boolean enabled) {
        this.swipePageEnabled = enabled;
    }

    public boolean isSwipePageEnabled() {
        return swipePageEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipePageEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipePageEnabled && super.onTouchEvent(event);
    }
}
