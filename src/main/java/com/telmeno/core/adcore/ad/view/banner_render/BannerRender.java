/*
 * Implemented by AdvancedBannerRender and ImageBannerRender through BaseBannerRender; render
 * accepts any native ad type.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import unnamed.BaseNativeAd;

/**
 * 把广告的大图/视频渲染到模板的 banner 区域
 */
public interface BannerRender {

    void render(BaseNativeAd<?> nativeAd);
}
