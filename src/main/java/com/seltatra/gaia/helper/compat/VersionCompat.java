/*
 * Reports whether the device runs Android N (API 24) or newer.
 */
package com.seltatra.gaia.helper.compat;

import android.os.Build;

public class VersionCompat {

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
