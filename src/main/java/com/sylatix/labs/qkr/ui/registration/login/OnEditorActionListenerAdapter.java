/*
 * Lets a Kotlin function of the view, action id and key event serve as a
 * TextView.OnEditorActionListener by forwarding each callback to it.
 */
package com.sylatix.labs.qkr.ui.registration.login;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;

@Metadata
final class OnEditorActionListenerAdapter implements TextView.OnEditorActionListener {
    private final Function3<? super TextView, ? super Integer, ? super KeyEvent, Boolean> function;

    OnEditorActionListenerAdapter(Function3<? super TextView, ? super Integer, ? super KeyEvent, Boolean> function) {
        this.function = function;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

        // The function's Boolean becomes the return value, telling the view whether the action was
        // handled.
        return this.function.invoke(view, actionId, event);

    }
}
