/*
 * Switches a TextView between a capped, end-ellipsized line count and unlimited lines. The view
 * listens to its own clicks, and each click flips expanded through setExpanded. Every setter
 * funnels into applyState, which recomputes both maxLines and ellipsize from the two fields, so
 * the two never fall out of step.
 */
package com.sylatix.labs.qkr.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * TextView that shows a few lines of a long text and the whole text when tapped; a second tap
 * collapses it again.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {
    private static final int DEFAULT_MAX_LINES = 3;

    private int maxLinesToCollapse = DEFAULT_MAX_LINES;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // Runs after the superclass has applied the XML attributes, so it overrides any maxLines
        // or ellipsize set in the layout with 3 lines and an end ellipsis.
        applyState();
    }

    /**
     * Lines shown while collapsed; Integer.MAX_VALUE shows the whole text always.
     */
    public void setMaxLinesToCollapse(int maxLines) {
        this.maxLinesToCollapse = maxLines;
        applyState();
    }

    public int getMaxLinesToCollapse() {
        return maxLinesToCollapse;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        applyState();
    }

    @Override
    public void onClick(View v) {
        setExpanded(!expanded);
    }

    private void applyState() {
        setMaxLines(expanded ? Integer.MAX_VALUE : maxLinesToCollapse);
        setEllipsize(expanded || maxLinesToCollapse == Integer.MAX_VALUE ? null : android.text.TextUtils.TruncateAt.END);
    }
}
