package com.seltatra.ads.commons2.common;

import android.content.Context;

/**
 * An ad adapter, created by the ad framework through its (String adUnitId, Object container)
 * constructor.
 */
public interface IAd {

    void load(Context context, AdCallback callback);

    void show(Context context, Object config);

    /**
     * The underlying ad object, or null before a successful load.
     */
    Object getAd();
}
