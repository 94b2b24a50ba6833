/*
 * Connects an activity to the Custom Tabs service of the package named in bind and keeps one
 * session for later tab launches. bind starts the connection, and when the service connects the
 * client is warmed up and a session is created with the given callback and stored. That session is
 * then handed to the optional OnServiceConnected listener. The session stays null until that
 * callback arrives, and unbind releases the same connection object that bind used.
 */
package com.sylatix.labs.qkr.common.service.chrome;

import android.content.ComponentName;
import android.support.customtabs.CustomTabsCallback;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomTabsService {

    private final OnServiceConnected onServiceConnected;
    private final CustomTabsServiceConnection serviceConnection;
    /**
     * Null until the service connects, and set to null if it connects without a client; a
     * disconnect leaves it as it is.
     */
    private CustomTabsSession session;

    public CustomTabsService(final CustomTabsCallback callback,
                             OnServiceConnected onServiceConnected) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        this.onServiceConnected = onServiceConnected;
        this.serviceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }

            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                // A null client skips warm-up and stores a null session, but the listener is still
                // called, with null.
                if (customTabsClient != null) {
                    customTabsClient.warmup(0L);
                }
                CustomTabsService.this.setSession(customTabsClient != null ? customTabsClient.newSession(callback) : null);
                OnServiceConnected onServiceConnected = CustomTabsService.this.getOnServiceConnected();
                if (onServiceConnected != null) {
                    onServiceConnected.onConnected(CustomTabsService.this.getSession());
                }
            }
        };
    }

    // Default-argument constructor: bit 2 of the mask means onServiceConnected was omitted
    public CustomTabsService(CustomTabsCallback callback, OnServiceConnected onServiceConnected, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(callback, (i & 2) != 0 ? (OnServiceConnected) null : onServiceConnected);
    }

    public final OnServiceConnected getOnServiceConnected() {
        return this.onServiceConnected;
    }

    public final CustomTabsSession getSession() {
        return this.session;
    }

    public final void setSession(CustomTabsSession session) {
        this.session = session;
    }

    public final boolean bind(FragmentActivity fragmentActivity) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "activity");
        // Returns false when binding cannot start, and in that case no session is created and no
        // listener call follows.
        return CustomTabsClient.bindCustomTabsService(fragmentActivity, "com.android.chrome", serviceConnection);
    }

    public final void unbind(FragmentActivity fragmentActivity) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "activity");
        fragmentActivity.unbindService(serviceConnection);
    }

    public interface OnServiceConnected {
        void onConnected(CustomTabsSession session);
    }
}
