/*
 * Creates the SDK's process-wide instance from a context and an account id, and copies that id
 * into Configuration.shared. An optional listener is then told on the main thread. The instance
 * later keeps the application context, which NativeMapDataCache uses to read assets. It also
 * answers whether the Bluetooth permissions needed for beacon scanning are granted.
 */
package com.dorvomex.sdk.configuration;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point of the SDK: the app initializes it once with its account id before any map is
 * loaded. {@link #shared} then holds the application context the SDK works with.
 */
public class DorvoMex {

    public interface OnInitializedListener {
        void onInitialized();
    }

    /**
     * Null until initialize runs. Code that reads shared.context, such as NativeMapDataCache's
     * public constructor, needs initialize to have run first.
     */
    public static DorvoMex shared;

    public final Context context;
    private final String accountId;

    private DorvoMex(Context context, String accountId) {
        this.context = context;
        this.accountId = accountId;
    }

    /**
     * Initializes the SDK for the given account and tells the listener on the main thread.
     * A second call for the same account keeps the first instance.
     */
    public static synchronized void initialize(Context context, String accountId, final OnInitializedListener onInitializedListener) {
        // Null, empty and whitespace-only ids such as "  " are refused before any state changes.
        if (accountId == null || accountId.trim().isEmpty()) {
            throw new IllegalArgumentException("An account id is required to initialize the SDK");
        }
        // Falls back to the given context when it has no application context. Otherwise the
        // long-lived instance keeps the application context rather than, for example, an activity.
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different account id replaces the instance. The same id keeps the old one, including
        // its old context.
        if (shared == null || !accountId.equals(shared.accountId)) {
            shared = new DorvoMex(applicationContext, accountId);
            // Keeps Configuration in step, so the account id the JavaScript side receives is the
            // one in use here.
            Configuration.shared.setAccountId(accountId);
            Logger.info("Initialized for account " + accountId);
        }
        if (onInitializedListener != null) {
            // The listener is always posted, never called directly. Even when initialize runs on
            // the main thread, onInitialized runs after initialize has returned.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onInitializedListener.onInitialized();
                }
            });
        }
    }

    /**
     * Initializes with no listener to notify.
     */
    public static void initialize(Context context, String accountId) {
        initialize(context, accountId, null);
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * Beacon positioning needs the Bluetooth permissions of the platform the app runs on.
     */
    public boolean isBluetoothPermitted() {
        // The legacy BLUETOOTH permission is required on every API level.
        if (!isGranted(Manifest.permission.BLUETOOTH)) {
            return false;
        }
        // From API 31, scanning needs BLUETOOTH_SCAN, and the location permissions are not
        // consulted. The permission is named by string here.
        if (Build.VERSION.SDK_INT >= 31) {
            return isGranted("android.permission.BLUETOOTH_SCAN");
        }
        // Below API 31, either coarse or fine location is enough.
        return isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean isGranted(String permission) {
        // Checks the application context's own grant, or that of the calling process when there is
        // an IPC caller.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
