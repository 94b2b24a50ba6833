package com.sylatix.labs.qkr.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sylatix.labs.qkr.ui";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "qkrProd";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String FLAVOR_partner = "qkr";
    public static final String FLAVOR_version = "prod";
}
