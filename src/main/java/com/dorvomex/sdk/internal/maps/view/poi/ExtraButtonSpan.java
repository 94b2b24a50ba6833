/*
 * Draws a run of text as a button: a background drawable is stretched behind the text with
 * vertical and horizontal padding, and a tag margin is kept on each side. getSize reports the
 * width that layout reserves, while draw places the background and text inside that width, so the
 * two calculations must stay consistent.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.style.ReplacementSpan;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.internal.ViewUtils;

final class ExtraButtonSpan extends ReplacementSpan
{
    private final int paddingVertical;
    private final int paddingHorizontal;
    private final int totalPadding;

    private final int marginTag;
    private final int totalMargin;

    private final Drawable background;

    ExtraButtonSpan(Context context) {
        final Resources resources = context.getResources();

        background = ContextCompat.getDrawable(context, R.drawable.ll_poi_extra_button_background_normal);
        paddingVertical = resources.getDimensionPixelSize(R.dimen.ll_text_padding_vertical);
        paddingHorizontal = resources.getDimensionPixelSize(R.dimen.ll_text_padding_horizontal);
        marginTag = resources.getDimensionPixelSize(R.dimen.ll_text_margin_poi_tag);

        totalPadding = paddingHorizontal + paddingHorizontal;
        // The reserved width adds padding plus margin on both sides. For example, padding 8 and
        // margin 4 give 24, so 50px of text takes 74px, and the background spans x+4 to x+70.
        totalMargin = (paddingHorizontal + marginTag) + (paddingHorizontal + marginTag);
    }

    @Override public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        final float textWidth = paint.measureText(text, start, end);
        // The text width is rounded to whole pixels and fm is left untouched, so the line height
        // comes from the text's own metrics.
        return ViewUtils.roundToInt(textWidth) + totalMargin;
    }

    @Override public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final int textWidth = ViewUtils.roundToInt(paint.measureText(text, start, end));

        final float backgroundStart = x + marginTag;
        final float backgroundEnd = backgroundStart + textWidth + totalPadding;
        // ascent is negative, so adding the baseline y gives the text top minus padding; the
        // background spans from ascent to descent around the baseline.
        final float backgroundTop = paint.ascent() - paddingVertical + y;
        final float backgroundBottom = paint.descent() + paddingVertical + y;

        final float textStart = backgroundStart + paddingHorizontal;

        final int backgroundLeftInt = ViewUtils.roundToInt(backgroundStart);
        final int backgroundTopInt = ViewUtils.roundToInt(backgroundTop);
        final int backgroundRightInt = ViewUtils.roundToInt(backgroundEnd);
        final int backgroundBottomInt = ViewUtils.roundToInt(backgroundBottom);
        background.setBounds(backgroundLeftInt, backgroundTopInt, backgroundRightInt, backgroundBottomInt);
        background.draw(canvas);

        // Drawn after the background so the text sits on top of it, on the same baseline y.
        canvas.drawText(text, start, end, textStart, y, paint);
    }
}
