/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, test ads only.
 */
package com.google.android.gms.ads;

public final class VideoController {

    /**
     * Test ads carry no video.
     */
    public boolean hasVideoContent() {
        return false;
    }
}
