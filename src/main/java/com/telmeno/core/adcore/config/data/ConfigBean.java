/*
 * Holds the display switches and preload positions parsed from the ad config reply; fastjson fills
 * it through the setters, and a field missing from the JSON keeps its default of false or null.
 */
package com.telmeno.core.adcore.config.data;

import java.util.List;

/**
 * 广告的通用配置 (config.AdConfigManager.requestConfig): 展示样式开关与要预先缓存的广告位
 */
public class ConfigBean {
    /**
     * 原生广告是否显示关闭按钮
     */
    private boolean showButton;
    /**
     * 原生广告是否显示跑马灯
     */
    private boolean showAdMarqueeView;
    /**
     * 启动后预先加载并缓存的广告位
     */
    private List<String> cachePositionList;

    /**
     * 原生广告是否显示关闭按钮
     */
    public boolean isShowButton() {
        return this.showButton;
    }

    /**
     * 原生广告是否显示跑马灯
     */
    public boolean isShowAdMarqueeView() {
        return this.showAdMarqueeView;
    }

    /**
     * 启动后预先加载并缓存的广告位
     */
    public List<String> getCachePositionList() {
        // Null when the reply has no such list, so callers need a null check before iterating.
        return this.cachePositionList;
    }

    /**
     * 原生广告是否显示关闭按钮
     */
    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    /**
     * 原生广告是否显示跑马灯
     */
    public void setShowAdMarqueeView(boolean showAdMarqueeView) {
        this.showAdMarqueeView = showAdMarqueeView;
    }

    /**
     * 启动后预先加载并缓存的广告位
     */
    public void setCachePositionList(List<String> cachePositionList) {
        this.cachePositionList = cachePositionList;
    }
}
