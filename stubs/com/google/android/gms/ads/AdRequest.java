/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, test ads only.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    /**
     * Answers on the main looper: a unit id of AdMob's form loads, any other fails as an invalid
     * request.
     */
    void load(final String adUnitId, final AdListener listener, final Runnable onLoaded) {
        Log.d("Ads", "request for " + adUnitId + ", test devices: " + testDevices.size());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                    onLoaded.run();
                } else {
                    listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public static class Builder {

        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
