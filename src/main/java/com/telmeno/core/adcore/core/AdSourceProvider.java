/*
 * Keeps one registry of ad sources per configuration object, keyed by source type. Providers live
 * in a WeakHashMap, so an entry can be dropped once its config is no longer strongly referenced
 * (AdCoreContext keeps its params). Configs are compared by identity, because neither AdConfig nor
 * AdSdkParams overrides equals.
 */
package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.ad.source.AdSource;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 每份广告配置下登记的广告源 (按广告源类型查找)
 */
public final class AdSourceProvider {

    private static final Map<AdConfig, AdSourceProvider> PROVIDERS = new WeakHashMap<>();

    private final Map<String, AdSource> sources = new ConcurrentHashMap<>();

    private AdSourceProvider() {
    }

    /**
     * A null config is a valid key and gets its own empty registry.
     */
    public static AdSourceProvider get(AdConfig config) {
        synchronized (PROVIDERS) {
            AdSourceProvider provider = PROVIDERS.get(config);
            if (provider == null) {
                provider = new AdSourceProvider();
                PROVIDERS.put(config, provider);
            }
            return provider;
        }
    }

    /**
     * 登记一个广告源 (广告源创建时)
     */
    public void addAdSource(AdSource source) {
        sources.put(source.getSourceType(), source);
    }

    public AdSource findAdSource(String sourceType) {
        return sourceType == null ? null : sources.get(sourceType);
    }
}
