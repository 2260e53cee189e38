/*
 * Builds the loader configuration once, from the cached bean or from defaults, and serves it
 * through static accessors.
 */
package com.telmeno.core.adcore.ad.loader.config;

import com.alibaba.fastjson.JSON;

import unnamed.PositionConfigCache;

/**
 * 当前生效的广告加载配置: 取本地缓存的 {@link LoaderConfigBean}, 没有时全部取默认值
 */
public class AdLoaderConfig extends LoaderConfigBean {
    private static volatile AdLoaderConfig instance;

    public static AdLoaderConfig getInstance() {
        // Uses double-checked locking on a volatile field; once built, the instance is never
        // reloaded in this class.
        if (instance == null) {
            synchronized (AdLoaderConfig.class) {
                if (instance == null) {
                    LoaderConfigBean cached = PositionConfigCache.loadAdLoaderConfig();
                    // The JSON round trip copies the cached base-class bean into an
                    // AdLoaderConfig.
                    AdLoaderConfig config = cached == null ? null : JSON.parseObject(JSON.toJSONString(cached), AdLoaderConfig.class);
                    // Without a cache every field keeps its Java default: ecpm checking is off,
                    // biddingMode is 0 and ecpmValue is null.
                    instance = config != null ? config : new AdLoaderConfig();
                }
            }
        }
        return instance;
    }

    public static boolean isEcpmCheckEnabled() {
        return getInstance().ecpmCheck;
    }

    public static Double getEcpmValue() {
        return getInstance().ecpmValue;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public int getBiddingMode() {
        return biddingMode;
    }

    public boolean isCsjPrimeRitEnabled() {
        return csjPrimeRit;
    }
}
