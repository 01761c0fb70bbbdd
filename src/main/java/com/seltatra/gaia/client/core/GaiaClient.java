package com.seltatra.gaia.client.core;

import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.seltatra.bugreport.commons.BugReporter;
import com.seltatra.gaia.GaiaConfig;
import com.seltatra.hide.delegate.AppDelegate;

public class GaiaClient {

    private static final GaiaClient INSTANCE = new GaiaClient();
    private ExceptionListener exceptionListener;
    private AppDelegate delegate;

    public interface Callback {
        void onPermissionsNeeded();
    }

    public static GaiaClient getInstance() {
        return INSTANCE;
    }

    public void setExceptionListener(ExceptionListener exceptionListener) {
        this.exceptionListener = exceptionListener;
    }

    /**
     * Installs the bug reporter and keeps the delegate. When any of the required permissions is
     * not granted, the callback is asked for them; an Exception it throws goes to the exception
     * listener.
     */
    public void init(Application app, BugReporter bugReporter, AppDelegate delegate, Callback callback) {
        bugReporter.install();
        this.delegate = delegate;
        for (String permission : GaiaConfig.REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(app, permission) != PackageManager.PERMISSION_GRANTED) {
                try {
                    callback.onPermissionsNeeded();
                } catch (Exception e) {
                    if (exceptionListener != null) {
                        exceptionListener.onException("onPermissionsNeeded", e);
                    }
                }
                return;
            }
        }
    }
}
