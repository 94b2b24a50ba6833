/*
 * Stand-in for the ech0s7r Android logger (not served by any registry): the log levels.
 */
package com.ech0s7r.android.log;

public final class Log {
    private Log() {
    }

    /** Levels in rising order; a logger set to a level drops the records below it. */
    public enum Level {
        VERBOSE(android.util.Log.VERBOSE),
        DEBUG(android.util.Log.DEBUG),
        INFO(android.util.Log.INFO),
        WARN(android.util.Log.WARN),
        ERROR(android.util.Log.ERROR);

        /** The matching android.util.Log priority. */
        public final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }
}
