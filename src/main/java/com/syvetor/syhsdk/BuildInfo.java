/*
 * Holds compile-time constants for this build: a non-debug release build with version code 1040000
 * and an unspecified channel.
 */
package com.syvetor.syhsdk;

public final class BuildInfo {
    // Extra info
    public static final String EXTRA_INFO = "";

    public static final String CHANNEL = "unspecified";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 1040000;
}
