package com.sylatix.labs.qkr.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\t\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B!\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0018\u0010\u0012\u001a\u00020\u00132\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\u0006\u0010\u0006\u001a\u00020\u0007J\u0010\u0010\u0014\u001a\u00020\u00132\u0006\u0010\u0015\u001a\u00020\u0016H\u0017R$\u0010\t\u001a\u00020\u00072\u0006\u0010\t\u001a\u00020\u00078F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u000e\u0010\u000e\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/sylatix/labs/qkr/widget/SegmentedControlButton;", "Landroid/support/v7/widget/AppCompatRadioButton;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyle", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "lineColor", "getLineColor", "()I", "setLineColor", "(I)V", "lineHeightUnselected", "mLineHeightSelected", "mLinePaint", "Landroid/graphics/Paint;", "init", "", "onDraw", "canvas", "Landroid/graphics/Canvas;", "widget_prodRelease"})
public final class SegmentedControlButton extends AppCompatRadioButton {
    private Paint mLinePaint;
    private int mLineHeightSelected;
    private int lineHeightUnselected;

    public final int getLineColor() {
        Paint linePaint = this.mLinePaint;
        if (linePaint == null) {
            Intrinsics.throwNpe();
        }

        return linePaint.getColor();
    }

    public final void setLineColor(int lineColor) {
        Paint linePaint = this.mLinePaint;
        if (linePaint == null) {
            Intrinsics.throwNpe();
        }

        linePaint.setColor(lineColor);
    }

    public final void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.SegmentedControlButton, defStyle, R.style.SegmentedControl);
            int lineColor = array.getColor(R.styleable.SegmentedControlButton_lineColor, 0);
            this.lineHeightUnselected = array.getDimensionPixelSize(R.styleable.SegmentedControlButton_lineHeightUnselected, 0);
            this.mLineHeightSelected = array.getDimensionPixelSize(R.styleable.SegmentedControlButton_lineHeightSelected, 0);
            this.mLinePaint = new Paint();
            Paint linePaint = this.mLinePaint;
            if (linePaint == null) {
                Intrinsics.throwNpe();
            }

            linePaint.setColor(lineColor);
            linePaint = this.mLinePaint;
            if (linePaint == null) {
                Intrinsics.throwNpe();
            }

            linePaint.setStyle(Paint.Style.FILL);
            array.recycle();
        }
    }

    @Override
    @SuppressLint(value = {"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        Paint linePaint = this.mLinePaint;
        if (linePaint == null) {
            Intrinsics.throwNpe();
        }

        if (linePaint.getColor() != 0) {
            if (this.mLineHeightSelected > 0 || this.lineHeightUnselected > 0) {
                int lineHeight = this.isChecked() ? this.mLineHeightSelected : this.lineHeightUnselected;
                if (lineHeight > 0) {
                    // Underline drawn along the bottom edge of the button
                    Rect lineRect = new Rect(0, this.getHeight() - lineHeight, this.getWidth(), this.getHeight());
                    Paint rectPaint = this.mLinePaint;
                    if (rectPaint == null) {
                        Intrinsics.throwNpe();
                    }

                    canvas.drawRect(lineRect, rectPaint);
                }
            }
        }
    }

    public SegmentedControlButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init(attrs, defStyle);
    }

    // Default-argument constructor: bit 4 of the mask selects the default style attribute
    public SegmentedControlButton(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, attrs, (mask & 4) != 0 ? R.attr.segmentedControlButtonStyle : defStyle);
    }

    public SegmentedControlButton(Context context, AttributeSet attrs) {
        this((Context) context, (AttributeSet) attrs, 0, 4, (DefaultConstructorMarker) null);
    }
}
