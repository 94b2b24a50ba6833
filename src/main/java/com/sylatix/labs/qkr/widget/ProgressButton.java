/*
 * Implements a button that can switch into a loading state, in which its label becomes a string
 * resource, its text takes a configured color, touches are swallowed, and a spinning image is
 * drawn to the left of the centered label. setLoading drives the change: it updates currentState
 * first, so the setText override keeps the last idle label in currentText and can restore it
 * later. The inner GravityCompoundDrawable reads the button's context, text size and loading text
 * while drawing. The infinite ObjectAnimator only invalidates that drawable on each frame, and the
 * drawable turns its own angle each time it is drawn.
 */
package com.sylatix.labs.qkr.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.ech0s7r.android.log.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public final class ProgressButton extends Button {

    /**
     * Last label set while idle, restored when loading ends; becomes "" when null text is set.
     */
    private CharSequence currentText;
    private final ObjectAnimator animator;
    private final Drawable drawable;
    /**
     * Both text colors stay null until initColors runs, and resetTextColor skips a null color, so
     * earlier calls leave the color alone.
     */
    private Integer textColorEnabled;
    private Integer textColorDisabled;
    private State currentState = State.IDLE;
    private final int drawableResId = R.drawable.ic_oval;
    /**
     * Resolved from resources on first use only, then cached; the default color below works the
     * same way.
     */
    private final Lazy loadingText$delegate = LazyKt.lazy((Function0) new LoadingTextLambda());

    private final Lazy defaultColor$delegate = LazyKt.lazy((Function0) new DefaultColorLambda());
    private int loadingTextColor;

    public enum State {
        IDLE, LOADING
    }

    public ProgressButton(final Context context) {
        this(context, null);
    }

    public ProgressButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ProgressButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        currentText = getText();
        // The loading text color falls back to the lazily loaded default color when the attribute
        // is absent; the array is recycled whether or not reading it throws.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressButton, defStyleAttr, 0);

        try {
            loadingTextColor = a.getColor(R.styleable.ProgressButton_loadingTextColor, getDefaultColor());
        } catch (Exception exception){
            Logger.e(exception);
        }finally {
            a.recycle();
        }

        initColors();

        drawable = createSpinnerDrawable();

        // Without the spinner resource there is no animator, and loading only swaps text and
        // color.
        if (drawable != null){
            // Level 10000 is the drawable maximum, but GravityCompoundDrawable draws from its own
            // angle, so the animation serves as a redraw clock; -1 repeats forever and mode 2
            // reverses each cycle.
            animator = ObjectAnimator.ofInt(drawable, "level", 10000);
            animator.setDuration(1000L);
            animator.setRepeatCount(-1);
            animator.setRepeatMode(2);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator it) {
                    drawable.invalidateSelf();
                }
            });
        }else{
            animator = null;
        }
    }

    private void initColors() {
        ColorStateList textColors = getTextColors();
        // A negative attribute matches the state where enabled is absent, so this picks the
        // disabled color, falling back to the default color when the list has none.
        textColorDisabled = textColors != null ? textColors.getColorForState(new int[]{-android.R.attr.state_enabled}, getDefaultColor()) : null;

        ColorStateList textColors2 = getTextColors();
        textColorEnabled = textColors2 != null ? textColors2.getColorForState(new int[]{android.R.attr.state_enabled}, getDefaultColor()) : null;
    }

    public final void setLoading(final boolean loading) {
        // State must change before setText, otherwise the setText override would store the loading
        // text as the label to restore.
        currentState = loading ? State.LOADING : State.IDLE;
        if (loading) {
            setText(getLoadingText());
            setTextColor(loadingTextColor);
        } else if (!loading){
            setText(currentText);
            resetTextColor();
        }
        showLoadingImage(loading);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Leaves the text in the color that fits the new enabled state.
        resetTextColor();
    }

    private void resetTextColor(){
        final boolean enabled = isEnabled();
        if (enabled && textColorEnabled != null) {
            setTextColor(textColorEnabled);
        } else if (!enabled && textColorDisabled != null) {
            setTextColor(textColorDisabled);
        }
    }

    @Override
    public void setText(final CharSequence text, final TextView.BufferType type) {
        super.setText(text, type);
        // While loading, only the displayed text changes; the stored label is kept for
        // setLoading(false).
        if (!State.LOADING.equals(currentState)) {
            currentText = text != null ? text : "";
        }
    }

    private void showLoadingImage(final boolean showIt) {
        if (animator != null){
            // Cancelling first restarts the spinner from its first frame and stops it when hiding.
            animator.cancel();
        }
        if (!showIt) {
            setCompoundDrawables(null, null, null, null);
        } else {
            setCompoundDrawables(drawable, null, null, null);
            if (animator != null) {
                animator.start();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a spinner cancelled on detach if the button is still loading when re-attached.
        if (animator != null && State.LOADING.equals(currentState) && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator so it no longer invalidates a detached view.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (currentState) {
            case LOADING:
                // Consuming every event while loading keeps clicks and presses from reaching the
                // button.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private GravityCompoundDrawable createSpinnerDrawable() {
        final Drawable it = android.support.v4.content.ContextCompat.getDrawable(getContext(), drawableResId);
        if (it != null) {
            // Wraps the image with 16 dp of gap between the spinner and the loading text.
            final GravityCompoundDrawable spinner = new GravityCompoundDrawable(it, 16);
            // setCompoundDrawables uses existing bounds, so both drawables need their intrinsic
            // size here or nothing appears.
            it.setBounds(0, 0, it.getIntrinsicWidth(), it.getIntrinsicHeight());
            spinner.setBounds(0, 0, it.getIntrinsicWidth(), it.getIntrinsicHeight());

            return spinner;
        }
        return null;
    }

    private int getDefaultColor(){
        return ((Number) defaultColor$delegate.getValue()).intValue();
    }
    private CharSequence getLoadingText(){
        return (CharSequence) loadingText$delegate.getValue();
    }

    public final class GravityCompoundDrawable extends Drawable {

        private final Drawable mDrawable;
        private final int leftPaddingPx;
        private final float density;
        private int currentAngle;

        public GravityCompoundDrawable(final Drawable drawable, final int leftPaddingDp) {
            super();
            mDrawable = drawable;
            // Converts dp to pixels: 16 dp at density 2.0 gives 32 px.
            Resources resources = getContext().getResources();
            density = resources.getDisplayMetrics().density;
            leftPaddingPx = (int) (leftPaddingDp * density);
        }

        @Override
        public void setAlpha(int alpha) {
            mDrawable.setAlpha(alpha);
        }

        @Override
        public int getOpacity() {
            return mDrawable.getOpacity();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mDrawable.setColorFilter(colorFilter);
        }

        @Override
        public int getIntrinsicWidth() {
            return mDrawable.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return mDrawable.getIntrinsicHeight();
        }

        @Override
        public void draw(final Canvas canvas) {
            // Canvas width 400, image width 24, text 100 px wide and padding 32 give a shift of
            // 200 - 24 - 50 - 32 = 94, putting the spinner just left of the centered text.
            final int centerX = canvas.getWidth() / 2;
            final Paint paint = new Paint();
            paint.setTextSize(getTextSize());
            final float textLenght = paint.measureText(getLoadingText().toString()); //got the text length

            canvas.save();
            canvas.translate(centerX - mDrawable.getIntrinsicWidth() - textLenght / 2 - leftPaddingPx, 0F);
            // Turns around the image's own center so it spins in place.
            canvas.rotate(currentAngle, mDrawable.getIntrinsicWidth() / 2, mDrawable.getIntrinsicHeight() / 2);
            mDrawable.draw(canvas);
            canvas.restore();

            // Five degrees per draw, so spin speed follows the frame rate; angles 0 to 360 are
            // drawn, then 365 wraps back to 0.
            currentAngle += 5;
            if (currentAngle > 360) {
                currentAngle = 0;
            }
        }
    }

    class LoadingTextLambda extends Lambda<String> implements Function0<String> {
        public final String invoke() {
            // Supplies the text shown while loading, used both as the label and to size the
            // spinner's offset.
            return getContext().getString(R.string.btn_loading);
        }
        LoadingTextLambda() { super(0); }

    }

    class DefaultColorLambda extends Lambda implements Function0{
        @Override
        public Object invoke(){
            return invokeColor();
        }
        public final int invokeColor() {
            // Color used as fallback for loading, enabled and disabled text colors.
            return android.support.v4.content.ContextCompat.getColor(getContext(), R.color.black_four);
        }
        DefaultColorLambda() { super(0); }
    }


    /**
     * Holds property references named loadingText and defaultColor, matching the two lazily
     * computed values.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProgressButton.class), "loadingText", "getLoadingText()Ljava/lang/CharSequence;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProgressButton.class), "defaultColor", "getDefaultColor()I"))};
}
