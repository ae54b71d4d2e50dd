package com.tortavik.lens.helpers;

/**
 * Generated build configuration constants.
 **/
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.tortavik.lens.helpers";
    public static final String BUILD_TYPE = "release";
    public static final String LD_MODEL = "ldv11.tortavik";
    public static final int VERSION_CODE = 658;
    public static final String VERSION_NAME = "1.7.2.1";
}
