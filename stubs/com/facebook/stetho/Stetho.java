/*
 * Stand-in for com.facebook.stetho.Stetho (debug bridge to desktop developer tools, not used here): no bridge is
 * opened; the call records the context it was initialised with and logs it.
 */
package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

public final class Stetho {

    private static volatile Context initializedWith;

    private Stetho() {
    }

    /**
     * Opens no debug bridge, unlike Stetho; only keeps the context.
     */
    public static void initializeWithDefaults(Context context) {
        initializedWith = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.i("Stetho", "debug bridge initialised (no bridge on this host)");
    }
}
