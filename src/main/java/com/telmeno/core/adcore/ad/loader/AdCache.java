/*
 * Wraps the first ad that the shared loader cache holds for a position, without taking it out of
 * the cache, so that its price can be read.
 */
package com.telmeno.core.adcore.ad.loader;

import unnamed.AdLoaderCache;

/**
 * 广告位在缓存池里已有的广告及其价格
 */
public final class AdCache {

    private AdCache() {
    }

    /**
     * 缓存池里该广告位排在最前的广告 (不取出), 没有时为 null
     */
    public static Entry get(String positionId) {
        AdLoader loader = AdLoaderCache.getLoaderCache().getBackupLoader(positionId);
        return loader == null ? null : new Entry(loader);
    }

    public static final class Entry {

        private final AdLoader loader;

        private Entry(AdLoader loader) {
            this.loader = loader;
        }

        /**
         * 价格 (分)
         */
        public int getPrice() {
            // Multiplies ecpm by 100 and rounds half up, so an ecpm of 2.346 becomes 234.6 and
            // then 235.
            return (int) Math.round(loader.getEcpm() * 100);
        }
    }
}
