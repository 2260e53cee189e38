/*
 * Adapts one native feed-ad layout to BaseFeedRender. getAdContainerLayout names the layout
 * resource, and each view getter looks up a child of the inherited mAdContainer by id. A missing
 * id therefore yields null, and a view of another type fails with ClassCastException at the cast.
 * initBannerRender wraps the view from getBannerContainer in an AdvancedBannerRender and stores it
 * through setBannerRender, so it depends on that container lookup. The button view doubles as the
 * click target, and no separate banner image view is offered.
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

public class NativeAdStyle1 extends BaseFeedRender {
    /**
     * The container goes straight to the base class; every lookup here reads mAdContainer, which
     * this class never assigns itself.
     */
    public NativeAdStyle1(Context context, ViewGroup personADContainer) {
        super(context, personADContainer);
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs here, so the advanced_view_container child must already be
        // reachable in mAdContainer; if it is absent the render receives null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912101L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call rather than cached, so callers get whichever view carries the id
        // at that moment.
        TextView textView = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912101L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912101L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.default_btn);
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912101L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.ad_subtitle);
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912101L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Reuses getBtnTV, so the click target is the very view found under default_btn, and both
        // are null together.
        View data = getBtnTV();
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912101L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912101L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no standalone banner image; banner content goes through the container
        // from getBannerContainer instead.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Despite its name, this local holds the layout resource id, not a duration.
        int spendTime = R.layout.ssdk_native_ad_style_1;
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return spendTime;
    }

    @Override
    public ViewGroup getBannerContainer(){
        long startTime = System.currentTimeMillis();
        // This is the parent the banner render is built over, so the view under this id must be a
        // ViewGroup or the cast fails.
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View, so any widget type under close_btn is accepted without a cast.
        View closeView = mAdContainer.findViewById(R.id.close_btn);
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.ad_icon);
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
}
