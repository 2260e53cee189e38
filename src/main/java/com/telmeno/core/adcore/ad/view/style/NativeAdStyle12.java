/*
 * Binds a news-style feed-ad layout to BaseFeedRender. The title, description and button come from
 * the news_info, news_title and tv_btn children of the inherited mAdContainer, and the button
 * doubles as the click target. The tag, banner image and close button getters return null because
 * this layout offers none. initBannerRender builds an AdvancedBannerRender over the
 * news_single_img container, passing an extra true argument, unlike the single-argument form used
 * by the other styles.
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

public class NativeAdStyle12 extends BaseFeedRender {
    /**
     * No setup beyond the base constructor; every view is looked up from mAdContainer each time a
     * getter runs.
     */
    public NativeAdStyle12(Context context, ViewGroup personADContainer) {
        super(context, personADContainer);
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        // The title getter reads news_info, while the description getter reads news_title.
        TextView textView = (TextView) mAdContainer.findViewById(R.id.news_info);
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912102L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912102L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no ad tag view, so callers get null.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.tv_btn);
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912102L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.news_title);
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912102L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getBtnTV, so the click target and button are one view and are null
        // together.
        View data = getBtnTV();
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912102L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912102L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // Uses the two-argument AdvancedBannerRender constructor with true; the container comes
        // from getBannerContainer and is null if news_single_img is absent.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(), true));
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912102L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Despite the name, this holds the layout resource id.
        int spendTime2 = R.layout.ssdk_native_ad_style_12;
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912102L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return spendTime2;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The view under news_single_img must be a ViewGroup for this cast to hold.
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.news_single_img);
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912102L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912102L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no close button, so null is returned.
        return null;
    }

}
