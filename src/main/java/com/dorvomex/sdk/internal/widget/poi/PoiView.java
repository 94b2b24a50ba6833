/*
 * Stacks the parts of the point-of-interest sheet top to bottom. Every constructor sets vertical
 * orientation after the superclass constructor runs, so this holds whether the view is built in
 * code or inflated from XML with attributes or a style.
 */
package com.dorvomex.sdk.internal.widget.poi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The sheet that shows one point of interest (header, images, buttons, description, hours,
 * contact). Placed in the map view's CoordinatorLayout, which gives it its sheet behaviour.
 */
public class PoiView extends LinearLayout {

    public PoiView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PoiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public PoiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
