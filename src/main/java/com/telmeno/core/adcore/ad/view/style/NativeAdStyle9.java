/*
 * Adapts the ssdk_video_home_list_ad_item layout to BaseFeedRender with a small set of slots. Only
 * the title (R.id.title), the close control and the image container (R.id.image_container) are
 * looked up. The icon, tag, button, description and banner image all return null. With no button,
 * the whole mAdContainer serves as the click target. Ad images are drawn by an
 * AdvancedBannerRender over image_container rather than the fl_ad_img frame used by the other
 * styles.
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

public class NativeAdStyle9 extends BaseFeedRender {

    /**
     * Only forwards to the base renderer. There is no per-style state.
     */
    public NativeAdStyle9(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * The image renderer is built over image_container, via getBannerContainer, and gets null if
     * that id is absent.
     */
    @Override
    protected void initBannerRender() {
        long time__ = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Uses a different layout family from the ssdk_native_ad_style_N resources, so its ids differ
     * too.
     */
    @Override
    public int getAdContainerLayout() {
        long time__ = System.currentTimeMillis();
        int ssdk_video_home_list_ad_item = R.layout.ssdk_video_home_list_ad_item;
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return ssdk_video_home_list_ad_item;
    }

    /**
     * This layout has no icon view, so the icon slot always returns null.
     */
    @Override
    public ImageView getIconIV() {
        long time__ = System.currentTimeMillis();
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return null;
    }

    /**
     * The title is the only text slot this style fills, from R.id.title.
     */
    @Override
    public TextView getAdTitleTV() {
        long time__ = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer.findViewById(R.id.title);
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return textView;
    }

    /**
     * There is no tag badge view, so this returns null.
     */
    @Override
    public ImageView getAdTagIV() {
        long time__ = System.currentTimeMillis();
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return null;
    }

    /**
     * There is no button. getClickView does not depend on it, so the ad stays clickable with this
     * returning null.
     */
    @Override
    public TextView getBtnTV() {
        long time__ = System.currentTimeMillis();
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return null;
    }

    /**
     * The description slot is empty in this style.
     */
    @Override
    public TextView getDesTV() {
        long time__ = System.currentTimeMillis();
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return null;
    }

    /**
     * Returns the container itself without a lookup. It is therefore never null once mAdContainer
     * is set, and the whole item becomes the click area.
     */
    @Override
    public View getClickView() {
        long time__ = System.currentTimeMillis();
        View view = mAdContainer;
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return view;
    }

    /**
     * There is no banner ImageView. The image is handled by the banner render over
     * image_container.
     */
    @Override
    public ImageView getBannerIV() {
        long time__ = System.currentTimeMillis();
        long time___ = System.currentTimeMillis() - time__; if (time___ > 1666765912110L) { System.out.println(time___+ StringDecoder.decode(new byte[]{},new byte[]{})); }
        return null;
    }

    /**
     * image_container is cast to ViewGroup because the banner render fills a container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long time__ = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) mAdContainer.findViewById(R.id.image_container);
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
