package com.seltatra.hide;

import android.app.Application;
import android.content.Context;

import com.jalleria.Abi64Helper;
import com.seltatra.gaia.client.core.ClientProcess;

/**
 * The app's Application: start-up runs through Abi64Helper.
 */
public class HiderApplication extends Application {

    /**
     * Attach-time step: records which of the app's processes this is.
     */
    public static void init(Context context) {
        ClientProcess.getInstance().init(context);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Abi64Helper.init(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Abi64Helper.onCreate(this);
    }
}
