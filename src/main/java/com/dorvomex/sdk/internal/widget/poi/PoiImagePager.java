/*
 * Ties an image pager's height to its width. After the normal measure it computes the wanted
 * height from the measured width. If that differs, it writes the height into the layout params and
 * measures again.
 */
package com.dorvomex.sdk.internal.widget.poi;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.configuration.Logger;

final class PoiImagePager extends ViewPager {

    private final int imageHeight;

    // Height to width ratio of the pager
    private static final float aspectRatio = 0.56266665f;

    public PoiImagePager(Context context) {
        this(context, null);
    }

    public PoiImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);

        imageHeight = context.getResources().getDimensionPixelSize(R.dimen.ll_poi_image_height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int currentWidth = getMeasuredWidth();
        final int currentHeight = this.getMeasuredHeight();

        final int newHeight = heightForWidth(currentWidth);

        // check if any height has changed
        if (currentHeight != newHeight) {
            Logger.debug(String.format("adjusting height for poi image pager(old: %d, new: %d)", currentHeight, newHeight));

            // update measured height
            getLayoutParams().height = newHeight;
            // re-measure the view
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    private int heightForWidth(int w) {
        final int h;

        if (w == 0) {
            return imageHeight;
        }

        h = roundToInt(w * aspectRatio);
        // A result under half the resource height is replaced by the resource height. With 200, a
        // width of 100 gives 56, which is below 100, so 200 is used.
        return h < imageHeight / 2 ? imageHeight: h;
    }

    private static int roundToInt(float value) {
        return (int) (value + 0.5f);
    }
}
