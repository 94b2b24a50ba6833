/*
 * Stand-in for the ech0s7r Android logger (not served by any registry): writes records formatted by its
 * LogFormatter onto android.util.Log.
 */
package com.ech0s7r.android.log.writer;

import com.ech0s7r.android.log.Log;
import com.ech0s7r.android.log.format.LogFormatter;

public class FormattedLogWriter implements LogWriter {
    private final LogFormatter formatter;

    public FormattedLogWriter(LogFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void write(Log.Level level, String tag, String message, Throwable error) {
        android.util.Log.println(level.priority, tag, formatter.format(level, message, error));
    }
}
