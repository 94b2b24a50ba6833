/*
 * Stand-in for com.flipboard.bottomsheet.BottomSheetLayout (flipboard bottomsheet, not served by any registry): a
 * FrameLayout around the screen's content that slides a sheet view up from its bottom over a dimmed content, and
 * slides it away again when dismissed (a tap on the dimmed content or the back key dismisses it too).
 */
package com.flipboard.bottomsheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BottomSheetLayout extends FrameLayout {

    private static final long ANIMATION_MS = 250;
    private static final int DIM_COLOR = Color.argb(0x80, 0, 0, 0);

    private final List<OnSheetDismissedListener> dismissedListeners = new CopyOnWriteArrayList<>();
    private View dimView;
    private View sheetView;
    private boolean dismissing;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the view as the sheet; a sheet already showing is replaced. */
    public void showWithSheetView(final View view) {
        if (sheetView != null) {
            removeSheetViews();
        }
        dimView = new View(getContext());
        dimView.setBackgroundColor(DIM_COLOR);
        dimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
        addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ViewGroup.LayoutParams given = view.getLayoutParams();
        int height = given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        sheetView = view;
        dismissing = false;
        addView(view, params);
        setFocusableInTouchMode(true);
        requestFocus();

        dimView.setAlpha(0f);
        dimView.animate().alpha(1f).setDuration(ANIMATION_MS).start();
        // The sheet always slides straight to fully shown and cannot be dragged, unlike the
        // flipboard layout, whose sheet the user can drag and which first peeks when taller than
        // its peek height.
        view.setTranslationY(getHeight() > 0 ? getHeight() : 10000f);
        view.animate().translationY(0f).setDuration(ANIMATION_MS).setListener(null).start();
    }

    /** Slides the sheet away, then removes it and tells the dismissed listeners. */
    public void dismissSheet() {
        if (sheetView == null || dismissing) {
            return;
        }
        dismissing = true;
        final View dismissed = sheetView;
        dimView.animate().alpha(0f).setDuration(ANIMATION_MS).start();
        dismissed.animate().translationY(getHeight() > 0 ? getHeight() : dismissed.getHeight())
                .setDuration(ANIMATION_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dismissed.animate().setListener(null);
                        if (sheetView == dismissed) {
                            removeSheetViews();
                            for (OnSheetDismissedListener listener : dismissedListeners) {
                                listener.onDismissed(BottomSheetLayout.this);
                            }
                        }
                    }
                }).start();
    }

    public boolean isSheetShowing() {
        return sheetView != null && !dismissing;
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.add(listener);
    }

    public void removeOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.remove(listener);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isSheetShowing()) {
            dismissSheet();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void removeSheetViews() {
        removeView(sheetView);
        removeView(dimView);
        sheetView = null;
        dimView = null;
        dismissing = false;
    }

    public interface OnSheetDismissedListener {
        void onDismissed(BottomSheetLayout bottomSheetLayout);
    }
}
