package com.samsung.android.log;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEVELOPER_MODE = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.samsung.android.log";
  public static final String BUILD_TYPE = "release";
}
