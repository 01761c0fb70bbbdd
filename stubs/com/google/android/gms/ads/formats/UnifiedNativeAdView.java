/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, test ads only.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a native ad's asset views: setNativeAd records an impression, a click on a registered
 * asset view a click on the ad.
 */
public class UnifiedNativeAdView extends FrameLayout {

    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void register(View asset) {
        asset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nativeAd != null) {
                    nativeAd.recordClick();
                }
            }
        });
    }

    public void setHeadlineView(View view) {
        register(view);
    }

    public void setBodyView(View view) {
        register(view);
    }

    public void setCallToActionView(View view) {
        register(view);
    }

    public void setIconView(View view) {
        register(view);
    }

    public void setImageView(View view) {
        register(view);
    }

    public void setMediaView(MediaView view) {
        register(view);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        nativeAd.recordImpression();
    }
}
