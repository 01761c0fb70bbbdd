/*
 * Shows an AdMob native ad full-screen through a separate activity. load gives each request a
 * random id, registers the AdCallback under it in AdRegistry and, when the ad arrives, registers
 * the ad under the same id, stores it and calls onLoaded. show takes a
 * NativeIntersitialActivityParams config, stamps it with the latest request id and starts
 * AdmobNativeInterstitialActivity with the params as the "extra_ad_show_param" extra. On ad close,
 * the running activity is finished and onClosed fires only when the params ask for it, so show
 * must have run before a close event arrives. The fields are protected so a subclass can reuse
 * load and change how the ad is shown.
 */
package com.seltatra.ads.admob2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.seltatra.ads.admob2.activity.AdmobNativeInterstitialActivity;
import com.seltatra.ads.commons2.common.AdCallback;
import com.seltatra.ads.commons2.common.IAd;
import com.seltatra.ads.commons2.common.NativeIntersitialActivityParams;
import com.seltatra.ads.commons2.registry.AdRegistry;

public class AdAdmobNativeInterstitial implements IAd {
    private static final String LOG_TAG = "ad--" + AdAdmobNativeInterstitial.class.getSimpleName();
    protected String adUnitId;
    protected UnifiedNativeAd nativeAd;
    protected NativeIntersitialActivityParams params;
    protected String requestId;
    protected Object container;

    public AdAdmobNativeInterstitial(String adUnitId, Object container) {
        this.adUnitId = adUnitId;
        this.container = container;
    }

    /**
     * load-phase
     *
     * @param context
     */
    @Override
    public void load(final Context context, final AdCallback callback) {
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        // The request id is a random double rendered as text; the field is overwritten on every
        // load, while this local copy stays fixed for the listener so a late ad registers under
        // its own request's id.
        final String loadRequestId = Double.toString(Math.random());
        requestId = loadRequestId;
        // The callback is registered before the request is sent, so it is in the registry whatever
        // the outcome.
        AdRegistry.registerCallback(requestId, callback);


        Log.d(LOG_TAG, "enter admob native splash ad");
        builder
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        AdRegistry.registerAd(loadRequestId, unifiedNativeAd);
                        Log.d(LOG_TAG, "ad real loaded");
                        nativeAd = unifiedNativeAd;
                        callback.onLoaded(AdAdmobNativeInterstitial.this);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Log.d(LOG_TAG, "onAdClosed");
                        // Closing is forwarded only when the params from show set
                        // finishOnAdClosed; otherwise neither the activity nor the callback hears
                        // about it.
                        if (AdAdmobNativeInterstitial.this.params.finishOnAdClosed) {
                            Activity activity = AdmobNativeInterstitialActivity.getRunningActivity();
                            // The activity may already be gone, hence the null check before
                            // finishing it.
                            if (activity != null) {
                                activity.finish();
                            }
                            callback.onClosed();
                        }
                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        callback.onFailed(errorCode);
                        Log.d(LOG_TAG, "onAdFailedToLoad");
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.d(LOG_TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        callback.onClicked();
                        Log.d(LOG_TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        callback.onImpression();
                        Log.d(LOG_TAG, "onAdImpression");
                    }

                    @Override
                    public void onAdLeftApplication() {
                        Log.d(LOG_TAG, "onAdLeftApplication");
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdOpened() {
                        Log.d(LOG_TAG, "onAdOpened");
                        super.onAdOpened();
                        callback.onOpened();
                    }
                });

        // One image only, video starting muted, and the AdChoices placement fixed at 3.
        NativeAdOptions adOptions =
                new NativeAdOptions.Builder()
                        .setRequestMultipleImages(
                                false)
                        .setVideoOptions(
                                new VideoOptions
                                        .Builder()
                                        .setStartMuted(true)
                                        .build())
                        .setAdChoicesPlacement(3)
                        .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        for (String test_device : AdmobTestDevices.TEST_DEVICE_IDS) {
            adRequestBuilder.addTestDevice(test_device);
        }
        AdRequest adRequest = adRequestBuilder.build();
        adLoader.loadAd(adRequest);
    }

    /**
     * show-phase
     *
     * @param config parametes to show ad
     */
    @Override
    public void show(Context activity, Object config) {
        // The config must be NativeIntersitialActivityParams; any other type fails this cast.
        params = (NativeIntersitialActivityParams) config;
        // Carries the id of the most recent load into the params handed to the activity.
        params.adRequestId = requestId;
        Intent intent = new Intent(activity, AdmobNativeInterstitialActivity.class);
        intent.putExtra("extra_ad_show_param", params);
        activity.startActivity(intent);
    }

    /**
     * get underly ad object
     *
     * @return admob
     */
    @Override
    public Object getAd() {
        return getNativeAd();
    }

    /**
     * Null until a load succeeds.
     */
    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

}
