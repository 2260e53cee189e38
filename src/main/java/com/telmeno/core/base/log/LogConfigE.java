/*
 * Log categories that LogFilter can switch on or off. A tag matches a category only when it equals
 * the constant's name exactly.
 */
package com.telmeno.core.base.log;

/**
 * 可单独开关的日志类别, 以枚举名作为日志Tag
 */
public enum LogConfigE {
    USER_TAG,
    AD_STAT_UPLOAD_TAG,
    AD_STATIST_LOG,
    RECORD_AD_SHOW_COUNT,
    AD_LOAD,
    HIGH_ECPM,
    NET_REQUEST,
    INNER_SENSORS_DATA,
    WIND_CONTROL,
    BEHAVIOR,
    AD_SOURCE,
    PUSH,
    AD_LOADER_INTERCEPT
}
