/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, test ads only.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.load(adUnitId, adListener, new Runnable() {
            @Override
            public void run() {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    /**
     * The test ad opens and closes at once.
     */
    public void show() {
        if (loaded) {
            adListener.onAdOpened();
            adListener.onAdImpression();
            adListener.onAdClosed();
        }
    }
}
