package com.seltatra.ads.commons2.common;

import android.view.View;

/**
 * An ad shown inside an AdContainerView, bound to a view inflated from getLayoutId.
 */
public interface IAdWithContainer extends IAd {

    View wrapAdView(View parent);

    int getLayoutId();
}
