/*
 * Supplies a native ad layout style to BaseFeedRender in which only a button, a description text
 * and an image area are found in the inherited mAdContainer by resource id. The title, tag, banner
 * image, close button and icon getters return null. getClickView returns the same button view that
 * getBtnTV finds, so the click target is that button rather than the whole container.
 * initBannerRender wraps the image area in an AdvancedBannerRender built from the container alone,
 * which needs mAdContainer to hold the layout's views before it runs.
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

public class NativeAdStyle21 extends BaseFeedRender {

    public NativeAdStyle21(Context context, ViewGroup parent){
        super(context, parent);
    }

    /**
     * No title slot in this layout, so the result is null. The description text comes from
     * getDesTV instead.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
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

    /**
     * Casts the default_btn view to TextView. A missing id gives null, and a view of another type
     * throws ClassCastException.
     */
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) this.mAdContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The view with id sceneadsdk_default_ad_title fills this style's description slot, while
     * getAdTitleTV stays null.
     */
    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) this.mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Delegates to getBtnTV rather than caching, so the click view and the button always come from
     * the same lookup. If default_btn is missing, both are null.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView view =  getBtnTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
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
     * Layout resource that must contain default_btn, sceneadsdk_default_ad_title and
     * news_single_img for the getters here to find anything.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int ssdk_native_ad_style_21 = R.layout.ssdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_native_ad_style_21;
    }

    /**
     * Returns null if the layout lacks news_single_img, and that null would then reach the
     * AdvancedBannerRender built in initBannerRender.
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
     * This style has no close button, so the result is null.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This style has no icon, so the result is null.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Uses the one-argument AdvancedBannerRender constructor, with no corner size or flag, unlike
     * styles 20 and 23.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
