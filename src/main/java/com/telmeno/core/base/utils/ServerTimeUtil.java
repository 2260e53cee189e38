/*
 * Adds a stored server-minus-device offset to the device clock; the offset is zero until syncTime
 * receives a positive timestamp.
 */
package com.telmeno.core.base.utils;

/**
 * 以服务端时间校准的本地时间
 */
public final class ServerTimeUtil {

    /** 服务端时间与本机时间之差(毫秒) */
    private static volatile long offset;

    private ServerTimeUtil() {
    }

    /**
     * 用服务端返回的当前时间戳校准, 非正数时不校准
     */
    public static void syncTime(long serverTime) {
        if (serverTime > 0) {
            // E.g. a server time of 5000 while the device reads 4800 gives an offset of 200.
            offset = serverTime - System.currentTimeMillis();
        }
    }

    static long currentTime() {
        return System.currentTimeMillis() + offset;
    }
}
