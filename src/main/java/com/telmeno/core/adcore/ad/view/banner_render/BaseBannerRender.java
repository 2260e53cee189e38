/*
 * Abstract base that adds no state or behavior to BannerRender.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

/**
 * banner 渲染器基类
 */
public abstract class BaseBannerRender implements BannerRender {

    public BaseBannerRender() {
    }
}
