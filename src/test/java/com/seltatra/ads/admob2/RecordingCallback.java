/*
 * Test double for AdCallback: every callback appends a short name to events in call order, so a
 * test can compare the whole sequence at once, and onLoaded also keeps the ad it got.
 */
package com.seltatra.ads.admob2;

import com.seltatra.ads.commons2.common.AdCallback;
import com.seltatra.ads.commons2.common.IAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Records an ad's events by name, and the ad reported loaded.
 */
class RecordingCallback implements AdCallback {

    final List<String> events = new ArrayList<>();
    IAd loaded;

    public void onLoaded(IAd ad) {
        loaded = ad;
        events.add("loaded");
    }

    public void onFailed(int errorCode) {
        // The error code becomes part of the entry, so onFailed(3) records "failed 3".
        events.add("failed " + errorCode);
    }

    public void onOpened() {
        events.add("opened");
    }

    public void onClosed() {
        events.add("closed");
    }

    public void onClicked() {
        events.add("clicked");
    }

    public void onImpression() {
        events.add("impression");
    }
}
