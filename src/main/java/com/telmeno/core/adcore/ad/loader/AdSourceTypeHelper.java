/*
 * Maps the ad type in a loader's position config to the ad form a loader works with; several type
 * numbers share one form.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.global.AdSourceType;

/**
 * 由广告源配置的广告类型得出广点通加载器的广告形式 (广告类型编号按 GdtAdLoaderFactory:
 * 3 全屏视频, 7 插屏, 8/10/22 激励视频, 9/23 开屏, 11/12/13 信息流; 6 横幅没有对应的形式)
 */
public final class AdSourceTypeHelper {

    private AdSourceTypeHelper() {
    }

    public static AdSourceType getAdSourceType(AdLoader loader) {
        switch (loader.getAdType()) {
            case 3:
                return AdSourceType.FULL_VIDEO;
            case 7:
                return AdSourceType.INTERACTION;
            case 8:
            case 10:
            case 22:
                return AdSourceType.REWARD_VIDEO;
            case 9:
            case 23:
                return AdSourceType.SPLASH;
            case 11:
            case 12:
            case 13:
                return AdSourceType.FEED;
            // Type 6, any unlisted number and -1 (a loader with no config) all give null.
            default:
                return null;
        }
    }
}
