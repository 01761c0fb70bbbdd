/*
 * A singleton that turns an event name and a Bundle of extras into one error log line, with the
 * throwable attached. The line is tagged "gaia-ExceptionReporter" by way of GaiaConfig.tagFor.
 */
package com.seltatra.gaia.client.stats;

import android.os.Bundle;

import com.seltatra.gaia.GaiaConfig;
import com.seltatra.gaia.helper.utils.Logger;

public class ExceptionReporter {

    private static final String TAG = GaiaConfig.tagFor(ExceptionReporter.class);
    private static final ExceptionReporter INSTANCE = new ExceptionReporter();

    public static ExceptionReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Logs the event with its extras and the throwable.
     */
    public void report(Throwable t, String event, Bundle extras) {
        StringBuilder msg = new StringBuilder(event);
        // Each extra appends " key=value" in the Bundle's key order. For example, the event
        // APPLICATION_ONCREATE_EXCEPTION with PROCESS_TYPE=MAIN gives
        // "APPLICATION_ONCREATE_EXCEPTION PROCESS_TYPE=MAIN".
        for (String key : extras.keySet()) {
            msg.append(' ').append(key).append('=').append(extras.get(key));
        }
        Logger.error(TAG, msg.toString(), t);
    }
}
