/*
 * Wraps an AdMob banner behind IAd. load builds a large-banner AdView, adds it to the container
 * straight away and requests an ad, forwarding closed, failed, opened, loaded, clicked and
 * impression events to the AdCallback. The AdView is kept in the field, and so returned by getAd,
 * only after onAdLoaded, so getAd gives null before a successful load. show does nothing, as the
 * view is already placed in the container during load.
 */
package com.seltatra.ads.admob2;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.seltatra.ads.commons2.common.AdCallback;
import com.seltatra.ads.commons2.common.IAd;

public class AdAdmobBanner implements IAd {
    private static final String LOG_TAG = "ad--" + AdAdmobBanner.class.getSimpleName();
    private Context context;
    private String adUnitId;
    private ViewGroup container;
    private AdView adView;


    /**
     * @param container view to fill with admob banner
     */
    public AdAdmobBanner(String adUnitId, Object container) {
        this.adUnitId = adUnitId;
        // The container must be a ViewGroup; any other object fails here with a ClassCastException
        // at construction.
        this.container = (ViewGroup) container;
    }


    public AdView getAdView() {
        return adView;
    }

    @Override
    public void load(final Context context, final AdCallback callback) {
        this.context = context;
        final AdView adView = new AdView(this.context);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(adUnitId);
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                callback.onClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                callback.onFailed(i);
            }

            @Override
            public void onAdOpened() {
                callback.onOpened();
            }

            @Override
            public void onAdLoaded() {
                // Stored only on success, so getAd never returns a view whose load failed.
                AdAdmobBanner.this.adView = adView;
                callback.onLoaded(AdAdmobBanner.this);
            }

            @Override
            public void onAdClicked() {
                callback.onClicked();
            }

            @Override
            public void onAdImpression() {
                callback.onImpression();
            }
        });
        // Added before loadAd, so the view sits in the container even while loading or after a
        // failed load.
        container.addView(adView);

        // Each configured test device id is registered on the request before it is sent.
        for (String test_device : AdmobTestDevices.TEST_DEVICE_IDS) {
            builder.addTestDevice(test_device);
        }
        adView.loadAd(builder.build());
        Log.d(LOG_TAG, "to load admob banner ad");
    }

    @Override
    public void show(Context context, Object config) {

    }

    @Override
    public Object getAd() {
        return getAdView();
    }

}
