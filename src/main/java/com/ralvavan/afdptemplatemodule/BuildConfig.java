package com.ralvavan.afdptemplatemodule;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ralvavan.afdptemplatemodule";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "release_appApi16";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "6.5.4";
    public static final String GIT_SHA = "d458ad285d";
    public static final String STITCH_VERSION = "1.6.7";
    public static final String READER_VERSION = "1.5.2";
    public static final String FLAVOR_certificat = "release_app";
    public static final String FLAVOR_api = "api16";
}
