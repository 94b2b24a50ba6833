/*
 * From API 20, every child receives the window insets, and the layout then returns them consumed,
 * which stops ViewGroup's default dispatch from sending them to the children again. Because super
 * is never called, the insets never become this layout's own padding. Below API 20 they pass
 * through unchanged.
 */
package com.sylatix.labs.qkr.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * FrameLayout that draws its background under the status bar and hands the window insets to each
 * child, so every child (not only the first) gets its fitsSystemWindows padding.
 */
public class FitsSystemWindowsFrameLayout extends FrameLayout {

    public FitsSystemWindowsFrameLayout(Context context) {
        super(context);
    }

    public FitsSystemWindowsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitsSystemWindowsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            for (int i = 0; i < getChildCount(); i++) {
                // Each child gets a fresh copy, so one child consuming its insets still leaves the
                // next child the full values.
                getChildAt(i).dispatchApplyWindowInsets(new WindowInsets(insets));
            }
            return insets.consumeSystemWindowInsets();
        }
        return insets;
    }
}
