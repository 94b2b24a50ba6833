/*
 * Stand-in for the ech0s7r Android logger (not served by any registry): where Logger hands its records.
 */
package com.ech0s7r.android.log.writer;

import com.ech0s7r.android.log.Log;

public interface LogWriter {
    void write(Log.Level level, String tag, String message, Throwable error);
}
