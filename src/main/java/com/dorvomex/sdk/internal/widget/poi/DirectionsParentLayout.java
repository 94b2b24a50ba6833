/*
 * Stacks two children in a frame so the second overlaps the lower part of the first. onMeasure
 * measures both children, then sets the second child's top margin so that half of its directions
 * button plus its top padding sit over the first child. Only after that does FrameLayout run its
 * own measure with those margins.
 */
package com.dorvomex.sdk.internal.widget.poi;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.ViewUtils;

final class DirectionsParentLayout extends FrameLayout {

    public DirectionsParentLayout(Context context) {
        super(context);
    }

    public DirectionsParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DirectionsParentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public DirectionsParentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // There must be exactly 2 children
        if (getChildCount() != 2) {
            throw new IllegalStateException("only two children allowed");
        }

        // Running bottom edge of the stack. After the loop, the second child's bottom lands here.
        int combinedHeight = 0;
        for (int i=0; i<2; i++) {
            View child = getChildAt(i);
            FrameLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

            if (i == 0) {
                // Margins are zeroed before measuring so that a margin set by an earlier pass does
                // not shrink the measured height.
                layoutParams.bottomMargin = 0;
                // Measure the child
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                // Add the height for card to combinedHeight
                combinedHeight += ViewUtils.getOuterHeight(child);
            } else {
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;

                // Measure the child
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                int childOverallHeight = ViewUtils.getOuterHeight(child);

                // The lookup of the fab is cached in a tag
                View fab = (View) child.getTag(R.id.directionsFab);
                // The tag is written even when no button is found, so a missing button is searched
                // for again on every measure.
                if (fab == null) {
                    // Get the fab
                    fab = child.findViewById(R.id.directionsFab);
                    child.setTag(R.id.directionsFab, fab);
                }
                if (fab != null) {
                    int fabHeightIncludingShadow = ViewUtils.getOuterHeight(fab);
                    int fabNormalHeight = ViewUtils.roundToInt(fabHeightIncludingShadow / 2f);

                    int visibleFabHeight = fabNormalHeight;

                    // Overlap by half the fab height plus the child's top padding
                    int contentVisibleHeight = visibleFabHeight + child.getPaddingTop();
                    // For example, a first child of 300, a second child of 200, a button of 56 and
                    // a top padding of 8 give 300 + 200 - (28 + 8) = 464.
                    combinedHeight += childOverallHeight - contentVisibleHeight;
                }

                // We want the new card to go up on top of the old card
                layoutParams.topMargin = combinedHeight - childOverallHeight;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
