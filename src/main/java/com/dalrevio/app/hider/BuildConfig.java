package com.dalrevio.app.hider;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.hider.master.dual.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dualapp";
  public static final int VERSION_CODE = 208831;
  public static final String VERSION_NAME = "1.10.3";
  public static final boolean USE_CRITTERCISM = false;
  public static final boolean USE_ZENDESK = false;
  public static final boolean SHOW_RETRIEVE_APP_OPTION_ITEM = false;
  public static final boolean SHOW_NO_OTHER_BROWSER_AND_UI = true;
  public static final boolean SUPPORT_FORUM_PAGE = false;
  public static final boolean USE_FLURRY = false;
  public static final boolean USE_DUMMY_ADS = true;
  public static final boolean USE_START_APP_ADS = false;
  public static final boolean USE_CPA_PAGE = true;
  public static final Object BANNER_AD_UNITS = new ArrayList<Pair<String, String>>() {{
  }};
  public static final boolean AD_SHOW_NATIVE_INTERSTITIAL_AFTER_ALL_CLICK = true;
  public static final int AD_NATIVE_INTERSTITIAL_CLICK_COUNT = 2;
  public static final Object INTERSTITIAL_AD_UNITS = new ArrayList<Pair<String, String>>() {{
    add(new Pair("com.seltatra.ads.admob2.AdAdmobInterstitial", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
  }};
  public static final Object NATIVE_AD_UNITS = new ArrayList<Pair<String, String>>() {{
  }};
  public static final Object CARD_NATIVE_AD_UNITS = new ArrayList<Pair<String, String>>() {{
  }};
  public static final boolean ENABLE_ALT_ADS_WATERFALL = false;
  public static final Object AD_INITIALIZERS = new HashMap<String, HashMap<String, String>>() {
    {
      {
        put("com.seltatra.ads.admob2.AdAdmobInitializer", new HashMap<String, String>() {
        });
      }
    }
  };
  public static final boolean USE_YOMOB = false;
  public static final Object SPLASH_AD_UNITS = new ArrayList<Pair<String, String>>() {{
  }};
  public static final Object NATIVE_INTERSTITIAL_AD_UNITS = new ArrayList<Pair<String, String>>() {{
  }};
  public static final Object INTERSTITIAL_AD_UNITS_ALT = new ArrayList<Pair<String, String>>() {{
    add(new Pair("com.seltatra.ads.admob2.AdAdmobInterstitial", "YOUR_ADMOB_INTERSTITIAL_ALT_UNIT_ID"));
  }};
  public static final Object BANNER_AD_UNITS_ALT = new ArrayList<Pair<String, String>>() {{
  }};
  public static final boolean ADS_TXT_ENABLED = true;
  public static final boolean TAG_FOR_CHILD_DIRECTED_TREATMENT = false;
  public static final boolean SHOW_DEFAULT_WALLPAPER_AT_PUT_OUTER_DIALOG = true;
  public static final boolean USE_BATCH_AD = false;
  public static final boolean USE_PASSWORD_WALLPAPERS = false;
  public static final boolean AD_INTERSTITIAL_AUTO_LOAD = true;
  public static final boolean AD_TRUE_NATIVE = false;
  public static final boolean ALWAYS_SHOW_BANNER_FOR_ALL = false;
  public static final boolean APP_KILLER = false;
  public static final boolean SHOW_ALERT_IF_UNLOCK_LOCK_ENABLED = false;
}
