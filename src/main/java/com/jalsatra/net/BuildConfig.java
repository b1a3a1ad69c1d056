package com.jalsatra.net;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.jalsatra.net";
  public static final String BUILD_TYPE = "release";
  public static final String HOST = "http://127.0.0.1:18780/";
}
