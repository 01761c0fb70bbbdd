/*
 * Holds a handle on IActivityManager.addPackageDependency(String). As an instance method, its call
 * takes the receiver first and then the String.
 */
package com.seltatra.gaia.naked.victims.android.app;

/**
 * Hidden members of android.app.IActivityManager.
 */
public class IActivityManagerN {

    public static class N21_ {
        public static final RefMethod addPackageDependency =
                new RefMethod("android.app.IActivityManager", "addPackageDependency", String.class);
    }
}
