/*
 * Static maps key loaded ads and their callbacks by request id. Whoever shows an ad registers
 * both, and AdmobNativeInterstitialActivity reads them back using the id in its intent extra.
 * Registering under an id that is already present replaces the old entry. An unknown id yields
 * null, and this class never removes entries.
 */
package com.seltatra.ads.commons2.registry;

import com.seltatra.ads.commons2.common.AdCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded ads and their callbacks by request id, for the activities that show them.
 */
public class AdRegistry {

    private static final Map<String, AdCallback> callbacks = new HashMap<>();
    private static final Map<String, Object> ads = new HashMap<>();

    public static void registerCallback(String requestId, AdCallback callback) {
        callbacks.put(requestId, callback);
    }

    public static void registerAd(String requestId, Object ad) {
        ads.put(requestId, ad);
    }

    public static AdCallback getCallback(String requestId) {
        return callbacks.get(requestId);
    }

    public static Object getAd(String requestId) {
        return ads.get(requestId);
    }
}
