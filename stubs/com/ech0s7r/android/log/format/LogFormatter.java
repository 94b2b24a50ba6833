/*
 * Stand-in for the ech0s7r Android logger (not served by any registry): turns a record into one text.
 */
package com.ech0s7r.android.log.format;

import com.ech0s7r.android.log.Log;

public interface LogFormatter {
    String format(Log.Level level, String message, Throwable error);
}
