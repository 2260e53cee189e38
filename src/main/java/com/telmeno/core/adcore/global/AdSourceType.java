/*
 * The five ad formats a source can load, from splash and feed through to full-screen video.
 */
package com.telmeno.core.adcore.global;

/**
 * 广告源加载的广告形式
 */
public enum AdSourceType {
    SPLASH,
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO
}
