package com.bradelin.d5meta;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bradelin.d5meta";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "1.1.2";
  public static final String COMPILE_TIME = "2023-02-28 10:24:11";
}
