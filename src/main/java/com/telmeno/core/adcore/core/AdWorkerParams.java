/*
 * Mutable holder for one request's display options, filled through setters and read back through
 * getters. No value is checked or changed on the way. Unset fields keep Java defaults: null
 * container and tips, null colour array, text colour 0, and all three flags false.
 */
package com.telmeno.core.adcore.core;

import android.view.ViewGroup;

/**
 * 一次广告请求的展示参数: 广告容器, 视频提示, 信息流按钮颜色, 是否走缓存
 */
public class AdWorkerParams {

    /** 开屏/信息流/banner 广告放入的容器 */
    private ViewGroup bannerContainer;

    /** 视频播放时浮窗里的提示 */
    private String videoTips;

    /** Draw 视频按钮的背景渐变色 */
    private int[] drawVideoBtnColors;

    /** Draw 视频按钮的文字颜色, 0 为默认 */
    private int drawVideoBtnTextColor;

    /** 穿山甲开屏点睛时是否播放缩小动画 */
    private boolean shouldShowTTSplashAnim;

    /** 加载成功的广告放入缓存池, 加载前先从缓存池取 */
    private boolean useCache;

    /** 不取缓存池里已有的广告, 总是重新加载 */
    private boolean forceCache;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public void setVideoTips(String videoTips) {
        this.videoTips = videoTips;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that edits it changes what this
     * object holds.
     */
    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    public void setDrawVideoBtnColors(int[] drawVideoBtnColors) {
        this.drawVideoBtnColors = drawVideoBtnColors;
    }

    /**
     * An int field, so it reads 0 until a value is set.
     */
    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }

    public void setDrawVideoBtnTextColor(int drawVideoBtnTextColor) {
        this.drawVideoBtnTextColor = drawVideoBtnTextColor;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    public void setShouldShowTTSplashAnim(boolean shouldShowTTSplashAnim) {
        this.shouldShowTTSplashAnim = shouldShowTTSplashAnim;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Defaults to false, so cached ads may be reused unless this is set.
     */
    public boolean isForceCache() {
        return forceCache;
    }

    public void setForceCache(boolean forceCache) {
        this.forceCache = forceCache;
    }
}
