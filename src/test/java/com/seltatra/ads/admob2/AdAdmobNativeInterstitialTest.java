/*
 * Robolectric tests of the native full-screen adapters and their activities. A helper loads the ad
 * when asked and shows it from a host activity. It checks which screen was started and builds that
 * screen from the intent. The tests cover binding, closing by click, back or timer, and showing
 * before a load. Each checks the order of the recorded callback events.
 */
package com.seltatra.ads.admob2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.seltatra.ads.admob2.activity.AdmobNativeInterstitialActivity;
import com.seltatra.ads.admob2.activity.AdmobTimedCloseNativeInterstitialActivity;
import com.seltatra.ads.commons2.common.NativeIntersitialActivityParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdAdmobNativeInterstitialTest {

    private static final String UNIT = "ca-app-pub-3940256099942544/2247696110";
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingCallback callback = new RecordingCallback();

    /**
     * Shows the ad, after a load when asked, and opens the screen it starts.
     */
    private Activity show(AdAdmobNativeInterstitial ad, Class<? extends Activity> screen, boolean load,
                          boolean finishOnAdClosed) {
        if (load) {
            ad.load(host, callback);
            shadowOf(Looper.getMainLooper()).idle();
        }
        NativeIntersitialActivityParams params = new NativeIntersitialActivityParams();
        params.finishOnAdClosed = finishOnAdClosed;
        ad.show(host, params);
        // The screen is built from the exact intent that the adapter started, so its extras reach
        // onCreate.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // setup() runs onCreate, which binds the ad or finishes at once.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void loadedAdShowsFullScreenAndItsCloseFinishesTheScreen() {
        AdAdmobNativeInterstitial ad = new AdAdmobNativeInterstitial(UNIT, null);
        Activity screen = show(ad, AdmobNativeInterstitialActivity.class, true, true);
        TextView headline = screen.findViewById(R.id.contentad_headline);
        assertEquals(ad.getNativeAd().getHeadline(), headline.getText().toString());
        // The screen registers itself as the running instance once the ad is bound.
        assertSame(screen, AdmobNativeInterstitialActivity.getRunningActivity());

        // With finishOnAdClosed true, a click on the headline is expected to finish the screen.
        // The events run clicked, opened, closed after loaded and impression.
        headline.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("loaded", "impression", "clicked", "opened", "closed"), callback.events);
    }

    @Test
    public void backClosesTheScreenAndReportsClosed() {
        // With finishOnAdClosed false, back still closes the screen through close(), and only
        // closed follows.
        Activity screen = show(new AdAdmobNativeInterstitial(UNIT, null), AdmobNativeInterstitialActivity.class, true, false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("loaded", "impression", "closed"), callback.events);
    }

    @Test
    public void showBeforeLoadClosesAtOnce() {
        // Nothing was loaded under the request id, so onCreate finds no ad and finishes.
        Activity screen = show(new AdAdmobNativeInterstitial(UNIT, null), AdmobNativeInterstitialActivity.class, false, true);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void timedScreenClosesItself() {
        Activity screen = show(new AdAdmobNativeInterstitialV2(UNIT, null),
                AdmobTimedCloseNativeInterstitialActivity.class, true, false);
        // After 4 s, before the 5000 ms delay, the screen must still be open. A further 2 s passes
        // the delay, so the timer has closed it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("loaded", "impression", "closed"), callback.events);
    }
}
