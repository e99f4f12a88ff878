package com.renmeria.smartassistant;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.renmeria.smartassistant.migood";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "migood";
  public static final int VERSION_CODE = 20180712;
  public static final String VERSION_NAME = "2.1.0.244";
  // Fields from product flavor: migood
  public static final String DOMAIN = "http://www.assistant-service.example/";
}
