/*
 * Binds the ssdk_native_ad_style_8 layout to BaseFeedRender and adds a marquee view whose
 * visibility is set in two places. The constructor sets it once from the shared ad config.
 * setDisplayMarquee sets it again each time it is called, so the last call wins over the config.
 * The icon, title and banner image slots return null. This style supplies only the tag, button,
 * description and close views, plus an AdvancedBannerRender over fl_ad_img. The click target is
 * tv_ad_btn, the same view as the button.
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
import com.telmeno.core.adcore.config.AdConfigManager;
import com.telmeno.core.adcore.config.data.ConfigBean;

import unnamed.ViewVisibilityUtil;

public class NativeAdStyle8 extends BaseFeedRender {

    /**
     * Kept for the renderer's lifetime so that setDisplayMarquee can toggle it without a new
     * lookup. It is null when the layout has no adMarqueeView.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle8(Context context, ViewGroup adContainer) {
        super(context, adContainer);

        // The lookup runs only after super returns, so it relies on mAdContainer having been set
        // by the base constructor.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // The config is read only when the marquee view exists, so a layout without one never
        // touches AdConfigManager here.
        if(mAdMarqueeView != null) {
            ConfigBean config = AdConfigManager.getInstance(getContext()).getConfigBean();
            // A missing config counts as off. A null config hides the marquee, a false flag hides
            // it, and only a true isShowAdMarqueeView shows it.
            if(config != null && config.isShowAdMarqueeView()) {
                ViewVisibilityUtil.show(mAdMarqueeView);
            }else {
                ViewVisibilityUtil.hide(mAdMarqueeView);
            }
        }
    }

    /**
     * Calls the base version first, then applies the flag to the marquee. This replaces whatever
     * visibility the constructor chose from config.
     */
    @Override
    public void setDisplayMarquee(boolean enable) {
        long time__ = System.currentTimeMillis();
        super.setDisplayMarquee(enable);
        if(enable) {
            ViewVisibilityUtil.show(mAdMarqueeView);
        }else {
            ViewVisibilityUtil.hide(mAdMarqueeView);
        }
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Builds the image renderer over getBannerContainer, which is null if fl_ad_img is absent.
     */
    @Override
    protected void initBannerRender() {
        long time__ = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * The layout resource must contain every id the getters below look up, or those lookups return
     * null.
     */
    @Override
    public int getAdContainerLayout() {
        long time__ = System.currentTimeMillis();
        int ssdk_native_ad_style_8 = R.layout.ssdk_native_ad_style_8;
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return ssdk_native_ad_style_8;
    }

    /**
     * This style has no icon view, so the icon slot always returns null.
     */
    @Override
    public ImageView getIconIV() {
        long time__ = System.currentTimeMillis();
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return null;
    }

    /**
     * There is no separate title view either. The text shown comes from the description slot,
     * tv_ad_title.
     */
    @Override
    public TextView getAdTitleTV() {
        long time__ = System.currentTimeMillis();
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return null;
    }

    /**
     * The tag badge is R.id.iv_tag, cast to ImageView.
     */
    @Override
    public ImageView getAdTagIV() {
        long time__ = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.iv_tag);
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return imageView;
    }

    /**
     * The button is R.id.tv_ad_btn, shared with getClickView.
     */
    @Override
    public TextView getBtnTV() {
        long time__ = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return view;
    }

    /**
     * The description slot reads R.id.tv_ad_title.
     */
    @Override
    public TextView getDesTV() {
        long time__ = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return view;
    }

    /**
     * Looks up tv_ad_btn directly instead of calling getBtnTV. A change to the button id has to be
     * made in both places.
     */
    @Override
    public View getClickView() {
        long time__ = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.tv_ad_btn);
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return view;
    }

    /**
     * This style has no banner ImageView. The image goes through the banner render from
     * initBannerRender.
     */
    @Override
    public ImageView getBannerIV() {
        long time__ = System.currentTimeMillis();
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return null;
    }

    /**
     * fl_ad_img is returned as a ViewGroup for the banner render to fill.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long time__ = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return container;
    }

    /**
     * The close control is R.id.close_btn as a plain View.
     */
    @Override
    public View getCloseBtn() {
        long time__ = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return view;
    }
}
