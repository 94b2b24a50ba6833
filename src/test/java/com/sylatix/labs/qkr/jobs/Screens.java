/*
 * Static helpers for job tests: waiting for the app while it runs, catching the screen it opens
 * next, laying a view out so lists bind, and finding text in a view tree. Waiting always idles the
 * main looper first, then sleeps through Shopper.sleep.
 */
package com.sylatix.labs.qkr.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;

/** What a screen shows, read the way a user reads it: its views laid out, their texts, the view showing a text. */
final class Screens {
    private Screens() {
    }

    /** Runs what the main looper holds, then gives the stand-in server a moment to answer. */
    static void idle() {
        ShadowLooper.idleMainLooper();
        Shopper.sleep();
    }

    /** The screen the activity opens next, waited for while the app runs. */
    static Intent next(Activity activity) {
        // Up to 200 rounds, about five seconds of sleeps. It accepts whatever screen opens first,
        // and the intent is taken off Robolectric's queue.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Shopper.sleep();
        }
        throw new AssertionError("no screen opened from " + activity);
    }

    /** Lays the view out at a phone's size where its parent placed it (not over the toolbar), so lists bind their rows. */
    static <V extends View> V laidOut(V view) {
        // Exact specs force a 1000 by 2000 size whatever the view asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + 1000, view.getTop() + 2000);
        return view;
    }

    /**
     * Collects texts depth-first in child order. Buttons and other TextView subclasses count,
     * hidden views are included, and a view that is neither kind adds nothing.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text view showing exactly this text, or null. */
    static TextView withText(View view, String text) {
        // contentEquals compares characters, so styled text still matches. The first match in
        // depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
