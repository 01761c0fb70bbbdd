/*
 * Builds a BugReporter whose app label is the package name and the version name, joined by a
 * space.
 */
package com.seltatra.hider.report;

import android.app.Application;

import com.dalrevio.app.hider.BuildConfig;
import com.seltatra.bugreport.commons.BugReporter;

public class BugReports {

    public static BugReporter create(Application app) {
        return new BugReporter(app.getPackageName() + " " + BuildConfig.VERSION_NAME);
    }
}
