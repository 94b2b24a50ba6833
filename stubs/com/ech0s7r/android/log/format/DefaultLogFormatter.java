/*
 * Stand-in for the ech0s7r Android logger (not served by any registry): "[thread] LEVEL message", then the stack
 * trace of the error when there is one.
 */
package com.ech0s7r.android.log.format;

import com.ech0s7r.android.log.Log;

public class DefaultLogFormatter implements LogFormatter {
    @Override
    public String format(Log.Level level, String message, Throwable error) {
        StringBuilder text = new StringBuilder()
                .append('[').append(Thread.currentThread().getName()).append("] ")
                .append(level.name()).append(' ').append(message);
        if (error != null) {
            text.append('\n').append(android.util.Log.getStackTraceString(error));
        }
        return text.toString();
    }
}
