/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, test ads only.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize LARGE_BANNER = new AdSize();

    private AdSize() {
    }
}
