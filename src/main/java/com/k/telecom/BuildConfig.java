package com.k.telecom;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.k.telecom";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "paystore";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "2.0";
  public static final Boolean IS_MOCK_API = false;
  public static final String SERVER_URL = "https://app.backend-host.example/";
  public static final String FILES_URL = "https://app.backend-host.example";
  public static final String YANDEX_METRIKA_KEY = "YANDEX_METRIKA_KEY_PLACEHOLDER";
  public static final String YANDEX_MAP_KEY = "YANDEX_MAP_KEY_PLACEHOLDER";
  public static final String MERCHANT_PUBLIC_ID = "MERCHANT_PUBLIC_ID_PLACEHOLDER";
}
