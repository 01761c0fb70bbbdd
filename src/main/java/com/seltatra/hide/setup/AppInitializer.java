/*
 * Starts each ad network listed in BuildConfig.AD_INITIALIZERS. Each entry maps an IAdInitializer
 * class name to its string settings.
 */
package com.seltatra.hide.setup;

import android.app.Application;

import com.dalrevio.app.hider.BuildConfig;
import com.seltatra.ads.commons2.common.IAdInitializer;

import java.util.HashMap;
import java.util.Map;

public class AppInitializer {

    /**
     * Creates each ad initializer named in BuildConfig.AD_INITIALIZERS and runs it with its
     * settings.
     */
    @SuppressWarnings("unchecked")
    public static void init(Application app) throws ReflectiveOperationException {
        // This is an unchecked cast. A value of another shape fails later, at the casts inside the
        // loop.
        Map<String, Map<String, String>> initializers = (Map<String, Map<String, String>>) BuildConfig.AD_INITIALIZERS;
        for (Map.Entry<String, Map<String, String>> entry : initializers.entrySet()) {
            // The class needs a no-argument constructor. A lookup or construction failure throws
            // out of init and skips the initializers after it.
            IAdInitializer initializer = (IAdInitializer) Class.forName(entry.getKey()).getDeclaredConstructor().newInstance();
            // The settings are copied into a Map<String, Object> to match IAdInitializer.init.
            initializer.init(app, new HashMap<String, Object>(entry.getValue()));
        }
    }
}
