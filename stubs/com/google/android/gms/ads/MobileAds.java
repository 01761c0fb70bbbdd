/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, test ads only.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
        Log.i("Ads", "Mobile Ads initialized for " + applicationId + " in " + context.getPackageName());
    }
}
