/*
 * Base for interstitial-style native ad renders that adds a countdown display and a different
 * banner render to BaseNativeAdRender. The base constructor inflates the container and calls
 * initBannerRender, which is overridden here to build an AdvancedBannerRender on the banner
 * container, with an optional image style from getImageStyle. This constructor then sets a
 * TextCountdownRenderer on the countdown text view, if there is one, and renderCountdownTime
 * forwards each value to it. setEnableDownloadGuide is overridden here with an empty body.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRender;

import unnamed.BaseNativeAd;
import unnamed.TextCountdownRenderer;
import unnamed.CountdownRenderer;

public abstract class BaseInteractionRender extends BaseNativeAdRender implements IInteractionAdRender {
    /**
     * Stays null when getCountdownTV returns null, and renderCountdownTime then does nothing.
     */
    private CountdownRenderer mCountdownRender;
    public BaseInteractionRender(Context context, ViewGroup creativeParent) {
        super(context, creativeParent);
        // Runs after the base constructor returns, so the ad container is already inflated when
        // the countdown view is looked up.
        initCountdownRender();
    }

    @Override
    protected void initBannerRender() {
        final long startTime = System.currentTimeMillis();
        // Called from the base constructor before this class's constructor body runs, so it must
        // not depend on fields that a subclass constructor assigns.
        BannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        int imageStyle = getImageStyle();
        // 0 means no style, so setImageStyle is not called; any other value is passed on, e.g. a
        // subclass returning 2 leads to setImageStyle(2).
        if (imageStyle != 0){
            ((AdvancedBannerRender)bannerRender).setImageStyle(imageStyle);
        }
        setBannerRender(bannerRender);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Default of 0 skips setImageStyle; subclasses override this to choose a style, and because it
     * is called from the constructor chain the override must return a value without relying on
     * subclass fields.
     */
    protected  int getImageStyle(){
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return 0;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        final long startTime = System.currentTimeMillis();
        super.setNativeDate(baseNativeAd);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    protected void initCountdownRender() {
        final long startTime = System.currentTimeMillis();
        TextView countdownTV = getCountdownTV();
        if(countdownTV != null){
            setCountdownTimeRender(new TextCountdownRenderer(countdownTV));
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Package-private, so only classes in this package can swap the countdown renderer after
     * construction.
     */
    void setCountdownTimeRender(CountdownRenderer countdownRender){
        final long startTime = System.currentTimeMillis();
        mCountdownRender = countdownRender;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void renderCountdownTime(int time) {
        final long startTime = System.currentTimeMillis();
        if(mCountdownRender != null){
            mCountdownRender.render(time);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
