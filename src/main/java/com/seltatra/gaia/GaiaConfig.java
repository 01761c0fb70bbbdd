package com.seltatra.gaia;

import android.Manifest;

public class GaiaConfig {

    /**
     * Runtime permissions the app needs; each is also declared in the manifest.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    public static String tagFor(Class<?> clazz) {
        return "gaia-" + clazz.getSimpleName();
    }
}
