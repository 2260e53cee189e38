/*
 * Supplies a native ad layout style to BaseFeedRender that takes its description text, image area
 * and close button from the inherited mAdContainer by resource id, and makes the whole container
 * the click view. initBannerRender builds an AdvancedBannerRender over the news_single_img area
 * with a true second argument. Because it calls getBannerContainer, mAdContainer must hold the
 * layout's views before it runs. The title, tag, button and banner image getters return null.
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

public class NativeAdStyle23 extends BaseFeedRender {

    public NativeAdStyle23(Context context, ViewGroup parent){
        super(context, parent);

    }

    /**
     * No title slot in this layout. The only text this style exposes is the news_title view
     * returned by getDesTV.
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

    /**
     * The news_title view fills the description slot. The result is null if the layout lacks that
     * id.
     */
    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view =  this.mAdContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The local variable shadows the field only inside this method. The returned value is the
     * container itself, so the whole ad is the click target.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        ViewGroup mAdContainer = this.mAdContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdContainer;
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
     * Passes true as the second argument to AdvancedBannerRender, where style 20 passes a pixel
     * corner size and style 21 passes nothing.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Layout resource that must contain news_title, news_single_img and close_btn for the getters
     * here to find their views.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int ssdk_native_ad_style_23 = R.layout.ssdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912105L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_native_ad_style_23;
    }

    /**
     * Cast to ViewGroup because the banner renderer takes a container. A missing id gives null,
     * and a news_single_img of another view type throws ClassCastException.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup adImgLl = (ViewGroup) this.mAdContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adImgLl;
    }

    /**
     * Null if the layout has no close_btn view. The lookup repeats on every call.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = this.mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
        System.out.println(String.valueOf(elapsed)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }
}
