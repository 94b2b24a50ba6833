package com.sylatix.labs.qkr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sylatix.labs.qkr";
  public static final String BUILD_TYPE = "kms";
  public static final String FLAVOR = "qkrProd";
  public static final int VERSION_CODE = 4120201;
  public static final String VERSION_NAME = "4.12.2";
  // Fields from product flavor: qkr
  public static final String FLAVOR_partner = "qkr";
  // Fields from product flavor: prod
  public static final String FLAVOR_version = "prod";
}
