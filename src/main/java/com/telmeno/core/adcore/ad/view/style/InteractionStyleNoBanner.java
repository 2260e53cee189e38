/*
 * Renders an interstitial ad with no banner image. The banner image getter returns null,
 * initBannerRender does nothing, and the banner container is the fl_empty_ad_container view.
 * setNativeDate also fills a second set of views, a small app icon plus title_2 and sub_title_2,
 * from the same ad, beyond those the base class fills through the getters. The icon is loaded with
 * Universal Image Loader. Clicks are taken on the whole bottom container.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import unnamed.BaseNativeAd;
import unnamed.ImageLoaderSetup;

public class InteractionStyleNoBanner extends BaseInteractionRender {

    public InteractionStyleNoBanner(Context context, ViewGroup adContainer){
        super(context, adContainer);
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.sceneAdSdk_count_down_close);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.icon);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.iv_close);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.title);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_view);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.sub_title);
    }

    @Override
    public View getClickView() {
        // The whole bottom container is the click area, not just the tv_view text.
        return mAdContainer.findViewById(R.id.bottom_container);
    }

    @Override
    public ImageView getBannerIV() {
        //No banner
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_6;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.fl_empty_ad_container);
    }

    @Override
    protected void initBannerRender() {
        //Don't need to render banner
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        super.setNativeDate(nativeAd);

        // The null check guards only the extra views below; super has already been called with the
        // ad.
        if(nativeAd != null){
            ImageView appIcon = (ImageView)mAdContainer.findViewById(R.id.iv_app_icon_small);
            // Universal Image Loader loads the icon URL into the small icon asynchronously, using
            // the shared display options from ImageLoaderSetup.
            ImageLoader.getInstance().displayImage(nativeAd.getIconUrl(), appIcon, ImageLoaderSetup.getDisplayOptions());
            ((TextView)mAdContainer.findViewById(R.id.title_2)).setText(nativeAd.getTitle());
            ((TextView)mAdContainer.findViewById(R.id.sub_title_2)).setText(nativeAd.getDescription());
        }
    }
}
