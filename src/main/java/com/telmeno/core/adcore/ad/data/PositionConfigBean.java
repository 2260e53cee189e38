/*
 * A position's configuration as bound by fastjson: a show limit, limit lists, and the normal and
 * bid source lists. It also has two flags that fastjson neither reads nor writes, which are set
 * locally to mark cache origin. The position and strategy fields come from PositionInfo, which
 * each PositionConfigItem also extends, so an item can carry its position's details.
 */
package com.telmeno.core.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告位配置: 广告位/策略信息, 及其下的广告源配置(普通与竞价)
 */
public class PositionConfigBean extends PositionInfo {
    /**
     * Copied from JSON as is; no range is enforced in this class.
     */
    private int showLimit;
    /**
     * 服务端要求沿用本地缓存的上一次策略
     */
    private boolean usePreStg;
    /**
     * 被限制时的策略/广告源/平台
     */
    private String limitStg;
    /**
     * The limited ad ids and platforms that go with limitStg; either may be null when the JSON
     * omits it.
     */
    private List<String> limitAdId;
    private List<String> limitPlatform;
    /**
     * Either source list may be null or empty, and isEmpty treats both cases alike.
     */
    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs;
    /**
     * 本次使用的是网络失败后的本地缓存配置
     */
    @JSONField(serialize = false, deserialize = false)
    private boolean localCacheConfig;
    /**
     * 从本地缓存读出
     */
    @JSONField(serialize = false, deserialize = false)
    private boolean cache;

    /**
     * 没有任何广告源配置
     */
    @JSONField(serialize = false)
    public boolean isEmpty() {
        // Example: adConfig null and bidConfigs empty gives true; a single item in either list
        // gives false.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }


    /**
     * 广告位下的一个广告源配置, 广告位的信息由 AdConfigManager 填入
     */
    public static class PositionConfigItem extends PositionInfo {
        /**
         * fastjson binds through these accessors, so renaming a getter or setter changes the JSON
         * key the property reads.
         */
        private String adId;
        /** 所属广告网络 (AdSource 的类型) */
        private String adPlatform;
        /**
         * adType and adStyle are plain ints with no range check here.
         */
        private int adType;
        private int adStyle;
        private boolean useIcon;
        private String adProductID;
        private String adPositionID;
        /**
         * Defaults to 0 when the JSON omits it.
         */
        private int maxShowCount;

        public String getAdId() {
            return this.adId;
        }

        public String getAdPlatform() {
            return this.adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return this.adType;
        }

        public int getAdStyle() {
            return this.adStyle;
        }

        public boolean isUseIcon() {
            return this.useIcon;
        }

        public String getAdProductID() {
            return this.adProductID;
        }

        public String getAdPositionID() {
            return this.adPositionID;
        }

        public int getMaxShowCount() {
            return this.maxShowCount;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }
    }

    public int getShowLimit() {
        return this.showLimit;
    }

    /**
     * 服务端要求沿用本地缓存的上一次策略
     */
    public boolean isUsePreStg() {
        return this.usePreStg;
    }

    /**
     * 被限制时的策略/广告源/平台
     */
    public String getLimitStg() {
        return this.limitStg;
    }

    /**
     * Returns the list held by this object, so changes made by the caller show up here.
     */
    public List<String> getLimitAdId() {
        return this.limitAdId;
    }

    public List<String> getLimitPlatform() {
        return this.limitPlatform;
    }

    /**
     * Returns the live list, not a copy; isEmpty reads this same field.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return this.adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return this.bidConfigs;
    }

    /**
     * 本次使用的是网络失败后的本地缓存配置
     */
    public boolean isLocalCacheConfig() {
        return this.localCacheConfig;
    }

    /**
     * 从本地缓存读出
     */
    public boolean isCache() {
        return this.cache;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    /**
     * 服务端要求沿用本地缓存的上一次策略
     */
    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    /**
     * 被限制时的策略/广告源/平台
     */
    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    /**
     * Stores the given list as is, without copying it.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    /**
     * 本次使用的是网络失败后的本地缓存配置
     */
    public void setLocalCacheConfig(boolean localCacheConfig) {
        // Only code sets this, because the field is excluded from JSON in both directions.
        this.localCacheConfig = localCacheConfig;
    }

    /**
     * 从本地缓存读出
     */
    public void setCache(boolean cache) {
        // Like localCacheConfig, this is set only by code, never from JSON.
        this.cache = cache;
    }
}
