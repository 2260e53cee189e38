/*
 * Binds a feed-ad layout that carries a marquee view to BaseFeedRender. The constructor finds the
 * marquee child in mAdContainer right after super(), so the base constructor must leave that
 * container populated. It then configures the marquee from the style argument. The getters look up
 * the tag, button, description, close and banner-container views by id. They return null for the
 * icon, title and banner image, which this layout does not supply. initBannerRender wraps the
 * banner container in an AdvancedBannerRender, and setDisplayMarquee extends the base behavior by
 * also showing the marquee view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.ViewVisibilityUtil;

/**
 * 带有跑马灯样式
 */
public class NativeAdStyle10 extends BaseFeedRender {
    /**
     * Kept as a plain View and cast to AdMarqueeView only where it is configured; it is null when
     * the layout has no adMarqueeView.
     */
    private final View mAdMarqueeView;

    /**
     * style is forwarded to setStyle whatever its value; only 2 and 3 also get colors, so a value
     * such as 1 leaves the marquee's colors as AdMarqueeView sets them.
     */
    public NativeAdStyle10(Context context, ViewGroup personADContainer , int style) {
        super(context, personADContainer);
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // Guards the casts below so a layout without the marquee view still constructs; if the
        // view exists but is not an AdMarqueeView, the cast throws.
        if (mAdMarqueeView != null) {
            ((AdMarqueeView)mAdMarqueeView).setStyle(style);
            // Style 2 passes one color twice as a plain color pair; style 3 passes two gradient
            // arrays of three colors each.
            if (style == 2){
                ((AdMarqueeView)mAdMarqueeView).setColors(new int[]{0xFFFF9CB1,0xFFFF9CB1});
            } else if(style == 3) {
                ((AdMarqueeView)mAdMarqueeView).setGradientColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
        }

    }

    @Override
    public void setDisplayMarquee(boolean enable) {
        long startTime = System.currentTimeMillis();
        // The base class handles enable first; the marquee view is then passed to
        // ViewVisibilityUtil.show whatever value enable had.
        super.setDisplayMarquee(enable);
        ViewVisibilityUtil.show(mAdMarqueeView);
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912101L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // Depends on getBannerContainer, so fl_ad_img must exist in the layout or the render is
        // built over null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime > 1666765912101L){
            System.out.println(spendTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int spendTime = R.layout.ssdk_native_ad_style_10;
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return spendTime;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon view, so the getter reports none with null.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.iv_tag);
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // The description getter returns the view with id tv_ad_title.
        TextView textView = (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Same id as getBtnTV, so the click target and the button are one view, looked up again
        // here instead of through getBtnTV.
        View data = mAdContainer.findViewById(R.id.tv_ad_btn);
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer(){
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeView = mAdContainer.findViewById(R.id.close_btn);
        long spendTime2 = System.currentTimeMillis() - startTime;
        if(spendTime2 > 1666765912101L){
            System.out.println(spendTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }
}
