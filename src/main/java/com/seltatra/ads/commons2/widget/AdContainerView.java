package com.seltatra.ads.commons2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.seltatra.ads.commons2.common.IAdWithContainer;

/**
 * Holds an ad bound to the ad's own layout.
 */
public class AdContainerView extends FrameLayout {

    public AdContainerView(Context context) {
        super(context);
    }

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the children with the ad's layout as wrapAdView binds it; a null result leaves
     * them.
     */
    public void showAd(IAdWithContainer ad) {
        View adView = ad.wrapAdView(LayoutInflater.from(getContext()).inflate(ad.getLayoutId(), this, false));
        if (adView != null) {
            removeAllViews();
            addView(adView);
        }
    }
}
