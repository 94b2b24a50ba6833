/*
 * Stand-in for the ech0s7r Android logger (not served by any registry): a static facade that filters records by
 * level and hands them to its writers; with no writer added, records go plainly onto android.util.Log.
 */
package com.ech0s7r.android.log;

import com.ech0s7r.android.log.writer.LogWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger {
    private static final List<LogWriter> writers = new CopyOnWriteArrayList<>();
    private static volatile Log.Level level = Log.Level.VERBOSE;
    private static volatile String tag = "App";

    private Logger() {
    }

    /** Sets the lowest level written and the tag; version and file name head the records of file writers. */
    public static void init(Log.Level minLevel, String appTag, String version, String fileName) {
        level = minLevel;
        tag = appTag;
    }

    public static void addWriter(LogWriter writer) {
        writers.add(writer);
    }

    public static void d(Object message) {
        log(Log.Level.DEBUG, message, null);
    }

    public static void i(Object message) {
        log(Log.Level.INFO, message, null);
    }

    public static void e(Object message) {
        log(Log.Level.ERROR, message, message instanceof Throwable ? (Throwable) message : null);
    }

    public static void e(Object message, Throwable error) {
        log(Log.Level.ERROR, message, error);
    }

    private static void log(Log.Level recordLevel, Object message, Throwable error) {
        if (recordLevel.ordinal() < level.ordinal()) {
            return;
        }
        String text = String.valueOf(message);
        if (writers.isEmpty()) {
            android.util.Log.println(recordLevel.priority, tag,
                    error == null || error == message ? text : text + '\n' + android.util.Log.getStackTraceString(error));
            return;
        }
        for (LogWriter writer : writers) {
            writer.write(recordLevel, tag, text, error);
        }
    }
}
