package com.seltatra.bugreport.commons;

import android.util.Log;

/**
 * Uncaught-exception handler that logs a crash with the app it happened in, then hands it on to
 * the handler that was installed before.
 */
public class BugReporter implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "BugReporter";
    private final String app;
    private Thread.UncaughtExceptionHandler previous;

    public BugReporter(String app) {
        this.app = app;
    }

    public void install() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e(TAG, "crash in " + app + " on thread " + thread.getName(), e);
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
