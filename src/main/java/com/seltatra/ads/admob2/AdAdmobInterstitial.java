/*
 * Wraps an AdMob full-screen interstitial behind IAd. load creates a new InterstitialAd, forwards
 * its listener events to the AdCallback and requests an ad with the test devices, and only
 * onAdLoaded keeps the instance in interstitialAd. show displays the stored ad and does nothing
 * before a successful load, and getAd returns that same field.
 */
package com.seltatra.ads.admob2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.seltatra.ads.commons2.common.AdCallback;
import com.seltatra.ads.commons2.common.IAd;

public class AdAdmobInterstitial implements IAd {
    private static final String LOG_TAG = "ad--" + AdAdmobInterstitial.class.getSimpleName();
    private String adUnitId;
    private InterstitialAd interstitialAd;

    public AdAdmobInterstitial(String adUnitId, Object container) {
        //container is ignored
        this.adUnitId = adUnitId;

    }


    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    @Override
    public void load(Context context, AdCallback callback) {
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(adUnitId);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "InterstitialAd loaded");
                // Only a loaded instance is kept, so show never acts on an ad that is still
                // loading or that failed.
                interstitialAd = interstitial;
                callback.onLoaded(AdAdmobInterstitial.this);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(LOG_TAG, "InterstitialAd load onError=" + errorCode);
                callback.onFailed(errorCode);
            }

            @Override
            public void onAdOpened() {
                callback.onOpened();
                Log.d(LOG_TAG, "ad was opend");
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the application is not reported to the callback.
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                callback.onClosed();
                Log.d(LOG_TAG, "ad was closed");
            }

            @Override
            public void onAdClicked() {
                callback.onClicked();
                Log.d(LOG_TAG, "ad was clicked");
            }

            @Override
            public void onAdImpression() {
               super.onAdImpression();
                callback.onImpression();
                Log.d(LOG_TAG, "onAdImpression");
            }
        });

        AdRequest.Builder builder = new AdRequest.Builder();
        // Each configured test device id is added to the request before loading.
        for (String test_device : AdmobTestDevices.TEST_DEVICE_IDS) {
            builder.addTestDevice(test_device);
        }
        interstitial.loadAd(builder.build());
    }

    @Override
    public void show(Context context, Object config) {
        // Null until the first successful load, which makes show a no-op before then.
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @Override
    public Object getAd() {
        return getInterstitialAd();
    }

}
