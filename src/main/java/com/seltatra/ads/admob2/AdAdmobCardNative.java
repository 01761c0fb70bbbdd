/*
 * Loads an AdMob unified native ad and binds it into a card view. load requests the ad with the
 * test devices, stores it in nativeAd and only then calls onLoaded, and forwards the other
 * listener events to the AdCallback, except onAdLoaded and onAdLeftApplication, which only log.
 * show asks the container to display this ad only when the container is an AdContainerView.
 * wrapAdView expects a UnifiedNativeAdView holding the contentad_* views of getLayoutId's layout,
 * fills headline, icon, body, call-to-action and either the video media view or the first image,
 * then attaches the ad to that view.
 */
package com.seltatra.ads.admob2;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.seltatra.ads.commons2.common.AdCallback;
import com.seltatra.ads.commons2.common.IAdWithContainer;
import com.seltatra.ads.commons2.widget.AdContainerView;

import java.util.List;

public class AdAdmobCardNative implements IAdWithContainer {
    private static final String LOG_TAG = "ad--" + AdAdmobCardNative.class.getSimpleName();
    private Object container;
    private String adUnitId;
    private UnifiedNativeAd nativeAd;

    public AdAdmobCardNative(String adUnitId, Object container) {
        this.adUnitId = adUnitId;
        this.container = container;
    }

    @Override
    public View wrapAdView(View parent) {
        // Any exception while binding, such as a parent that is not a UnifiedNativeAdView or a
        // missing child view, is logged and turns into a null return.
        try {
            UnifiedNativeAdView unifiedNativeAdView=(UnifiedNativeAdView)parent;
            ImageView ivImage=unifiedNativeAdView.findViewById(R.id.contentad_image);
            MediaView mediaView=unifiedNativeAdView.findViewById(R.id.contentad_media_view);
            Log.d(LOG_TAG,"wrapAdView UnifiedNativeAd images:"+nativeAd.getImages().size()
            +" video:"+nativeAd.getVideoController().hasVideoContent()
            +" mediaView:"+mediaView);
            // Video wins when the ad has video content and the layout has a media view, and the
            // image view is hidden; otherwise the image view shows the first image, so an ad with
            // three images shows the one at index 0.
            if(mediaView!=null&&nativeAd.getVideoController().hasVideoContent()){
                mediaView.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
                unifiedNativeAdView.setMediaView(mediaView);
            }else{
                mediaView.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
                List<NativeAd.Image> listImage=nativeAd.getImages();
                // An ad with no images leaves the image view with whatever drawable the layout
                // gave it.
                if(listImage!=null&&listImage.size()>0){
                    ivImage.setImageDrawable(listImage.get(0).getDrawable());
                }
            }
            TextView headlineView =  unifiedNativeAdView.findViewById(R.id.contentad_headline);
            headlineView.setText(nativeAd.getHeadline());
            ImageView logoView=unifiedNativeAdView.findViewById(R.id.contentad_logo);
            NativeAd.Image logoImage=nativeAd.getIcon();
            // The icon is optional; with no icon or no logo view the logo is left unset.
            if(logoImage!=null&&logoView!=null){
                logoView.setImageDrawable(logoImage.getDrawable());
            }
            TextView ctaView=unifiedNativeAdView.findViewById(R.id.contentad_call_to_action);
            ctaView.setText(nativeAd.getCallToAction());
            TextView bodyView=unifiedNativeAdView.findViewById(R.id.contentad_body);
            bodyView.setText(nativeAd.getBody());

            // Each asset view is registered with the ad view, and setNativeAd then ties this ad to
            // the view.
            unifiedNativeAdView.setHeadlineView(headlineView);
            unifiedNativeAdView.setIconView(logoView);
            unifiedNativeAdView.setImageView(ivImage);
            unifiedNativeAdView.setCallToActionView(ctaView);
            unifiedNativeAdView.setBodyView(bodyView);
            unifiedNativeAdView.setNativeAd(nativeAd);
            unifiedNativeAdView.setMediaView(mediaView);

            headlineView.setClickable(false);
            logoView.setClickable(false);
            ivImage.setClickable(false);
            bodyView.setClickable(false);
            mediaView.setClickable(false);


            return unifiedNativeAdView;
        } catch (Exception e) {
            Log.e(LOG_TAG, "interstitial ads error ", e);
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        // wrapAdView looks up its views by the contentad_* ids, so this layout must contain them.
        return R.layout.admob_ad_unified_card22;
    }

    @Override
    public void load(Context context, AdCallback callback) {
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // nativeAd is set before onLoaded, since wrapAdView and getAd read it.
                nativeAd = unifiedNativeAd;
                callback.onLoaded(AdAdmobCardNative.this);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Log.d(LOG_TAG, "onAdClicked:");
                super.onAdClicked();
                callback.onClicked();
            }

            @Override
            public void onAdOpened() {
                Log.d(LOG_TAG, "onAdOpened:");
                super.onAdOpened();
                callback.onOpened();
            }

            @Override
            public void onAdClosed() {
                Log.d(LOG_TAG, "onAdClosed:");
                super.onAdClosed();
                callback.onClosed();
            }

            // Not forwarded, because success is already reported by the unified-ad listener above,
            // which carries the ad.
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded:");
                super.onAdLoaded();
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(LOG_TAG, "onAdLeftApplication:");
                super.onAdLeftApplication();
            }

            @Override
            public void onAdImpression() {
                Log.d(LOG_TAG, "onAdImpression:");
                super.onAdImpression();
                callback.onImpression();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                callback.onFailed(i);
            }
        });

        AdLoader adLoader = builder.build();

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Adds every id from AdmobTestDevices to the request.
        AdmobTestDevices.addTestDevices(adRequestBuilder);
        AdRequest adRequest = adRequestBuilder.build();
        adLoader.loadAd(adRequest);
    }

    @Override
    public void show(Context context, Object config) {
        // For any other container type show does nothing.
        if (container instanceof AdContainerView) {
            ((AdContainerView) container).showAd(this);
        }
    }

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
