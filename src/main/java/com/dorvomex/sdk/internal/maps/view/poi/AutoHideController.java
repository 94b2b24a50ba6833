/*
 * Delays the first show of a fading overlay view by two seconds and hides it again five seconds
 * later, using messages on a main-looper handler. The armed flag is static, so only the first show
 * across all instances in the process schedules anything. Any hide clears that flag too, cancels
 * pending messages and fades the view out at once.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.dorvomex.sdk.internal.maps.view.FadeOverlayController;

final class AutoHideController extends FadeOverlayController implements Handler.Callback
{
    private static final int MSG_SHOW = 0x01;
    private static final int MSG_HIDE = 0x02;
    private static final long INITIAL_DELAY = 2000L;
    private static final long HIDE_DELAY = 5000L;
    private static boolean armed = true;

    private final Handler handler;

    AutoHideController(View view) {
        super(view, TouchMode.HideOnTouch);
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override public void show() {
        if (armed) {
            armed = false;
            handler.sendEmptyMessageDelayed(MSG_SHOW, INITIAL_DELAY);
        }
    }

    @Override public void hide() {
        // The handler may not be set yet when called during super construction
        if (handler != null) {
            armed = false;
            handler.removeMessages(MSG_SHOW);
            handler.removeMessages(MSG_HIDE);
        }
        super.hide();
    }

    /**
     * MSG_SHOW calls the superclass show, so the armed check is skipped, and then queues the
     * delayed hide. Returning false for other codes tells the handler the message was not handled.
     */
    @Override public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW:
                super.show();
                handler.sendEmptyMessageDelayed(MSG_HIDE, HIDE_DELAY);
                return true;
            case MSG_HIDE:
                super.hide();
                return true;
        }
        return false;
    }
}
