/*
 * Hands the ad's first image URL to ImageLoader for one fixed ImageView; a null ad or null view
 * does nothing.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.BaseNativeAd;
import unnamed.ImageLoaderSetup;

/**
 * 把广告的第一张图显示到指定的 ImageView
 */
public class ImageBannerRender extends BaseBannerRender {
    private final ImageView mBannerIV;

    public ImageBannerRender(ImageView bannerIV) {
        mBannerIV = bannerIV;
    }

    @Override
    public void render(BaseNativeAd<?> nativeAd) {
        if (nativeAd == null || mBannerIV == null) {
            return;
        }
        List<String> imageUrls = nativeAd.getImageUrls();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            // displayImage loads asynchronously; an ad with no URLs leaves the ImageView showing
            // whatever it had before.
            ImageLoader.getInstance().displayImage(imageUrls.get(0), mBannerIV, ImageLoaderSetup.getDisplayOptions());
        }
    }
}
