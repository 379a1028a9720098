package com.drararia.browser;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final int MODE_NONE = 0, MODE_ONE = 1, MODE_ONE_ALT = 1, MODE_TWO = 2;
  public static final boolean FEATURE_FLAG_1 = false, FEATURE_FLAG_2 = false, FEATURE_FLAG_3 = false, FEATURE_FLAG_4 = false, FEATURE_FLAG_5 = false, FEATURE_FLAG_6 = true, FEATURE_FLAG_7 = false, FEATURE_FLAG_8 = false, FEATURE_FLAG_9 = false, FEATURE_FLAG_10 = true;
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  public static final String HASH_VALUE = "YOUR_HASH_VALUE";
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.adaebiviz.daedaichaolglrk";
  public static final String VERSION_NAME = "1.0.0";
  public static final String FLAVOR = "drararia";
}
