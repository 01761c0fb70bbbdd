/*
 * Adds a timer on top of the native full-screen ad. It closes the screen through close()
 * CLOSE_DELAY_MS after onCreate, which reports onClosed just as back does.
 */
package com.seltatra.ads.admob2.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The native full-screen ad that closes itself, as back does, after a fixed time.
 */
public class AdmobTimedCloseNativeInterstitialActivity extends AdmobNativeInterstitialActivity {

    /**
     * For example, the test idles 4 s and the screen is still open, then idles 2 s more and it is
     * finishing.
     */
    static final long CLOSE_DELAY_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable closer = new Runnable() {
        @Override
        public void run() {
            close();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If super.onCreate found no ad, it has already finished, so no timer is posted.
        if (!isFinishing()) {
            handler.postDelayed(closer, CLOSE_DELAY_MS);
        }
    }

    @Override
    protected void onDestroy() {
        // This removes a pending close, so a screen closed by back and then destroyed does not run
        // close() a second time and report onClosed twice.
        handler.removeCallbacks(closer);
        super.onDestroy();
    }
}
