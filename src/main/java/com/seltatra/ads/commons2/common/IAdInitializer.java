/*
 * Sets up an ad network once from a map of settings, on behalf of AppInitializer.
 */
package com.seltatra.ads.commons2.common;

import android.content.Context;

import java.util.Map;

public interface IAdInitializer {

    void init(Context context, Map<String, Object> config);
}
