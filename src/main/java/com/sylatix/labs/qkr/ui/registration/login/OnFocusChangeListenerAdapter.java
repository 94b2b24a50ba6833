/*
 * Lets a Kotlin function of the view and its focus state serve as a View.OnFocusChangeListener.
 */
package com.sylatix.labs.qkr.ui.registration.login;

import android.view.View;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;

@Metadata
final class OnFocusChangeListenerAdapter implements View.OnFocusChangeListener {

    private final Function2<? super View, ? super Boolean, Boolean> function;

    OnFocusChangeListenerAdapter(Function2<? super View, ? super Boolean, Boolean> function) {
        this.function = function;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        // The function's Boolean result is discarded, since onFocusChange returns nothing.
        this.function.invoke(view, hasFocus);

    }


}
