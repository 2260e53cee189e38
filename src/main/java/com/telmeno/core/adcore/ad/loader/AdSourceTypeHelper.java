package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.global.AdSourceType;

/**
 * 由广告源配置的广告类型得出广告形式 (广告类型编号按加载器工厂的用法:
 * 1 激励视频, 2 开屏, 3 全屏视频, 4 原生, 5 信息流, 7 插屏, 9 Draw 视频, 10 激励全屏视频)
 */
public final class AdSourceTypeHelper {

    private AdSourceTypeHelper() {
    }

    public static AdSourceType getAdSourceType(AdLoader loader) {
        switch (loader.getAdType()) {
            case 1:
            case 10:
                return AdSourceType.REWARD_VIDEO;
            case 2:
                return AdSourceType.SPLASH;
            case 3:
                return AdSourceType.FULL_VIDEO;
            case 4:
            case 5:
            case 9:
                return AdSourceType.FEED;
            case 7:
                return AdSourceType.INTERACTION;
            default:
                return null;
        }
    }
}
