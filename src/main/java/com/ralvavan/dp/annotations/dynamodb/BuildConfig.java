package com.ralvavan.dp.annotations.dynamodb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralvavan.dp.annotations.dynamodb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "6.5.4";
  public static final String BRANCH = "release/NGA-1679";
  public static final String COMMIT = "d458ad285da3da86c2224f574c0009174ff87c8f";
  public static final String COMMIT_SHORT = "d458ad285d";
}
