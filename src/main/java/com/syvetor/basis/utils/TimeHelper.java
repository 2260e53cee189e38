/*
 * Returns the wall-clock time in epoch milliseconds through one shared instance.
 */
package com.syvetor.basis.utils;

public class TimeHelper {

    private static final TimeHelper INSTANCE = new TimeHelper();

    public static TimeHelper getInstance() {
        return INSTANCE;
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
