package com.enterprise;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.enterprise";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "3.3.0";
  public static final String ADDRESS_TOP = "http://develop.freight-dev.example/test-app/v2";
}
