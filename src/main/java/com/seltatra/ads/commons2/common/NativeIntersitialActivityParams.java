package com.seltatra.ads.commons2.common;

import java.io.Serializable;

/**
 * How a native full-screen ad is shown; passed to its activity as an intent extra.
 */
public class NativeIntersitialActivityParams implements Serializable {

    public String adRequestId;
    public boolean finishOnAdClosed;
}
