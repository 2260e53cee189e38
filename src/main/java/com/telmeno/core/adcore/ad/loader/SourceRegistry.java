/*
 * Keeps one version entry per ad source name in a concurrent map. register fills the map and
 * getSourceInfo reads it.
 */
package com.telmeno.core.adcore.ad.loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已接入的广告源模块及其版本, 按广告源名称查找
 */
public final class SourceRegistry {

    private static final Map<String, SourceInfo> SOURCES = new ConcurrentHashMap<>();

    private SourceRegistry() {
    }

    /**
     * 登记一个广告源模块 (模块初始化时)
     */
    public static void register(String sourceName, int versionCode) {
        // Registering the same name again replaces the earlier entry.
        SOURCES.put(sourceName, new SourceInfo(sourceName, versionCode));
    }

    /**
     * @return 该广告源的信息, 未接入时为 null
     */
    public static SourceInfo getSourceInfo(String sourceName) {
        // The null check is needed because ConcurrentHashMap throws an exception on a null key.
        return sourceName == null ? null : SOURCES.get(sourceName);
    }

    public static final class SourceInfo {
        public final String sourceName;
        public final int versionCode;

        public SourceInfo(String sourceName, int versionCode) {
            this.sourceName = sourceName;
            this.versionCode = versionCode;
        }
    }
}
