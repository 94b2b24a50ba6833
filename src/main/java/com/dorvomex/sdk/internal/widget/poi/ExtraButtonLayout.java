/*
 * Places visible children in a grid of equal cells. onMeasure takes the largest child size and the
 * largest margin on each side, forces every visible child to that size, and fits as many columns
 * as the width allows with enough rows for all children. onLayout reads those fields to place
 * children row by row with even gaps. Children must carry ExtraLayoutParams, and the layout-params
 * overrides enforce that.
 */
package com.dorvomex.sdk.internal.widget.poi;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorvomex.sdk.internal.ViewUtils;

final class ExtraButtonLayout extends ViewGroup {
    /**
     * Each onMeasure rewrites the max fields and counts, and onLayout only reads them, so layout
     * reflects the last measure.
     */
    private int maxChildWidth;
    private int maxChildHeight;
    private int maxLeftMargin;
    private int maxTopMargin;
    private int maxRightMargin;
    private int maxBottomMargin;

    private int rowCount;
    private int columnCount;

    public ExtraButtonLayout(Context context) {
        super(context);
    }

    public ExtraButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ExtraButtonLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visibleChildCount = 0;
        int childState = 0;

        final int childCount = getChildCount();
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();

        // Reset values
        this.maxChildHeight = 0;
        this.maxChildWidth = 0;
        this.columnCount = 0;
        this.rowCount = 0;
        this.maxLeftMargin = 0;
        this.maxTopMargin = 0;
        this.maxRightMargin = 0;
        this.maxBottomMargin = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            ExtraLayoutParams lp = (ExtraLayoutParams) child.getLayoutParams();
            maxLeftMargin = Math.max(maxLeftMargin, lp.leftMargin);
            maxTopMargin = Math.max(maxTopMargin, lp.topMargin);
            maxRightMargin = Math.max(maxRightMargin, lp.rightMargin);
            maxBottomMargin = Math.max(maxBottomMargin, lp.bottomMargin);

            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }

        // Measure the maximum widths and heights so all cells layout equally
        int widthSpec = MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            visibleChildCount++;
            child.measure(widthSpec, heightSpec);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }

        // From here on the max sizes are cell sizes that include the largest margins. onLayout
        // subtracts those margins again.
        maxChildWidth += maxLeftMargin + maxRightMargin;
        maxChildHeight += maxTopMargin + maxBottomMargin;

        // Calculate how many columns will fill the current width
        int parentWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int parentHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // A zero width means no child is visible, so columns and rows stay 0 and the height keeps
        // its default size.
        if (maxChildWidth > 0) {
            int availableWidth = parentWidth - paddingLeft - paddingRight;
            int widthForcedColumnCount = availableWidth / maxChildWidth;
            // For example, a width of 400 with no padding and 120-wide cells gives 3 columns. With
            // only 2 visible children it drops to 2.
            columnCount = Math.min(widthForcedColumnCount, visibleChildCount);
            // No column fits when the width is smaller than a single cell
            if (columnCount > 0) {
                // This rounds up: 5 children in 3 columns give 5 / 3 = 1, plus 1 for the
                // remainder, so 2 rows.
                rowCount = visibleChildCount / columnCount;
                if (visibleChildCount % columnCount != 0) {
                    rowCount++;
                }
                int childHeight = (maxChildHeight * rowCount) + paddingTop + paddingBottom;
                // Ensure the height is not less than the suggested minimum height
                parentHeight = Math.max(childHeight, getSuggestedMinimumHeight());
            }
        }

        int measuredWidth = resolveSizeAndState(parentWidth, widthMeasureSpec, childState);
        int measuredHeight = resolveSizeAndState(parentHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Prevent divide-by-zero errors by abandoning layout until we are properly measured
        if (rowCount == 0 || columnCount == 0) {
            return;
        }

        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        int parentWidth = right - left;
        // Only the right and bottom padding are removed here. The left and top padding are
        // subtracted inside the spacing formulas.
        parentWidth -= paddingRight;

        int parentHeight = bottom - top;
        parentHeight -= paddingBottom;

        // Free width is split into columnCount + 1 equal gaps, before, between and after the
        // cells. A width of 400 with 3 cells of 120 gives (400 - 360) / 4 = 10.
        int horizontalSpacing = ViewUtils.roundToInt((parentWidth - paddingLeft - (columnCount * (float)maxChildWidth)) / (columnCount + 1));
        // When the height is exactly rows times cell height plus padding, this gap is 0. Any extra
        // height from an exact spec is spread evenly.
        int verticalSpacing = ViewUtils.roundToInt((parentHeight - paddingTop - (rowCount * (float)maxChildHeight)) / (rowCount + 1));

        final int childCount = getChildCount();

        int currentX = paddingLeft;
        int currentY = paddingTop;

        int goneChildCount = 0;
        for (int i = 0; i < childCount; i++) {
            // Get the child but do not measure child at this stage
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                goneChildCount++;
                continue;
            }

            // Subtracting the gone children seen so far gives the index among visible children, so
            // hidden children leave no empty cell.
            int childColumn = (i-goneChildCount) % columnCount;

            // Each new row resets x and adds one vertical gap above the row.
            if (childColumn == 0) {
                currentX = paddingLeft;
                currentY += verticalSpacing;
            }

            currentX += horizontalSpacing;

            // Every child gets the same rectangle, inset by the largest margins rather than by its
            // own.
            int childLeft = currentX + maxLeftMargin;
            int childTop = currentY + maxTopMargin;
            int childRight = childLeft + maxChildWidth - maxLeftMargin - maxRightMargin;
            int childBottom = childTop + maxChildHeight - maxTopMargin - maxBottomMargin;
            child.layout(childLeft, childTop, childRight, childBottom);
            currentX += maxChildWidth;

            // After the last column, y moves down one cell. The gap for the next row is added when
            // that row's first child is reached.
            if (childColumn == columnCount - 1) {
                currentY += maxChildHeight;
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    public ExtraLayoutParams createLayoutParams(AttributeSet attrs) {
        return new ExtraLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof ExtraLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new ExtraLayoutParams(p);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public static class ExtraLayoutParams extends ViewGroup.MarginLayoutParams {
        public ExtraLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ExtraLayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Creates layout parameters with the width and height of the source.
         *
         * @param source The layout params to copy from.
         */
        public ExtraLayoutParams(LayoutParams source) {
            super(source);
        }

        /**
         * Copy constructor. Clones the width, height and margin values of the source.
         *
         * @param source The layout params to copy from.
         */
        public ExtraLayoutParams(MarginLayoutParams source) {
            super(source);
        }

        /**
         * Copy constructor. Clones the width, height and margin values of the source.
         *
         * @param source The layout params to copy from.
         */
        public ExtraLayoutParams(ExtraLayoutParams source) {
            super(source);
        }
    }
}
