/*
 * Filters log messages by a numeric level and routes each survivor to the matching
 * android.util.Log call. The threshold lives in the single shared instance. The static helpers all
 * go through log, which compares the message level with shared.logLevel before any work is done.
 */
package com.dorvomex.sdk.configuration;

import android.util.Log;

/**
 * The SDK's logger. Messages below the shared log level are dropped; the rest go to the Android
 * log under the given name (or "DorvoMex"). The level is also handed to the JavaScript side.
 */
public class Logger {

    /**
     * Levels rise with severity. A message passes when its level is at least the shared level.
     */
    public static final long DEBUG = 1;
    public static final long INFO = 2;
    public static final long WARNING = 3;
    public static final long ERROR = 4;

    private static final String DEFAULT_TAG = "DorvoMex";

    public static final Logger shared = new Logger();

    /**
     * Starts at INFO, so debug messages are dropped until the level is lowered to DEBUG.
     */
    private long logLevel = INFO;

    public long getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(long logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * For example, with the level set to WARNING (3), an INFO message (2) gives 2 >= 3, which is
     * false, so it is dropped.
     */
    public static boolean isLoggable(long level) {
        return level >= shared.logLevel;
    }

    public static void log(long level, String name, String message) {
        if (!isLoggable(level)) {
            return;
        }
        // A null or empty name falls back to the default tag.
        String tag = name == null || name.isEmpty() ? DEFAULT_TAG : name;
        // String.valueOf turns a null message into the text "null" instead of failing.
        String text = String.valueOf(message);
        // Values above ERROR still go to Log.e, and values below INFO, including 0 or negatives,
        // go to Log.d.
        if (level >= ERROR) {
            Log.e(tag, text);
        } else if (level >= WARNING) {
            Log.w(tag, text);
        } else if (level >= INFO) {
            Log.i(tag, text);
        } else {
            Log.d(tag, text);
        }
    }

    public static void debug(String message) {
        log(DEBUG, null, message);
    }

    public static void debug(String name, String message) {
        log(DEBUG, name, message);
    }

    public static void info(String message) {
        log(INFO, null, message);
    }

    public static void info(String name, String message) {
        log(INFO, name, message);
    }

    public static void warning(String message) {
        log(WARNING, null, message);
    }

    public static void warning(String name, String message) {
        log(WARNING, name, message);
    }

    public static void error(String message) {
        log(ERROR, null, message);
    }

    public static void error(String name, String message) {
        log(ERROR, name, message);
    }
}
