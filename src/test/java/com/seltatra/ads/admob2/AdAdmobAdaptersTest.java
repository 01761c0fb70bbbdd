/*
 * Robolectric tests of the AdMob adapters against the ads SDK as it runs under Robolectric. They
 * cover the initializer's handling of admob_id, the banner's placement and failure, that the
 * interstitial is shown only after loading, and the card native bound into an AdContainerView.
 * Each adapter reports to a RecordingCallback, and each test compares the events it recorded in
 * order.
 */
package com.seltatra.ads.admob2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.seltatra.ads.commons2.widget.AdContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdAdmobAdaptersTest {

    /**
     * The test unit id the adapters load with. The banner test shows that another id fails as an
     * invalid request.
     */
    private static final String UNIT = "ca-app-pub-3940256099942544/1033173712";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingCallback callback = new RecordingCallback();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the "Ads" tag log lines that announce initialization with the id used below, so one
     * successful init gives exactly 1.
     */
    private static int initializedLogs() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.startsWith("Mobile Ads initialized for ca-app-pub-1~2")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void initializerUsesTheAdmobIdAndSkipsWithoutIt() {
        // With no admob_id setting the initializer is expected to do nothing, so the count stays
        // 0.
        new AdAdmobInitializer().init(activity, new HashMap<String, Object>());
        assertEquals(0, initializedLogs());
        Map<String, Object> config = new HashMap<>();
        config.put("admob_id", "ca-app-pub-1~2");
        new AdAdmobInitializer().init(activity, config);
        assertEquals(1, initializedLogs());
    }

    @Test
    public void bannerPutsALargeBannerIntoItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        AdAdmobBanner banner = new AdAdmobBanner(UNIT, container);
        banner.load(activity, callback);
        // The banner's AdView is expected in the container synchronously, before any load callback
        // runs.
        AdView adView = (AdView) container.getChildAt(0);
        assertSame(AdSize.LARGE_BANNER, adView.getAdSize());
        // The load result arrives only after the main looper is idled.
        idle();
        assertEquals(Arrays.asList("loaded", "impression"), callback.events);
        assertSame(adView, banner.getAd());
    }

    @Test
    public void bannerWithAnotherUnitIdFailsAsAnInvalidRequest() {
        FrameLayout container = new FrameLayout(activity);
        AdAdmobBanner banner = new AdAdmobBanner("YOUR_ADMOB_BANNER_UNIT_ID", container);
        banner.load(activity, callback);
        idle();
        assertEquals(Collections.singletonList("failed " + AdRequest.ERROR_CODE_INVALID_REQUEST), callback.events);
        assertNull(banner.getAd());
        // The failed banner keeps its AdView in the container, but getAd stays null.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialShowsOnlyOnceLoaded() {
        AdAdmobInterstitial interstitial = new AdAdmobInterstitial(UNIT, null);
        // A show before load, and one right after load but before idling, are both expected to do
        // nothing and record no event.
        interstitial.show(activity, null);
        interstitial.load(activity, callback);
        interstitial.show(activity, null);
        assertTrue(callback.events.isEmpty());
        idle();
        interstitial.show(activity, null);
        // Only the show after the load completed opens the ad. Opened, impression and closed
        // follow within the same call.
        assertEquals(Arrays.asList("loaded", "opened", "impression", "closed"), callback.events);
    }

    @Test
    public void cardNativeShowsInItsContainer() {
        AdContainerView container = new AdContainerView(activity);
        AdAdmobCardNative card = new AdAdmobCardNative(UNIT, container);
        // Before a load there is no native ad, so wrapAdView returns null and
        // AdContainerView.showAd would keep its children.
        assertNull(card.wrapAdView(View.inflate(activity, card.getLayoutId(), null)));
        card.load(activity, callback);
        idle();
        // onLoaded receives the adapter itself, not the SDK ad.
        assertSame(card, callback.loaded);
        // Show goes through the container given to the constructor, so the bound ad view becomes
        // its first child.
        card.show(activity, null);

        View adView = container.getChildAt(0);
        TextView headline = adView.findViewById(R.id.contentad_headline);
        assertEquals(card.getNativeAd().getHeadline(), headline.getText().toString());
        assertEquals(card.getNativeAd().getBody(), ((TextView) adView.findViewById(R.id.contentad_body)).getText().toString());
        assertEquals(card.getNativeAd().getCallToAction(),
                ((TextView) adView.findViewById(R.id.contentad_call_to_action)).getText().toString());
        assertEquals(Arrays.asList("loaded", "impression"), callback.events);
    }
}
