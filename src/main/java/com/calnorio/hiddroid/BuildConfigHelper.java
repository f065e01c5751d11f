/*
 * Fixed build values for the app: a debug flag set to false, the application id, the build type, a
 * key id, and the version code and name.
 */
package com.calnorio.hiddroid;

public final class BuildConfigHelper {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.calnorio.hiddroid";
    public static final String BUILD_TYPE = "release";
    public static final String A_KEY_ID = "YOUR_KEY_ID_HERE";
    public static final int VERSION_CODE = 508;
    public static final String VERSION_NAME = "5.0.8";
}
