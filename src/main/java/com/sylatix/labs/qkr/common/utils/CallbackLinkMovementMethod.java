/*
 * Intercepts touch releases on a TextView, maps the touch point to a character offset, and passes
 * the URL of any link span found there to the supplied callback instead of letting the base class
 * handle it. Other events, and releases that hit no link, fall through to LinkMovementMethod's own
 * handling.
 */
package com.sylatix.labs.qkr.common.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ech0s7r.android.log.Logger;

public final class CallbackLinkMovementMethod extends LinkMovementMethod {

    private final Callback callback;

    public CallbackLinkMovementMethod(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onLinkClicked(String url);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
            MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates by removing padding and adding the
            // scroll offset, so a padded or scrolled TextView still resolves the tapped character.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                String url = link[0].getURL();
                Logger.d("Link clicked: " + url);
                callback.onLinkClicked(url);
                // Returning true consumes the release, so the base class never acts on this link.
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
