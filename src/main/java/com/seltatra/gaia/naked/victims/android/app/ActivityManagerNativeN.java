/*
 * Holds a reflective handle on the static ActivityManagerNative.getDefault, which is called with
 * no arguments.
 */
package com.seltatra.gaia.naked.victims.android.app;

/**
 * Hidden members of android.app.ActivityManagerNative.
 */
public class ActivityManagerNativeN {

    public static class G {
        public static final RefMethod getDefault = new RefMethod("android.app.ActivityManagerNative", "getDefault");
    }
}
