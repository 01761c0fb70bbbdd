/*
 * Loads exactly like AdAdmobNativeInterstitial, but show starts
 * AdmobTimedCloseNativeInterstitialActivity instead, passing the params stamped with the latest
 * request id under the same extra key.
 */
package com.seltatra.ads.admob2;

import android.content.Context;
import android.content.Intent;

import com.seltatra.ads.admob2.activity.AdmobTimedCloseNativeInterstitialActivity;
import com.seltatra.ads.commons2.common.NativeIntersitialActivityParams;

public class AdAdmobNativeInterstitialV2 extends AdAdmobNativeInterstitial {

    public AdAdmobNativeInterstitialV2(String adUnitId, Object container) {
        super(adUnitId, container);
    }

    /**
     * show-phase
     *
     * @param config parametes to show ad
     */
    @Override
    public void show(Context activity, Object config) {
        // Stored in the inherited field as well, because the inherited close listener reads
        // params.finishOnAdClosed.
        params = (NativeIntersitialActivityParams) config;
        params.adRequestId = requestId;
        Intent intent = new Intent(activity, AdmobTimedCloseNativeInterstitialActivity.class);
        intent.putExtra("extra_ad_show_param", params);
        activity.startActivity(intent);
    }

}
