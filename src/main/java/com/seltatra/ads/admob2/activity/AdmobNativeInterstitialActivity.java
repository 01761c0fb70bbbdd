/*
 * Shows a loaded native ad full screen. onCreate reads the request id from the
 * "extra_ad_show_param" extra and takes the ad and callback stored under that id in AdRegistry. It
 * binds the ad's text and images into an inflated UnifiedNativeAdView and marks itself as the
 * running instance. If no ad is stored under the id, the activity finishes at once and shows
 * nothing. Back runs close(), which finishes the screen and reports onClosed to the stored
 * callback.
 */
package com.seltatra.ads.admob2.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.seltatra.ads.admob2.R;
import com.seltatra.ads.commons2.common.AdCallback;
import com.seltatra.ads.commons2.common.NativeIntersitialActivityParams;
import com.seltatra.ads.commons2.registry.AdRegistry;

/**
 * Shows the native ad registered under the adRequestId of its "extra_ad_show_param" full screen.
 * Back closes it and reports onClosed.
 */
public class AdmobNativeInterstitialActivity extends Activity {

    /**
     * Static, so getRunningActivity works without a reference to the instance. It is set at the
     * end of a successful onCreate and cleared in onDestroy.
     */
    private static AdmobNativeInterstitialActivity runningActivity;
    private AdCallback callback;

    /**
     * The shown instance while it is shown, else null.
     */
    public static Activity getRunningActivity() {
        return runningActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry this extra; a cast failure or a null params ends onCreate with an
        // exception.
        NativeIntersitialActivityParams params =
                (NativeIntersitialActivityParams) getIntent().getSerializableExtra("extra_ad_show_param");
        // The stored object is cast to UnifiedNativeAd, so only a unified native ad may be
        // registered under an id that this screen is asked to show.
        UnifiedNativeAd ad = (UnifiedNativeAd) AdRegistry.getAd(params.adRequestId);
        // Nothing has loaded under this id yet: there is nothing to show.
        if (ad == null) {
            finish();
            return;
        }
        // The callback is read only after the ad is found, so a screen that finished early has no
        // callback.
        callback = AdRegistry.getCallback(params.adRequestId);
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.admob_ad_unified_card22, null);
        adView.setHeadlineView(bindText(adView, R.id.contentad_headline, ad.getHeadline()));
        adView.setBodyView(bindText(adView, R.id.contentad_body, ad.getBody()));
        adView.setCallToActionView(bindText(adView, R.id.contentad_call_to_action, ad.getCallToAction()));
        adView.setIconView(bindImage(adView, R.id.contentad_logo, ad.getIcon()));
        // Only the first image is bound. The ad must have at least one image for get(0) to
        // succeed.
        adView.setImageView(bindImage(adView, R.id.contentad_image, ad.getImages().get(0)));
        // The media view is hidden, and the ad's image is shown through the plain ImageView bound
        // above.
        adView.findViewById(R.id.contentad_media_view).setVisibility(View.GONE);
        // The asset views are registered before setNativeAd, the order the ads SDK expects so it
        // can track clicks on them.
        adView.setNativeAd(ad);
        setContentView(adView);
        runningActivity = this;
    }

    private static View bindText(View adView, int id, String text) {
        TextView view = adView.findViewById(id);
        view.setText(text);
        return view;
    }

    private static View bindImage(View adView, int id, NativeAd.Image image) {
        ImageView view = adView.findViewById(id);
        view.setImageDrawable(image.getDrawable());
        return view;
    }

    /**
     * The screen is finished first and then the callback is told, so a listener that checks the
     * activity sees it already finishing.
     */
    protected void close() {
        finish();
        callback.onClosed();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    protected void onDestroy() {
        // Another instance may have become the running one since this one started; only this
        // instance's own entry is cleared.
        if (runningActivity == this) {
            runningActivity = null;
        }
        super.onDestroy();
    }
}
