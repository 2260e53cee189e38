/*
 * Fixed build constants marking this module as a non-debug release build.
 */
package com.syvetor.step;

public final class StepBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syvetor.step";
  public static final String BUILD_TYPE = "release";
}
