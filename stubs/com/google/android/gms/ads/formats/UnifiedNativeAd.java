/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, test ads only.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/**
 * A test ad for its unit id, with plain colour images.
 */
public class UnifiedNativeAd extends NativeAd {

    private final String adUnitId;
    private final AdListener adListener;

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public UnifiedNativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Test ad: " + adUnitId;
    }

    public String getBody() {
        return "A test ad in place of an advertiser's text.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image(new ColorDrawable(0xFF1565C0));
    }

    public List<NativeAd.Image> getImages() {
        return Collections.singletonList(new NativeAd.Image(new ColorDrawable(0xFFFFA000)));
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    void recordImpression() {
        adListener.onAdImpression();
    }

    /**
     * The landing page the test ad stands for opens and closes at once.
     */
    void recordClick() {
        adListener.onAdClicked();
        adListener.onAdOpened();
        adListener.onAdLeftApplication();
        adListener.onAdClosed();
    }
}
