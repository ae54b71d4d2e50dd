package com.tortavik.lens;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.tortavik.lens";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lensLongReceipts";
  public static final int VERSION_CODE = 658;
  public static final String VERSION_NAME = "1.7.2.1";
}
