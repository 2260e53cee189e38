/*
 * Supplies one native ad layout style to BaseFeedRender. getAdContainerLayout names the layout
 * resource, and the view getters pick this style's icon, image area and close button out of the
 * inherited mAdContainer by resource id. Getters for slots this layout lacks return null.
 * initBannerRender wraps the image area from getBannerContainer in an AdvancedBannerRender with a
 * corner size read from resources, so mAdContainer must already hold the layout's views when it
 * runs. Each getter does a fresh lookup on every call, and the class keeps no fields of its own.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle20 extends BaseFeedRender {

    public NativeAdStyle20(Context context, ViewGroup parent){
        super(context, parent);
    }

    /**
     * Passes the ad_style_15_corner dimension, rounded to whole pixels by getDimensionPixelSize,
     * together with the banner container to AdvancedBannerRender. Because getBannerContainer runs
     * here, a layout without a news_single_img view hands the renderer null.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer(),  getContext().getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the layout resource that every findViewById below searches. A replacement layout
     * must keep the ids iv_ad_icon, news_single_img and close_btn, or the matching getters return
     * null.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int ssdk_native_ad_style_20 = R.layout.ssdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_native_ad_style_20;
    }

    /**
     * findViewById returns null when the layout has no iv_ad_icon view. The generic form of
     * findViewById types the result as ImageView without a cast.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView view =  this.mAdContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This style has no title slot, so it returns null. The ad tag, button, description and banner
     * image getters below do the same.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The whole ad container is the click target here, not a single button view inside it.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View rl = this.mAdContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rl;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Cast to ViewGroup because the banner renderer takes a container. A missing id yields null,
     * while a news_single_img that is not a ViewGroup makes the cast throw ClassCastException.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup adImgLl = (ViewGroup) this.mAdContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adImgLl;
    }

    /**
     * Looked up on every call. The result is null if the layout has no close_btn view.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = this.mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }
}
