/*
 * Public entry to the package-private ServerTimeUtil.currentTime.
 */
package com.telmeno.core.base.utils;

/**
 * 当前时间(毫秒), 已按服务端时间校准
 */
public final class ServerClock {

    private ServerClock() {
    }

    public static long now() {
        return ServerTimeUtil.currentTime();
    }
}
