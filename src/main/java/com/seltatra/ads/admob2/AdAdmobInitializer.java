/*
 * Starts the AdMob SDK with the app id found under "admob_id" in the config map; when that entry
 * is missing or null it returns without initializing.
 */
package com.seltatra.ads.admob2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.seltatra.ads.commons2.common.IAdInitializer;

import java.util.Map;

public class AdAdmobInitializer implements IAdInitializer {
    private static final String LOG_TAG = AdAdmobInitializer.class.getSimpleName();

    @Override
    public void init(Context activity, Map<String, Object> config) {
        Object admobAppId = config.get("admob_id");
        if (admobAppId == null) {
            return;
        }
        // toString lets the id be stored in the map as any object type.
        MobileAds.initialize(activity, admobAppId.toString());
        Log.d(LOG_TAG, "initial admob succ, admob_id:" );
    }

}
