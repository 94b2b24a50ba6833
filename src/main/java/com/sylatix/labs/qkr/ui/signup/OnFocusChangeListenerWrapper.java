/*
 * Adapts a two-argument function into an Android focus listener, passing each focus change's view
 * and flag to it.
 */
package com.sylatix.labs.qkr.ui.signup;

import kotlin.Metadata;

@Metadata
final class OnFocusChangeListenerWrapper implements android.view.View.OnFocusChangeListener {
    private final kotlin.jvm.functions.Function2 function;
    
    @java.lang.Override()
    public final void onFocusChange(android.view.View v, boolean hasFocus) {
        // The boolean is autoboxed, since the function takes object arguments.
        function.invoke(v, hasFocus);
    }
    
    OnFocusChangeListenerWrapper(kotlin.jvm.functions.Function2 function) {
        super();
        this.function = function;
    }
}
