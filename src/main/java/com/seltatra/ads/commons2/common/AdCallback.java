package com.seltatra.ads.commons2.common;

/**
 * Events of one ad, from its load on.
 */
public interface AdCallback {

    void onLoaded(IAd ad);

    void onFailed(int errorCode);

    void onOpened();

    void onClosed();

    void onClicked();

    void onImpression();
}
