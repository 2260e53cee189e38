/*
 * Global, mutable log-file path; volatile, so a change made on one thread is seen by loggers on
 * other threads.
 */
package com.telmeno.core.base.common.config;

/**
 * 日志配置: 写日志文件时的文件路径, 未设置时不写文件
 */
public final class LogConfig {

    public static volatile String logFilePath;

    private LogConfig() {
    }
}
