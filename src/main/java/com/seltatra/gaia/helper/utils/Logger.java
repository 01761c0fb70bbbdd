/*
 * Thin static wrappers over android.util.Log, at debug, info and error levels.
 */
package com.seltatra.gaia.helper.utils;

import android.util.Log;

public class Logger {

    /**
     * Logs the parts one after another.
     */
    public static void log(String tag, Object... parts) {
        // The parts are joined with no separator, so log(tag, "a", 1, null) writes "a1null".
        StringBuilder msg = new StringBuilder();
        for (Object part : parts) {
            msg.append(part);
        }
        Log.d(tag, msg.toString());
    }

    public static void logf(String tag, String format, Object... args) {
        // The message is built with String.format, so a format that does not match args throws
        // instead of logging.
        Log.d(tag, String.format(format, args));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
