/*
 * Fades a single overlay view in and out by animating its alpha with a ViewPropertyAnimator. show
 * and hide check flags that the animator listeners keep up to date, so calls made while an
 * animation runs, or when the view is already at its target, are skipped. The view becomes VISIBLE
 * when a fade-in starts and GONE when a fade-out ends. A TouchListener decides whether touches on
 * the overlay pass through, are consumed, or start a fade-out.
 */
package com.dorvomex.sdk.internal.maps.view;

import android.animation.Animator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Provides a simple controller that fades overlay elements in and out.
 */
public class FadeOverlayController {

    /**
     * In milliseconds; used whenever no duration is passed.
     */
    private static final long DEFAULT_DURATION = 500l;

    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * PassTouches lets touches reach views below the overlay, StealTouches consumes them, and
     * HideOnTouch fades the overlay out but still lets the touch pass.
     */
    public enum TouchMode {
        PassTouches, StealTouches, HideOnTouch;
        public static final TouchMode DEFAULT = PassTouches;
    }

    private final View view;
    private final long duration;
    private final TouchMode touchMode;

    /**
     * One listener of each kind is reused by every animation, so the flags always reflect the
     * latest show or hide.
     */
    private final AnimationListenerAdapter showListener = new ShowAnimatorListener();
    private final AnimationListenerAdapter hideListener = new HideAnimatorListener();

    private boolean isShowing;
    private boolean isHiding;

    public FadeOverlayController(View overlayView) {
        this(overlayView, DEFAULT_DURATION);
    }

    public FadeOverlayController(View overlayView, long duration) {
        this(overlayView, duration, TouchMode.DEFAULT);
    }

    public FadeOverlayController(View overlayView, TouchMode touchMode) {
        this(overlayView, DEFAULT_DURATION, touchMode);
    }

    public FadeOverlayController(View overlayView, long duration, TouchMode touchMode) {
        this.view = overlayView;
        this.duration = duration;
        this.touchMode = touchMode;

        overlayView.setVisibility(View.INVISIBLE);
        overlayView.setOnTouchListener(new TouchListener());
        // A 10 ms fade-out brings the alpha to 0 and then makes the view GONE, so a new overlay
        // starts hidden whatever alpha its layout gave it.
        fadeOut(10l);
    }

    /**
     * Checks if the show animation is currently running.
     * @return true while the view is fading in.
     */
    public boolean isShown() {
        // True only while a fade-in runs; a fully shown view that is not animating returns false.
        return isShowing;
    }

    /**
     * Checks if the view is currently at least partially opaque.
     * @return true if the view is current visible (partially or fully)
     */
    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE && view.getAlpha() != 0f;
    }

    /**
     * Checks if this view is currently completely visible
     * @return true if the view is visible and completely opaque
     */
    public boolean isFullyVisible() {
        return view.getVisibility() == View.VISIBLE && view.getAlpha() == 1.0f;
    }

    /**
     * Checks if the hide animation is currently running.
     * @return true while the view is fading out.
     */
    public boolean isHidingNow() {
        return isHiding;
    }

    /**
     * Maybe show the view. If another animation for showing is already running or the view is
     * already fully visible, nothing happens.
     */
    public void show() {

        // A view at alpha 1 but GONE is not fully visible, so it still animates; the start
        // callback then makes it VISIBLE.
        if (isShowing || isFullyVisible()) {
            // already showing or appears to be visible. don't attempt to show.
            return;
        }

        view.animate().alpha(1f)
                .setDuration(duration)
                .setInterpolator(accelerateInterpolator)
                .setListener(showListener)
                .start();
    }

    /**
     * Maybe hide the view. If another animation for hiding is already running or the view is
     * already completely invisible, nothing happens.
     */
    public void hide() {

        // A GONE view, or one at alpha 0, counts as not visible, so hide does nothing for it.
        if (isHiding || !isVisible()) {
            // already hiding or appears to be completely transparent. don't attempt to hide.
            return;
        }

        fadeOut(duration);
    }

    private void fadeOut(long duration) {
        view.animate().alpha(0f)
                    .setDuration(duration)
                    .setInterpolator(decelerateInterpolator)
                    .setListener(hideListener)
                    .start();
    }


    private class TouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (touchMode) {
                case StealTouches: return true;
                // After starting the fade-out, control falls through to default and returns false,
                // so the touch still reaches the views below.
                case HideOnTouch:
                    if (!isHiding) {
                        FadeOverlayController.this.hide();
                    }
                default: return false;
            }
        }
    }

    private class ShowAnimatorListener extends AnimationListenerAdapter {
        @Override
        public void onAnimationStart(Animator animation) {
            // Visibility has to be set here, because a view left GONE by a fade-out would
            // otherwise animate without being drawn.
            view.setVisibility(View.VISIBLE);
            isShowing = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            isShowing = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isShowing = false;
        }
    }

    private class HideAnimatorListener extends AnimationListenerAdapter {
        @Override
        public void onAnimationStart(Animator animator) {
            isHiding = true;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            // A cancelled fade-out leaves the visibility unchanged; only a finished fade-out makes
            // the view GONE.
            isHiding = false;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            isHiding = false;
            // GONE takes the hidden overlay out of layout and touch handling; alpha 0 alone would
            // still let it catch touches.
            view.setVisibility(View.GONE);
        }
    }

    protected static class AnimationListenerAdapter implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) { }

        @Override
        public void onAnimationEnd(Animator animator) { }

        @Override
        public void onAnimationCancel(Animator animator) { }

        @Override
        public void onAnimationRepeat(Animator animator) { }
    }

    /**
     * Same as show, with the same guards.
     */
    public void fadeIn() {
        show();
    }

    public void fadeOut() {
        hide();
    }
}
