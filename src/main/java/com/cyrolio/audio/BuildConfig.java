package com.cyrolio.audio;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.cyrolio.rayo";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final String GIT_SHA = "35147e10c";

  public static final Boolean DEV_SETTINGS_ENABLED = false;

  public static final int VERSION_CODE = 28;

  public static final String VERSION_NAME = "2.4.1";

  public static final String PRIVACY_MANAGER_ACCOUNT_ID = "1";

  public static final String PRIVACY_MANAGER_PROPERTY_NAME = "rayo.example";

  public static final String PRIVACY_MANAGER_ID = "1";
}
